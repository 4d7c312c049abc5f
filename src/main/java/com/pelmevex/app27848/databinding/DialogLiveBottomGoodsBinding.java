/*
 * Binds six views of dialog_live_bottom_goods under a FrameLayout root: a MaxHeightLinearLayout, a
 * RecyclerView, three TextViews and a LinearLayout. Both inflate overloads funnel into bind. bind
 * checks content_layout, recycler_view, top_action, tv_name, tv_title and user_layout in turn and
 * throws on the first missing one.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.MaxHeightLinearLayout;

/**
 * Binding for dialog_live_bottom_goods: a bottom sheet list (here the popularity ranking), with the anchor's header.
 */
public final class DialogLiveBottomGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaxHeightLinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView topAction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout userLayout;

  private DialogLiveBottomGoodsBinding(@NonNull FrameLayout rootView, @NonNull MaxHeightLinearLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull TextView topAction, @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.topAction = topAction;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned here, not parent, because attachToRoot is false, and bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.dialog_live_bottom_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomGoodsBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    missingId: {
      id = R.id.content_layout;
      // ViewBindings.findChildViewById only searches below the root, so these ids must sit on
      // descendants of the FrameLayout, not on the FrameLayout itself.
      MaxHeightLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_action;
      TextView topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Example: if tv_title is missing, the four earlier lookups succeed and the break leaves id
      // at R.id.tv_title. user_layout is then never looked up.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // A different root class throws ClassCastException here, even after all six views were
      // found.
      return new DialogLiveBottomGoodsBinding((FrameLayout) rootView, contentLayout, recyclerView, topAction, tvName, tvTitle, userLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
