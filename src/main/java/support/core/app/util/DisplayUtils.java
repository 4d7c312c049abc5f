/*
 * Static shortcuts that forward to the density, fast-click and url-router helpers and to the
 * application's resources, so callers need only this one class.
 */
package support.core.app.util;

import android.content.Context;

import com.pelmevex.app27848.MyApplication;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.FastClickHelper;

import common.app.core.router.UrlRouter;

public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static boolean isFastClick() {
        return FastClickHelper.isFastClick();
    }

    public static void openLink(Context context, String direct, boolean needLogin) {
        UrlRouter.openUrl(context, direct, needLogin);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }

    /**
     * Reads through the application instance's resources rather than a passed context, so it needs
     * no Context argument.
     */
    public static boolean getBoolean(int resId) {
        return MyApplication.getInstance().getResources().getBoolean(resId);
    }
}
