/*
 * Wraps an inflated publish_view_video_item layout, whose root is a RelativeLayout, and exposes a
 * CircleProgressView, two ImageViews and an AliyunRenderView as final fields. Both inflate
 * overloads end in bind. bind resolves circleProgressView, imv_play, sdv_cover and
 * videoview_display in that order. Between the second and third of these, it takes the root itself
 * as rootLayout. The first missing id throws a NullPointerException that names it, and a view of
 * the wrong type throws ClassCastException at its cast.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.listVideo.widget.CircleProgressView;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

public final class PublishViewVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ImageView imvPlay;

  /**
   * Same object as rootView, because bind reuses the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final AliyunRenderView videoviewDisplay;

  private PublishViewVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView circleProgressView, @NonNull ImageView imvPlay,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView sdvCover,
      @NonNull AliyunRenderView videoviewDisplay) {
    this.rootView = rootView;
    this.circleProgressView = circleProgressView;
    this.imvPlay = imvPlay;
    this.rootLayout = rootLayout;
    this.sdvCover = sdvCover;
    this.videoviewDisplay = videoviewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishViewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishViewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; the branch below attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.publish_view_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishViewVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.circleProgressView;
      // The cast requires the layout to declare a CircleProgressView at this id; any other widget
      // type throws ClassCastException rather than reporting a missing view.
      CircleProgressView circleProgressView = (CircleProgressView) rootView.findViewById(id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = (ImageView) rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      // Unchecked cast of the root itself. It throws ClassCastException if the root is not a
      // RelativeLayout, which stops sdv_cover and videoview_display from being checked at all.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      ImageView sdvCover = (ImageView) rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.videoview_display;
      // The cast requires an AliyunRenderView at this id.
      AliyunRenderView videoviewDisplay = (AliyunRenderView) rootView.findViewById(id);
      if (videoviewDisplay == null) {
        break missingId;
      }

      // Reached only after all four lookups have returned non-null.
      return new PublishViewVideoItemBinding((RelativeLayout) rootView, circleProgressView, imvPlay,
          rootLayout, sdvCover, videoviewDisplay);
    }
    // For example, a missing sdv_cover leaves id at R.id.sdv_cover, giving a message ending in
    // package:id/sdv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
