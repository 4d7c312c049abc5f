/*
 * Binds the ProgressBar and RelativeLayout of activity_reward_video under a FrameLayout root.
 * inflate creates the tree and passes its root to bind, which checks loadingView before
 * toolbar_wrapper and throws on the first one missing.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app27848.R;

/**
 * Binding for activity_reward_video.
 */
public final class ActivityRewardVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RelativeLayout toolbarWrapper;

  private ActivityRewardVideoBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingView, @NonNull RelativeLayout toolbarWrapper) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      // ViewBindings.findChildViewById searches the root's children and their subtrees but not the
      // root itself, so an id carried only by the root counts as missing.
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.toolbar_wrapper;
      RelativeLayout toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }
      // Fails with ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityRewardVideoBinding((FrameLayout) rootView, loadingView, toolbarWrapper);
    }
    // Reached only through a break. id then holds R.id.loadingView or R.id.toolbar_wrapper,
    // whichever lookup failed first, and getResourceName turns it into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
