/*
 * Checks location permission without prompting and reports the result through a callback.
 */
package lib.app.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class ResourceUtils {

    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    /** Answers at once from the granted permissions: either location permission will do. */
    public static void requestLocationPermission(Activity activity, PermissionCallback callback) {
        // Fine or coarse location alone counts as granted. No request dialog is shown, and the
        // callback runs at once on the calling thread.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            callback.hasPermission();
        } else {
            callback.noPermission();
        }
    }
}
