/*
 * Shows a vertically snapping feed of videos fetched from VideoApi.getVideoFeed for a starting
 * target id, and plays only the page in view. init wires a PagerSnapHelper, the adapter and an
 * idle-scroll listener. Every settle and the first layout lead to onPageShown, which stops the
 * current player through PlaybackTracker and prepares the new page's player. playingPosition and
 * the static playerState describe that player and are reset whenever playback stops. page, loading
 * and hasMore gate further feed requests, which are made when the last page is reached.
 */
package com.pelmevex.app27848.fragment.pai;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseFragment;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app27848.wedgit.DragOutLayout;
import com.pelmevex.app27848.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

import java.util.List;

import common.app.core.widget.share.ShareDialog;
import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import lib.business.app.util.video.PlaybackTracker;
import modules.base.core.api.VideoApi;

/**
 * Short-video detail: a vertical feed of videos, one a page, starting at the video given (extra target_id); the page
 * in view plays, the one left stops. More videos load when the last page is reached.
 */
public class NewDetailVideoFragment extends BaseFragment {

    /** The player state of the video in view: 3 playing, 4 paused (AliyunRenderView's states). */
    public static int playerState;

    /**
     * These view fields are used in init, so they must be assigned before init runs.
     */
    RecyclerView recyclerView;
    FrameLayout flBack;
    FrameLayout flShare;
    LinearLayout llTop;
    FrameLayout flContent;
    ProgressBar progressBar;
    DragOutLayout dragOutLayout;
    RelativeLayout titleLayout;
    CircleTaskProgress circle_task_progress;

    private NewDetailVideoAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Makes each fling settle on exactly one page and supplies the view that onPageShown treats as
     * the current page.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int targetId;
    private int page = 1;
    private boolean loading;
    /**
     * Starts true so the first end-of-list check may load; it becomes false after an empty or null
     * page.
     */
    private boolean hasMore = true;
    /**
     * Adapter position of the page whose player was last started, or -1 while nothing plays.
     */
    private int playingPosition = -1;

    public static NewDetailVideoFragment newInstance(int targetId) {
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        Bundle args = new Bundle();
        args.putInt("target_id", targetId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_detail_video;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            targetId = getArguments().getInt("target_id");
        }
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        adapter = new NewDetailVideoAdapter(mContext, recyclerView, circle_task_progress, getActivity(),
                getChildFragmentManager(), new NewDetailVideoAdapter.AdFailListener() {
            @Override
            public void onAdLoadFailed(int position) {
                adapter.removeItem(position);
                // Removing a row before the playing one shifts it up: when 5 is playing and an ad
                // fails at 2, the same video is now at 4; a failure at or after the playing row
                // leaves the index unchanged.
                if (position < playingPosition) {
                    playingPosition--;
                }
            }
        });
        adapter.setShareClickListener(v -> share());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Reacting only once scrolling settles means a page is handled once per swipe, not
                // on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onPageShown();
                }
            }
        });
        flBack.setOnClickListener(v -> requireActivity().finish());
        flShare.setOnClickListener(v -> share());
        loadData();
    }

    private void loadData() {
        loading = true;
        HttpClient.getInstance().create(VideoApi.class).getVideoFeed(targetId, page)
                .enqueue(new HttpCallback<BaseEntity<List<PaiNewDetailEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiNewDetailEntity>> response) {
                        List<PaiNewDetailEntity> data = response.getData();
                        // A null or empty page ends paging; a null one also leaves page and the
                        // list untouched.
                        hasMore = data != null && !data.isEmpty();
                        if (data == null) {
                            return;
                        }
                        if (page == 1) {
                            adapter.replaceData(data);
                            // The new rows have no view holders until layout, so playback waits
                            // for the next global layout.
                            playAfterLayout();
                        } else {
                            adapter.addData(data);
                        }
                        page++;
                    }

                    @Override
                    public void onAfter() {
                        // Cleared on success and failure alike; the progress bar may already be
                        // gone along with the view.
                        loading = false;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void playAfterLayout() {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so that it fires only once, not on every later layout.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onPageShown();
            }
        });
    }

    /** Plays the page now in view and stops the one before; near the end, loads the next videos. */
    private void onPageShown() {
        View page = snapHelper.findSnapView(layoutManager);
        int position = page == null ? -1 : layoutManager.getPosition(page);
        // Settling on the page that is already playing does nothing, so a small drag back does not
        // restart the video.
        if (position < 0 || position == playingPosition) {
            return;
        }
        // The old player stops even when the new page has no video holder, which leaves nothing
        // playing.
        stopPlaying();
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof NewDetailVideoAdapter.VideoViewHolder) {
            play((NewDetailVideoAdapter.VideoViewHolder) holder, position);
        }
        // The check uses the snapped position: reaching index count - 1 asks for the next page
        // once the previous request has finished.
        if (hasMore && !loading && position >= adapter.getItemCount() - 1) {
            loadData();
        }
    }

    private void play(NewDetailVideoAdapter.VideoViewHolder holder, int position) {
        playingPosition = position;
        AliyunRenderView player = holder.videoView;
        // Once the player is prepared the listener starts playback, and once it has started the
        // listener hides the cover and play button; every state is also copied into playerState.
        player.setOnStateChangedListener(state -> {
            playerState = state;
            if (state == AliyunRenderView.STATE_PREPARED) {
                player.start();
            } else if (state == AliyunRenderView.STATE_STARTED) {
                holder.coverImage.setVisibility(View.GONE);
                holder.playButton.setVisibility(View.GONE);
            }
        });
        // The tracker holds the current player, so stopPlaying, onInvisible and onDestroyView
        // reach it without the holder.
        PlaybackTracker.INSTANCE.setCurrent(player);
        player.setUrl(adapter.getPlayUrl(position));
        player.prepare();
    }

    private void stopPlaying() {
        AliyunRenderView player = PlaybackTracker.INSTANCE.getCurrent();
        if (player != null) {
            // Clearing the listener first keeps later state changes of the stopped player out of
            // playerState and away from the start call.
            player.setOnStateChangedListener(null);
            player.stop();
        }
        playingPosition = -1;
        playerState = 0;
    }

    private void share() {
        // With nothing playing, the first item is shared; an empty feed shares nothing.
        int position = playingPosition < 0 ? 0 : playingPosition;
        if (adapter.getItemCount() <= position) {
            return;
        }
        PaiNewDetailEntity entity = adapter.getItem(position);
        // The link uses the app_name_pinyin string as its scheme and the target id as tid.
        ShareEntity shareEntity = new ShareEntity("" + entity.getTarget_id(), entity.getContent(),
                getString(R.string.app_name_pinyin) + "://video/?tid=" + entity.getTarget_id(), entity.getContent(),
                "", 2, 0, 0, 0, adapter.getDirectUrl(position));
        new ShareDialog.Builder(mContext, 2).build().showShare(shareEntity, null, null);
    }

    @Override
    public void onInvisible() {
        // A hidden page pauses instead of stopping, so playingPosition still names the video.
        PlaybackTracker.INSTANCE.pause();
    }

    @Override
    public void onDestroyView() {
        stopPlaying();
        // The tracker is cleared after stopping, so it keeps no player from the destroyed view.
        PlaybackTracker.INSTANCE.setCurrent(null);
        super.onDestroyView();
    }

    public NewDetailVideoAdapter getAdapter() {
        return adapter;
    }
}
