/*
 * Singleton that reports the screen width in pixels; each getInstance call re-reads the width from
 * the given Context, so a rotation is picked up on the next call.
 */
package lib.common.app.util;

import android.content.Context;

public class ScreenUtils {

    public static int screenWidth;
    private static ScreenUtils mInstance;

    public static synchronized ScreenUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ScreenUtils();
        }
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return mInstance;
    }

    public int getWidth() {
        return screenWidth;
    }
}
