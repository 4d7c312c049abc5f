/*
 * Binds activity_livefinish, whose root must be a LinearLayout, to eight required child views: two
 * ImageViews and six TextViews, one of them the field btnBackLivefinish. inflate produces the tree
 * and passes it to bind. bind looks each ID up in field order inside a labelled block and exits
 * early on the first view not found. That exit leads to a single NullPointerException carrying the
 * missing resource's name; otherwise the private constructor stores all eight references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app27848.R;

/**
 * Binding for activity_livefinish: the anchor's end-of-live summary.
 */
public final class ActivityLivefinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view at btn_back_livefinish may be a TextView or any subclass of it,
   * Button included; any other type fails in bind with ClassCastException.
   */
  @NonNull
  public final TextView btnBackLivefinish;

  @NonNull
  public final ImageView ivAvatarLivefinish;

  @NonNull
  public final ImageView ivBackLivefinish;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLiveCount;

  @NonNull
  public final TextView tvLook;

  private ActivityLivefinishBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackLivefinish, @NonNull ImageView ivAvatarLivefinish, @NonNull ImageView ivBackLivefinish, @NonNull TextView tvDuration, @NonNull TextView tvGift, @NonNull TextView tvHot, @NonNull TextView tvLiveCount, @NonNull TextView tvLook) {
    this.rootView = rootView;
    this.btnBackLivefinish = btnBackLivefinish;
    this.ivAvatarLivefinish = ivAvatarLivefinish;
    this.ivBackLivefinish = ivBackLivefinish;
    this.tvDuration = tvDuration;
    this.tvGift = tvGift;
    this.tvHot = tvHot;
    this.tvLiveCount = tvLiveCount;
    this.tvLook = tvLook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs. A true
    // value would return the parent, and the LinearLayout cast in bind would then apply to the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_livefinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivefinishBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_back_livefinish;
      TextView btnBackLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLivefinish == null) {
        break missingId;
      }

      // Worked case: with btn_back_livefinish present and iv_avatar_livefinish absent, id equals
      // R.id.iv_avatar_livefinish when the block is left, and the six later lookups never run.
      id = R.id.iv_avatar_livefinish;
      ImageView ivAvatarLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLivefinish == null) {
        break missingId;
      }

      id = R.id.iv_back_livefinish;
      ImageView ivBackLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_live_count;
      TextView tvLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCount == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      return new ActivityLivefinishBinding((LinearLayout) rootView, btnBackLivefinish, ivAvatarLivefinish, ivBackLivefinish, tvDuration, tvGift, tvHot, tvLiveCount, tvLook);
    }
    // Only reached by a break; getResourceName yields the full name, such as package:id/tv_gift
    // when tv_gift was the miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
