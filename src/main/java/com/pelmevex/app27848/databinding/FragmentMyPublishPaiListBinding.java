/*
 * Holds the views of the published "pai" list layout: a LinearLayout root plus a RecyclerView and
 * a SwipeRefreshLayout found by id. Callers get an instance from inflate, which always ends in
 * bind, or from bind on an existing view. bind either returns a fully populated holder or throws
 * with the name of the missing view.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class FragmentMyPublishPaiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentMyPublishPaiListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPublishPaiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPublishPaiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root equal to the layout's top view, which bind casts to
    // LinearLayout. Adding to the parent is a separate step, and it requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_publish_pai_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPublishPaiListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so at any break the variable names the view that came
    // back null. For example, a layout lacking swiperefreshlayout reports R.id.swiperefreshlayout.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      return new FragmentMyPublishPaiListBinding((LinearLayout) rootView, recyclerView,
          swiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
