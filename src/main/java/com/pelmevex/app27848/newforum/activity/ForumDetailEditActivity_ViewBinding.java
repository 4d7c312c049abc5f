/*
 * Connects ForumDetailEditActivity's bound fields and click handler to the views of its layout
 * through Butter Knife. The constructor finds each id under the source view, casts it to the
 * field's type and assigns it. Nine views, the ones in the activity's @OnClick list, also get a
 * debouncing listener that calls the single onViewClicked, and are kept in fields here so unbind
 * can remove those listeners. unbind clears every field on the activity, then the listeners, and
 * throws if called a second time.
 */
package com.pelmevex.app27848.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.newforum.widget.ChooseImagesWithDragRecycleView;
import com.pelmevex.app27848.newforum.widget.PostDetailBottomTextNav;
import com.pelmevex.app27848.newforum.widget.RichEditor;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForumDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  private ForumDetailEditActivity target;

  private View ivBackView;
  private View ivGoView;
  private View tvFinishView;
  private View ivBiaoqingView;
  private View ivAtView;
  private View ivHuatiView;
  private View ivDashangTipView;
  private View tvDashangPermissionView;
  private View rlGoToDashangView;

  @UiThread
  public ForumDetailEditActivity_ViewBinding(ForumDetailEditActivity target) {
    // Looks views up under the decor view; the activity calls ButterKnife.bind right after
    // setContentView, so the layout is present by then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumDetailEditActivity_ViewBinding(final ForumDetailEditActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and handler if the layout lacks this id, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the view's type and fails with the field named if the layout holds a
    // different kind of view.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to onViewClicked,
    // which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go, "field 'ivGo' and method 'onViewClicked'");
    target.ivGo = Utils.castView(view, R.id.iv_go, "field 'ivGo'", ImageView.class);
    ivGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click handling for this view, so only the field is set and no separate reference is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // The editor must be bound here, since init registers its load and text listeners right after
    // binding.
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.iv_biaoqing, "field 'ivBiaoqing' and method 'onViewClicked'");
    target.ivBiaoqing = Utils.castView(view, R.id.iv_biaoqing, "field 'ivBiaoqing'", ImageView.class);
    ivBiaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
    target.ivAt = Utils.castView(view, R.id.iv_at, "field 'ivAt'", ImageView.class);
    ivAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'");
    target.ivHuati = Utils.castView(view, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
    ivHuatiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dashang_tip, "field 'ivDashangTip' and method 'onViewClicked'");
    target.ivDashangTip = Utils.castView(view, R.id.iv_dashang_tip, "field 'ivDashangTip'", ImageView.class);
    ivDashangTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dashang_permission, "field 'tvDashangPermission' and method 'onViewClicked'");
    target.tvDashangPermission = Utils.castView(view, R.id.tv_dashang_permission, "field 'tvDashangPermission'", TextView.class);
    tvDashangPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_to_dashang, "field 'rlGoToDashang' and method 'onViewClicked'");
    // Bound as an RLinearLayout; its taps reach onViewClicked, where this id's case is empty.
    target.rlGoToDashang = Utils.castView(view, R.id.rl_go_to_dashang, "field 'rlGoToDashang'", RLinearLayout.class);
    rlGoToDashangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.choosePic = Utils.findRequiredViewAsType(source, R.id.choose_pic, "field 'choosePic'", ChooseImagesWithDragRecycleView.class);
    // choosePic and llBottomNav get no listeners here; the activity configures them itself in
    // init.
    target.llBottomNav = Utils.findRequiredViewAsType(source, R.id.ll_bottom_nav, "field 'llBottomNav'", PostDetailBottomTextNav.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumDetailEditActivity target = this.target;
    // Calling unbind twice throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners, so any activity code running after unbind sees null
    // views.
    target.ivBack = null;
    target.ivGo = null;
    target.tvTitle = null;
    target.tvFinish = null;
    target.rlTitleBar = null;
    target.mEditor = null;
    target.ivBiaoqing = null;
    target.ivAt = null;
    target.ivHuati = null;
    target.ivDashangTip = null;
    target.tvDashangPermission = null;
    target.rlGoToDashang = null;
    target.choosePic = null;
    target.llBottomNav = null;

    // Removing each listener drops the anonymous class that holds the activity, then the stored
    // view reference is released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivGoView.setOnClickListener(null);
    ivGoView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    ivBiaoqingView.setOnClickListener(null);
    ivBiaoqingView = null;
    ivAtView.setOnClickListener(null);
    ivAtView = null;
    ivHuatiView.setOnClickListener(null);
    ivHuatiView = null;
    ivDashangTipView.setOnClickListener(null);
    ivDashangTipView = null;
    tvDashangPermissionView.setOnClickListener(null);
    tvDashangPermissionView = null;
    rlGoToDashangView.setOnClickListener(null);
    rlGoToDashangView = null;
  }
}
