/*
 * Connects NewForumPublish2Activity's fields to views found under a root view and routes clicks on
 * four of them to its onViewClicked; unbind undoes both. The constructor must run after the layout
 * is in place, and unbind may run only once per binding.
 */
package com.pelmevex.app27848.newforum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app27848.newforum.widget.RichEditor;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds NewForumPublish2Activity's views and sends its four clickable views to onViewClicked.
 */
public class NewForumPublish2Activity_ViewBinding implements Unbinder {
    /**
     * The target is non-null while bound. unbind clears it and uses that to detect a second call.
     */
    private NewForumPublish2Activity target;
    /**
     * These views are kept so unbind can remove their listeners. The centre title view is held
     * only here, since the activity has no field for it.
     */
    private View tvCancelView;
    private View tvForumPublishView;
    private View tvDraftView;
    private View llCenterTitleView;

    @UiThread
    public NewForumPublish2Activity_ViewBinding(NewForumPublish2Activity target) {
        // The window's decor view serves as the search root, so the content view has to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublish2Activity_ViewBinding(final NewForumPublish2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, with the quoted description in its
        // message, so each of these views must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        // castView checks the view's class and throws on a mismatch.
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // is reset, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four views share one handler, which must tell them apart by view id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forum_publish, "field 'tvForumPublish' and method 'onViewClicked'");
        target.tvForumPublish = Utils.castView(view, R.id.tv_forum_publish, "field 'tvForumPublish'", TextView.class);
        tvForumPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_draft, "field 'tvDraft' and method 'onViewClicked'");
        target.tvDraft = Utils.castView(view, R.id.tv_draft, "field 'tvDraft'", TextView.class);
        tvDraftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is bound for clicks only; no field on the activity receives it.
        view = Utils.findRequiredView(source, R.id.ll_center_title, "method 'onViewClicked'");
        llCenterTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are fields only and get no listener. They are bound in order, so if
        // one is missing the exception leaves the earlier fields already set.
        target.mEditor = Utils.findRequiredViewAsType(source, R.id.rich_webView, "field 'mEditor'", RichEditor.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
        target.web_top_view = Utils.findRequiredViewAsType(source, R.id.web_top_view, "field 'web_top_view'", LinearLayout.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", PostDetailBottomTextNav2.class);
        target.rl_tou_piao = Utils.findRequiredViewAsType(source, R.id.rl_tou_piao, "field 'rl_tou_piao'", ImageView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_biao_qian, "field 'recyclerView'", RecyclerView.class);
        target.tvWarnMessage = Utils.findRequiredViewAsType(source, R.id.tv_warn_message, "field 'tvWarnMessage'", TextView.class);
        target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
        target.tv_draft_state = Utils.findRequiredViewAsType(source, R.id.tv_draft_state, "field 'tv_draft_state'", TextView.class);
        target.topTip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'topTip'", RelativeLayout.class);
        target.zhifuTipMessage = Utils.findRequiredViewAsType(source, R.id.zhifu_tip_message, "field 'zhifuTipMessage'", TextView.class);
        target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
        target.v_zhe_zhao = Utils.findRequiredViewAsType(source, R.id.v_zhe_zhao, "field 'v_zhe_zhao'", View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewForumPublish2Activity target = this.target;
        // A second unbind fails fast instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all 21 view fields drops the activity's references to the view tree.
        target.mEditor = null;
        target.line = null;
        target.web_top_view = null;
        target.iv_arrow = null;
        target.llTop = null;
        target.bottomNav = null;
        target.rl_tou_piao = null;
        target.tvForumPublish = null;
        target.etTitle = null;
        target.recyclerView = null;
        target.tvWarnMessage = null;
        target.tvTextNumber = null;
        target.tv_draft_state = null;
        target.tvDraft = null;
        target.tvCancel = null;
        target.topTip = null;
        target.zhifuTipMessage = null;
        target.publishForumTitle = null;
        target.rlTitleBar = null;
        target.rl_bg = null;
        target.v_zhe_zhao = null;

        // Detaching the listeners stops them calling back into the activity after unbind.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvForumPublishView.setOnClickListener(null);
        tvForumPublishView = null;
        tvDraftView.setOnClickListener(null);
        tvDraftView = null;
        llCenterTitleView.setOnClickListener(null);
        llCenterTitleView = null;
    }
}
