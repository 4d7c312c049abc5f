/*
 * Binds the views of the activity_my_private_msg layout. inflate builds the view tree, then bind
 * finds each required child by ID and keeps it in a final field, so callers need no lookups of
 * their own. The root must be a LinearLayout, and bind throws at the first required child it
 * cannot find, naming that child's resource.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class ActivityMyPrivateMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself and the same object getRoot returns, because bind passes the cast root
   * in for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private ActivityMyPrivateMsgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlFinish, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrivateMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrivateMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only supplies layout params, and the attach
    // happens below. A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_private_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrivateMsgBinding bind(@NonNull View rootView) {
    // If the root is not a LinearLayout, this cast throws ClassCastException before any child
    // lookup runs.
    LinearLayout container = (LinearLayout) rootView;

    // id holds the first view that could not be found, for the error below.
    int id;
    // Lookups run in this order and stop at the first null. With both rl_finish and
    // swiperefreshlayout absent, id ends on R.id.rl_finish, so only that view is reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      return new ActivityMyPrivateMsgBinding((LinearLayout) rootView, container, recyclerView,
          rlFinish, swiperefreshlayout);
    }
    // getResourceName returns the full package:type/entry name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
