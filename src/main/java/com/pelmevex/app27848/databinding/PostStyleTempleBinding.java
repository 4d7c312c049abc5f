/*
 * Wraps an inflated post_style_temple layout, whose root is a LinearLayout holding an ImageView
 * and a TextView. Both inflate overloads end in bind. bind checks iv_webview before tv_title, so
 * when both are missing only iv_webview is reported. It then builds the binding through the
 * private constructor.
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

import com.pelmevex.app27848.R;

public final class PostStyleTempleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWebview;

  @NonNull
  public final TextView tvTitle;

  private PostStyleTempleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWebview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivWebview = ivWebview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostStyleTempleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostStyleTempleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's root is returned, and adding it to the parent
    // is left to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.post_style_temple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostStyleTempleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_webview;
      ImageView ivWebview = (ImageView) rootView.findViewById(id);
      if (ivWebview == null) {
        break missingId;
      }

      // Checked second, so this runs only after iv_webview has been found.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both children are found.
      return new PostStyleTempleBinding((LinearLayout) rootView, ivWebview, tvTitle);
    }
    // For example, a missing tv_title leaves id at R.id.tv_title, giving a message ending in
    // package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
