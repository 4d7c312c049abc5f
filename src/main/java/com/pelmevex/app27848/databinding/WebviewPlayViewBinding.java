/*
 * Wraps the webview_play_view layout and keeps typed references to seven views under its
 * RelativeLayout root: two icons, a title bar with its text, a waiting panel, the app's
 * LoadingView, and a FrameLayout container. Either inflate overload builds the layout and passes
 * it to bind. bind looks up each view by id in a fixed order and stores them in final fields. If
 * any view is missing, bind throws a NullPointerException naming the first absent id, so a
 * returned binding never has an empty field.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.LoadingView;

public final class WebviewPlayViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llWaitTryWatch;

  /**
   * Typed as the app's own LoadingView, so the view at the loadingView id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rlHasTitleTop;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * A FrameLayout container held by reference; the binding itself only stores it.
   */
  @NonNull
  public final FrameLayout webLayout;

  private WebviewPlayViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull LinearLayout llWaitTryWatch,
      @NonNull LoadingView loadingView, @NonNull RelativeLayout rlHasTitleTop,
      @NonNull TextView tvTopTitle, @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llWaitTryWatch = llWaitTryWatch;
    this.loadingView = loadingView;
    this.rlHasTitleTop = rlHasTitleTop;
    this.tvTopTitle = tvTopTitle;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so bind receives the RelativeLayout root and not the
    // parent.
    View root = inflater.inflate(R.layout.webview_play_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewPlayViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if both iv_share and
      // web_layout are absent, the message names only iv_share, because the search stops at the
      // first gap.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_wait_try_watch;
      LinearLayout llWaitTryWatch = rootView.findViewById(id);
      if (llWaitTryWatch == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The assignment to LoadingView is an unchecked cast, so a view of another class carrying
      // this id throws ClassCastException instead of being reported as missing.
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_has_title_top;
      RelativeLayout rlHasTitleTop = rootView.findViewById(id);
      if (rlHasTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; it runs only after all seven lookups succeed, so
      // a missing view is reported before any root type mismatch.
      return new WebviewPlayViewBinding((RelativeLayout) rootView, ivBack, ivShare,
          llWaitTryWatch, loadingView, rlHasTitleTop, tvTopTitle, webLayout);
    }
    // getResourceName gives the package:type/name form of the id that stopped the search, so the
    // message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
