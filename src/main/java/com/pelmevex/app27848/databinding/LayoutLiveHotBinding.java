/*
 * Gives typed access to the single TextView of the layout_live_hot layout under its LinearLayout
 * root. Inflating goes through bind, which throws a NullPointerException naming tv_hot if that
 * view is missing. LayoutLiveInfoBinding also calls bind on a nested copy of this layout.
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
 * Binding for layout_live_hot: a live room's popularity figure.
 */
public final class LayoutLiveHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHot;

  /**
   * Built only by bind, once tv_hot has been found.
   */
  private LayoutLiveHotBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent by hand, so bind sees this layout's own
    // root.
    View root = inflater.inflate(R.layout.layout_live_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveHotBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    missingId: {
      // With only one required view, a break here always reports tv_hot.
      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws a ClassCastException.
      return new LayoutLiveHotBinding((LinearLayout) rootView, tvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
