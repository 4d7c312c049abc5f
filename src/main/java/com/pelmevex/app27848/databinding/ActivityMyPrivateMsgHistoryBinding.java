/*
 * Binds the views of the activity_my_private_msg_history layout. inflate builds the tree and bind
 * checks each required child by ID before putting it in a final field. Six lookups run in a fixed
 * order: five children first, then the root cast, then rl_finish. The first child that is missing
 * ends the lookups and raises a NullPointerException naming its resource, so a binding is only
 * ever built when every field can be filled.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class ActivityMyPrivateMsgHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button msgHistoryBtnTochat;

  @NonNull
  public final RecyclerView msgHistoryRecyclerView;

  @NonNull
  public final RelativeLayout msgHistoryRl;

  @NonNull
  public final SwipeRefreshLayout msgHistorySwiperefreshlayout;

  @NonNull
  public final TextView msgHistoryTitle;

  /**
   * This is the root RelativeLayout itself, not a child found by ID, and it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout rlFinish;

  private ActivityMyPrivateMsgHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button msgHistoryBtnTochat, @NonNull RecyclerView msgHistoryRecyclerView,
      @NonNull RelativeLayout msgHistoryRl,
      @NonNull SwipeRefreshLayout msgHistorySwiperefreshlayout, @NonNull TextView msgHistoryTitle,
      @NonNull RelativeLayout container, @NonNull RelativeLayout rlFinish) {
    this.rootView = rootView;
    this.msgHistoryBtnTochat = msgHistoryBtnTochat;
    this.msgHistoryRecyclerView = msgHistoryRecyclerView;
    this.msgHistoryRl = msgHistoryRl;
    this.msgHistorySwiperefreshlayout = msgHistorySwiperefreshlayout;
    this.msgHistoryTitle = msgHistoryTitle;
    this.container = container;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrivateMsgHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached from any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrivateMsgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only supplies layout params, and the attach
    // happens below. Passing true for attachToParent requires a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_my_private_msg_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrivateMsgHistoryBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    // Each step sets id before calling findViewById, so a break leaves id on the failed lookup.
    // Only one missing view is reported per call, even when several are absent.
    missingId: {
      id = R.id.msg_history_btn_tochat;
      Button msgHistoryBtnTochat = (Button) rootView.findViewById(id);
      if (msgHistoryBtnTochat == null) {
        break missingId;
      }

      id = R.id.msg_history_recyclerView;
      RecyclerView msgHistoryRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (msgHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.msg_history_rl;
      RelativeLayout msgHistoryRl = (RelativeLayout) rootView.findViewById(id);
      if (msgHistoryRl == null) {
        break missingId;
      }

      id = R.id.msg_history_swiperefreshlayout;
      SwipeRefreshLayout msgHistorySwiperefreshlayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (msgHistorySwiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.msg_history_title;
      TextView msgHistoryTitle = (TextView) rootView.findViewById(id);
      if (msgHistoryTitle == null) {
        break missingId;
      }

      // The root is cast only after the first five lookups succeed. A root that lacks one of those
      // views therefore fails with the NullPointerException below even if it is not a
      // RelativeLayout. Otherwise, a root of the wrong type throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      return new ActivityMyPrivateMsgHistoryBinding((RelativeLayout) rootView, msgHistoryBtnTochat,
          msgHistoryRecyclerView, msgHistoryRl, msgHistorySwiperefreshlayout, msgHistoryTitle,
          container, rlFinish);
    }
    // For example, if only msg_history_title is absent, id is R.id.msg_history_title, and the
    // message ends with that view's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
