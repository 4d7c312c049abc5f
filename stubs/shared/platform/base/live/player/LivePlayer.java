// Stand-in for the live playback SDK (decoder and video surface are a renderer): it keeps which stream plays and
// reports started and stopped; nothing is decoded or drawn.
package shared.platform.base.live.player;

public class LivePlayer {

    private String url;
    private boolean playing;

    public void play(String url) {
        this.url = url;
        playing = url != null && !url.isEmpty();
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getUrl() {
        return url;
    }
}
