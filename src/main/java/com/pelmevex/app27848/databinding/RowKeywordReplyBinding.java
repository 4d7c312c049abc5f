/*
 * Binds the row_keyword_reply layout: a LinearLayout root, a user head ImageView, a
 * MaxWidthRecyclerView for the keyword list and two TextViews for the timestamp and the receiver
 * name. inflate builds the tree and delegates to bind. bind resolves four children by id and
 * exposes the root a second time as container. Both container and getRoot return the same
 * LinearLayout object.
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
import com.pelmevex.app27848.wedgit.MaxWidthRecyclerView;

public final class RowKeywordReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  /**
   * The same object as the root returned by getRoot; it has no id lookup of its own, so it can
   * never cause the missing-view error.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaxWidthRecyclerView rlvKeywordList;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvReceiveName;

  private RowKeywordReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
      @NonNull LinearLayout container, @NonNull MaxWidthRecyclerView rlvKeywordList,
      @NonNull TextView timestamp, @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.container = container;
    this.rlvKeywordList = rlvKeywordList;
    this.timestamp = timestamp;
    this.tvReceiveName = tvReceiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKeywordReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKeywordReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the row root is returned and attached separately, so
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.row_keyword_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKeywordReplyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Order is iv_userhead, the container cast, rlv_keyword_list, timestamp, tv_receive_name; each
    // failed check exits with id set to the view just searched.
    missingId: {
      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      // The root is cast as soon as iv_userhead is found, so a non-LinearLayout root throws
      // ClassCastException here before the remaining three lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rlv_keyword_list;
      // The found view must be a MaxWidthRecyclerView; a plain view with this id throws
      // ClassCastException on assignment.
      MaxWidthRecyclerView rlvKeywordList = rootView.findViewById(id);
      if (rlvKeywordList == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts yield the same object.
      return new RowKeywordReplyBinding((LinearLayout) rootView, ivUserhead, container,
          rlvKeywordList, timestamp, tvReceiveName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
