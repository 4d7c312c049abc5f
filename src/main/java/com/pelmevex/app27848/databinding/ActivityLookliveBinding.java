/*
 * Holds eight required views of activity_looklive under a LinearLayout root: two ImageViews, two
 * RecyclerViews and four TextViews. Instances come from inflate, which inflates and calls bind, or
 * from bind on an existing tree. bind looks each ID up in field order inside a labelled block and
 * throws a NullPointerException for the first one absent, so the private constructor only ever
 * receives non-null views. This class sets no adapter or layout manager on either RecyclerView.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app27848.R;

/**
 * Binding for activity_looklive: the viewer's live screen.
 */
public final class ActivityLookliveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnchorLooklive;

  @NonNull
  public final ImageView ivCloseLooklive;

  /**
   * rvChatLooklive and rvSendersLooklive are both RecyclerViews, so swapping their IDs in the
   * layout would still bind without error; only the ID tells them apart.
   */
  @NonNull
  public final RecyclerView rvChatLooklive;

  @NonNull
  public final RecyclerView rvSendersLooklive;

  @NonNull
  public final TextView tvAnchorLooklive;

  @NonNull
  public final TextView tvHotLooklive;

  @NonNull
  public final TextView tvLookNumLooklive;

  @NonNull
  public final TextView tvTimeLooklive;

  /**
   * Private; the only caller is bind, which passes the views in the same order as the field list.
   */
  private ActivityLookliveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnchorLooklive, @NonNull ImageView ivCloseLooklive, @NonNull RecyclerView rvChatLooklive, @NonNull RecyclerView rvSendersLooklive, @NonNull TextView tvAnchorLooklive, @NonNull TextView tvHotLooklive, @NonNull TextView tvLookNumLooklive, @NonNull TextView tvTimeLooklive) {
    this.rootView = rootView;
    this.ivAnchorLooklive = ivAnchorLooklive;
    this.ivCloseLooklive = ivCloseLooklive;
    this.rvChatLooklive = rvChatLooklive;
    this.rvSendersLooklive = rvSendersLooklive;
    this.tvAnchorLooklive = tvAnchorLooklive;
    this.tvHotLooklive = tvHotLooklive;
    this.tvLookNumLooklive = tvLookNumLooklive;
    this.tvTimeLooklive = tvTimeLooklive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; addView below does the attaching, so
    // root and not parent reaches bind.
    View root = inflater.inflate(R.layout.activity_looklive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookliveBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_anchor_looklive;
      ImageView ivAnchorLooklive = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLooklive == null) {
        break missingId;
      }

      id = R.id.iv_close_looklive;
      ImageView ivCloseLooklive = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLooklive == null) {
        break missingId;
      }

      // Worked case: if rv_chat_looklive is absent, the two ImageView checks have already passed
      // and id becomes R.id.rv_chat_looklive. The break skips the last five lookups, and the
      // message names rv_chat_looklive.
      id = R.id.rv_chat_looklive;
      RecyclerView rvChatLooklive = ViewBindings.findChildViewById(rootView, id);
      if (rvChatLooklive == null) {
        break missingId;
      }

      id = R.id.rv_senders_looklive;
      RecyclerView rvSendersLooklive = ViewBindings.findChildViewById(rootView, id);
      if (rvSendersLooklive == null) {
        break missingId;
      }

      id = R.id.tv_anchor_looklive;
      TextView tvAnchorLooklive = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorLooklive == null) {
        break missingId;
      }

      id = R.id.tv_hot_looklive;
      TextView tvHotLooklive = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLooklive == null) {
        break missingId;
      }

      id = R.id.tv_look_num_looklive;
      TextView tvLookNumLooklive = ViewBindings.findChildViewById(rootView, id);
      if (tvLookNumLooklive == null) {
        break missingId;
      }

      id = R.id.tv_time_looklive;
      TextView tvTimeLooklive = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLooklive == null) {
        break missingId;
      }

      return new ActivityLookliveBinding((LinearLayout) rootView, ivAnchorLooklive, ivCloseLooklive, rvChatLooklive, rvSendersLooklive, tvAnchorLooklive, tvHotLooklive, tvLookNumLooklive, tvTimeLooklive);
    }
    // Only a break reaches here; with id from the failed step, getResourceName gives the full
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
