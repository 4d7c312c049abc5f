/*
 * Binds ChooseWatchLimitsActivity's fields to views in its layout through Butter Knife and sends
 * taps on the finish and complete text views to the activity's single onViewClicked. The
 * constructor finds each id under the source view, casts it and assigns it to the target. It keeps
 * the two clickable views in fields so unbind can remove their listeners. unbind then clears every
 * bound field and can run only once.
 */
package com.pelmevex.app27848.newforum.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app27848.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseWatchLimitsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null means the bindings are already cleared.
   */
  private ChooseWatchLimitsActivity target;

  private View tvFinishView;
  private View tvCompleteView;

  @UiThread
  public ChooseWatchLimitsActivity_ViewBinding(ChooseWatchLimitsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseWatchLimitsActivity_ViewBinding(final ChooseWatchLimitsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // Both buttons share onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseWatchLimitsActivity target = this.target;
    // A second unbind throws here rather than calling into views whose references are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinish = null;
    target.tvTitle = null;
    target.tvComplete = null;
    target.rlTitleBar = null;
    target.recyclerView = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
