/*
 * Binds the publish screen's toolbar, list, title and finish views onto a ClassifyPublishActivity.
 * unbind() nulls them again and may be called only once.
 */
package com.pelmevex.app27848.classify.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app27848.R;

import butterknife.internal.Utils;

public class ClassifyPublishActivity_ViewBinding implements Unbinder {
  public ClassifyPublishActivity target;

  @UiThread
  public ClassifyPublishActivity_ViewBinding(ClassifyPublishActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.publish_forum_title = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publish_forum_title'", TextView.class);
    // rl_finish is looked up as a TextView here, so the view with that id in this screen's layout
    // must be a TextView or the lookup fails.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind() throw.
    this.target = null;

    target.toolbar = null;
    target.rv_content = null;
    target.publish_forum_title = null;
    target.rl_finish = null;
  }
}
