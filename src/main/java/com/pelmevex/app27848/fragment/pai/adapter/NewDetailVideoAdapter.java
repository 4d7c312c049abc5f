/*
 * Drives a vertical feed of full-screen video posts and ad items in a RecyclerView, keeping the
 * post list in entities and picking a holder type from each entity's own type value. Binding wires
 * each video holder's like, comment, share, follow, reward and topic controls to its entity. Most
 * handlers write their results back into that same entity, so a later rebind shows them. Likes are
 * shown at once after a button animation, then sent to the server, and the old count and state
 * come back on failure. Attach and detach callbacks rebind follow state, lay out the cover, load
 * ads and drop comment views, while setters supply share, base URL and reply type before binding.
 */
package com.pelmevex.app27848.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.RankListActivity;
import com.pelmevex.app27848.activity.Forum.SystemPostActivity;
import com.pelmevex.app27848.activity.GiftListActivity;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.activity.Pai.RewardActivity;
import com.pelmevex.app27848.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app27848.entity.live.userBean;
import com.pelmevex.app27848.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app27848.wedgit.Button.VariableStateButton;
import com.pelmevex.app27848.wedgit.VideoLikeView;
import com.pelmevex.app27848.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app27848.wedgit.video.ExpandTextView;
import com.pelmevex.app27848.wedgit.video.JsCommentListView;
import com.pelmevex.app27848.wedgit.video.VideoCommentListView;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.pelmevex.app27848.entity.GdtAdEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import lib.base.app.reply.ReplyHelper;
import com.pelmevex.app27848.util.LoginHelper;
import common.app.core.router.UrlRouter;
import lib.base.app.router.calc.LiveRoomHelper;
import lib.business.app.ad.AdCallback;
import lib.base.core.ad.AppConfig;
import lib.business.app.api.CommentLikeApi;
import lib.business.app.api.LikeApi;
import lib.base.core.api.PrivacyDialog;
import lib.base.common.callback.data.DataCallback;
import lib.base.core.callback.HttpCallback;
import lib.base.common.service.map.LocationMapService;
import lib.business.app.track.EventTracker;
import com.pelmevex.app27848.base.ImageLoader;
import lib.business.app.util.NumberUtils;
import lib.business.app.util.PaiStatusHelper;
import common.core.base.util.StatusBarUtils;
import com.pelmevex.app27848.util.AppSettings;
import lib.business.app.util.video.PlaybackTracker;
import common.base.core.widget.dialog.DialogFactory;
import lib.business.app.widget.dialog.ThumbsUpRecorder;
import common.kit.http.HttpClient;
import com.pelmevex.app27848.util.UserManager;
import common.core.util.ActivityUtils;
import com.wangjing.utilslibrary.FastClickHelper;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.Logger;
import lib.util.common.ColorUtils;
import common.kit.util.StringUtils;
import common.kit.util.tint.TintUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 派详情视频列表适配器。
 */
public class NewDetailVideoAdapter extends RecyclerView.Adapter {
    /**
     * 业务数据源。
     */
    private List<PaiNewDetailEntity> entities = new ArrayList<>();

    /**
     * Used for inflating, toasts, starting activities and resolving resources and colors in every
     * binder; set once in the constructor.
     */
    private Context context;
    /** 评论配置信息 */
    private ReplyConfig replyConfig;
    /** H5 评论弹窗实例 */
    private JsReplyView jsReplyView;
    /** 原生评论弹窗实例 */
    private VideoCommentView videoCommentView;

    /**
     * 任务进度控件，其可见性决定叠放头像的左边距。
     */
    public CircleTaskProgress taskProgress;

    /**
     * Replaced by a fresh instance each time bindRewardList runs, so it refers to the adapter of
     * the most recently bound video holder, and setRewardUsers writes into whichever instance that
     * is.
     */
    private LeaderboardAdapter leaderboardAdapter;

    /**
     * Its measured width and height drive the cover margin and scale decisions, and posting to it
     * defers that work until layout has run.
     */
    private RecyclerView recyclerView;
    /**
     * Read at bind time by bindShareButton, so it has to be set before items are bound; holders
     * bound earlier keep the value they copied.
     */
    private View.OnClickListener shareClickListener;
    /**
     * Adapter-wide flag for placeholder items; once markPublishFailed sets it, no shown code
     * clears it, and the placeholder tap message switches from publishing in progress to failure.
     */
    private boolean publishFailed = false;

    /**
     * Told the bind-time position of an ad item whose load fails.
     */
    private AdFailListener adFailListener;

    /**
     * Hosts the native and web comment lists, the comment input views and the gift dialog.
     */
    private FragmentManager fragmentManager;
    /**
     * 缓存的布局填充器。
     */
    private LayoutInflater inflater;

    /**
     * Passed to JsCommentListView along with the entity's reply_url when the web comment list
     * opens; read at tap time, not at bind.
     */
    private String baseUrl;
    /**
     * Passed to VideoCommentListView.show for posts without a reply_url; read at tap time.
     */
    private int replyType;

    /**
     * One LayoutParams object shared by the spacer view of every video holder, sized in the
     * constructor.
     */
    private LinearLayout.LayoutParams spaceLayoutParams;
    /**
     * Supplies the screen size for cover scaling and the destroyed check before image loads, and
     * starts the gift list for a result.
     */
    private Activity activity;

    /**
     * Set when a follow tap from a guest redirects to login; only resetLoginPending clears it.
     */
    private boolean followLoginPending = false;
    /**
     * Set when a like-button tap from a guest opens the login screen; only resetLoginPending
     * clears it.
     */
    private boolean likeLoginPending = false;

    private GestureDetector gestureDetector;

    /**
     * Tinted liked icon built on first need and then shared by every holder; the rollback and
     * animation paths build their own tinted copies instead.
     */
    private Drawable likeDrawable;

    /**
     * Created lazily by showProgressDialog and reused; toggleFollow shows it and hides it in
     * onAfter.
     */
    private ProgressDialog progressDialog;

