/*
 * Wraps a layout whose root is a FrameLayout and which exposes no child views. Both inflate
 * methods end in bind, which only checks for null and casts the root.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class FragmentOneclickloginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOneclickloginBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneclickloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneclickloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_oneclicklogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneclickloginBinding bind(@NonNull View rootView) {
    // This explicit null check runs despite the NonNull annotation, giving a NullPointerException
    // with message "rootView" for a null argument. With no child lookups, it is the only failure
    // check besides the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentOneclickloginBinding((FrameLayout) rootView);
  }
}
