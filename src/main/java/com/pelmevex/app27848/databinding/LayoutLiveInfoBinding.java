/*
 * Holds typed references to the title, viewer-count and time TextViews of layout_live_info, plus a
 * nested LayoutLiveHotBinding for its included popularity layout. bind finds the views in order
 * and binds the hot_layout subtree through LayoutLiveHotBinding.bind. It throws a
 * NullPointerException naming the first missing id.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app27848.R;

/**
 * Binding for layout_live_info: the room bar over the anchor's live (title, popularity, viewers, time).
 */
public final class LayoutLiveInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a binding, not a View: reach the popularity text through hotLayout.tvHot and its
   * root through hotLayout.getRoot().
   */
  @NonNull
  public final LayoutLiveHotBinding hotLayout;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvLookNum;

  private LayoutLiveInfoBinding(@NonNull LinearLayout rootView, @NonNull LayoutLiveHotBinding hotLayout, @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTitle, @NonNull TextView tvLookNum) {
    this.rootView = rootView;
    this.hotLayout = hotLayout;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
    this.tvLookNum = tvLookNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView by hand keeps the returned root as the layout's
    // own LinearLayout.
    View root = inflater.inflate(R.layout.layout_live_info, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveInfoBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    missingId: {
      // hot_layout is looked up as a plain View, because its contents are resolved by the nested
      // binding.
      id = R.id.hot_layout;
      View hotLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (hotLayoutView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If tv_hot is absent inside the included
      // layout, the inner bind throws with the tv_hot name and the later checks here are never
      // reached.
      LayoutLiveHotBinding hotLayout = LayoutLiveHotBinding.bind(hotLayoutView);

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_look_num;
      TextView tvLookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLookNum == null) {
        break missingId;
      }

      // All four checks have passed at this point; the cast still requires a LinearLayout root.
      return new LayoutLiveInfoBinding((LinearLayout) rootView, hotLayout, tvLiveTime, tvLiveTitle, tvLookNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This only reports the outer ids; errors inside hot_layout come from LayoutLiveHotBinding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