    /**
     * Captures everything the holders and click handlers need; taskProgress is also read by every
     * VideoViewHolder constructor to choose the pile layout margin.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress taskProgress,
                                 Activity activity, FragmentManager fragmentManager, AdFailListener adFailListener) {
        this.context = context;
        this.taskProgress = taskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.inflater = LayoutInflater.from(context);
        this.adFailListener = adFailListener;
        spaceLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The spacer is twice the status bar height, so a 72 px status bar gives a 144 px spacer.
        spaceLayoutParams.height = StatusBarUtils.getStatusBarHeight(activity) * 2;
    }

    /**
     * The entity's getType value must equal one of the two view-type constants at the end of the
     * class, since onCreateViewHolder builds a holder only for those; a null element falls back to
     * the video type.
     */
    @Override
    public int getItemViewType(int position) {
        // 列表可能为 null 或元素为空，防止 NPE
        if (entities != null && entities.get(position) != null) {
            return entities.get(position).getType();
        } else {
            return ITEM_VIEW_TYPE_VIDEO;
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Follow state is rebound on every attach because toggleFollow sets the follow flag on all
        // entities by the same author but refreshes only the tapped holder, so attaching brings
        // the others in line.
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            // 重新绑定关注按钮状态
            bindFollowButton(videoHolder, getEntity(videoHolder));

            // 调整视频容器边距并设置封面
            if (getEntity(videoHolder).getAttaches() == null || getEntity(videoHolder).getAttaches().size() == 0) {
                // Posts with no attachments skip margin and cover work and keep whatever the
                // holder showed before.
                return;
            }
            CommonAttachEntity attachEntity = getEntity(videoHolder).getAttaches().get(0);
            adjustCoverMargin(videoHolder, attachEntity);
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder adHolder = (GdtViewHolder) holder;
            // Ads load on each attach, not at bind, using the ad entity and position the bind
            // stored on the holder.
            loadAd(adHolder, adHolder.getAdEntity().getAndroid_ad_id(), adHolder.getAdPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            // 释放评论列表
            setCommentListView(videoHolder, null);
        } else if (holder instanceof GdtViewHolder) {
            // destroyAd takes no holder, so which ad it ends is decided inside AppConfig, not by
            // this holder's container.
            AppConfig.getInstance().destroyAd();
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the two constants leaves holder null, and it is returned as it
        // stands.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_VIEW_TYPE_AD:
                holder = new GdtViewHolder(inflater.inflate(R.layout.layout_video_detail_ad, parent, false));
                break;
            case ITEM_VIEW_TYPE_VIDEO:
                holder = new VideoViewHolder(inflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
                break;
            default:
                break;
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;

            // The entity is stored on the holder so attach-time callbacks can read it back through
            // getEntity.
            PaiNewDetailEntity entity = entities.get(position);
            videoHolder.setEntity(entity);
            // A target id of zero or less marks a post still being published: the tap-intercepting
            // stub is shown and the decor layer with all controls is hidden; a positive id hides
            // the stub again, because holders are reused between posts.
            if (entity.getTarget_id() <= 0) {
                setupPublishingStub(videoHolder);
                getDecorLayout(videoHolder).setVisibility(View.GONE);
            } else {
                hidePublishingStub(videoHolder);
                getDecorLayout(videoHolder).setVisibility(View.VISIBLE);

            }
            // Everything below is rebound on each bind because a recycled holder still carries the
            // previous post's listeners and view states.
            bindGestureDetector(videoHolder, entity);
            //点赞 评论 分享按钮
            bindInteractions(videoHolder, entity);
            //详细信息
            bindDetails(videoHolder, entity);
            bindRewardButton(videoHolder, entity);
            bindRewardList(videoHolder, entity);
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            // The ad entity and position are only stored here; loading waits for
            // onViewAttachedToWindow.
            gdtViewHolder.setAdEntity(entities.get(position).getGdtAdEntity());
            gdtViewHolder.setAdPosition(position);
        }
    }

    /**
     * Calling setVisibility(VISIBLE) on a ViewStub inflates it the first time, which fires the
     * listener set just before and gives the inflated view its tap handler; later calls only show
     * the inflated view, so the listener does not run again.
     */
    private void setupPublishingStub(VideoViewHolder videoHolder) {
        getInterceptorStub(videoHolder).setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // publishFailed is read at tap time, so a failure reported after binding
                        // still changes the message.
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        getInterceptorStub(videoHolder).setVisibility(View.VISIBLE);
    }

    private void hidePublishingStub(VideoViewHolder videoHolder) {
        // Once inflated, the stub object passes setVisibility on to the inflated view; before
        // inflation, GONE just keeps the stub empty.
        if (getInterceptorStub(videoHolder) != null) {
            getInterceptorStub(videoHolder).setVisibility(View.GONE);
        }
    }

    /**
     * 设置双击监听，处理点赞动画以及播放控制。
     */
    private void bindGestureDetector(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        // Without an attachment there is no video to control, so any touch listener left from the
        // holder's previous post is removed.
        if (entity.getAttaches() == null || entity.getAttaches().size() <= 0) {
            videoHolder.videoView.setOnTouchListener(null);
            return;
        }
        // A new detector is built per bind so its callbacks close over this holder and entity.
        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The touch listener returns the detector's result, so true from onDown claims the
                // gesture and the rest of its events reach the detector; without it double and
                // single taps would not be reported.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // likeHintStub may be a ViewStub not yet inflated; setting GONE hides it either
                // way.
                if (videoHolder.likeHintStub != null) {
                    videoHolder.likeHintStub.setVisibility(View.GONE);
                }
                if (UserManager.getInstance().isLogin()) {
                    // The heart is centred on the tap by subtracting half its width and height: a
                    // tap at (500, 800) with a 200 by 200 view puts it at (400, 700).
                    videoHolder.likeAnimView.setX(e.getX() - videoHolder.likeAnimView.getWidth() / 2);
                    videoHolder.likeAnimView.setY(e.getY() - videoHolder.likeAnimView.getHeight() / 2);
                    videoHolder.likeAnimView.playLike();
                    // A double tap only ever likes: an already liked post keeps its state and only
                    // the heart plays, and a disabled button means a like animation or request is
                    // still running, so no second one starts.
                    if (entity.getIs_liked() == 0) {
                        if (videoHolder.likeButton.isEnabled()) {
                            animateLike(entity, videoHolder, false);
                        }
                    }
                } else {
                    LoginHelper.toLogin(context);
                }
                return super.onDoubleTap(e);
            }

            // onSingleTapConfirmed fires only after the double-tap window passes, so a double tap
            // never also toggles playback.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Compares the fragment's playerState with started and paused. Any other value leaves playback and the
                // play button unchanged.
                if (NewDetailVideoFragment.playerState == AliyunRenderView.STATE_STARTED) {
                    //暂停
                    PlaybackTracker.INSTANCE.pause();
                    // The play button is shown only while paused, so it mirrors the state just
                    // switched to.
                    videoHolder.playButton.setVisibility(View.VISIBLE);
                } else if (NewDetailVideoFragment.playerState == AliyunRenderView.STATE_PAUSED) {
                    //播放
                    PlaybackTracker.INSTANCE.resume();
                    videoHolder.playButton.setVisibility(View.GONE);
                }
                return super.onSingleTapConfirmed(e);
            }
        });
        videoHolder.videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * 绑定评论、点赞、分享等互动按钮事件。
     */
    private void bindInteractions(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        bindReplyButton(videoHolder, entity);

        bindLikeButton(videoHolder, entity);

        bindShareButton(videoHolder);

        // has_package is an int flag; any non-zero value shows the red packet icon.
        bindRedPacket(videoHolder, entity.getHas_package());
    }

    /**
     * 处理点赞图标和计数。
     */
    private void bindLikeButton(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        // Only an is_liked value of 1 shows the tinted icon; any other value shows the white
        // outline.
        if (entity.getIs_liked() == 1) {
            if (likeDrawable == null) {
                likeDrawable = TintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                        ConfigHelper.getColorMainInt(context));
            }
            videoHolder.likeButton.setImageDrawable(likeDrawable);
        } else {
            videoHolder.likeButton.setImageResource(R.mipmap.video_zan_white);
        }
        // setLikeCount turns 0 into a word label instead of a number.
        videoHolder.setLikeCount("" + entity.getLike_num());

        videoHolder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clickability comes back in requestLikeFor's onAfter, or below on a fast tap or
                // when the user is not logged in.
                videoHolder.likeButton.setClickable(false);
                if (UserManager.getInstance().isLogin()) {
                    // A fast click is dropped without animating, so the button is made clickable
                    // again here, since no request will run to do it.
                    if (!FastClickHelper.isFastClick()) {
                        animateLike(entity, videoHolder, false);
                    } else {
                        videoHolder.likeButton.setClickable(true);
                    }
                } else {
                    // The login screen is started directly here, not through LoginHelper, and
                    // isLikeLoginPending reports the redirect until resetLoginPending.
                    context.startActivity(new Intent(context, LoginActivity.class));
                    videoHolder.likeButton.setClickable(true);
                    likeLoginPending = true;
                }
            }
        });
    }

    /**
     * 处理分享按钮。
     */
    private void bindShareButton(VideoViewHolder videoHolder) {
        // The same listener object is shared by every holder and receives only the tapped view,
        // not the entity.
        videoHolder.shareLayout.setOnClickListener(shareClickListener);
    }

    /**
     * 处理红包角标显示。
     */
    public void bindRedPacket(VideoViewHolder videoHolder, int hasPackage) {
        if (hasPackage != 0) {
            videoHolder.redPacketIcon.setVisibility(View.VISIBLE);
            videoHolder.redPacketIcon.setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            videoHolder.redPacketIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定打赏列表，包含图标点击跳转。
     */
    private void bindRewardList(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        // reverseLayout lays the horizontal list out from the right end, so the first entry sits
        // rightmost.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(false);
        videoHolder.rewardList.setLayoutManager(linearLayoutManager);
        // A new empty adapter per bind clears the previous post's reward avatars from a recycled
        // holder.
        leaderboardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);
        videoHolder.rewardList.setAdapter(leaderboardAdapter);
        // The shown total comes from reward_str when it parses as an integer; an empty string
        // leaves 0, and an unparsable one such as "abc" falls back to the reward list's size, or 0
        // when that list is null.
        int rewardNum = 0;
        try {
            if (!TextUtils.isEmpty(entity.getReward_str())) {
                rewardNum = Integer.parseInt(entity.getReward_str());
            }
        } catch (Exception e) {
            if (entity.getReward_list() != null) {
                rewardNum = entity.getReward_list().size();
            }
        }

        // Has to run after leaderboardAdapter is assigned above, since setRewardUsers writes into
        // that field.
        setRewardUsers(entity.getReward_list(), rewardNum);
        // The more click opens the rank list in reward mode 1 and the gift list in mode 2, and
        // does nothing in any other mode; target_type 1 is passed as type 1 and every other value
        // as 2.
        leaderboardAdapter.setOnMoreClick(() -> {
                    if (entity.getReward_mode() == 1) {
                        Intent intent = new Intent(context, RankListActivity.class);
                        intent.putExtra("tid", entity.getTarget_id());
                        RewardDataEntity rewardDataEntity = new RewardDataEntity();
                        rewardDataEntity.setToUid(entity.getAuthor().getUser_id());
                        if (entity.getTarget_type() == 1) {
                            rewardDataEntity.setTargetType(1);
                            intent.putExtra("type", 1);
                        } else {
                            rewardDataEntity.setTargetType(2);
                            intent.putExtra("type", 2);
                        }
                        rewardDataEntity.setTargetLink("");
                        rewardDataEntity.setTargetTid(entity.getTarget_id());
                        rewardDataEntity.setTargetSource(0);
                        rewardDataEntity.setNeedUrl(true);
                        intent.putExtra("data", rewardDataEntity);
                        context.startActivity(intent);
                    } else if (entity.getReward_mode() == 2) {
                        //礼物列表
                        Intent giftList = new Intent(context, GiftListActivity.class);
                        giftList.putExtra("target_id", entity.getTarget_id());
                        giftList.putExtra("author_id", entity.getAuthor().getUser_id());
                        if (entity.getTarget_type() == 1) {
                            giftList.putExtra("from_type", 1);
                        } else {
                            giftList.putExtra("from_type", 2);
                        }
                        // The gift list is started from the activity for a result, so the result
                        // arrives in that activity, not in the adapter.
                        activity.startActivityForResult(giftList, 0x234);
                    }
                    // The callback is a Kotlin function type, so returning null stands in for
                    // Unit.
                    return null;
                }
        );
    }

    /**
     * 绑定评论按钮与评论弹窗逻辑。
     */
    private void bindReplyButton(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        // Tapping the comment hint opens the input box without the emoji panel.
        getCommentHintText(videoHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentDialog(videoHolder, entity, false);
            }
        });

        // 打开评论弹窗
        videoHolder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a reply_url the native comment list is used; otherwise the web comment
                // list loads reply_url against baseUrl.
                if (TextUtils.isEmpty(entity.getReply_url())) {
                    // A fresh list per tap is stored on the holder so onViewDetachedFromWindow can
                    // drop it; its reply callback bumps the entity's count and the visible label
                    // together.
                    setCommentListView(videoHolder, new VideoCommentListView());
                    getCommentListView(videoHolder).setOnReplyListener(new VideoCommentListView.OnReplyListener() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity data) {
                            int num = entity.getReply_num() + 1;
                            entity.setReply_num(num);
                            videoHolder.setReplyCount("" + num);
                        }
                    });
                    // Arguments are read at tap time, so a count already bumped by earlier replies
                    // is passed on.
                    getCommentListView(videoHolder).show(
                            context, fragmentManager, entity.getTarget_id(),
                            entity.getReply_num(), replyType, entity.getContent(), entity.getReply_anonymous_type(), entity.getAuthor().getUsername() + "(楼主)");

                } else {
                    // Only the web branch is guarded against fast repeat taps.
                    if (!FastClickHelper.isFastClick()) {
                        JsCommentListView jsCommentListView = new JsCommentListView(context, fragmentManager, entity.getReply_num(), entity.getTarget_id(), baseUrl, entity.getReply_url());
                        jsCommentListView.setForumId(entity.getForum_id());
                        // Logs the whole entity serialised with fastjson.
                        Logger.d("小视频帖子实体" + JSON.toJSONString(entity));
                        jsCommentListView.setOnReplySuccess(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                int num = entity.getReply_num() + 1;
                                entity.setReply_num(num);
                                videoHolder.setReplyCount("" + num);
                                return null;
                            }
                        });
                        jsCommentListView.show();
                    }
                }
            }
        });
        // The count label is set on every bind, so a recycled holder never shows the previous
        // post's count.
        videoHolder.setReplyCount("" + entity.getReply_num());
    }

    /**
     * 打开评论输入弹窗，未登录时跳转登录。
     */
    private void openCommentDialog(VideoViewHolder videoHolder, PaiNewDetailEntity entity, boolean showEmoji) {
        // Guests are sent to login and nothing opens; a logged-in user is still stopped when
        // FaceAuthLimitUtil.isLimited(1) is true.
        if (UserManager.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            if (TextUtils.isEmpty(entity.getReply_url())) {
                // One VideoCommentView is created lazily and reused for every post; its reply
                // listener is replaced after each show, so the current post's entity and holder
                // get the update.
                if (videoCommentView == null) {
                    videoCommentView = new VideoCommentView();
                }
                videoCommentView.show(fragmentManager, entity.getTarget_id(), 0, entity.getAuthor().getUsername() + "(楼主)",
                        entity.getContent(), showEmoji, entity.getReply_anonymous_type());
                videoCommentView.setOnReplySuccess(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity data) {
                        int num = entity.getReply_num() + 1;
                        videoHolder.setReplyCount("" + num);
                        entity.setReply_num(num);
                        // Besides the local count, the new reply is handed to PaiStatusHelper
                        // keyed by target id.
                        PaiStatusHelper.addReply(entity.getTarget_id(), data.getReply().getData());
                        return null;
                    }
                });
            } else {
                // replyConfig is only ever created together with jsReplyView, so this null check
                // guards both; its fixed fields, including the placeholder read from AppSettings,
                // are set once for the adapter's life.
                if (jsReplyView == null) {
                    jsReplyView = new JsReplyView();
                    replyConfig = new ReplyConfig();
                    replyConfig.page_title_pre = "回复 ";
                    if (TextUtils.isEmpty(AppSettings.getInstance().getCommentHint())) {
                        replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                    } else {
                        replyConfig.contentPlaceholder = AppSettings.getInstance().getCommentHint();
                    }
                    replyConfig.login = 0;
                    replyConfig.content = 1;
                    replyConfig.style = 0;
                    replyConfig.emoticon = 1;
                    replyConfig.at = 1;
                    replyConfig.attach = 3;
                    replyConfig.filter_type = 1;
                    replyConfig.callBackName = "";
                    replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                }
                // 标题和匿名设置随当前帖子更新
                replyConfig.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                replyConfig.hideUser = entity.getReply_anonymous_type();
                // The forum id, target id and author uid come from the current entity, and the
                // listener is replaced after showing, as with the native view.
                jsReplyView.show(fragmentManager, replyConfig, ReplyHelper.obtain(context), true, 0, entity.getForum_id(),
                        entity.getTarget_id(), "0", "" + entity.getAuthor().getUid(), "0", entity.getContent(), null);
                jsReplyView.setOnReplyListener(new JsReplyView.OnReplyListener() {
                    @Override
                    public void onReply(PaiReplyCallBackEntity data) {
                        int num = entity.getReply_num() + 1;
                        videoHolder.setReplyCount("" + num);
                        entity.setReply_num(num);
                    }
                });
            }
        } else {
            LoginHelper.toLogin(context);
        }
    }

    /**
     * 绑定位置、正文、作者、话题等详细信息。
     */
    private void bindDetails(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        // 位置信息
        bindLocation(videoHolder, entity);
        // 内容
        bindContent(videoHolder, entity);
        // 头像
        bindAvatar(videoHolder, entity);
        // 昵称
        bindUsername(videoHolder, entity);
        // IP Location
        bindIpLocation(videoHolder, entity);
        // 关注
        bindFollowButton(videoHolder, entity);
        // 标签(话题)
        bindTopic(videoHolder, entity);
    }

    /**
     * 绑定位置信息与跳转逻辑。
     */
    private void bindLocation(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        // A null location hides the label; otherwise its text comes from getString and a tap opens
        // the map at its latitude and longitude with an empty result callback.
        if (entity.getLocation() == null) {
            videoHolder.locationText.setVisibility(View.GONE);
        } else {
            videoHolder.locationText.setVisibility(View.VISIBLE);
            videoHolder.locationText.setText("" + entity.getLocation().getString());

            videoHolder.locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocationMapService.DEFAULT.openMap(context, "" + entity.getLocation().getLat(), "" + entity.getLocation().getLng(), entity.getLocation().getString(), true, new DataCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData mapAddressResultData) {

                        }
                    });
                }
            });
        }
    }

    /**
     * 绑定视频正文，支持展开收起与跳转。
     */
    private void bindContent(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        // Empty content hides the text view and skips all listener setup.
        if (StringUtils.isEmpty(entity.getContent())) {
            videoHolder.contentText.setVisibility(View.GONE);
        } else {
            videoHolder.contentText.setVisibility(View.VISIBLE);
            //内容
            videoHolder.contentText.setContent(NumberUtils.formatContent(context, videoHolder.contentText, "" + entity.getContent(), true, entity.getTags(), entity.getFrom(),
                            1, entity.getAuthor().getUser_id(), true, R.color.white_ffffff, false), DensityUtils.dp2px(context, 290F),
                    entity.isExpand(), entity.getTarget_type() == 2);
            // Expansion is stored in the entity only for target_type 2, so a rebound type-2 post
            // comes back expanded or collapsed as left; for other types expanding navigates to the
            // thread instead.
            videoHolder.contentText.setExpandListener(new ExpandTextView.OnExpandListener() {
                @Override
                public void onExpand(ExpandTextView textView) {

                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(true);
                    } else {
                        // Any open SystemPostActivity is finished first, then a thread URL is
                        // built on the app_name_pinyin scheme, so tid 42 gives
                        // "<scheme>://thread/?tid=42&replyid=0".
                        ActivityUtils.finishActivity(SystemPostActivity.class);
                        UrlRouter.openUrl(context, context.getResources().getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                }

                @Override
                public void onCollapse(ExpandTextView textView) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(false);
                    }
                }
            });
            // Only target_type 1 makes the whole text open the thread; other types clear any click
            // listener left from the previous post.
            if (entity.getTarget_type() == 1) {
                videoHolder.contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.finishActivity(SystemPostActivity.class);
                        UrlRouter.openUrl(context, context.getResources().getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                });
            } else {
                videoHolder.contentText.setOnClickListener(null);
            }
        }
    }

    /**
     * 绑定头像信息与点击跳转。
     */
    private void bindAvatar(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        // Avatar and nickname both open the author's direct link through UrlRouter.
        ImageLoader.INSTANCE.loadAvatar(videoHolder.avatarImage, entity.getAuthor().getAvatar());
        videoHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * 绑定用户昵称与跳转。
     */
    private void bindUsername(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        // The nickname gets a leading @, so "abc" shows as "@abc".
        videoHolder.usernameText.setText("@" + entity.getAuthor().getUsername());
        videoHolder.usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * 展示 IP 归属地。
     */
    private void bindIpLocation(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        // An empty or null IP location hides the label.
        String ipLocationStr = entity.getIp_location();
        if (TextUtils.isEmpty(ipLocationStr)) {
            getIpAddressText(videoHolder).setVisibility(View.GONE);
        } else {
            getIpAddressText(videoHolder).setVisibility(View.VISIBLE);
            getIpAddressText(videoHolder).setText(ipLocationStr);
        }
    }

    /**
     * 处理活动/话题标签展示。
     */
    private void bindTopic(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        // Only the first tag is shown; a null or empty tag list hides the topic row.
        if (entity.getTags() != null && entity.getTags().size() > 0) {
            TopicEntity.DataEntity topic = entity.getTags().get(0);
            videoHolder.topicLayout.setVisibility(View.VISIBLE);
            videoHolder.topicText.setText("" + topic.getName());
            videoHolder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转话题详情
                    UrlRouter.openUrl(context, topic.getDirect(), false);
                }
            });
        } else {
            videoHolder.topicLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 调整视频容器的底部边距，再按可用尺寸设置封面。
     */
    private void adjustCoverMargin(VideoViewHolder videoHolder, CommonAttachEntity attachEntity) {
        // The work is posted so it runs after layout, when the recycler and the bottom bar report
        // real sizes.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams containerLayoutParams = (ConstraintLayout.LayoutParams) videoHolder.videoContainer.getLayoutParams();
                // The bottom bar's height is kept as margin only for tall recyclers or in
                // landscape: a 1080 by 1920 portrait recycler has ratio 1.78, below 2, so the
                // margin becomes 0, while 1080 by 2340 gives 2.17 and keeps it.
                int bottomMargin = videoHolder.bottomLayout.getHeight();
                if (!isRecyclerTall() && !DensityUtils.isLandscape(context)) {
                    bottomMargin = 0;
                }
                // Layout params are written back only when the margin changes, so an unchanged
                // margin costs no extra layout pass.
                if (containerLayoutParams.bottomMargin != bottomMargin) {
                    containerLayoutParams.bottomMargin = bottomMargin;
                    videoHolder.videoContainer.setLayoutParams(containerLayoutParams);
                }
                // The height passed is what remains of the recycler above the margin.
                bindCover(videoHolder, attachEntity, recyclerView.getWidth(), recyclerView.getHeight() - bottomMargin);
            }
        });
    }

    /**
     * Height over width at or above 2.0 counts as tall; in float division a zero width gives
     * infinity for any positive height, so that case counts as tall instead of throwing.
     */
    private boolean isRecyclerTall() {
        int width = recyclerView.getWidth();
        int height = recyclerView.getHeight();
        return ((float) height / (float) width) >= 2.0f;
    }

    private void bindCover(VideoViewHolder videoHolder, CommonAttachEntity attachEntity, int recyclerViewWidth, int recyclerViewHeight) {
        // Landscape and wide or square videos are fitted whole; only portrait-shaped videos in
        // portrait mode can be cropped.
        if (DensityUtils.isLandscape(context)) {
            videoHolder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (attachEntity.getWidth() >= attachEntity.getHeight()) {
                videoHolder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                int phoneWidth = DensityUtils.getScreenWidth(activity);
                int phoneHeight = DensityUtils.getScreenHeight(activity);
                int topHeight = DensityUtils.dp2px(context, 85.0f);
                phoneHeight -= topHeight;
                // The video's height at full screen width plus 32 dp is compared with the screen
                // height minus an 85 dp top band. At density 3 on a 1080 by 2340 screen, a 720 by
                // 1280 video scales by 1.5 to 1920, plus 96 gives 2016, below 2340 minus 255 =
                // 2085, so it fits; a 720 by 1440 video gives 2256 and is cropped.
                double photoHeight = LiveRoomHelper.INSTANCE.divide(phoneWidth, attachEntity.getWidth(), 1) * attachEntity.getHeight();
                double bottomHeight = DensityUtils.dp2px(context, 32.0f) + photoHeight;
                if (bottomHeight < phoneHeight) {
                    videoHolder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    videoHolder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
        try {
            // Image loading is skipped once the activity is destroyed, and any exception from the
            // load is printed rather than thrown.
            if (!activity.isDestroyed()) {
                ImageLoader.INSTANCE.loadImage(videoHolder.coverImage, "" + attachEntity.getThumb_url());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Old ad views are removed first so repeated attaches do not stack several ads in the
     * container.
     */
    private void loadAd(GdtViewHolder adHolder, String adId, int position) {
        adHolder.adContainer.removeAllViews();
        AppConfig.getInstance().loadAd(context, adId, adHolder.adContainer, new AdCallback() {
            @Override
            public void onClose() {

            }

            @Override
            public void loadFail() {
                // The position reported is the one stored on the holder at bind time.
                adFailListener.onAdLoadFailed(position);
            }

            @Override
            public void onShow() {
                // The ad root is shown only once the ad reports that it is displayed.
                adHolder.adRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick() {

            }
        });
    }

    /**
     * One dialog is created on first use and reused; each call only swaps the message and shows
     * it.
     */
    private void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    private void hideProgressDialog() {
        // Does nothing when no dialog has been created yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 绑定关注按钮状态并处理点击逻辑。
     */
    private void bindFollowButton(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        // The button is offered only when is_followed is neither -1 nor 1 and the author is not
        // the current user, so after a successful follow the holder shows the followed state until
        // the next bind or attach, which then hides the button.
        if (entity.getAuthor().getIs_followed() != -1 && entity.getAuthor().getIs_followed() != 1
                && entity.getAuthor().getUser_id() != UserManager.getInstance().getUid()) {
            // needListener is false here because the listener set just below closes over this
            // entity and holder.
            videoHolder.updateFollowState(0, false, null, null);
            videoHolder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        toggleFollow(entity, videoHolder);
                    } else {
                        LoginHelper.toLogin(context);
                        followLoginPending = true;
                    }
                }
            });
        } else {
            // Both the button and its backdrop are hidden for followed posts, for the -1 value and
            // for the user's own posts.
            videoHolder.followButton.setVisibility(View.GONE);
            getFollowBgButton(videoHolder).setVisibility(View.GONE);
        }
    }

    /**
     * 根据打赏模式展示打赏/送礼入口。
     */
    private void bindRewardButton(VideoViewHolder videoHolder, PaiNewDetailEntity entity) {
        // reward_mode 1 shows the reward button, 2 the gift button, and any other value hides it;
        // both refuse the author's own post with a toast.
        if (entity.getReward_mode() == 1) {
            videoHolder.giftButton.setVisibility(View.VISIBLE);
            videoHolder.giftButton.setImageResource(R.mipmap.video_send_reward);
            // 打赏功能
            videoHolder.giftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserManager.getInstance().isLogin()) {
                        // Guests in reward mode get LoginActivity started directly, while gift
                        // mode goes through LoginHelper.
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        CommonUserEntity userData = entity.getAuthor();
                        if (userData.getUser_id() == UserManager.getInstance().getUid()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            RewardDataEntity rewardDataEntity = new RewardDataEntity();
                            rewardDataEntity.setToUid(userData.getUser_id());
                            // target_type 1 maps to target type 1 and every other value to 2, the
                            // same mapping the rank list uses.
                            if (entity.getTarget_type() == 1) {
                                rewardDataEntity.setTargetType(1);
                            } else {
                                rewardDataEntity.setTargetType(2);
                            }
                            rewardDataEntity.setTargetLink("");
                            rewardDataEntity.setTargetTid(entity.getTarget_id());
                            rewardDataEntity.setTargetSource(0);
                            rewardDataEntity.setNeedUrl(true);
                            Intent intent = new Intent(context, RewardActivity.class);
                            intent.putExtra("data", rewardDataEntity);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        } else if (entity.getReward_mode() == 2) {
            videoHolder.giftButton.setVisibility(View.VISIBLE);
            videoHolder.giftButton.setImageResource(R.mipmap.video_send_gift);
            // 送礼功能
            videoHolder.giftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        if (UserManager.getInstance().getUid() == entity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            // A new GiftDialog is built per tap, with the same 1-or-2 type
                            // mapping.
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                            giftSourceEntity.setTargetId(entity.getTarget_id());
                            giftSourceEntity.setToUid(entity.getAuthor().getUser_id());
                            if (entity.getTarget_type() == 1) {
                                giftSourceEntity.setType(1);
                            } else {
                                giftSourceEntity.setType(2);
                            }
                            giftDialog.showGift(fragmentManager, giftSourceEntity);
                        }
                    } else {
                        LoginHelper.toLogin(context);
                    }
                }
            });
        } else {
            videoHolder.giftButton.setVisibility(View.GONE);
        }
    }

    /**
     * 重置关注与点赞的待处理状态。
     */
    public void resetLoginPending() {
        // Clears both login flags together; no shown code clears them one at a time.
        this.followLoginPending = false;
        this.likeLoginPending = false;
    }

    public void markPublishFailed() {
        // Only sets the flag; placeholders already on screen read it on their next tap, with no
        // rebind needed.
        this.publishFailed = true;
    }

    public boolean isFollowLoginPending() {
        return followLoginPending;
    }

    public boolean isLikeLoginPending() {
        return likeLoginPending;
    }

    /**
     * 请求关注或取关操作。
     */
    public void toggleFollow(PaiNewDetailEntity entity, VideoViewHolder videoHolder) {
        // The button stays disabled from here until onAfter, so a second tap cannot send another
        // request while one is running.
        videoHolder.followButton.setEnabled(false);
        int followType = 0;
        // is_followed 0 sends followType 1 to follow; any other value sends 0 to unfollow.
        if (entity.getAuthor().getIs_followed() == 0) {
            //需要关注
            followType = 1;
            showProgressDialog("关注中...");
        } else {
            //需要取消关注
            showProgressDialog("取关中...");
        }


        // The follow call goes through the PrivacyDialog service created by HttpClient, keyed by
        // the author's user id as a string.
        HttpClient.getInstance().create(PrivacyDialog.class).follow("" + entity.getAuthor().getUser_id(), followType)
                .enqueue(new HttpCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // Only ret 0 changes state; the branch is chosen from the entity's state
                        // as it was before the request, which is then flipped.
                        if (data.getRet() == 0) {
                            if (entity.getAuthor().getIs_followed() == 0) {
                                Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                videoHolder.updateFollowState(1, false, null, null);
                                entity.getAuthor().setIs_followed(1);

                            } else {
                                Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                                videoHolder.updateFollowState(0, false, null, null);
                                entity.getAuthor().setIs_followed(0);

                            }

                        /*
                        修改列表状态  全部都改成新的状态
                         */
                            int authorId = entity.getAuthor().getUser_id();
                            // Every entity by the same author gets the new flag, so their holders
                            // show it when they next bind or attach; entities with a null author
                            // are skipped.
                            for (int i = 0; i < entities.size(); i++) {
                                PaiNewDetailEntity child = entities.get(i);
                                if (child.getAuthor() != null && child.getAuthor().getUser_id() == authorId) {
                                    if (entity.getAuthor().getIs_followed() == 1) {
                                        child.getAuthor().setIs_followed(1);
                                    } else {
                                        child.getAuthor().setIs_followed(0);
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable throwable, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int code) {

                    }

                    @Override
                    public void onAfter() {
                        // onAfter runs after the success and failure paths alike, restoring the
                        // button and hiding the progress dialog.
                        if (videoHolder.followButton != null) {
                            videoHolder.followButton.setEnabled(true);
                        }
                        hideProgressDialog();
                    }
                });
    }

    /**
     * 判断点赞状态并调用后端接口。
     */
    private void requestLikeFor(PaiNewDetailEntity entity, VideoViewHolder videoHolder, String likeCountBackUp,boolean isComment) {
        // By the time this runs animateLike has already flipped is_liked, so newLikeState is the
        // state after the tap: 1 means the user just liked, 0 that they just unliked.
        int newLikeState = entity.getIs_liked();
        videoHolder.likeButton.setEnabled(false);
        // target_type 1 posts go through LikeApi with the new state; every other type goes through
        // CommentLikeApi, which gets the target id, isComment as 1 or 0 and a fixed 1, but not
        // newLikeState.
        if (entity.getTarget_type() == 1) {
            HttpClient.getInstance().create(LikeApi.class).likePost(newLikeState, "" + entity.getAuthor().getUser_id(), "" + entity.getTarget_id(), "" + entity.getContent(), 3).enqueue(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
                @Override
                public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                    if (entity.getTarget_type() == 1) {
                        PaiStatusHelper.updateLike(entity.getTarget_id(), newLikeState == 1);
                    } else {
                        if (isComment) {
                            if (data.getData() != null) {
                                videoHolder.setLikeCount(likeCountBackUp);
                                int likeNumInt = Integer.parseInt(likeCountBackUp);
                                if (likeNumInt < 0) {
                                    likeNumInt = 0;
                                }
                                entity.setLike_num(likeNumInt);
                            }
                        } else {
                            PaiStatusHelper.updateLike(entity.getTarget_id(), newLikeState == 1);
                        }
                    }

                    // Tracking is sent 1 when the post was just unliked and 2 when it was just
                    // liked.
                    if (newLikeState == 0) {
                        EventTracker.getInstance().trackLike(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1);
                    } else {
                        EventTracker.getInstance().trackLike(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2);

                    }
                    // Only a new like records the returned data through ThumbsUpRecorder, and only
                    // on this LikeApi branch.
                    if (newLikeState == 1) {
                        ThumbsUpRecorder.record(data.getData());
                    }
                }

                @Override
                public void onFail(retrofit2.Call<BaseEntity<ThumbsUpEntity>> call, Throwable throwable, int code) {
                    onOtherRet(null, code);
                }

                // onOtherRet rolls back, and onFail calls it too. It restores the backed-up count
                // and flips is_liked and the icon back to what they were before the tap.
                @Override
                public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int code) {
                    //请求失败的时候 恢复之前的状态
                    videoHolder.setLikeCount(likeCountBackUp);
                    int likeNumInt = Integer.parseInt(likeCountBackUp);
                    if (likeNumInt < 0) {
                        likeNumInt = 0;
                    }
                    entity.setLike_num(likeNumInt);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        videoHolder.likeButton.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        videoHolder.likeButton.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                                ConfigHelper.getColorMainInt(context)));
                    }
                }

                @Override
                public void onAfter() {
                    // Re-enabling here pairs with the disable in animateLike and the
                    // setClickable(false) in the like button's click handler, and happens after
                    // either outcome.
                    videoHolder.likeButton.setEnabled(true);
                    videoHolder.likeButton.setClickable(true);
                }
            });
        } else {
            HttpClient.getInstance().create(CommentLikeApi.class).like("" + entity.getTarget_id(), isComment ? 1 : 0, 1).enqueue(new HttpCallback<BaseEntity<Void>>() {
                @Override
                public void onSuc(BaseEntity<Void> data) {
                    if (entity.getTarget_type() == 1) {
                        PaiStatusHelper.updateLike(entity.getTarget_id(), newLikeState == 1);
                    } else {
                        if (isComment) {
                            if (data.getData() != null) {
                                videoHolder.setLikeCount(likeCountBackUp);
                                int likeNumInt = Integer.parseInt(likeCountBackUp);
                                if (likeNumInt < 0) {
                                    likeNumInt = 0;
                                }
                                entity.setLike_num(likeNumInt);
                            }
                        } else {
                            PaiStatusHelper.updateLike(entity.getTarget_id(), newLikeState == 1);
                        }
                    }

                    if (newLikeState == 0) {
                        EventTracker.getInstance().trackLike(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1);
                    } else {
                        EventTracker.getInstance().trackLike(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2);

                    }
                }

                @Override
                public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable throwable, int code) {
                    onOtherRet(null, code);
                }

                @Override
                public void onOtherRet(BaseEntity<Void> data, int code) {
                    //请求失败的时候 恢复之前的状态
                    videoHolder.setLikeCount(likeCountBackUp);
                    // The backup is the count string from before the tap, so parsing it brings
                    // back the old number; negatives are clamped to 0.
                    int likeNumInt = Integer.parseInt(likeCountBackUp);
                    if (likeNumInt < 0) {
                        likeNumInt = 0;
                    }
                    entity.setLike_num(likeNumInt);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        videoHolder.likeButton.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        videoHolder.likeButton.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                                ConfigHelper.getColorMainInt(context)));
                    }
                }

                @Override
                public void onAfter() {
                    videoHolder.likeButton.setEnabled(true);
                    videoHolder.likeButton.setClickable(true);
                }
            });
        }

    }

    /**
     * 执行点赞动画，同时更新数据。
     */
    public void animateLike(PaiNewDetailEntity entity, VideoViewHolder videoHolder, boolean isComment) {
        // Placeholders still being published, with a target id of zero or less, are ignored.
        if (entity.getTarget_id() <= 0) {
            return;
        }
        // The count and liked state are backed up before any change, giving requestLikeFor the
        // values to restore on failure.
        String likeCountBackUp = "" + entity.getLike_num();
        videoHolder.likeButton.setEnabled(false);
        final int isLikedBackUp = entity.getIs_liked();//0  点赞

        AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        animator.setTarget(videoHolder.likeButton);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //先立即更新显示，再由接口校验，失败时恢复
                try {
                    if (("" + entity.getLike_num()).contains("w")) {
                        //万以上不改变显示

                    } else {
                        int likeNumInt = entity.getLike_num();
                        // The count moves by one against the old state and is clamped at zero: 5
                        // not liked becomes 6, 5 liked becomes 4, and 0 marked liked stays 0.
                        if (isLikedBackUp == 1) {//代表取消
                            likeNumInt -= 1;
                        } else if (isLikedBackUp == 0) {
                            likeNumInt += 1;
                        }
                        if (likeNumInt < 0) {//防止负数
                            likeNumInt = 0;
                        }
                        entity.setLike_num(likeNumInt);
                        videoHolder.setLikeCount("" + likeNumInt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Icon and state flip only for old states 0 and 1; any other value leaves both as
                // they were, though the request still runs.
                if (isLikedBackUp == 1) {
                    videoHolder.likeButton.setImageResource(R.mipmap.video_zan_white);
                    entity.setIs_liked(0);
                } else if (isLikedBackUp == 0) {
                    videoHolder.likeButton.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                            ConfigHelper.getColorMainInt(context)));
                    entity.setIs_liked(1);
                }
                // The request starts only after the animation ends, so the button stays disabled
                // for the whole animation plus the round trip.
                requestLikeFor(entity, videoHolder, likeCountBackUp,isComment);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    /**
     * 替换列表数据并刷新。
     */
    public void replaceData(List<PaiNewDetailEntity> entities) {
        // The list object itself is kept and refilled, so references from getData stay valid; the
        // whole list is redrawn.
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    public void replaceWithSingle(PaiNewDetailEntity entity) {
        ArrayList<PaiNewDetailEntity> newItems = new ArrayList<>();
        newItems.add(entity);
        replaceData(newItems);
    }

    public void addData(List<PaiNewDetailEntity> newData) {
        // Items are appended and only the inserted range is announced, starting at the old size:
        // adding 3 to a list of 10 announces positions 10 to 12.
        int positionStart = entities.size();
        entities.addAll(newData);
        notifyItemRangeInserted(positionStart, newData.size());
    }

    public List<PaiNewDetailEntity> getData() {
        // Returns the live list; changes made through it are not announced to the RecyclerView.
        return this.entities;
    }

    public PaiNewDetailEntity getItem(int position) {
        // An out-of-range position throws IndexOutOfBoundsException, as List.get does.
        return this.entities.get(position);
    }

    public int getAttachWidth(int position) {
        List<CommonAttachEntity> attaches = getItem(position).getAttaches();

        // Only the first attachment counts; no attachment gives 0, for the width here and the
        // height below.
        if (attaches == null || attaches.size() == 0) {
            return 0;
        }
        return attaches.get(0).getWidth();
    }

    public int getAttachHeight(int position) {
        List<CommonAttachEntity> attaches = getItem(position).getAttaches();

        if (attaches == null || attaches.size() == 0) {
            return 0;
        }
        return attaches.get(0).getHeight();
    }

    public String getPlayUrl(int position) {
        List<CommonAttachEntity> attaches = getItem(position).getAttaches();

        // Without an attachment the play URL is the empty string rather than null.
        if (attaches == null || attaches.size() == 0) {
            return "";
        }
        return attaches.get(0).getPlay_url();
    }

    public String getDirectUrl(int position) {
        String result = "";
        // Any exception, such as one from a null author, is printed and yields the empty string.
        try {
            result = getItem(position).getAuthor().getDirect();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return result;
    }

    public int indexOfTarget(int targetId) {
        // Linear scan that returns the first match, or -1 when none matches.
        for (int i = 0; i < entities.size(); i++) {
            int target = entities.get(i).getTarget_id();
            if (target == targetId) {
                return i;
            }
        }
        return -1;
    }

    public void removeByTargetId(int targetId) {
        int index = indexOfTarget(targetId);
        // Unknown ids are ignored.
        if (index >= 0) {
            entities.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void removeItem(int position) {
        // Negative positions are ignored; a position at or past the end throws from List.remove.
        if (position >= 0) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
    }


    public void setShareClickListener(View.OnClickListener shareClickListener) {
        // Set this before binding, since bindShareButton copies the current value into each
        // holder.
        this.shareClickListener = shareClickListener;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setRewardUsers(List<CommonUserEntity> data, int rewardNum) {
        // At most three users are shown, followed by one entry with every field null: 5 reward
        // users give 3 avatars plus that entry, 2 give 2 plus it. A null or empty list leaves the
        // adapter as it was.
        int realNum;
        if (data != null && data.size() > 0) {
            if (data.size() > 3) {
                realNum = 3;
            } else {
                realNum = data.size();
            }
            List<userBean> userList = new ArrayList<>();
            for (int i = 0; i < realNum; i++) {
                CommonUserEntity user = data.get(i);
                userList.add(new userBean(user.getUser_id(), user.getUser_id(), user.getAvatar(),
                        null, null, null, null, null, null, null, null));
            }
            userList.add(new userBean(null, null, null, null, null,
                    null, null, null, null, null, null));

            leaderboardAdapter.setData(userList, rewardNum);
        }
    }


    /**
     * Finds every view of one video page once, at creation, and fixes layout values that depend on
     * adapter state at that moment.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        /** 封面图，对应 sdv_cover */
        public ImageView coverImage;
        /** 视频播放容器，对应 fl_video_container */
        public FrameLayout videoContainer;
        /** 阿里云播放器，对应 videoView */
        public AliyunRenderView videoView;
        private ProgressBar loadingBar;
        private ConstraintLayout decorLayout;
        public ImageView likeButton, replyButton;
        public RelativeLayout shareLayout;
        public TextView likeCountText, replyCountText;
        public ExpandTextView contentText;
        public ImageView avatarImage;
        public TextView usernameText;
        public VariableStateButton followButton;
        private VariableStateButton followBgButton;
        private TextView ipAddressText;
        public LinearLayout topicLayout;
        public TextView topicText;
        public RTextView locationText;
        public ImageView giftButton;
        public RecyclerView rewardList;
        public ImageView playButton;
        public VideoLikeView likeAnimView;
        public ImageView redPacketIcon;
        public ViewStub likeHintStub;
        private LinearLayout pileLayout;
        public LinearLayout infoLayout;
        private TextView commentHintText;
        private View spaceView;
        public LinearLayout optionListLayout;
        public AppCompatSeekBar progressSeekBar;
        public TextView durationText;
        public RelativeLayout bottomLayout;
        /**
         * Set only while a native comment list opened from this holder is live; cleared on detach.
         */
        private VideoCommentListView commentListView;
        /**
         * The post last bound to this holder, read back through getEntity on attach.
         */
        private PaiNewDetailEntity entity;
        /**
         * Shown only for posts still being published; inflated on first show.
         */
        private ViewStub interceptorStub;
        public ViewStub scrollHintStub;

        public VideoViewHolder(View itemView) {
            super(itemView);
            //初始化
            coverImage = itemView.findViewById(R.id.sdv_cover);
            videoContainer = itemView.findViewById(R.id.fl_video_container);
            loadingBar = itemView.findViewById(R.id.progressBar_loading);
            videoView = itemView.findViewById(R.id.videoView);
            // Keeps the screen on while this view is visible in its window.
            videoView.setKeepScreenOn(true);

            decorLayout = itemView.findViewById(R.id.cl_decor);
            //点赞 评论 分享按钮
            likeButton = itemView.findViewById(R.id.imv_like);
            likeCountText = itemView.findViewById(R.id.tv_like_num);
            replyButton = itemView.findViewById(R.id.imv_reply);
            replyCountText = itemView.findViewById(R.id.tv_reply_num);
            shareLayout = itemView.findViewById(R.id.imv_share);

            //详细信息
            locationText = itemView.findViewById(R.id.tv_location);
            contentText = itemView.findViewById(R.id.tv_content);
            avatarImage = itemView.findViewById(R.id.ca_avatar);
            usernameText = itemView.findViewById(R.id.tv_username);
            followButton = itemView.findViewById(R.id.btn_follow);
            followBgButton = itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = itemView.findViewById(R.id.ll_topic);
            topicText = itemView.findViewById(R.id.tv_topic);
            giftButton = itemView.findViewById(R.id.imv_gift);
            rewardList = itemView.findViewById(R.id.rv_reward_list_player);
            playButton = itemView.findViewById(R.id.imv_play);
            likeAnimView = itemView.findViewById(R.id.videoLikeView);
            redPacketIcon = itemView.findViewById(R.id.imv_red_packet);
            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = itemView.findViewById(R.id.pileLayout);
            ipAddressText = itemView.findViewById(R.id.tv_ip_address);
            likeHintStub = itemView.findViewById(R.id.stub_like_hint);
            infoLayout = itemView.findViewById(R.id.ll_info);
            optionListLayout = itemView.findViewById(R.id.layout_option_list_player);
            progressSeekBar = itemView.findViewById(R.id.seek_list_player);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            durationText = itemView.findViewById(R.id.duration_list_player);
            commentHintText = itemView.findViewById(R.id.ll_say_something);

            // The hint is read from AppSettings once per holder, so a later change reaches only
            // holders created afterwards.
            if (TextUtils.isEmpty(AppSettings.getInstance().getCommentHint())) {
                commentHintText.setText(R.string.video_comment_hint);
            } else {
                commentHintText.setText(AppSettings.getInstance().getCommentHint());
            }

            spaceView = itemView.findViewById(R.id.space_video_list);
            // Every holder's spacer takes the shared params, all sized to twice the status bar
            // height.
            spaceView.setLayoutParams(spaceLayoutParams);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            // taskProgress visibility is read only here, at creation; toggling it later does not
            // move the pile in holders that already exist.
            if (taskProgress.getVisibility() == View.GONE) {
                layoutParams.leftMargin = DensityUtils.dp2px(context, 44);
            } else {
                layoutParams.leftMargin = DensityUtils.dp2px(context, 105);
            }
            pileLayout.setLayoutParams(layoutParams);
        }


        /**
         * When needListener is true, entity and videoHolder must be non-null, because they are passed to
         * toggleFollow on click.
         */
        public void updateFollowState(int is_followed, boolean needListener, PaiNewDetailEntity entity, VideoViewHolder videoHolder) {
            // Each call makes the follow button visible, whatever its state before.
            followButton.setVisibility(View.VISIBLE);
            // 1 shows the followed text on the main color at 0.6 alpha with its backdrop; every
            // other value shows the follow text on the solid main color.
            if (is_followed == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(ColorUtils.INSTANCE.applyAlpha(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }

            if (needListener) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserManager.getInstance().isLogin()) {
                            toggleFollow(entity, videoHolder);
                        } else {
                            LoginHelper.toLogin(context);
                            followLoginPending = true;

                        }

                    }
                });
            }
        }


        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        public void setLikeCount(String likeCount) {
            try {
                // "0" shows the word label instead of a number, and a string that does not parse,
                // such as "abc", falls back to the same label; "12" is shown as is.
                if (Integer.parseInt(likeCount) == 0) {
                    likeCountText.setText("点赞");
                } else {
                    likeCountText.setText("" + likeCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeCountText.setText("点赞");
            }
        }

        public void setReplyCount(String replyCount) {
            try {
                // Same rule as setLikeCount with the comment label: "0" and unparsable strings
                // show the word, "7" shows 7.
                if (Integer.parseInt(replyCount) == 0) {
                    replyCountText.setText("评论");
                } else {
                    replyCountText.setText("" + replyCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyCountText.setText("评论");
            }
        }


    }

    // Accessors of VideoViewHolder's private views; kept in the adapter because an inner class can't hold static methods.
    public static ConstraintLayout getDecorLayout(VideoViewHolder videoHolder) {
        return videoHolder.decorLayout;
    }

    public static ViewStub getInterceptorStub(VideoViewHolder videoHolder) {
        return videoHolder.interceptorStub;
    }

    public static TextView getCommentHintText(VideoViewHolder videoHolder) {
        return videoHolder.commentHintText;
    }

    public static VideoCommentListView getCommentListView(VideoViewHolder videoHolder) {
        return videoHolder.commentListView;
    }

    public static VideoCommentListView setCommentListView(VideoViewHolder videoHolder, VideoCommentListView commentListView) {
        // Returns what it stored, so a call can set and use the list in one expression; null
        // clears it.
        videoHolder.commentListView = commentListView;
        return videoHolder.commentListView;
    }

    public static PaiNewDetailEntity getEntity(VideoViewHolder videoHolder) {
        return videoHolder.entity;
    }

    public static VariableStateButton getFollowBgButton(VideoViewHolder videoHolder) {
        return videoHolder.followBgButton;
    }

    public static TextView getIpAddressText(VideoViewHolder videoHolder) {
        return videoHolder.ipAddressText;
    }

    /**
     * Holds the ad container and root of one ad item, plus the ad entity and position that bind
     * stores and attach reads.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout adContainer;
        public FrameLayout adRoot;
        public GdtAdEntity adEntity;
        public int adPosition;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.fl_video_detail_ad);
            adRoot = itemView.findViewById(R.id.root_video_detail_ad);
        }

        public int getAdPosition() {
            return adPosition;
        }

        public void setAdPosition(int adPosition) {
            this.adPosition = adPosition;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }
    }

    /**
     * Lets the host react to an ad that failed to load, identified by the position it had at bind
     * time.
     */
    public interface AdFailListener {
        void onAdLoadFailed(int position);
    }

    /**
     * getItemViewType returns the entity's own type, so entity types must use these values to get
     * a holder.
     */
    private static final int ITEM_VIEW_TYPE_VIDEO = 0x7F;
    private static final int ITEM_VIEW_TYPE_AD = 0x1F5;

}
