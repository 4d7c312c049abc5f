/*
 * Gives typed access to the views of the activity_my_wallet_purchase layout through final fields.
 * An inflate overload builds the tree and passes its root to bind, which resolves each required id
 * once and constructs the binding. A missing id raises an exception that names it, so a returned
 * binding has every field set.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class ActivityMyWalletPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final View line;

  /**
   * Same object as rootView, taken from the cast root rather than looked up, so it can never be
   * the missing view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the argument list in bind. The four TextView parameters in a
   * row would accept a swapped order without a compile error.
   */
  private ActivityMyWalletPurchaseBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etNum, @NonNull View line, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolBar, @NonNull TextView tvGold,
      @NonNull TextView tvMoney, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etNum = etNum;
    this.line = line;
    this.llRoot = llRoot;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvGold = tvGold;
    this.tvMoney = tvMoney;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout's root comes back rather than the parent. The parent only
    // supplies layout params. The next step attaches the root, and it needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.activity_my_wallet_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // Typed as EditText, so the layout element must be an EditText or a subclass, or the
      // assignment throws ClassCastException.
      id = R.id.et_num;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The cast runs after three lookups. If btn_next, et_num and line are all found and the root
      // is not a LinearLayout, the result is a ClassCastException rather than the missing-view
      // message.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMyWalletPurchaseBinding((LinearLayout) rootView, btnNext, etNum, line,
          llRoot, rlFinish, toolBar, tvGold, tvMoney, tvPrice, tvTitle);
    }
    // For example, with tv_price absent, id holds R.id.tv_price when the block is left, and the
    // message ends with its resource name, of the form package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
