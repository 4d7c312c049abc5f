/*
 * Binds the item_plate_detail layout: a LinearLayout root with a plate image and a title TextView
 * found by id. The container field is the root itself, not a looked-up child, so container and
 * getRoot hold the same view. Both inflate overloads end in bind, which throws naming the first
 * missing id.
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

public final class ItemPlateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgPlate;

  @NonNull
  public final TextView title;

  private ItemPlateDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imgPlate, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.imgPlate = imgPlate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the manual addView below decides attaching. That path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs first, before any lookup. A root that is not a LinearLayout throws
      // ClassCastException even when img_plate or title is also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img_plate;
      ImageView imgPlate = rootView.findViewById(id);
      if (imgPlate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for container, and both casts yield the same
      // view.
      return new ItemPlateDetailBinding((LinearLayout) rootView, container, imgPlate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
