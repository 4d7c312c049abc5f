/*
 * Binds the tree inflated from service_detail_bottom_dialog to its five required children: two
 * plain View dividers and three TextViews. inflate creates the tree under an optional parent and
 * passes it to bind. bind looks up each child in a fixed order and stops at the first one not
 * found. A returned binding always holds all five views; a missing one produces a
 * NullPointerException naming that id instead.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class ServiceDetailBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelFollow;

  @NonNull
  public final TextView tvViewHome;

  private ServiceDetailBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull TextView tvCancel,
      @NonNull TextView tvCancelFollow, @NonNull TextView tvViewHome) {
    this.rootView = rootView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.tvCancel = tvCancel;
    this.tvCancelFollow = tvCancelFollow;
    this.tvViewHome = tvViewHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDetailBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDetailBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it receives the root through
    // addView below only when attachToParent is true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.service_detail_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDetailBottomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup order affects only the error message. With both tv_cancel and tv_view_home absent,
    // the break happens at tv_cancel, so only that name is reported.
    missingId: {
      id = R.id.divider_one;
      // The dividers are looked up as plain View with no cast, so any view type under these ids is
      // accepted.
      View dividerOne = rootView.findViewById(id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = rootView.findViewById(id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_follow;
      TextView tvCancelFollow = (TextView) rootView.findViewById(id);
      if (tvCancelFollow == null) {
        break missingId;
      }

      id = R.id.tv_view_home;
      TextView tvViewHome = (TextView) rootView.findViewById(id);
      if (tvViewHome == null) {
        break missingId;
      }

      return new ServiceDetailBottomDialogBinding((LinearLayout) rootView, dividerOne, dividerTwo,
          tvCancel, tvCancelFollow, tvViewHome);
    }
    // getResourceName turns the recorded int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
