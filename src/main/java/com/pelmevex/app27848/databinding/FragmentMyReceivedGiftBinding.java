/*
 * Holds the views of the received-gift layout, whose root is a SwipeRefreshLayout containing a
 * layout and two containers, a RecyclerView and seven TextViews. inflate creates the tree from
 * R.layout.fragment_my_received_gift and calls bind. bind looks up every child by id in a fixed
 * order and throws on the first one absent. The root is also stored as swiperefreshlayout, so
 * rootView and that field refer to one object. The TextView fields are looked up in bind and set
 * nowhere else shown.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class FragmentMyReceivedGiftBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Found under R.id.ll_alone_num, not under an id matching the field name.
   */
  @NonNull
  public final LinearLayout aloneNumLayout;

  /**
   * Found under R.id.rl_layout; the field name and the id differ.
   */
  @NonNull
  public final RelativeLayout ruleLayout;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Same instance as rootView, because bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvAloneNum;

  @NonNull
  public final TextView tvCashText;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldText;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyText;

  private FragmentMyReceivedGiftBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout aloneNumLayout, @NonNull RelativeLayout ruleLayout,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull TextView tvAllNum, @NonNull TextView tvAloneNum, @NonNull TextView tvCashText,
      @NonNull TextView tvGold, @NonNull TextView tvGoldText, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyText) {
    this.rootView = rootView;
    this.aloneNumLayout = aloneNumLayout;
    this.ruleLayout = ruleLayout;
    this.rvContent = rvContent;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvAllNum = tvAllNum;
    this.tvAloneNum = tvAloneNum;
    this.tvCashText = tvCashText;
    this.tvGold = tvGold;
    this.tvGoldText = tvGoldText;
    this.tvMoney = tvMoney;
    this.tvMoneyText = tvMoneyText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReceivedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the SwipeRefreshLayout root itself, which bind
    // casts. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_my_received_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReceivedGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ten lookups run in the order written, and any null exits the block with id naming that view.
    // For example, if only tv_money is missing, every view up to tv_gold_text is found, then the
    // exception names R.id.tv_money and tv_money_text is never searched.
    missingId: {
      id = R.id.ll_alone_num;
      LinearLayout aloneNumLayout = rootView.findViewById(id);
      if (aloneNumLayout == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout ruleLayout = rootView.findViewById(id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // There is no id lookup or null check here because the root is the refresh layout. A root of
      // any other type throws ClassCastException.
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_all_num;
      TextView tvAllNum = rootView.findViewById(id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tv_alone_num;
      TextView tvAloneNum = rootView.findViewById(id);
      if (tvAloneNum == null) {
        break missingId;
      }

      id = R.id.tv_cash_text;
      TextView tvCashText = rootView.findViewById(id);
      if (tvCashText == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_text;
      TextView tvGoldText = rootView.findViewById(id);
      if (tvGoldText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_text;
      TextView tvMoneyText = rootView.findViewById(id);
      if (tvMoneyText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swiperefreshlayout, which keeps the
      // two fields aliased.
      return new FragmentMyReceivedGiftBinding((SwipeRefreshLayout) rootView, aloneNumLayout,
          ruleLayout, rvContent, swiperefreshlayout, tvAllNum, tvAloneNum, tvCashText, tvGold,
          tvGoldText, tvMoney, tvMoneyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
