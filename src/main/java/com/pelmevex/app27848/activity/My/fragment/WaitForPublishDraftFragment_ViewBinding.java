/*
 * Butter Knife binding that fills the fragment's pullRecyclerView from its inflated view and
 * clears it again on unbind.
 */
package com.pelmevex.app27848.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app27848.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import butterknife.internal.Utils;

public class WaitForPublishDraftFragment_ViewBinding implements Unbinder {
  private WaitForPublishDraftFragment target;

  @UiThread
  public WaitForPublishDraftFragment_ViewBinding(WaitForPublishDraftFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a PullRefreshRecycleView.
    target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitForPublishDraftFragment target = this.target;
    // A second unbind throws, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRecyclerView = null;
  }
}
