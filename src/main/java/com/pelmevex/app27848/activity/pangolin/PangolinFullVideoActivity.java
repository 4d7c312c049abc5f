/*
 * Hosts a full-screen video feed fragment that AppConfig builds under a string tag. init sets the
 * layout, creates the fragment with a listener and places it into draw_style1_frame. onDestroy
 * asks AppConfig to destroy the feed under the same tag, so creation and teardown must use one
 * identical value. Most listener callbacks are empty, and only item clicks do anything: they log
 * the click data. onSaveInstanceState drops the saved fragment state, so a recreated activity
 * builds a new feed fragment instead of restoring the old one.
 */
package com.pelmevex.app27848.activity.pangolin;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import lib.base.core.pangolin.video.AppConfig;
import lib.base.core.pangolin.video.VideoListener;
import com.wangjing.utilslibrary.Logger;

import java.util.List;
import java.util.Map;

/**
 * 视频全屏activity
 */
public class PangolinFullVideoActivity extends BaseActivity {
    /**
     * The same tag is passed to createDrawFragment and to the destroy call, and the two must match
     * for the teardown to address this feed.
     */
    private String fullVideoTag = "PangolinFullVideoActivity";

    @Override
    public void setAppTheme() {
        // Requests non-dark status bar icons for this screen.
        setStatusBarIconDark(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_fullvideo);
        setSlideBack();

        // The listener receives every feed event, but only onItemClick acts on one.
        Fragment fragment = AppConfig.getInstance().createDrawFragment(fullVideoTag, false, false, new VideoListener() {
            @Override
            public void onRequestStart(@Nullable Map<String, Object> data) {

            }

            @Override
            public void onRequestFail(int code, String message, @Nullable Map<String, Object> data) {

            }

            @Override
            public void onItemClick(Map<String, Object> data) {
                //点击视频 data
                Logger.d("===1",data.toString());
                // The click map must contain a cover_list entry, because its value is dereferenced
                // directly.
                Logger.d("===2",data.get("cover_list").toString());

            }

            @Override
            public void onVideoContinue(Map<String, Object> data) {

            }

            @Override
            public void onVideoOver(Map<String, Object> data) {

            }

            @Override
            public void onVideoCompletion(Map<String, Object> data) {

            }

            @Override
            public void onClickAvatar(Map<String, Object> data) {

            }

            @Override
            public void onClickAuthorName(Map<String, Object> data) {

            }

            @Override
            public void onClickComment(Map<String, Object> data) {

            }

            @Override
            public void onClickShare(Map<String, Object> data) {

            }

            @Override
            public void onClickLike(Map<String, Object> data) {

            }

            @Override
            public void onVideoPause(Map<String, Object> data) {

            }

            @Override
            public void onFullscreenChange(boolean isFullscreen, Map<String, Object> data) {

            }

            @Override
            public void onScreenModeChange(boolean isFullscreen) {

            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> data) {

            }

            @Override
            public void onDislikeShow(boolean showDislike, Map<String, Object> data) {

            }

            @Override
            public void onVideoPlay(Map<String, Object> data) {

            }

            @Override
            public void onPlayProgress(int lastPlayTime, Map<String, Object> data) {

            }

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onFeedSelected(int feedId) {

            }

            @Override
            public void onClose() {

            }
        });
        // commitAllowingStateLoss does not throw if the state has already been saved; the cost is
        // that the transaction may be lost.
        getSupportFragmentManager().beginTransaction().replace(R.id.draw_style1_frame, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the feed that was registered under fullVideoTag.
        AppConfig.getInstance().invokeMethod(VideoMethodType.MethodType_Destroy, fullVideoTag, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // "android:support:fragments" is the key under which the support fragment manager saves
        // its fragments. With it set to null, nothing is restored on recreation, and init's
        // replace supplies a fresh fragment.
        super.onSaveInstanceState(outState);
        //限制Fragment状态保存
        outState.putParcelable("android:support:fragments", null);
    }
}
