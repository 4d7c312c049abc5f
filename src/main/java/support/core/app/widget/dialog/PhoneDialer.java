/*
 * Builds a tel: dial intent from a number and starts it from the held context, showing a toast
 * when no activity can take it.
 */
package support.core.app.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens the phone's dialer with a number filled in; the user places the call there.
 */
public class PhoneDialer {

    private final Context context;

    public PhoneDialer(Context context) {
        this.context = context;
    }

    public void dial(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile.trim()));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context; without it, the start throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "无法拨打电话", Toast.LENGTH_SHORT).show();
        }
    }
}
