/* Stand-in for the maker's utils library (com.wangjing.utilslibrary): guards against double taps. */
package com.wangjing.utilslibrary;

import android.os.SystemClock;

public class FastClickHelper {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -MIN_INTERVAL;

    /** True when the previous click was less than half a second ago. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
