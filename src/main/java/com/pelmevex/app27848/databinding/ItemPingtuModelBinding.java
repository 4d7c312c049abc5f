/*
 * Binds the item_pingtu_model layout: a RelativeLayout root with one ImageView found under
 * item_image. The inflate overloads create the root and hand it to bind, which returns the binding
 * or throws naming the missing id.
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

public final class ItemPingtuModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImage;

  private ItemPingtuModelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPingtuModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPingtuModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand when asked. The parent must then be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_pingtu_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPingtuModelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException. The ImageView
      // type is checked the same way at the lookup assignment above.
      return new ItemPingtuModelBinding((RelativeLayout) rootView, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
