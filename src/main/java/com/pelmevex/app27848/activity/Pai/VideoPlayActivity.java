package com.pelmevex.app27848.activity.Pai;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app27848.base.BaseActivity;

/**
 * Plays a video (extras video_path, show_long_click_dialog, cover_url, width, height, no_loop). The player is a
 * plain stand-in: it reports play on start and stop on leaving through {@link #playing}.
 */
public class VideoPlayActivity extends BaseActivity {
    /** The path now playing, or null. */
    public static String playing;

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("video_path"));
        setContentView(view);
        playing = getIntent().getStringExtra("video_path");
    }

    @Override
    protected void onDestroy() {
        playing = null;
        super.onDestroy();
    }
}
