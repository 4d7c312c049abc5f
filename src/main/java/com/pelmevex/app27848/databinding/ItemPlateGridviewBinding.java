/*
 * Binds the item_plate_gridview layout, whose root is itself a SquareGridView. bind therefore does
 * no id lookup, and the gridView field is the same object as the root.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.SquareGridView;

public final class ItemPlateGridviewBinding implements ViewBinding {
  @NonNull
  private final SquareGridView rootView;

  @NonNull
  public final SquareGridView gridView;

  private ItemPlateGridviewBinding(@NonNull SquareGridView rootView,
      @NonNull SquareGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public SquareGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_plate_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateGridviewBinding bind(@NonNull View rootView) {
    // With no lookup that can fail, null is the only input rejected by name here. A root of
    // another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SquareGridView gridView = (SquareGridView) rootView;

    return new ItemPlateGridviewBinding((SquareGridView) rootView, gridView);
  }
}
