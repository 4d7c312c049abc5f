package shared.client.app.util.live

/**
 * The background music of a live: which track plays; the stream mixes it in through LiveConfig.
 */
class MusicController private constructor() {
    private var playing: String? = null

    fun play(path: String?): Boolean {
        if (path.isNullOrEmpty() || !LiveConfig.openMusic(path)) return false
        playing = path
        return true
    }

    fun stop() {
        playing = null
    }

    fun isPlaying(): Boolean = playing != null

    companion object {
        @JvmStatic
        val instance: MusicController by lazy { MusicController() }
    }
}
