/*
 * Connects clicks on LiveLookFinishActivity's layout to the activity. The constructors look up
 * each listed id under a root view and route its clicks through a debouncing listener to the
 * activity's onClick. They keep the views so unbind can detach them later.
 */
package com.pelmevex.app27848.activity.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app27848.R;

/**
 * Wires the five buttons of LiveLookFinishActivity to its onClick when constructed and clears them in unbind.
 */
public class LiveLookFinishActivity_ViewBinding implements Unbinder {
  private LiveLookFinishActivity target;
  private View[] views;

  @UiThread
  public LiveLookFinishActivity_ViewBinding(LiveLookFinishActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveLookFinishActivity_ViewBinding(final LiveLookFinishActivity target, View source) {
    this.target = target;
    int[] ids = {R.id.iv_back_livelookfinish, R.id.btn_back_livelookfinish, R.id.btn_user_livelookfinish,
        R.id.btn_follow_livelookfinish, R.id.btn_go_reservetlist};
    views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findRequiredView throws when an id is missing under source, so a layout lacking any of the
      // five buttons fails here at bind time.
      View view = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      views[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    for (View view : views) {
      // Removing each listener drops its hold on target along with the view references.
      view.setOnClickListener(null);
    }
    views = null;
  }
}
