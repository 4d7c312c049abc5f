/*
 * Binds the list screen's views onto fields of a ClassifyListActivity and releases them again. The
 * constructor looks up each view id inside the given source view and stores it in the matching
 * field of the target. unbind() then nulls the same fields. The binder must be built after the
 * layout is in place, and unbind() may run only once per binder.
 */
package com.pelmevex.app27848.classify.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.QFSwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.samluys.filtertab.FilterTabView;

import butterknife.internal.Utils;

public class ClassifyListActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(). A null value is how unbind() detects a second
   * call.
   */
  public ClassifyListActivity target;

  @UiThread
  public ClassifyListActivity_ViewBinding(ClassifyListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view is not of the requested class. The layout must therefore contain every one of these ids
    // with matching view types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", QFSwipeRefreshLayout.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.rl_publish = Utils.findRequiredViewAsType(source, R.id.rl_publish, "field 'rl_publish'", RelativeLayout.class);
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.ftv_filter = Utils.findRequiredViewAsType(source, R.id.ftv_filter, "field 'ftv_filter'", FilterTabView.class);
    target.ll_result_tips = Utils.findRequiredViewAsType(source, R.id.ll_result_tips, "field 'll_result_tips'", RelativeLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_change_classify = Utils.findRequiredViewAsType(source, R.id.tv_change_classify, "field 'tv_change_classify'", TextView.class);
    target.fl_search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // v_divide is stored as a plain View, so no class check applies to it.
    target.v_divide = Utils.findRequiredView(source, R.id.v_divide, "field 'v_divide'");
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's own reference is cleared before the fields, so any later unbind() call on this
    // binder throws.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity must not touch these
    // views after unbind().
    target.toolbar = null;
    target.rl_finish = null;
    target.rv_content = null;
    target.srf_refresh = null;
    target.tv_toolbar_title = null;
    target.rl_publish = null;
    target.rv_category = null;
    target.ftv_filter = null;
    target.ll_result_tips = null;
    target.tv_content = null;
    target.tv_change_classify = null;
    target.fl_search = null;
    target.tv_search = null;
    target.v_divide = null;
    target.iv_publish = null;
  }
}
