/*
 * Shows a grid of videos from AppConfig's grid fragment below a custom toolbar. The loading view
 * is driven by the fragment's request callbacks. init binds the views, sets up the toolbar, shows
 * the loading view, creates the fragment with a listener, puts it into grid_frame and wires the
 * back area. A failed request shows the failure state with its code. A successful one either
 * dismisses the loading view or shows the empty state. onDestroy releases the grid in AppConfig by
 * the same tag used to create it.
 */
package com.pelmevex.app27848.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import lib.base.core.pangolin.video.AppConfig;
import lib.base.core.pangolin.video.VideoListener;
import com.wangjing.utilslibrary.Logger;

import java.util.List;
import java.util.Map;

/**
 * 穿山甲GridActivity
 */
public class PangolinGridVideoActivity extends BaseActivity {

    @BindView(R.id.tool_bar_grid_video)
    public Toolbar toolbar;
    @BindView(R.id.finish_grid_video)
    public RelativeLayout rl_finish;
    @BindView(R.id.title_grid_video)
    public TextView titleTv;

    /**
     * The tag is shared by createGridFragment and the destroy call in onDestroy, so both address
     * the same grid.
     */
    private String gridVideoTag = "PangolinGridVideoActivity";

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_gridvideo);
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The loading view is shown before the fragment exists, so it covers the screen until the
        // first request callback decides what replaces it.
        mLoadingView.showLoading(false);

        Fragment fragment = AppConfig.getInstance().createGridFragment(gridVideoTag, new VideoListener() {
            @Override
            public void onItemClick(Map<String, Object> data) {
                Logger.d("===",data.toString());
            }

            @Override
            public void onRequestFail(int code, String message, @Nullable Map<String, Object> data) {
                //请求失败
                mLoadingView.showFailed(false, code);
            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> data) {
                //数据回调成功
                if (mLoadingView != null && mLoadingView.isShowing()) {
                    // A result of 5 items dismisses the loading view; a null or 0-item result
                    // switches to the empty state.
                    if (data != null && data.size() > 0) {
                        mLoadingView.dismissLoadingView();
                    } else {
                        mLoadingView.showEmpty(false);
                    }
                }
            }

            @Override
            public void onScreenModeChange(boolean isFullscreen) {

            }

            @Override
            public void onFullscreenChange(boolean isFullscreen, Map<String, Object> data) {

            }

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onVideoPlay(Map<String, Object> data) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onVideoPause(Map<String, Object> data) {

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
            public void onFeedSelected(int feedId) {

            }

            @Override
            public void onPlayProgress(int lastPlayTime, Map<String, Object> data) {

            }

            @Override
            public void onClickAuthorName(Map<String, Object> data) {

            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> data) {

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
            public void onDislikeShow(boolean showDislike, Map<String, Object> data) {

            }
        });
        // replace clears anything already in grid_frame. commitAllowingStateLoss avoids an
        // exception if the state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.grid_frame, fragment).commitAllowingStateLoss();

        // Tapping the back area only closes the activity; the grid is released later in onDestroy.
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, with the same gridVideoTag that created the fragment.
        AppConfig.getInstance().invokeMethod(VideoMethodType.MethodType_Destroy, gridVideoTag, false);
    }
}
