/*
 * Connects NewForumPublishActivity's fields to views found under a root view and sends clicks on
 * 13 of them to its single onViewClicked handler; unbind reverses this. Twelve of the clickable
 * views are also stored as fields, tv_cancel only gets a listener, and five more views are plain
 * fields. Binding runs in source order and stops at the first missing view, so a layout lacking
 * any of these ids throws during construction.
 */
package com.pelmevex.app27848.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.newforum.widget.ExpressionView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implementing Unbinder lets the owner release every binding with a single unbind call.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
  /**
   * The target stays set for the whole bound period. Null marks the bindings as released.
   */
  private NewForumPublishActivity target;
  /**
   * There is one reference per clickable view, held so unbind can detach each listener even after
   * the activity's own fields are cleared.
   */
  private View tvForumPreviewView;
  private View ivFengmianView;
  private View ivYingyueView;
  private View ivAtView;
  private View ivEmojeView;
  private View ivHuatiView;
  private View ivZaiyaoView;
  private View ivDashangView;
  private View tvChooseAddressView;
  private View ivDeleteAddressView;
  private View tvChooseWatchLimitView;
  private View publishForumTitleView;
  private View tvCancelView;

  @UiThread
  public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent. The quoted text names the field and method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_forum_preview, "field 'tv_forum_preview' and method 'onViewClicked'");
    target.tv_forum_preview = Utils.castView(view, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
    tvForumPreviewView = view;
    // Debouncing drops a click that comes before the previous debounced click is reset, so quick
    // repeated taps trigger one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same method, which must branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up the view and checks its type in one step. Views bound this
    // way get no listener.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // The seven icons from iv_fengmian to iv_dashang all follow the same pattern: a typed field
    // plus a debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_fengmian, "field 'ivFengmian' and method 'onViewClicked'");
    target.ivFengmian = Utils.castView(view, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
    ivFengmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yingyue, "field 'ivYingyue' and method 'onViewClicked'");
    target.ivYingyue = Utils.castView(view, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
    ivYingyueView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_emoje, "field 'ivEmoje' and method 'onViewClicked'");
    target.ivEmoje = Utils.castView(view, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
    ivEmojeView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_zaiyao, "field 'ivZaiyao' and method 'onViewClicked'");
    target.ivZaiyao = Utils.castView(view, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
    ivZaiyaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dashang, "field 'ivDashang' and method 'onViewClicked'");
    target.ivDashang = Utils.castView(view, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
    ivDashangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container and list are needed as fields only.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The address controls use the same field-plus-listener pattern.
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tv_choose_address' and method 'onViewClicked'");
    target.tv_choose_address = Utils.castView(view, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
    tvChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_address, "field 'iv_delete_address' and method 'onViewClicked'");
    target.iv_delete_address = Utils.castView(view, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
    ivDeleteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This control is also both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit' and method 'onViewClicked'");
    target.tv_choose_watch_limit = Utils.castView(view, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
    tvChooseWatchLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout and expression_view are fields only.
    target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
    target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
    // The title view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publishForumTitle' and method 'onViewClicked'");
    target.publishForumTitle = Utils.castView(view, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
    publishForumTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound for clicks only; the activity keeps no field for the cancel view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewForumPublishActivity target = this.target;
    // Calling unbind twice throws rather than failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 17 view fields are nulled so the activity no longer holds the view tree.
    target.tv_forum_preview = null;
    target.rlTitleBar = null;
    target.ivFengmian = null;
    target.ivYingyue = null;
    target.ivAt = null;
    target.ivEmoje = null;
    target.ivHuati = null;
    target.ivZaiyao = null;
    target.ivDashang = null;
    target.llBottom = null;
    target.recyclerView = null;
    target.tv_choose_address = null;
    target.iv_delete_address = null;
    target.tv_choose_watch_limit = null;
    target.activityPublish = null;
    target.expression_view = null;
    target.publishForumTitle = null;

    // Each of the 13 listeners is removed and its reference dropped, so no click reaches the
    // activity after unbind.
    tvForumPreviewView.setOnClickListener(null);
    tvForumPreviewView = null;
    ivFengmianView.setOnClickListener(null);
    ivFengmianView = null;
    ivYingyueView.setOnClickListener(null);
    ivYingyueView = null;
    ivAtView.setOnClickListener(null);
    ivAtView = null;
    ivEmojeView.setOnClickListener(null);
    ivEmojeView = null;
    ivHuatiView.setOnClickListener(null);
    ivHuatiView = null;
    ivZaiyaoView.setOnClickListener(null);
    ivZaiyaoView = null;
    ivDashangView.setOnClickListener(null);
    ivDashangView = null;
    tvChooseAddressView.setOnClickListener(null);
    tvChooseAddressView = null;
    ivDeleteAddressView.setOnClickListener(null);
    ivDeleteAddressView = null;
    tvChooseWatchLimitView.setOnClickListener(null);
    tvChooseWatchLimitView = null;
    publishForumTitleView.setOnClickListener(null);
    publishForumTitleView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
