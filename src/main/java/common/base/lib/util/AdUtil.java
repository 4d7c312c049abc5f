package common.base.lib.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Ads: no ad network is part of this build, so no ad loads unless adEnabled is set.
 */
public class AdUtil {

    public static boolean adEnabled = false;

    public static void loadAd(Activity activity, List<?> top, FrameLayout container, String position) {
        if (!adEnabled || container == null) {
            return;
        }
        container.removeAllViews();
    }

    public static void destroyAd(View adView) {
        if (adView != null && adView.getParent() instanceof FrameLayout) {
            ((FrameLayout) adView.getParent()).removeView(adView);
        }
    }
}
