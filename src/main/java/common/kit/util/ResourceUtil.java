/*
 * Reads string, boolean and dimension resources through the application instance, so callers need
 * no Context but the application must already be set.
 */
package common.kit.util;

import com.pelmevex.app27848.MyApplication;

public class ResourceUtil {

    public static String getString(int resId) {
        return MyApplication.getInstance().getString(resId);
    }

    /** A string resource holding "true" / "false". */
    public static boolean getBoolean(int stringResId) {
        // Trimmed, so "true\n" parses as true; anything other than "true" in any case gives false.
        return Boolean.parseBoolean(getString(stringResId).trim());
    }

    public static float getDimension(int dimenId) {
        return MyApplication.getInstance().getResources().getDimension(dimenId);
    }
}
