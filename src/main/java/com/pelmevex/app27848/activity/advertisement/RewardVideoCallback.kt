package com.pelmevex.app27848.activity.advertisement

import lib.base.core.ad.RewardVideoListener

internal class RewardVideoCallback(private val activity: RewardVideoActivity, private val nonce: String?) : RewardVideoListener {
    private var completed = false

    /**
     * Closing a video that played to its end reports result 1, which finishes the activity, with
     * the server nonce; closing it earlier only finishes the activity. Errors report result 2,
     * which shows the error dialog.
     */
    override fun onClose() {
        if (!completed) {
            activity.finish()
            return
        }
        activity.handleResult(
            1,
            nonce,
            "",
            ""
        )
    }

    override fun onClick() {

    }

    override fun onVideoComplete() {
        completed = true
    }

    /**
     * The SDK error message becomes the detail line of the dialog.
     */
    override fun onError(error: Error) {
        activity.handleResult(
            2,
            nonce,
            "暂无合适的视频资源,请稍后再试",
            error.message
        )
    }

    override fun onAdLoaded(rewardVideo: Any) {

    }

    override fun onVideoCached(rewardVideo: Any) {

    }

    override fun onShow() {
    }

}
