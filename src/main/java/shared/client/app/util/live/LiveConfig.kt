/*
 * One process-wide object holds the live's switches and volumes and forwards stream and music
 * calls to the shared StreamingManager. The toggles only flip flags and do not touch the streamer,
 * so whatever applies them must read the is getters. The values last until reset is called.
 */
package shared.client.app.util.live

import shared.platform.base.live.stream.StreamingListener
import shared.platform.base.live.stream.StreamingManager

/**
 * The anchor's stream and its switches (filter, splash, voice, mirror, screen live), over the push streamer.
 */
object LiveConfig {
    private var filterOn = false
    private var splashOn = false
    private var voiceOn = true
    private var mirrorOn = false
    private var screenLive = false
    /**
     * The defaults are 0 and 50, and reset restores them; nothing here limits the range.
     */
    var musicVolume = 0
    var micVolume = 50

    fun isScreenLive() = screenLive
    fun isFilterOn() = filterOn
    fun isSplashOn() = splashOn
    fun isVoiceOn() = voiceOn
    fun isMirrorOn() = mirrorOn

    fun toggleFilter() { filterOn = !filterOn }
    fun toggleSplash() { splashOn = !splashOn }
    fun toggleVoice() { voiceOn = !voiceOn }
    fun toggleMirror() { mirrorOn = !mirrorOn }
    fun toggleScreenLive() { screenLive = !screenLive }

    fun startStreaming(url: String?, listener: StreamingListener): Boolean {
        // The listener is set before starting, so it is in place when streaming begins.
        StreamingManager.getInstance().setStreamingListener(listener)
        return StreamingManager.getInstance().startStreaming(url)
    }

    fun setStreamingListener(listener: StreamingListener) {
        StreamingManager.getInstance().setStreamingListener(listener)
    }

    fun stopStreaming() {
        StreamingManager.getInstance().stopStreaming()
    }

    fun restartStreaming() {
        StreamingManager.getInstance().restartStreaming()
    }

    /**
     * Returns the streamer's result; MusicController uses it to decide whether a track counts as
     * playing.
     */
    fun openMusic(path: String?): Boolean = StreamingManager.getInstance().startMixMusic(path)

    fun closeMusic(): Boolean = StreamingManager.getInstance().stopMixMusic()

    /** Back to the defaults, for a new live. */
    fun reset() {
        filterOn = false; splashOn = false; voiceOn = true; mirrorOn = false; screenLive = false
        musicVolume = 0; micVolume = 50
    }
}
