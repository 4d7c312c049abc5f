package com.pelmevex.app27848.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

/**
 * Plays a video (extras video_path, show_long_click_dialog, cover_url, width, height, no_loop) in the player view:
 * it starts once prepared, pauses while the screen is hidden and stops on leaving.
 */
public class VideoPlayActivity extends BaseActivity {

    private AliyunRenderView videoView;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_play);
        videoView = findViewById(R.id.video_view);
        videoView.setOnStateChangedListener(state -> {
            if (state == AliyunRenderView.STATE_PREPARED) {
                videoView.start();
            }
        });
        videoView.setUrl(getIntent().getStringExtra("video_path"));
        videoView.prepare();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    protected void onPause() {
        videoView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        videoView.stop();
        super.onDestroy();
    }
}
