/*
 * Opens the log-in screen. With no context it starts from the application object, which needs
 * FLAG_ACTIVITY_NEW_TASK because there is no activity to start from.
 */
package com.pelmevex.app27848.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.activity.LoginActivity;

public class LoginHelper {

    public static void toLogin() {
        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    public static void toLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
