/* Stand-in for the maker's utils library (com.wangjing.utilslibrary): logging to android.util.Log. */
package com.wangjing.utilslibrary;

import android.util.Log;

public class Logger {

    private static final String TAG = "app27848";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
