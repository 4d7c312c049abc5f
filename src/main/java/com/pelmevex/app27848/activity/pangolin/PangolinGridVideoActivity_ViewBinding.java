/*
 * Fills the activity's three view fields by id lookups in a view tree and clears them on unbind.
 * Each lookup throws, naming the field, if the view is missing or of the wrong type. The target
 * reference is nulled before the fields, so unbind can succeed only once.
 */
package com.pelmevex.app27848.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app27848.R;

public class PangolinGridVideoActivity_ViewBinding implements Unbinder {
  private PangolinGridVideoActivity target;

  @UiThread
  public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target) {
    // The decor view root means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_grid_video, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_grid_video, "field 'rl_finish'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_grid_video, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PangolinGridVideoActivity target = this.target;
    // A repeat call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_finish = null;
    target.titleTv = null;
  }
}
