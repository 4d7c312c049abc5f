/*
 * Wraps the tree inflated from service_menu_popupwindow, whose root is itself a
 * CustomRecyclerView. bind performs no id lookups; it casts the root, so recyclerView and getRoot
 * return the same object.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

public final class ServiceMenuPopupwindowBinding implements ViewBinding {
  @NonNull
  private final CustomRecyclerView rootView;

  @NonNull
  public final CustomRecyclerView recyclerView;

  private ServiceMenuPopupwindowBinding(@NonNull CustomRecyclerView rootView,
      @NonNull CustomRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CustomRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceMenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceMenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_menu_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceMenuPopupwindowBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource id to report, so a null root is rejected with the
    // plain message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is any other view type. Both
    // constructor arguments are this one instance.
    CustomRecyclerView recyclerView = (CustomRecyclerView) rootView;

    return new ServiceMenuPopupwindowBinding((CustomRecyclerView) rootView, recyclerView);
  }
}
