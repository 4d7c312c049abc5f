// Stand-in for the live push-stream SDK (camera capture, encoder and RTMP push are a device): it keeps the state the
// app's code asks for and reports it; nothing is captured or sent.
package shared.platform.base.live.stream;

public class StreamingManager {

    public static final int IDLE = 0;
    public static final int STREAMING = 1;
    public static final int STOPPED = 2;

    private static StreamingManager instance;

    private int state = IDLE;
    private String url;
    private int restarts;
    private String mixedMusic;
    private StreamingListener listener;

    public static synchronized StreamingManager getInstance() {
        if (instance == null) {
            instance = new StreamingManager();
        }
        return instance;
    }

    public void setStreamingListener(StreamingListener listener) {
        this.listener = listener;
    }

    public boolean startStreaming(String url) {
        this.url = url;
        state = STREAMING;
        return true;
    }

    public boolean restartStreaming() {
        if (url == null) {
            return false;
        }
        restarts++;
        state = STREAMING;
        return true;
    }

    public void stopStreaming() {
        state = STOPPED;
        mixedMusic = null;
    }

    /** The device dropped the stream: it asks the app's listener to restart, with the given code. */
    public void dropStream(int code) {
        state = STOPPED;
        if (listener != null) {
            listener.onRestartStreamingHandled(code);
        }
    }

    public boolean startMixMusic(String path) {
        mixedMusic = path;
        return true;
    }

    public boolean stopMixMusic() {
        mixedMusic = null;
        return true;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public int getRestarts() {
        return restarts;
    }

    public String getMixedMusic() {
        return mixedMusic;
    }
}
