/*
 * Wraps an inflated previewphoto_recyclerview_adapter_layout, whose root is a FrameLayout, and
 * exposes one ImageView and two plain Views as final fields. Both inflate overloads end in bind.
 * bind looks up simpleDraweeView, view_biankuang and view_top in that order and builds the
 * binding. The first missing id throws a NullPointerException that names it.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class PreviewphotoRecyclerviewAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a plain ImageView; bind casts the view at R.id.simpleDraweeView to that type, so
   * any ImageView subclass in the layout is accepted.
   */
  @NonNull
  public final ImageView simpleDraweeView;

  /**
   * Typed only as View, so bind applies no cast and any widget type at R.id.view_biankuang works;
   * the only check is for presence.
   */
  @NonNull
  public final View viewBiankuang;

  @NonNull
  public final View viewTop;

  private PreviewphotoRecyclerviewAdapterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView simpleDraweeView, @NonNull View viewBiankuang, @NonNull View viewTop) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.viewBiankuang = viewBiankuang;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewphotoRecyclerviewAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewphotoRecyclerviewAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout's own root comes back; the parent only supplies LayoutParams
    // until the branch below adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewphotoRecyclerviewAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.simpleDraweeView;
      ImageView simpleDraweeView = (ImageView) rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.view_biankuang;
      // No cast is needed because the field's type is View, so only a missing view can make this
      // step fail.
      View viewBiankuang = rootView.findViewById(id);
      if (viewBiankuang == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root's FrameLayout cast is applied only after all three lookups succeed.
      return new PreviewphotoRecyclerviewAdapterLayoutBinding((FrameLayout) rootView,
          simpleDraweeView, viewBiankuang, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
