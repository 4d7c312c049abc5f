package com.pelmevex.app27848.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.newforum.entity.ForumPublishPageParmer;
import com.qianfanyun.base.util.FaceAuthLimitUtil;

/**
 * Older helpers: log-in check before publishing, app settings held as resources, sizes.
 */
public class LoginUtils {

    // named, not imported, so this small util does not tie its callers' build to the publish screen's
    private static final String PUBLISH_SCREEN = "com.pelmevex.app27848.newforum.activity.NewForumPublish2Activity";

    /**
     * True when a user is logged in; else opens the log-in screen (for the result requestCode) and returns false.
     */
    public static boolean checkPublish(Context context, int requestCode) {
        if (UserManager.getInstance().isLogin()) {
            return true;
        }
        Intent loginIntent = new Intent(context, LoginActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(loginIntent, requestCode);
        } else {
            context.startActivity(loginIntent);
        }
        return false;
    }

    /**
     * Opens the publish screen, or the log-in screen first when nobody is logged in.
     */
    public static void startPublish(Context context) {
        if (!checkPublish(context, -1) || FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 4;
        Intent intent = new Intent().setClassName(context, PUBLISH_SCREEN);
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    public static boolean isResourceTrue(int resId) {
        return "true".equals(MyApplication.getInstance().getString(resId));
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
