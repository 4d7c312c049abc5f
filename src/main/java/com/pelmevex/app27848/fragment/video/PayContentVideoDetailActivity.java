/*
 * Shows the detail screen for one paid video. It reads the video id, start progress and callback
 * flag from the launching intent, fetches the detail feed with a cursor, and feeds header modules,
 * hot replies and comments into a delegate adapter on a virtual-layout RecyclerView. The first
 * head module is taken out and bound to either a web player or the native player, together with
 * the title, counts and like state. The fields page, cursors, isLoading and hasMore are shared by
 * getData, the scroll loader and the footer handler, so any reset must happen before the next
 * request. Replies from the comment dialog update the list and both count labels, and the static
 * callBack gets the current video on back press.
 */
package com.pelmevex.app27848.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.entity.infoflowmodule.ContentPayVideoInfo;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowVideoEntity;
import com.pelmevex.app27848.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.pelmevex.app27848.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app27848.wedgit.playvideo.WebViewPlayView;
import com.pelmevex.app27848.wedgit.video.VideoCommentAdapter;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.pelmevex.app27848.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import com.pelmevex.app27848.base.ImageLoader;
import lib.base.image.ImageOptions;
import modules.base.core.api.VideoApi;
import lib.base.common.callback.data.DataCallback;
import lib.base.core.callback.HttpCallback;
import modules.base.core.util.WindowUtil;
import common.widget.base.listener.click.NoDoubleClickListener;
import common.app.core.widget.share.ShareDialog;
import com.pelmevex.app27848.util.LoginHelper;
import lib.app.base.widget.loadmore.LoadMoreListener;
import modules.app.main.helper.video.VideoPlayHelper;
import common.kit.http.HttpClient;
import com.pelmevex.app27848.util.UserManager;
import common.core.util.ActivityUtils;
import lib.utils.common.MainThreadExecutor;
import common.kit.util.StringUtils;
import common.kit.util.tint.TintUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

/**
 * 付费资讯详情视频页
 */
public class PayContentVideoDetailActivity extends BaseActivity {

    public TextView titleView;
    public TextView viewCountView;
    public TextView introTitleView;
    public TextView commentCountView;
    public TextView bottomCommentCountView;
    public TextView praiseCountView;
    public ContentPayVideoPlayView playVideoView;
    public WebViewPlayView webPlayView;
    public ImageView praiseIcon;
    public ImageView bottomPraiseIcon;
    public RecyclerView recyclerView;
    public PayContentVideoDetailAdapter contentAdapter;
    public VideoPlayHelper videoHelper;
    public LinearLayout commentContainer;
    public LinearLayout praiseContainer;
    public RelativeLayout bottomPraiseLayout;
    public RelativeLayout commentIconLayout;
    public RLinearLayout commentLayout;
    public RelativeLayout shareLayout;
    public RImageView avatarView;
    /**
     * Video id from the intent. It is also parsed with Integer.valueOf for the view report, the
     * praise request and event matching, so those calls need a numeric string.
     */
    public String videoId;
    /**
     * Start position copied into the bound video so playback can resume from it. It is 0 when the
     * launch did not supply one.
     */
    public long currentProgress;
    public ContentPayVideoInfo currentVideo;
    /**
     * True while a getData request is in flight. The scroll loader reads it through isLoading() so
     * it does not start a second request.
     */
    private boolean isLoading = false;
    /**
     * Cleared when a response brings no comments, which stops the scroll loader from asking for
     * more.
     */
    private boolean hasMore = true;
    /**
     * Cursor sent with each detail request. It starts at "0", is replaced by the server's cursor
     * after every successful response, and goes back to "0" only on the restart footer action.
     */
    public String cursors = "0";
    public Runnable reportRunnable;
    /**
     * Only when this flag is true does onBackPressed hand the current video to callBack.
     */
    public boolean needCallBack = false;
    /**
     * Static, so it is shared by every instance, and each launch through the five-argument
     * naveToActivity overwrites it.
     */
    public static DataCallback<ContentPayVideoInfo> callBack;
    private ShareDialog shareDialog;
    public ForumPlateShareEntity shareEntity;
    /**
     * Tinted "liked" icon, built on first use and reused by later like-state updates.
     */
    private Drawable likeDrawable;

