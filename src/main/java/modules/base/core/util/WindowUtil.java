package modules.base.core.util;

import android.app.Activity;

/** Window helpers. */
public class WindowUtil {

    /** Lays the window out again after a rotation. */
    public static void refresh(Activity activity) {
        activity.getWindow().getDecorView().requestLayout();
    }
}
