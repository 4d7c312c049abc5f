/*
 * Fills the annotated view fields of PaiTopicSquareActivity from a root view and clears them
 * again. The constructor finds each of the three views by id and casts it to its field type,
 * failing with a message that names the field if a view is missing or of the wrong type. unbind
 * nulls those fields and drops the stored activity.
 */
package com.pelmevex.app27848.activity.Pai;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app27848.R;

public class PaiTopicSquareActivity_ViewBinding implements Unbinder {
  private PaiTopicSquareActivity activity;

  public PaiTopicSquareActivity_ViewBinding(PaiTopicSquareActivity activity, View view) {
    this.activity = activity;

    activity.rl_finish = Utils.findRequiredViewAsType(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    activity.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PaiTopicSquareActivity activity = this.activity;
    // A second unbind throws, because the first one nulls the stored activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.rl_finish = null;
    activity.viewpager = null;
    activity.tabLayout = null;
  }
}
