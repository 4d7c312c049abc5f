/*
 * Binds the row_push_template layout, a LinearLayout root with a divider view, a RecyclerView, a
 * RelativeLayout detail area and four TextViews for the content, date, timestamp and title.
 * inflate builds the tree and delegates to bind. bind resolves all seven children by id in a fixed
 * order, throwing with the resource name of the first one absent. Afterwards callers reach each
 * child through its final field without further searching.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class RowPushTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying the divider id satisfies the binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvTitle;

  private RowPushTemplateBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlDetail,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTimestamp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.rlDetail = rlDetail;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTimestamp = tvTimestamp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPushTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPushTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the row root is returned, then attached when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_push_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPushTemplateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Order is divider, recyclerView, rl_detail, tv_content, tv_date, tv_timestamp, tv_title; with
    // tv_date and tv_title both absent, the message names tv_date.
    missingId: {
      id = R.id.divider;
      // Only a missing divider can fail here, because a View of any type can be assigned to this
      // variable.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      // The view under rl_detail must be a RelativeLayout; another type throws ClassCastException
      // rather than the missing-view error.
      RelativeLayout rlDetail = rootView.findViewById(id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = rootView.findViewById(id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all seven lookups succeed.
      return new RowPushTemplateBinding((LinearLayout) rootView, divider, recyclerView, rlDetail,
          tvContent, tvDate, tvTimestamp, tvTitle);
    }
    // The message carries the full resource name of the first missing id, so a missing title reads
    // something like <package>:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
