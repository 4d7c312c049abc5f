/*
 * Removes every WebView cookie without a result callback, printing and swallowing any error the
 * cookie store throws.
 */
package com.pelmevex.app27848.js.system;

import android.webkit.CookieManager;

/** WebView cookies of the previous session. */
public class SystemCookieUtil {

    public static void removeCookie() {
        try {
            CookieManager.getInstance().removeAllCookies(null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
