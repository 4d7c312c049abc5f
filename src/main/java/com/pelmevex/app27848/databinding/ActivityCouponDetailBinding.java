/*
 * Exposes the views of the activity_coupon_detail layout as fields: a header row, images, four
 * linear containers and nine text views. inflate builds the tree, and bind looks up twenty-two
 * children one by one, stopping at the first missing ID with a NullPointerException that names it.
 * Only when every lookup succeeds does bind call the private constructor, so each public field of
 * an instance refers to a view. The layout carries two parallel sets of store and name views, one
 * whose IDs contain noimg, and both must be present for binding to succeed.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app27848.R;

/**
 * Binding for activity_coupon_detail: a coupon with its store, redemption QR code, expiry and status badge.
 */
public final class ActivityCouponDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so any other top-level
   * class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backCouponDetail;

  /**
   * Declared as plain View, so bind accepts any widget under cover_coupon_detail, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View coverCouponDetail;

  /**
   * Paired with iconNoimgCouponDetail; the other noimg counterparts are tvNoimgNameCouponDetail,
   * tvNoimgRemarkCouponDetail, tvNoimgStoreNameCouponDetail and llStoreNoimgCouponDetail. This
   * class binds both sets and does not decide which one is shown.
   */
  @NonNull
  public final ImageView iconCouponDetail;

  @NonNull
  public final ImageView iconNoimgCouponDetail;

  @NonNull
  public final ImageView ivCouponDetail;

  /**
   * Found under R.id.iv_qr_code_coupon_detail; ivStatusCouponDetail below comes from
   * R.id.iv_status_coupon_detail.
   */
  @NonNull
  public final ImageView ivQrCodeCouponDetail;

  @NonNull
  public final ImageView ivStatusCouponDetail;

  /**
   * The four LinearLayout containers are llBody, llDesc, llStore and llStoreDesc, each found under
   * the matching ll_*_coupon_detail ID.
   */
  @NonNull
  public final LinearLayout llBodyCouponDetail;

  @NonNull
  public final LinearLayout llDescCouponDetail;

  @NonNull
  public final LinearLayout llStoreCouponDetail;

  @NonNull
  public final LinearLayout llStoreDescCouponDetail;

  @NonNull
  public final LinearLayout llStoreNoimgCouponDetail;

  @NonNull
  public final RelativeLayout rlTopCouponDetail;

  @NonNull
  public final TextView tvDescCouponDetail;

  @NonNull
  public final TextView tvExpireCouponDetail;

  @NonNull
  public final TextView tvNameCouponDetail;

  @NonNull
  public final TextView tvNoimgNameCouponDetail;

  @NonNull
  public final TextView tvNoimgRemarkCouponDetail;

  @NonNull
  public final TextView tvNoimgStoreNameCouponDetail;

  @NonNull
  public final TextView tvRemarkCouponDetail;

  @NonNull
  public final TextView tvStoreDescCouponDetail;

  @NonNull
  public final TextView tvStoreNameCouponDetail;

  /**
   * Takes the root and then twenty-two views, in the same order as the fields and as the arguments
   * bind passes. Adding a view means changing the field list, this parameter list, the lookups in
   * bind and the final constructor call together; a mismatch between two parameters of the same
   * type would compile and silently swap them.
   */
  private ActivityCouponDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backCouponDetail, @NonNull View coverCouponDetail, @NonNull ImageView iconCouponDetail, @NonNull ImageView iconNoimgCouponDetail, @NonNull ImageView ivCouponDetail, @NonNull ImageView ivQrCodeCouponDetail, @NonNull ImageView ivStatusCouponDetail, @NonNull LinearLayout llBodyCouponDetail, @NonNull LinearLayout llDescCouponDetail, @NonNull LinearLayout llStoreCouponDetail, @NonNull LinearLayout llStoreDescCouponDetail, @NonNull LinearLayout llStoreNoimgCouponDetail, @NonNull RelativeLayout rlTopCouponDetail, @NonNull TextView tvDescCouponDetail, @NonNull TextView tvExpireCouponDetail, @NonNull TextView tvNameCouponDetail, @NonNull TextView tvNoimgNameCouponDetail, @NonNull TextView tvNoimgRemarkCouponDetail, @NonNull TextView tvNoimgStoreNameCouponDetail, @NonNull TextView tvRemarkCouponDetail, @NonNull TextView tvStoreDescCouponDetail, @NonNull TextView tvStoreNameCouponDetail) {
    this.rootView = rootView;
    this.backCouponDetail = backCouponDetail;
    this.coverCouponDetail = coverCouponDetail;
    this.iconCouponDetail = iconCouponDetail;
    this.iconNoimgCouponDetail = iconNoimgCouponDetail;
    this.ivCouponDetail = ivCouponDetail;
    this.ivQrCodeCouponDetail = ivQrCodeCouponDetail;
    this.ivStatusCouponDetail = ivStatusCouponDetail;
    this.llBodyCouponDetail = llBodyCouponDetail;
    this.llDescCouponDetail = llDescCouponDetail;
    this.llStoreCouponDetail = llStoreCouponDetail;
    this.llStoreDescCouponDetail = llStoreDescCouponDetail;
    this.llStoreNoimgCouponDetail = llStoreNoimgCouponDetail;
    this.rlTopCouponDetail = rlTopCouponDetail;
    this.tvDescCouponDetail = tvDescCouponDetail;
    this.tvExpireCouponDetail = tvExpireCouponDetail;
    this.tvNameCouponDetail = tvNameCouponDetail;
    this.tvNoimgNameCouponDetail = tvNoimgNameCouponDetail;
    this.tvNoimgRemarkCouponDetail = tvNoimgRemarkCouponDetail;
    this.tvNoimgStoreNameCouponDetail = tvNoimgStoreNameCouponDetail;
    this.tvRemarkCouponDetail = tvRemarkCouponDetail;
    this.tvStoreDescCouponDetail = tvStoreDescCouponDetail;
    this.tvStoreNameCouponDetail = tvStoreNameCouponDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the addView below attaches, and with
    // attachToParent true a null parent throws there.
    View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    // Lookups follow the alphabetical order of the ID names, from back_coupon_detail to
    // tv_store_name_coupon_detail. If iv_qr_code_coupon_detail and tv_expire_coupon_detail are
    // both absent, only iv_qr_code_coupon_detail is reported, since it comes first and the break
    // leaves id set to it.
    missingId: {
      id = R.id.back_coupon_detail;
      ImageView backCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (backCouponDetail == null) {
        break missingId;
      }

      id = R.id.cover_coupon_detail;
      // Any view class is accepted for this ID; for the other lookups the result is assigned to
      // the declared type, so a view of the wrong class raises a ClassCastException at that
      // assignment rather than the missing-view message.
      View coverCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (coverCouponDetail == null) {
        break missingId;
      }

      id = R.id.icon_coupon_detail;
      ImageView iconCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconCouponDetail == null) {
        break missingId;
      }

      id = R.id.icon_noimg_coupon_detail;
      ImageView iconNoimgCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconNoimgCouponDetail == null) {
        break missingId;
      }

      id = R.id.iv_coupon_detail;
      ImageView ivCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponDetail == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_coupon_detail;
      ImageView ivQrCodeCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeCouponDetail == null) {
        break missingId;
      }

      id = R.id.iv_status_coupon_detail;
      ImageView ivStatusCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusCouponDetail == null) {
        break missingId;
      }

      id = R.id.ll_body_coupon_detail;
      // From here to the final return, each lookup adds one container or text view; the pattern
      // stays the same, and only the ID and the local's type change.
      LinearLayout llBodyCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBodyCouponDetail == null) {
        break missingId;
      }

      id = R.id.ll_desc_coupon_detail;
      LinearLayout llDescCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDescCouponDetail == null) {
        break missingId;
      }

      id = R.id.ll_store_coupon_detail;
      LinearLayout llStoreCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStoreCouponDetail == null) {
        break missingId;
      }

      id = R.id.ll_store_desc_coupon_detail;
      LinearLayout llStoreDescCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStoreDescCouponDetail == null) {
        break missingId;
      }

      id = R.id.ll_store_noimg_coupon_detail;
      LinearLayout llStoreNoimgCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStoreNoimgCouponDetail == null) {
        break missingId;
      }

      id = R.id.rl_top_coupon_detail;
      RelativeLayout rlTopCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlTopCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_desc_coupon_detail;
      TextView tvDescCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_expire_coupon_detail;
      TextView tvExpireCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_coupon_detail;
      TextView tvNameCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_noimg_name_coupon_detail;
      TextView tvNoimgNameCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoimgNameCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_noimg_remark_coupon_detail;
      TextView tvNoimgRemarkCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoimgRemarkCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_noimg_store_name_coupon_detail;
      TextView tvNoimgStoreNameCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoimgStoreNameCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_remark_coupon_detail;
      TextView tvRemarkCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_store_desc_coupon_detail;
      TextView tvStoreDescCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDescCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_store_name_coupon_detail;
      TextView tvStoreNameCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNameCouponDetail == null) {
        break missingId;
      }

      // All twenty-two locals are non-null here, and they are passed in the same order as the
      // constructor parameters.
      return new ActivityCouponDetailBinding((LinearLayout) rootView, backCouponDetail, coverCouponDetail, iconCouponDetail, iconNoimgCouponDetail, ivCouponDetail, ivQrCodeCouponDetail, ivStatusCouponDetail, llBodyCouponDetail, llDescCouponDetail, llStoreCouponDetail, llStoreDescCouponDetail, llStoreNoimgCouponDetail, rlTopCouponDetail, tvDescCouponDetail, tvExpireCouponDetail, tvNameCouponDetail, tvNoimgNameCouponDetail, tvNoimgRemarkCouponDetail, tvNoimgStoreNameCouponDetail, tvRemarkCouponDetail, tvStoreDescCouponDetail, tvStoreNameCouponDetail);
    }
    // Reached only by a break; id holds the first ID that was not found, and getResourceName turns
    // it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
