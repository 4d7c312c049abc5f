/*
 * Gives the log-in screens two answers and two actions. One-click log-in is offered only when the
 * verify SDK reports its environment is available. Both find-password entry points open the URL
 * from the find_password_url string resource in a viewer.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelmevex.app27848.R;

import com.umeng.umverify.UMVerifyHelper;

/** Where the log-in screens lead: one-click log-in when the carrier SDK offers it, the find-password page. */
public class ActivityNavigator {

    public static boolean supportsOneClickLogin(Context context) {
        return UMVerifyHelper.getInstance(context).checkEnvAvailable();
    }

    /**
     * Returns true for every context.
     */
    public static boolean isForgetPasswordEnabled(Context context) {
        return true;
    }

    public static void openForgetPassword(Context context) {
        open(context, context.getString(R.string.find_password_url));
    }

    /**
     * Same target as openForgetPassword.
     */
    public static void startFindPassword(Context context) {
        open(context, context.getString(R.string.find_password_url));
    }

    private static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
