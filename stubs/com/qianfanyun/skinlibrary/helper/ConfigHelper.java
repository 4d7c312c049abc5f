/* Stand-in for the maker's skin library (com.qianfanyun.skinlibrary): the app's default look. */
package com.qianfanyun.skinlibrary.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.pelmevex.app27848.R;

public class ConfigHelper {

    public static int getColorMainInt(Context context) {
        return ContextCompat.getColor(context, R.color.color_main);
    }

    /** Whether the log-in screens use a white status bar. */
    public static boolean isLoginStatusWhite(Context context) {
        return true;
    }

    /** The name shown for an anonymous user. */
    public static String getAnonymous(Context context) {
        return "匿名";
    }
}
