/*
 * Gives typed access to the six child views of the activity_choose_praise_and_reply_setting layout
 * and to its LinearLayout root. The inflate overloads build the tree and pass it to bind. bind
 * fetches each child with findViewById and gives all of them to the private constructor in a
 * single call.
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

import com.pelmevex.app27848.R;

/**
 * Binding for activity_choose_praise_and_reply_setting: back, confirm, and the like and reply permission rows.
 */
public final class ActivityChoosePraiseAndReplySettingBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the view it receives to LinearLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlPraiseSetting;

  @NonNull
  public final RelativeLayout rlReplySetting;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPraiseSetting;

  @NonNull
  public final TextView tvReplySetting;

  private ActivityChoosePraiseAndReplySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlPraiseSetting, @NonNull RelativeLayout rlReplySetting, @NonNull TextView tvConfirm,
      @NonNull TextView tvPraiseSetting, @NonNull TextView tvReplySetting) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlPraiseSetting = rlPraiseSetting;
    this.rlReplySetting = rlReplySetting;
    this.tvConfirm = tvConfirm;
    this.tvPraiseSetting = tvPraiseSetting;
    this.tvReplySetting = tvReplySetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePraiseAndReplySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePraiseAndReplySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding the root to it is done explicitly
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_praise_and_reply_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePraiseAndReplySettingBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor's order: iv_back, rl_praise_setting, rl_reply_setting,
    // tv_confirm, tv_praise_setting, tv_reply_setting. findViewById searches the root and its
    // descendants and returns null for an ID it does not find, and each result is stored in its
    // field as returned.
    return new ActivityChoosePraiseAndReplySettingBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back), rootView.findViewById(R.id.rl_praise_setting),
        rootView.findViewById(R.id.rl_reply_setting), rootView.findViewById(R.id.tv_confirm),
        rootView.findViewById(R.id.tv_praise_setting), rootView.findViewById(R.id.tv_reply_setting));
  }
}
