/*
 * Wires ForumFragment's view fields to views in its layout and clears them again. The constructor
 * looks up each id in source and assigns it to the matching field of target, cast to that field's
 * type. unbind nulls the same fields and drops target, so a binding can be unbound only once.
 */
package com.pelmevex.app27848.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app27848.wedgit.CircleIndicator;
import com.pelmevex.app27848.wedgit.DoubleTapRelativeLayout;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app27848.wedgit.PaiViewPager;
import com.pelmevex.app27848.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app27848.wedgit.QfRelativeLayout;
import com.pelmevex.app27848.wedgit.WrapContentHeightViewPager;

import ru.noties.scrollable.ScrollableLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app27848.R;

public class ForumFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; afterwards it is null, which is how unbind detects a
   * second call.
   */
  private ForumFragment target;

  /**
   * Must run on the UI thread once the fragment's views exist, because it reads them out of
   * source.
   */
  @UiThread
  public ForumFragment_ViewBinding(ForumFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", QFSwipeRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", PaiViewPager.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.imv_publish = Utils.findRequiredViewAsType(source, R.id.imv_publish, "field 'imv_publish'", SimpleDraweeView.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.sl_root = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'sl_root'", ScrollableLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", DoubleTapRelativeLayout.class);
    target.rl_search_forum = Utils.findRequiredViewAsType(source, R.id.rl_search_forum, "field 'rl_search_forum'", RelativeLayout.class);
    target.sdv_icon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'sdv_icon'", SimpleDraweeView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", QfRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the fragment once unbind returns.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment keeps no views after
    // its layout is gone; a field added above needs a matching line here.
    target.swipeRefreshLayout = null;
    target.tabLayout = null;
    target.vp_content = null;
    target.ll_header = null;
    target.viewPager = null;
    target.circleIndicator = null;
    target.imv_publish = null;
    target.tool_bar = null;
    target.sl_root = null;
    target.rl_top = null;
    target.rl_search_forum = null;
    target.sdv_icon = null;
    target.rl_content = null;
  }
}