    /**
     * Page 1 makes the next response take the first-page branch, which binds the video, adds head
     * modules and inserts titles. It advances only when a response contains comments.
     */
    private int page = 1;
    /**
     * Reply dialog, created lazily and reused for every reply.
     */
    public VideoCommentView commentDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_view);
        // The guard prevents a second registration. The bus delivers ReplyInfoEvent to onEvent.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        videoId = getIntent().getStringExtra("videoId");
        currentProgress = getIntent().getLongExtra("currentProgress", 0);
        needCallBack = getIntent().getBooleanExtra("needCallBack", false);
        titleView = findViewById(R.id.tv_title);
        viewCountView = findViewById(R.id.tv_view_count);
        introTitleView = findViewById(R.id.tv_jianjian_title);
        commentCountView = findViewById(R.id.tv_comment_number);
        praiseCountView = findViewById(R.id.tv_praise_number);
        playVideoView = findViewById(R.id.play_video);
        webPlayView = findViewById(R.id.web_play_view);
        commentContainer = findViewById(R.id.ll_comment);
        praiseContainer = findViewById(R.id.ll_praise);
        bottomPraiseLayout = findViewById(R.id.rl_bottom_praise);
        praiseIcon = findViewById(R.id.iv_praise);
        bottomPraiseIcon = findViewById(R.id.iv_bottom_praise);
        recyclerView = findViewById(R.id.rv_list);
        commentLayout = findViewById(R.id.rl_comment);
        commentIconLayout = findViewById(R.id.rl_comment_icon);
        bottomCommentCountView = findViewById(R.id.tv_bottom_comments_num);
        shareLayout = findViewById(R.id.rl_share);
        avatarView = findViewById(R.id.iv_avatar);
        // Loads the signed-in user's avatar as a circle, with the default avatar as placeholder
        // and on error.
        ImageLoader.INSTANCE.loadImage(avatarView, UserManager.getInstance().getAvatar(), ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).size(200, 200).circle(true).build());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // Zero change duration makes item updates redraw at once instead of cross-fading.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // 初始化加载适配器
        contentAdapter = new PayContentVideoDetailAdapter(this, recyclerView.getRecycledViewPool(), layoutManager, videoId);
        recyclerView.setAdapter(contentAdapter);
        contentAdapter.setFooterClickListener(new BaseQfDelegateAdapter.FooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // 1106 is set by showRetryOnFailure after a later page fails, and this branch
                // retries with the unchanged page and cursor. 1108 is set when the first page has
                // no comments, and this branch opens the reply dialog.
                if (state == 1106) {
                    reloadData(PayContentVideoDetailActivity.this);
                } else if (state == 1109) {
                    // page and cursors must be reset before reloadData, so the response takes the
                    // first-page branch and starts from cursor "0". clearAll removes the old rows
                    // so they are not shown twice.
                    page = 1;
                    cursors = "0";
                    contentAdapter.clearAll();
                    reloadData(PayContentVideoDetailActivity.this); // 重新请求数据
                    mLoadingView.showReloading();
                } else if (state == 1108) { // 去评论
                    showBottomReplyView();
                }
            }
        });
        //滑动加载更多
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() {
            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                contentAdapter.setFooterState(1103);
                reloadData(PayContentVideoDetailActivity.this);
            }

            @Override
            public int getPreloadCount() {
                // A preload count of 0 means no rows ahead of the end are used to start loading
                // early.
                return 0;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }
        }));
        commentLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBottomReplyView();
            }
        });
        commentIconLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                contentAdapter.scrollToComment();
            }
        });

        // The first request runs with page 1 and cursor "0", so it fills the whole screen.
        mLoadingView.showLoading(true);
        getData();
        scheduleViewReport();
        videoHelper = new VideoPlayHelper(this);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * These static wrappers expose private state to code that holds an activity reference.
     * reloadData simply calls getData with whatever page and cursor are current.
     */
    public static void reloadData(PayContentVideoDetailActivity activity) {
        activity.getData();
    }

    public static int getPage(PayContentVideoDetailActivity activity) {
        return activity.page;
    }

    public static int setPage(PayContentVideoDetailActivity activity, int page) {
        activity.page = page;
        return page;
    }

    /**
     * Returns the page before incrementing, so 1 is returned and page becomes 2.
     */
    public static int getAndIncrementPage(PayContentVideoDetailActivity activity) {
        return activity.page++;
    }

    /**
     * Only logged-in users report. One report is posted 15 seconds after
     * opening. onDestroy removes it if it has not run yet.
     */
    private void scheduleViewReport() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        reportRunnable = new Runnable() {
            @Override
            public void run() {
                // The callbacks are all empty, so the result is ignored and a failed report is
                // neither retried nor shown.
                HttpClient.getInstance().create(VideoApi.class).reportView(Integer.valueOf(videoId))
                        .enqueue(new HttpCallback<BaseEntity<Void>>() {
                            @Override
                            public void onAfter() {
                            }

                            @Override
                            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

                            }

                            @Override
                            public void onOtherRet(BaseEntity<Void> data, int code) {

                            }

                            @Override
                            public void onSuc(BaseEntity<Void> data) {
                            }
                        });

            }
        };
        MainThreadExecutor.getInstance().postDelayed(reportRunnable, 15000); // 15S后自动上报一次
    }

    private void getData() {
        // Set before enqueueing and cleared in onAfter.
        isLoading = true;
        HttpClient.getInstance()
                .create(VideoApi.class)
                .getVideoDetail(videoId, cursors)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        isLoading = false;
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        showLoadFailed(PayContentVideoDetailActivity.this, code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                        showLoadFailed(PayContentVideoDetailActivity.this, code);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        mLoadingView.dismissLoadingView();
                        // In the first-page branch the first head module is parsed as the video
                        // entity and bound to the player, then removed. The rest are added as
                        // content, so a head of 3 modules gives 1 bound video and 2 rows.
                        if (page == 1) {
                            List<ModuleItemEntity> head = data.getData().getHead();
                            if (head.size() > 0) {
                                InfoFlowVideoEntity infoFlowEntity = getInfoFlowEntity(head.get(0).getData(), InfoFlowVideoEntity.class);
                                showVideoInfo(PayContentVideoDetailActivity.this, infoFlowEntity);
                                head.remove(0);
                            }
                            contentAdapter.addData(head);
                            List<ModuleItemEntity> hotReply = data.getData().getExt() != null ? data.getData().getExt().getHot_reply() : null;
                            if (hotReply != null && hotReply.size() > 0) {
                                ModuleItemEntity titleEntity = new ModuleItemEntity();
                                titleEntity.setLine(0);
                                titleEntity.setType(999999); // 标题类型
                                InfoFlowTitleModelEntity titleModel = new InfoFlowTitleModelEntity();
                                titleModel.title = "热门评论";
                                titleEntity.setData(titleModel);
                                hotReply.add(0, titleEntity);
                                contentAdapter.addData(hotReply);
                            }
                            // When the first page has comments, a "全部评论" title row is put in front
                            // and page moves to 2 with footer 1104. With no comments the footer
                            // becomes 1108 and loading stops.
                            List<ModuleItemEntity> commentList = data.getData().getFeed();
                            if (commentList != null && commentList.size() > 0) {
                                ModuleItemEntity titleEntity = new ModuleItemEntity();
                                titleEntity.setLine(0);
                                titleEntity.setType(999999); // 标题类型
                                InfoFlowTitleModelEntity titleModel = new InfoFlowTitleModelEntity();
                                titleModel.title = "全部评论";
                                titleEntity.setData(titleModel);
                                commentList.add(0, titleEntity);
                                contentAdapter.addData(commentList);
                                page++;
                                hasMore = true;
                                contentAdapter.setFooterState(1104);
                            } else {
                                contentAdapter.setFooterState(1108);
                                hasMore = false;
                            }
                            // Share buttons on both players and the bottom bar are wired only when
                            // the server sends share data. showShareDialog reads this.shareEntity,
                            // so these listeners are what make it reachable.
                            if (data.getData().getExt() != null) {
                                shareEntity = data.getData().getExt().getShare();
                                if (shareEntity != null) {
                                    playVideoView.setShareIconVisiable(new DataCallback() {
                                        @Override
                                        public void getData(Object data) {
                                            showShareDialog();
                                        }
                                    });
                                    webPlayView.setShareIconVisiable(new DataCallback() {
                                        @Override
                                        public void getData(Object data) {
                                            showShareDialog();
                                        }
                                    });
                                    shareLayout.setOnClickListener(new NoDoubleClickListener() {
                                        @Override
                                        public void onNoDoubleClick(View v) {
                                            showShareDialog();
                                        }
                                    });
                                }
                            }
                        } else {
                            // Later pages only append comments. An empty list sets footer 1105 and
                            // clears hasMore.
                            List<ModuleItemEntity> commentList = data.getData().getFeed();
                            if (commentList != null && commentList.size() > 0) {
                                contentAdapter.addData(commentList);
                                hasMore = true;
                                page++;
                                contentAdapter.setFooterState(1104);
                            } else {
                                hasMore = false;
                                contentAdapter.setFooterState(1105);
                            }
                        }
                        // The cursor is updated on both branches, even for an empty page, and the
                        // next request continues from it.
                        cursors = data.getData().getCursors();
                    }
                });
    }

    /**
     * Converts an untyped module payload into clz by serialising the fastjson JSONObject to a
     * string and parsing it back. A payload that is not a JSONObject raises ClassCastException and
     * yields null. The result is cast to T unchecked.
     */
    public static <T> T getInfoFlowEntity(Object data, Class clz) {
        try {
            JSONObject jsonObject = (JSONObject) data;
            String jsonStr = jsonObject.toJSONString();
            return (T) JSON.parseObject(jsonStr, clz);
        } catch (ClassCastException e) {
            return null;
        }
    }


    /**
     * A liked video shows the cached tinted icon on both praise icons and the main colour on the
     * count. Otherwise both icons use the plain icon and the count is dark grey.
     */
    private void updateLikeState(ContentPayVideoInfo video) {
        if (video.getIs_like()) {
            if (likeDrawable == null) {
                likeDrawable = TintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected), ConfigHelper.getColorMainInt(mContext));
            }
            praiseIcon.setImageDrawable(likeDrawable);
            bottomPraiseIcon.setImageDrawable(likeDrawable);
            praiseCountView.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            praiseIcon.setImageResource(R.mipmap.praise_icon);
            bottomPraiseIcon.setImageResource(R.mipmap.praise_icon);
            praiseCountView.setTextColor(Color.parseColor("#222222"));
        }
        // A count of "0" shows the "点赞" label instead of a number. "12" is shown as 12.
        if (!video.getLike_num().equals("0")) {
            praiseCountView.setText("" + video.getLike_num());
        } else {
            praiseCountView.setText("点赞");
        }
    }

    public static void refreshLikeState(PayContentVideoDetailActivity activity, ContentPayVideoInfo video) {
        activity.updateLikeState(video);
    }

    private void bindVideoInfo(InfoFlowVideoEntity infoFlowEntity) {
        // Only the first item is used. With no items nothing is bound and none of the comment or
        // praise listeners are set.
        if (infoFlowEntity.getItems().size() > 0) { // 展示视频信息
            currentVideo = infoFlowEntity.getItems().get(0);
            // The progress is set on the video before binding, so the native player can start from
            // it.
            currentVideo.setCurrentProgress(currentProgress);
            // A non-empty url selects the web player and stops videoHelper. Otherwise the native
            // player is bound and videoHelper is started.
            if (!StringUtils.isEmpty(currentVideo.getUrl())) {
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setData(currentVideo.getUrl());
                videoHelper.stop();
            } else {
                playVideoView.setVisibility(View.VISIBLE);
                playVideoView.bindVideo(currentVideo, videoId);
                videoHelper.start();
            }
            titleView.setText(currentVideo.getTitle());
            // A view count of "0" shows the "播放" label instead.
            if (!currentVideo.getView_num().equals("0")) {
                viewCountView.setText("" + currentVideo.getView_num());
            } else {
                viewCountView.setText("播放");
            }
            introTitleView.setText(currentVideo.getDescription());
            updateCommentCount(currentVideo.getReply_num());
            updateLikeState(currentVideo);
            commentContainer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showBottomReplyView();
                }
            });
            // The top praise area and the bottom praise layout both send the same praise request
            // for currentVideo.
            praiseContainer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    praiseVideo(PayContentVideoDetailActivity.this, currentVideo);
                }
            });
            bottomPraiseLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    praiseVideo(PayContentVideoDetailActivity.this, currentVideo);
                }
            });

        }
    }

    public static void praiseVideo(PayContentVideoDetailActivity activity, ContentPayVideoInfo currentVideo) {
        activity.sendPraise(currentVideo);
    }

    /**
     * The request uses this screen's videoId, not the passed video's fields. Only on success is
     * the video marked liked and given the server's like count before the icons are redrawn;
     * failures leave the UI unchanged.
     */
    private void sendPraise(ContentPayVideoInfo video) {
        HttpClient.getInstance().create(VideoApi.class).praise(0, Integer.valueOf(videoId))
                .enqueue(new HttpCallback<BaseEntity<PraiseResult>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PraiseResult> data, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<PraiseResult> data) {
                        video.setIs_like(true);
                        video.setLike_num(data.getData().getLike_num());
                        PayContentVideoDetailActivity.refreshLikeState(PayContentVideoDetailActivity.this, video);
                    }
                });
    }

    /**
     * Shows the failed state for the current page when the request fails, and installs a listener
     * on the loading view that requests the data again when tapped.
     */
    private void showRetryOnFailure(int failCode) {
        // On page 1 the full-screen loading view shows the failure code. On later pages the footer
        // becomes 1106 so a tap retries, and the loading view is dismissed. Any exception here is
        // printed and swallowed.
        try {
            int currentPage = PayContentVideoDetailActivity.getPage(PayContentVideoDetailActivity.this);
            if (currentPage == 1) {
                PayContentVideoDetailActivity.getLoadingViewOfFooter(PayContentVideoDetailActivity.this).showFailed(failCode);
            } else {
                contentAdapter.setFooterState(1106);
                PayContentVideoDetailActivity.getLoadingViewOfReply(PayContentVideoDetailActivity.this).dismissLoadingView();
            }
            // Tapping the failed view shows loading again and re-requests with the same page and
            // cursor.
            mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mLoadingView.showLoading(true);
                    reloadData(PayContentVideoDetailActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This accessor and the next two all return the same mLoadingView.
     */
    public static LoadingView getLoadingViewOfFooter(PayContentVideoDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewOfReply(PayContentVideoDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewOfNext(PayContentVideoDetailActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * "0" shows the "评论" label at the top and an empty bottom badge. "5" shows 5 in both places.
     */
    private void updateCommentCount(String count) {
        if (!count.equals("0")) {
            commentCountView.setText("" + count);
            bottomCommentCountView.setText("" + count);
        } else {
            commentCountView.setText("评论");
            bottomCommentCountView.setText("");
        }
    }

    /**
     * Tracks the latest orientation, starting as portrait.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Stored before the super call. After WindowUtil.refresh, notifyDataSetChanged rebinds
        // every row for the new size.
        orientation = newConfig.orientation;
        super.onConfigurationChanged(newConfig);
        WindowUtil.refresh(this);
        contentAdapter.notifyDataSetChanged();

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {  // 切换成横屏
            // Only the native player is told about the rotation, and only while it is visible.
            if (playVideoView.getVisibility() == View.VISIBLE) {
                playVideoView.onLandscape();
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) { // 切换成竖屏
            if (playVideoView.getVisibility() == View.VISIBLE) {
                playVideoView.onPortrait();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending view report so it does not fire after the screen closes, and stops
        // the video helper.
        MainThreadExecutor.getInstance().remove(reportRunnable);
        videoHelper.stop();
        super.onDestroy();
    }

    public static boolean isLoading(PayContentVideoDetailActivity activity) {
        return activity.isLoading;
    }

    /**
     * The callback goes into the static field before the activity starts, so only the latest
     * launch's callback is kept.
     */
    public static void naveToActivity(Context mContext, String videoId, long currentProgress, boolean needCallBack, DataCallback<ContentPayVideoInfo> callBack) {
        Intent intent = new Intent(mContext, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("currentProgress", currentProgress);
        intent.putExtra("needCallBack", needCallBack);
        PayContentVideoDetailActivity.callBack = callBack;
        mContext.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // While the native player is visible and not portrait, back only requests portrait
        // orientation and keeps the screen open.
        if (playVideoView.getVisibility() == View.VISIBLE && !playVideoView.isPortrait()) { // 全屏状态下，点击返回退出全屏
            ActivityUtils.getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
        // The callback fires once with currentVideo, which is still null if no video was bound,
        // and is then cleared.
        if (callBack != null && needCallBack) {
            callBack.getData(currentVideo);
            callBack = null;
        }
    }

    /**
     * Both setters assign the field and return the assigned value.
     */
    public static boolean setLoading(PayContentVideoDetailActivity activity, boolean isLoading) {
        return activity.isLoading = isLoading;
    }

    public static boolean hasMore(PayContentVideoDetailActivity activity) {
        return activity.hasMore;
    }

    public static boolean setHasMore(PayContentVideoDetailActivity activity, boolean hasMore) {
        return activity.hasMore = hasMore;
    }


    public static void updateReplyCount(PayContentVideoDetailActivity activity, String replyCount) {
        activity.updateCommentCount(replyCount);
    }

    public static LoadingView getLoadingView(PayContentVideoDetailActivity activity) {
        return activity.mLoadingView;
    }

    public static void showVideoInfo(PayContentVideoDetailActivity activity, InfoFlowVideoEntity infoFlowEntity) {
        activity.bindVideoInfo(infoFlowEntity);
    }

    public static void showLoadFailed(PayContentVideoDetailActivity activity, int code) {
        activity.showRetryOnFailure(code);
    }

    public void onEvent(ReplyInfoEvent event) {
        // Reacts only to events for this video whose type is "comment". It opens the reply dialog
        // aimed at the event's reply and user name.
        if (event.getSideId() == Integer.valueOf(videoId) && TextUtils.equals("comment", event.getType())) {
            showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername());
        }
    }

    /**
     * Logged-out users are sent to the login screen instead. A reply to the video itself uses
     * replyId 0 and the name 楼主.
     */
    public void showBottomReplyView() {
        // Logged-out users are sent to the login screen instead.
        if (UserManager.getInstance().isLogin()) {
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            LoginHelper.toLogin(mContext);
        }
    }

    public void showReplyView(int sideId, int replyId, String replyUsername) {
        // Returns without showing anything when the face-auth limit applies.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        if (commentDialog == null) {
            commentDialog = new VideoCommentView();
        }
        commentDialog.setMode(1);
        commentDialog.showReplyDialog(getSupportFragmentManager(), sideId, replyId, replyUsername, "");
        // The success handler is set again on every call, so it captures this call's replyId.
        commentDialog.setOnReplySuccess(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                // For a reply to a comment, each comment adapter whose entity id matches gets its
                // reply count raised by one, so "4" becomes "5". The new reply is added inline
                // only while fewer than 3 are listed.
                if (replyId > 0) {
                    List<VideoCommentAdapter> adapters = contentAdapter.findAdaptersOf(VideoCommentAdapter.class);
                    for (VideoCommentAdapter adapter : adapters) {
                        PaiReplyEntity entity = adapter.getReplyEntity();
                        if (entity.getId() == replyId) {
                            List<PaiReplyEntity> mReplyList = entity.getItems();
                            entity.setReply_num("" + (Integer.valueOf(entity.getReply_num()) + 1));
                            if (mReplyList.size() < 3) {
                                mReplyList.add(paiReplyCallBackEntity.getReply().getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A top-level reply is added to the list. Footer 1108, which means there were
                    // no comments, switches to 1105.
                    contentAdapter.addReply(paiReplyCallBackEntity.getReply());
                    if (contentAdapter.getFooterState() == 1108) {
                        contentAdapter.setFooterState(1105);
                    }
                }
                // Both count labels take the server's reply total rather than a local sum.
                PayContentVideoDetailActivity.updateReplyCount(PayContentVideoDetailActivity.this, "" + paiReplyCallBackEntity.getReply_num());
                return Unit.INSTANCE;
            }
        });
    }

    public void showShareDialog() {
        if (shareDialog == null) {
            // The dialog is built once and reused. A new ShareEntity is built on each call from
            // the server's share data.
            shareDialog = new ShareDialog.Builder(mContext, 8).build();
        }
        ShareEntity shareEntity = new ShareEntity(
                videoId + "",
                this.shareEntity.getTitle(),
                this.shareEntity.getUrl(),
                this.shareEntity.getDesc(),
                this.shareEntity.getImage(),
                8,
                0,
                0,
                1,
                this.shareEntity.getDirect()
        );
        LocalShareEntity localShareEntity = new LocalShareEntity(this.shareEntity.getUrl(), null);
        shareDialog.showShare(shareEntity, localShareEntity, null);
    }

    /**
     * This launch passes no progress or callback flag, so currentProgress is 0 and needCallBack is
     * false, and any static callBack left from an earlier launch is not invoked.
     */
    public static void naveToActivity(Context mContext, String videoId) {
        Intent intent = new Intent(mContext, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        mContext.startActivity(intent);
    }
}
