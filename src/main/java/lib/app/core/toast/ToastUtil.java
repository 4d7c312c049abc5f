/*
 * Shows a toast through the application instance, so callers need no context of their own.
 */
package lib.app.core.toast;

import android.widget.Toast;

import com.pelmevex.app27848.MyApplication;

public class ToastUtil {

    public static void show(String msg, int duration) {
        Toast.makeText(MyApplication.getInstance(), msg, duration).show();
    }
}
