/* Stand-in for the ad SDK's reward video listener (see AppConfig in this package). */
package lib.base.core.ad;

public interface RewardVideoListener {

    void onAdLoaded(Object rewardVideo);

    void onVideoCached(Object rewardVideo);

    void onShow();

    void onClick();

    void onVideoComplete();

    void onClose();

    void onError(Error error);
}
