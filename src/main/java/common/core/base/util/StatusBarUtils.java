/*
 * Reads the status bar height from the platform dimension resource, and sets or clears the
 * light-status-bar flag on the window's decor view to choose dark or white status bar text.
 */
package common.core.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        // Returns 0 when the platform has no status_bar_height resource.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** White status-bar text, for dark backgrounds. */
    public static void setStatusBarLightFont(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Only the light-status-bar bit is cleared; the other system UI flags are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Dark status-bar text, for light backgrounds. */
    public static void setStatusBarDarkFont(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
