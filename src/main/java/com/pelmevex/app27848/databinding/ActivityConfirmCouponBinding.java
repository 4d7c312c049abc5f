/*
 * Wraps the activity_confirm_coupon layout in an object whose fields point at its back icon, two
 * text buttons and three text views. inflate builds the tree and delegates to bind, which looks up
 * the six views in a fixed order and stops with a NullPointerException at the first one that is
 * absent; only a full set reaches the private constructor. The field names differ from the layout
 * IDs, and bind is the one place that ties each field to its ID.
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
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app27848.R;

/**
 * Binding for activity_confirm_coupon: a scanned coupon, as the merchant confirms it.
 */
public final class ActivityConfirmCouponBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the supplied view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.iv_back_confirm_coupon.
   */
  @NonNull
  public final ImageView back;

  /**
   * Bound from R.id.tv_confirm_coupon, and btScanCoupon below from R.id.tv_scan_confirm_coupon;
   * both are TextViews.
   */
  @NonNull
  public final TextView btConfirmCoupon;

  @NonNull
  public final TextView btScanCoupon;

  /**
   * tvCouponName, tvStatus and tvUserName come from tv_coupon_name_confirm, tv_status_confirm and
   * tv_user_name_confirm.
   */
  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  private ActivityConfirmCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView btConfirmCoupon, @NonNull TextView btScanCoupon, @NonNull TextView tvCouponName, @NonNull TextView tvStatus, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.back = back;
    this.btConfirmCoupon = btConfirmCoupon;
    this.btScanCoupon = btScanCoupon;
    this.tvCouponName = tvCouponName;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive layout parameters from it;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_confirm_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmCouponBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    // Lookups run back, confirm, scan, coupon name, status, user name. If tv_status_confirm and
    // tv_user_name_confirm are both missing, only tv_status_confirm is reported, because the break
    // happens at the first failure and id still holds that ID.
    missingId: {
      id = R.id.iv_back_confirm_coupon;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_confirm_coupon;
      TextView btConfirmCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmCoupon == null) {
        break missingId;
      }

      id = R.id.tv_scan_confirm_coupon;
      TextView btScanCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btScanCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name_confirm;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_status_confirm;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name_confirm;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All six views are non-null here; the cast to LinearLayout is the only remaining check.
      return new ActivityConfirmCouponBinding((LinearLayout) rootView, back, btConfirmCoupon, btScanCoupon, tvCouponName, tvStatus, tvUserName);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
