/*
 * Binds the row_mixed_push layout: a LinearLayout root with a RecyclerView, an RImageView and
 * three TextViews for the timestamp and the inner and outer top titles. inflate creates the row
 * and passes it to bind. bind checks the five children in a fixed order and stops at the first one
 * absent, naming it in the error. Once built, every child is reached through a final field.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class RowMixedPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RImageView sdvTop;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvTopInnerTitle;

  @NonNull
  public final TextView tvTopOuterTitle;

  private RowMixedPushBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull RImageView sdvTop, @NonNull TextView tvTimestamp,
      @NonNull TextView tvTopInnerTitle, @NonNull TextView tvTopOuterTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sdvTop = sdvTop;
    this.tvTimestamp = tvTimestamp;
    this.tvTopInnerTitle = tvTopInnerTitle;
    this.tvTopOuterTitle = tvTopOuterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMixedPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMixedPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the row root while still taking layout params
    // from the parent; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_mixed_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMixedPushBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run recyclerView, sdv_top, tv_timestamp, tv_top_inner_title, tv_top_outer_title; if
    // the last two are both missing, only tv_top_inner_title is reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sdv_top;
      // The view under sdv_top must be an RImageView; a plain ImageView with this id throws
      // ClassCastException instead of producing the missing-view message.
      RImageView sdvTop = rootView.findViewById(id);
      if (sdvTop == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = rootView.findViewById(id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_top_inner_title;
      TextView tvTopInnerTitle = rootView.findViewById(id);
      if (tvTopInnerTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_outer_title;
      TextView tvTopOuterTitle = rootView.findViewById(id);
      if (tvTopOuterTitle == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a wrong root type surfaces
      // only in a layout where every child id exists.
      return new RowMixedPushBinding((LinearLayout) rootView, recyclerView, sdvTop, tvTimestamp,
          tvTopInnerTitle, tvTopOuterTitle);
    }
    // getResourceName expands the int id into its package:type/entry name, so a missing top image
    // is reported as something like <package>:id/sdv_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
