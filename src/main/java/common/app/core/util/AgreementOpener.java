/*
 * Opens the privacy and service pages as links in another app through ACTION_VIEW, and starts one
 * of two sign-up screens chosen by the register mode in AppSettings. The two link methods read a
 * URL from a string resource and both go through open, which adds the task flag when needed and
 * absorbs the case where no app can show the link.
 */
package common.app.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app27848.activity.login.RegistUserInfoActivity;
import com.pelmevex.app27848.util.AppSettings;

/** Opens the app's privacy and service pages, and the sign-up screen the settings choose. */
public class AgreementOpener {

    public static void openPrivacy(Context context) {
        open(context, context.getString(R.string.privacy_url));
    }

    public static void openService(Context context) {
        open(context, context.getString(R.string.service_url));
    }

    public static void openRegister(Context context) {
        // Register mode 1 opens the phone identification screen. Any other value opens the user
        // info screen with "canStPrivacy" set to true.
        if (AppSettings.getInstance().getRegisterMode() == 1) {
            context.startActivity(new Intent(context, RegistIdentifyPhoneActivity.class));
        } else {
            context.startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    private static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is not an activity, such as the application, has no task to start into,
        // and Android refuses the start without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // When no installed app handles the URL, the exception is only printed, so the tap does
        // nothing visible.
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
