/*
 * Stand-in for the ad SDK's manager, reward videos only. It has no ad for any slot: loading answers the listener's
 * onError (no fill) unless a test's own call gave the slot one ad (giveRewardVideo). A given ad loads and shows at
 * once; it then plays until the test's own calls complete it (completeRewardVideo) and close it (closeRewardVideo).
 * In-feed ads (loadAd) have no fill either: loading reports loadFail.
 * Nothing is rendered. One instance per application.
 */
package lib.base.core.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelmevex.app27848.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    private static AppConfig instance;

    private final Object application;
    private final List<String> filled = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardVideo showing;

    /** A loaded reward video: the slot it filled and who hears about it. */
    public static class RewardVideo {
        final String adId;
        final RewardVideoListener listener;

        RewardVideo(String adId, RewardVideoListener listener) {
            this.adId = adId;
            this.listener = listener;
        }
    }

    private AppConfig(Object application) {
        this.application = application;
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null || instance.application != MyApplication.getInstance()) {
            instance = new AppConfig(MyApplication.getInstance());
        }
        return instance;
    }

    public void loadRewardVideo(Context context, Activity activity, String adId, RewardVideoListener listener, boolean show, boolean volumeOn) {
        handler.post(() -> {
            if (adId == null || !filled.remove(adId)) {
                listener.onError(new Error("no ad for slot " + adId));
                return;
            }
            RewardVideo video = new RewardVideo(adId, listener);
            listener.onAdLoaded(video);
            listener.onVideoCached(video);
            if (show) {
                showRewardVideo(video, activity);
            }
        });
    }

    public void showRewardVideo(Object rewardVideo, Activity activity) {
        if (rewardVideo instanceof RewardVideo) {
            showing = (RewardVideo) rewardVideo;
            showing.listener.onShow();
        }
    }

    /** A test's own call: the ad network fills the slot adId with one reward video. */
    public void giveRewardVideo(String adId) {
        filled.add(adId);
    }

    /** A test's own call: the reward video on screen, if any. */
    public boolean isShowingRewardVideo() {
        return showing != null;
    }

    /** A test's own call: the video on screen plays to its end. */
    public void completeRewardVideo() {
        showing.listener.onVideoComplete();
    }

    /** A test's own call: the user closes the video on screen. */
    public void closeRewardVideo() {
        RewardVideo video = showing;
        showing = null;
        video.listener.onClose();
    }

    public void loadAd(Context context, String adId, android.view.ViewGroup container, lib.business.app.ad.AdCallback callback) {
        handler.post(callback::loadFail);
    }

    public void destroyAd() {
    }
}
