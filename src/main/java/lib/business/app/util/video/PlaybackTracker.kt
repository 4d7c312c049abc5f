package lib.business.app.util.video

import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView

/** The short video that plays now; a tap pauses or resumes it. */
object PlaybackTracker {

    var current: AliyunRenderView? = null

    fun pause() {
        current?.pause()
    }

    fun resume() {
        current?.start()
    }
}
