// Stand-in for the Aliyun video player's render view (video player SDK, not served): a plain view the player would
// draw into. It draws nothing; it keeps the source and reports the player's states (2 prepared, 3 playing,
// 4 paused, 5 stopped) to its listener, so the screens' own logic runs.
package com.qianfanyun.base.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AliyunRenderView extends FrameLayout {

    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;

    public interface OnStateChangedListener {
        void onStateChanged(int state);
    }

    private String url;
    private int state;
    private OnStateChangedListener listener;

    public AliyunRenderView(Context context) {
        super(context);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliyunRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public void prepare() {
        if (url != null && !url.isEmpty()) {
            report(STATE_PREPARED);
        }
    }

    public void start() {
        if (state == STATE_PREPARED || state == STATE_PAUSED) {
            report(STATE_STARTED);
        }
    }

    public void pause() {
        if (state == STATE_STARTED) {
            report(STATE_PAUSED);
        }
    }

    public void stop() {
        if (state != 0) {
            report(STATE_STOPPED);
        }
    }

    private void report(int newState) {
        state = newState;
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }
}
