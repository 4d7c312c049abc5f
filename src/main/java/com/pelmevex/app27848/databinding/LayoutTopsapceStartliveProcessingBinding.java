/*
 * Binds the layout_topsapce_startlive_processing layout to its one required child, top_space, and
 * keeps the root as a plain View. Both inflate paths end in bind, which throws a
 * NullPointerException with the resource name of top_space when it is absent.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

/**
 * Binds the views of layout_topsapce_startlive_processing.
 */
public final class LayoutTopsapceStartliveProcessingBinding implements ViewBinding {
  /**
   * The root is typed as View rather than a concrete group, so bind needs no cast and accepts any
   * root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View topSpace;

  private LayoutTopsapceStartliveProcessingBinding(@NonNull View rootView, @NonNull View topSpace) {
    this.rootView = rootView;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached below only when asked, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.layout_topsapce_startlive_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_space;
      // findViewById also matches the root itself, unlike ViewBindings.findChildViewById, so a
      // root whose id is top_space would pass this check.
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // topSpace may be any View type, since no cast is applied to it.
      return new LayoutTopsapceStartliveProcessingBinding(rootView, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
