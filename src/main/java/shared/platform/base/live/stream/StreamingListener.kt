package shared.platform.base.live.stream

/** What the push streamer asks of the app: a restart after a dropped stream, or a failed audio recording. */
interface StreamingListener {
    fun onRestartStreamingHandled(code: Int)

    fun onRecordAudioFailedHandled(code: Int)
}
