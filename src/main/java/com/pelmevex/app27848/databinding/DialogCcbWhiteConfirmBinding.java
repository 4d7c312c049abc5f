/*
 * Binds ten views of dialog_ccb_white_confirm under a LinearLayout root: two VariableStateButtons,
 * two ImageViews and six TextViews. bind checks them in field order, from btn_cancel to
 * tv_user_name, and builds the object only when each is found. Lookups use View.findViewById on
 * the root, which also considers the root itself.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pelmevex.app27848.wedgit.Button.VariableStateButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

/**
 * Binds the views of dialog_ccb_white_confirm.
 */
public final class DialogCcbWhiteConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are of the app's own VariableStateButton class, so a view of another class under
   * btn_cancel or btn_ok makes its assignment in bind throw ClassCastException.
   */
  @NonNull
  public final VariableStateButton btnCancel;

  @NonNull
  public final VariableStateButton btnOk;

  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final ImageView imvPrivacy;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvH5Name;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private DialogCcbWhiteConfirmBinding(@NonNull LinearLayout rootView, @NonNull VariableStateButton btnCancel, @NonNull VariableStateButton btnOk, @NonNull ImageView imvAvatar, @NonNull ImageView imvPrivacy, @NonNull TextView tvAgreement, @NonNull TextView tvDes, @NonNull TextView tvH5Name, @NonNull TextView tvPhone, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imvAvatar = imvAvatar;
    this.imvPrivacy = imvPrivacy;
    this.tvAgreement = tvAgreement;
    this.tvDes = tvDes;
    this.tvH5Name = tvH5Name;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCcbWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so there are no parent layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCcbWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ccb_white_confirm, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCcbWhiteConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one failure path. Each sets id first, so a break after any of them carries
    // the id that failed. Example: if only tv_phone is missing, the seven views before it are
    // found, id stays R.id.tv_phone, and no binding is created.
    missingId: {
      id = R.id.btn_cancel;
      VariableStateButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      VariableStateButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imv_avatar;
      ImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.imv_privacy;
      ImageView imvPrivacy = rootView.findViewById(id);
      if (imvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_h5_name;
      TextView tvH5Name = rootView.findViewById(id);
      if (tvH5Name == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; the cast still fails if the root is not a
      // LinearLayout.
      return new DialogCcbWhiteConfirmBinding((LinearLayout) rootView, btnCancel, btnOk, imvAvatar, imvPrivacy, tvAgreement, tvDes, tvH5Name, tvPhone, tvTitle, tvUserName);
    }
    // getResourceName maps the numeric id back to its package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
