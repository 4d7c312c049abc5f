/*
 * Wraps an inflated post_bottom_text_nav layout, whose root is a LinearLayout, and exposes its
 * expression view and six RelativeLayout children as final fields. Both inflate overloads end in
 * bind. bind looks up each id in a fixed order and builds the binding through the private
 * constructor. The first missing id aborts with a NullPointerException that names it.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.newforum.widget.ExpressionView;

public final class PostBottomTextNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpressionView expressionView;

  /**
   * Same object as rootView, because bind reuses the root rather than finding a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlAlign;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final RelativeLayout rlFontSize;

  @NonNull
  public final RelativeLayout rlLiebiao;

  @NonNull
  public final RelativeLayout rlLink;

  @NonNull
  public final RelativeLayout rlStyle;

  private PostBottomTextNavBinding(@NonNull LinearLayout rootView,
      @NonNull ExpressionView expressionView, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout rlAlign, @NonNull RelativeLayout rlColor,
      @NonNull RelativeLayout rlFontSize, @NonNull RelativeLayout rlLiebiao,
      @NonNull RelativeLayout rlLink, @NonNull RelativeLayout rlStyle) {
    this.rootView = rootView;
    this.expressionView = expressionView;
    this.rootLayout = rootLayout;
    this.rlAlign = rlAlign;
    this.rlColor = rlColor;
    this.rlFontSize = rlFontSize;
    this.rlLiebiao = rlLiebiao;
    this.rlLink = rlLink;
    this.rlStyle = rlStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBottomTextNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomTextNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout's own root comes back. When attachToParent
    // is true, it is added to the parent below, and that parent must be non-null.
    View root = inflater.inflate(R.layout.post_bottom_text_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomTextNavBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Success returns from inside this block, and any null lookup breaks to the throw after it,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.expression_view;
      ExpressionView expressionView = (ExpressionView) rootView.findViewById(id);
      if (expressionView == null) {
        break missingId;
      }

      // This cast is checked after expression_view and before rl_align. A root that is not a
      // LinearLayout therefore throws ClassCastException only if expression_view was found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_align;
      RelativeLayout rlAlign = (RelativeLayout) rootView.findViewById(id);
      if (rlAlign == null) {
        break missingId;
      }

      id = R.id.rl_color;
      RelativeLayout rlColor = (RelativeLayout) rootView.findViewById(id);
      if (rlColor == null) {
        break missingId;
      }

      id = R.id.rl_font_size;
      RelativeLayout rlFontSize = (RelativeLayout) rootView.findViewById(id);
      if (rlFontSize == null) {
        break missingId;
      }

      id = R.id.rl_liebiao;
      RelativeLayout rlLiebiao = (RelativeLayout) rootView.findViewById(id);
      if (rlLiebiao == null) {
        break missingId;
      }

      id = R.id.rl_link;
      RelativeLayout rlLink = (RelativeLayout) rootView.findViewById(id);
      if (rlLink == null) {
        break missingId;
      }

      id = R.id.rl_style;
      RelativeLayout rlStyle = (RelativeLayout) rootView.findViewById(id);
      if (rlStyle == null) {
        break missingId;
      }

      // Reached only when all six RelativeLayout lookups and the expression view are non-null.
      return new PostBottomTextNavBinding((LinearLayout) rootView, expressionView, rootLayout,
          rlAlign, rlColor, rlFontSize, rlLiebiao, rlLink, rlStyle);
    }
    // For example, a missing rl_link leaves id at R.id.rl_link, so the message names it as
    // package:id/rl_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
