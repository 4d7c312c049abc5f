/*
 * Binds SystemPostActivity's view fields to the views of its post-detail layout and wires the
 * rl_finish view to the activity's onClick, following ButterKnife's Unbinder contract. The
 * constructor resolves each id under a root view, taking the window's decor view when none is
 * given. It stores the finish view so that unbind can later remove its listener. unbind may run
 * once: it drops the stored target, nulls every bound field on the activity and detaches the click
 * listener, after which the activity no longer reaches these views through its fields.
 */
package com.pelmevex.app27848.activity.Forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.PostAwardTip;
import com.pelmevex.app27848.wedgit.PostBottomRedPacket;
import com.pelmevex.app27848.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SystemPostActivity_ViewBinding implements Unbinder {
    private SystemPostActivity target;

    /**
     * Kept only so unbind can remove the click listener set on the rl_finish view.
     */
    private View finishView;

    @UiThread
    public SystemPostActivity_ViewBinding(SystemPostActivity target) {
        // Needs a window with its content already set, otherwise the lookups below find nothing
        // and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemPostActivity_ViewBinding(final SystemPostActivity target, View source) {
        this.target = target;

        // Reused for the one view that gets a listener rather than a field.
        View view;
        // Each lookup throws if the id is missing under source or the view cannot be cast to the
        // named class; the quoted text only labels that error.
        target.rl_forum_detail_like = Utils.findRequiredViewAsType(source, R.id.rl_forum_detail_like, "field 'rl_forum_detail_like'", RelativeLayout.class);
        target.imgWriteComment = Utils.findRequiredViewAsType(source, R.id.img_write_comment, "field 'imgWriteComment'", ImageView.class);
        // Field names and ids do not always match: llWriteComment reads ll_say_post, linBottom
        // reads lin_poi_detail_bottom, toolbar reads tool_bar and pbPoster reads
        // fl_poster_loading, so a layout change must keep these ids.
        target.llWriteComment = Utils.findRequiredViewAsType(source, R.id.ll_say_post, "field 'llWriteComment'", RLinearLayout.class);
        target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_say_post, "field 'tvWriteComment'", TextView.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", LinearLayout.class);
        target.post_share = Utils.findRequiredViewAsType(source, R.id.post_share, "field 'post_share'", RelativeLayout.class);
        target.post_comment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'post_comment'", RelativeLayout.class);
        target.post_zan_num = Utils.findRequiredViewAsType(source, R.id.post_zan_num, "field 'post_zan_num'", TextView.class);
        target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.tv_reply_num = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tv_reply_num'", TextView.class);
        target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
        target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", LinearLayout.class);
        target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
        // Looked up without a class, so any view type under this id is accepted.
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.imvCollect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imvCollect'", ImageView.class);
        target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        target.ll_novideo = Utils.findRequiredViewAsType(source, R.id.ll_novideo, "field 'll_novideo'", LinearLayout.class);
        target.imvShareNew = Utils.findRequiredViewAsType(source, R.id.imv_share_new, "field 'imvShareNew'", ImageView.class);
        target.rlRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
        target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
        target.frame_full_video = Utils.findRequiredViewAsType(source, R.id.frame_full_video, "field 'frame_full_video'", FrameLayout.class);
        target.fl_all = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'fl_all'", FrameLayout.class);
        // The layout must declare these custom widgets, or subclasses of them, under these ids, or
        // the cast check fails.
        target.postBottomRedPacket = Utils.findRequiredViewAsType(source, R.id.post_bottom_redPacket, "field 'postBottomRedPacket'",
                PostBottomRedPacket.class);
        target.share_tip = Utils.findRequiredViewAsType(source, R.id.share_tip, "field 'share_tip'", PostAwardTip.class);
        target.praise_tip = Utils.findRequiredViewAsType(source, R.id.praise_tip, "field 'praise_tip'", PostAwardTip.class);
        target.circle_task_progress = Utils.findRequiredViewAsType(source, R.id.circle_task_progress, "field 'circle_task_progress'",
                CircleTaskProgress.class);
        target.pbPoster = Utils.findRequiredViewAsType(source, R.id.fl_poster_loading, "field 'pbPoster'", RelativeLayout.class);
        // The description names the handler rather than a field, since rl_finish is bound only to
        // receive clicks.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        finishView = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks, so one burst of taps
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The listener holds the final target, so the activity stays reachable from this
                // view until unbind removes the listener.
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Same guard as the other bindings: the target is nulled first, so a second call throws
        // instead of clearing twice.
        SystemPostActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_forum_detail_like = null;
        target.imgWriteComment = null;
        target.llWriteComment = null;
        target.tvWriteComment = null;
        target.linBottom = null;
        target.post_share = null;
        target.post_comment = null;
        target.post_zan_num = null;
        target.imvComment = null;
        target.ll_bottom = null;
        target.tv_reply_num = null;
        target.imvLike = null;
        target.rel_root = null;
        target.icon_share = null;
        target.toolbar = null;
        target.progressbar = null;
        target.tvPage = null;
        target.cover = null;
        target.swipeRefreshLayout = null;
        target.imvCollect = null;
        target.rlCollect = null;
        target.ll_novideo = null;
        target.imvShareNew = null;
        target.rlRedPacket = null;
        target.imvRedPacket = null;
        target.frame_full_video = null;
        target.fl_all = null;
        target.postBottomRedPacket = null;
        target.share_tip = null;
        target.praise_tip = null;
        target.circle_task_progress = null;
        target.pbPoster = null;

        // Removing the listener releases its reference to the activity; finishView is nulled
        // afterwards so a later unbind cannot reach it.
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
