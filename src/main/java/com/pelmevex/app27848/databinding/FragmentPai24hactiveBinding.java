/*
 * Holds the views of the 24-hour activity layout: a LinearLayout root and a single
 * QfPullRefreshRecycleView found by id. inflate builds the tree from
 * R.layout.fragment_pai24hactive and always hands it to bind. bind returns a holder when the view
 * exists, and otherwise throws a NullPointerException naming R.id.recyclerView.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.QfPullRefreshRecycleView;

public final class FragmentPai24hactiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  private FragmentPai24hactiveBinding(@NonNull LinearLayout rootView,
      @NonNull QfPullRefreshRecycleView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPai24hactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPai24hactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root that bind casts.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_pai24hactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPai24hactiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // With one required child, the only id that can reach the exception is R.id.recyclerView. The
    // labelled block keeps the same exit pattern as layouts with several views.
    missingId: {
      id = R.id.recyclerView;
      QfPullRefreshRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPai24hactiveBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
