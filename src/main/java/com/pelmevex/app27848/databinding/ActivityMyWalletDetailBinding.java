/*
 * Gives typed access to the views of the activity_my_wallet_detail layout through final fields, so
 * callers don't repeat lookups. Either inflate overload builds the view tree from that layout and
 * hands the root to bind. bind can also be called on a tree inflated elsewhere. It looks up each
 * required id once, in a fixed order, and passes every result to the private constructor. The
 * fields are set only there, so a binding never changes after creation. If an id is missing,
 * construction ends with an exception that names that id, and no partly filled binding is
 * returned.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing which
 * layout this binding belongs to.
 */
public final class ActivityMyWalletDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the root it is given to LinearLayout, so a layout
   * whose top element is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final Button btnTixian;

  @NonNull
  public final Button btnWithdrawal;

  @NonNull
  public final ConstraintLayout clRebate;

  @NonNull
  public final ConstraintLayout clRedPacketRecord;

  @NonNull
  public final TextView desRebate;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivBalance1;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivGold1;

  @NonNull
  public final ImageView ivJiangliGold;

  /**
   * Typed as plain View, so any view class in the layout with the id line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGoldCenter;

  @NonNull
  public final LinearLayout llGoldMall;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Refers to the same object as rootView. bind takes it from the cast root rather than from an id
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlGold;

  @NonNull
  public final RelativeLayout rlJingliGold;

  @NonNull
  public final RelativeLayout rlWallet;

  /**
   * Typed as the androidx SwipeRefreshLayout. The layout element must be that class or a subclass,
   * or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar. The layout element must be the
   * appcompat class or a subclass for the implicit cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAssetDetail;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalance1;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBalanceTitle1;

  @NonNull
  public final TextView tvConsumptionDetail;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGold1;

  @NonNull
  public final TextView tvGoldCenter;

  @NonNull
  public final TextView tvGoldMall;

  @NonNull
  public final TextView tvGoldTitle;

  @NonNull
  public final TextView tvGoldTitle1;

  @NonNull
  public final TextView tvJiangliGold;

  @NonNull
  public final TextView tvJiangliGoldTitle;

  /**
   * Typed as ImageView, unlike the TextView fields around it. findViewById casts to the declared
   * type, so if the tv_jiangli_question element is not an ImageView, bind throws
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final ImageView tvJiangliQuestion;

  @NonNull
  public final TextView tvRebate;

  @NonNull
  public final TextView tvRewardDetail;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameters are positional and many share a type. A swapped pair of TextView arguments in
   * the call from bind would compile and silently bind the wrong views.
   */
  private ActivityMyWalletDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnPurchase,
      @NonNull Button btnRecharge, @NonNull Button btnTixian, @NonNull Button btnWithdrawal,
      @NonNull ConstraintLayout clRebate, @NonNull ConstraintLayout clRedPacketRecord,
      @NonNull TextView desRebate, @NonNull ImageView ivBalance, @NonNull ImageView ivBalance1,
      @NonNull ImageView ivGold, @NonNull ImageView ivGold1, @NonNull ImageView ivJiangliGold,
      @NonNull View line, @NonNull View line2, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llGoldCenter, @NonNull LinearLayout llGoldMall,
      @NonNull LinearLayout llTips, @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlBalance,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlGold,
      @NonNull RelativeLayout rlJingliGold, @NonNull RelativeLayout rlWallet,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvAssetDetail, @NonNull TextView tvBalance, @NonNull TextView tvBalance1,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvBalanceTitle1,
      @NonNull TextView tvConsumptionDetail, @NonNull TextView tvGold, @NonNull TextView tvGold1,
      @NonNull TextView tvGoldCenter, @NonNull TextView tvGoldMall, @NonNull TextView tvGoldTitle,
      @NonNull TextView tvGoldTitle1, @NonNull TextView tvJiangliGold,
      @NonNull TextView tvJiangliGoldTitle, @NonNull ImageView tvJiangliQuestion,
      @NonNull TextView tvRebate, @NonNull TextView tvRewardDetail, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.btnRecharge = btnRecharge;
    this.btnTixian = btnTixian;
    this.btnWithdrawal = btnWithdrawal;
    this.clRebate = clRebate;
    this.clRedPacketRecord = clRedPacketRecord;
    this.desRebate = desRebate;
    this.ivBalance = ivBalance;
    this.ivBalance1 = ivBalance1;
    this.ivGold = ivGold;
    this.ivGold1 = ivGold1;
    this.ivJiangliGold = ivJiangliGold;
    this.line = line;
    this.line2 = line2;
    this.llBottom = llBottom;
    this.llGoldCenter = llGoldCenter;
    this.llGoldMall = llGoldMall;
    this.llTips = llTips;
    this.llRoot = llRoot;
    this.rlBalance = rlBalance;
    this.rlFinish = rlFinish;
    this.rlGold = rlGold;
    this.rlJingliGold = rlJingliGold;
    this.rlWallet = rlWallet;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolBar = toolBar;
    this.tvAssetDetail = tvAssetDetail;
    this.tvBalance = tvBalance;
    this.tvBalance1 = tvBalance1;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceTitle1 = tvBalanceTitle1;
    this.tvConsumptionDetail = tvConsumptionDetail;
    this.tvGold = tvGold;
    this.tvGold1 = tvGold1;
    this.tvGoldCenter = tvGoldCenter;
    this.tvGoldMall = tvGoldMall;
    this.tvGoldTitle = tvGoldTitle;
    this.tvGoldTitle1 = tvGoldTitle1;
    this.tvJiangliGold = tvJiangliGold;
    this.tvJiangliGoldTitle = tvJiangliGoldTitle;
    this.tvJiangliQuestion = tvJiangliQuestion;
    this.tvRebate = tvRebate;
    this.tvRewardDetail = tvRewardDetail;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root that bind cast. After the one-argument inflate, this view has no parent, and
   * the caller must attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent then only supplies
    // layout params, and inflate returns the layout's own root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_my_wallet_detail, parent, false);
    // A true flag requires a non-null parent; with null, addView throws NullPointerException
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // The success path returns from inside this labeled block. So the code after the block runs
    // only after a break, and at that point id holds the id that failed.
    missingId: {
      // The order of lookups decides which id is reported when several are missing: only the first
      // one in this sequence reaches the message. findViewById searches the whole subtree and
      // returns the first match, so a duplicated id binds whichever copy is found first.
      id = R.id.btn_purchase;
      Button btnPurchase = rootView.findViewById(id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      Button btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_tixian;
      Button btnTixian = rootView.findViewById(id);
      if (btnTixian == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal;
      Button btnWithdrawal = rootView.findViewById(id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.cl_rebate;
      ConstraintLayout clRebate = rootView.findViewById(id);
      if (clRebate == null) {
        break missingId;
      }

      id = R.id.cl_red_packet_record;
      ConstraintLayout clRedPacketRecord = rootView.findViewById(id);
      if (clRedPacketRecord == null) {
        break missingId;
      }

      id = R.id.des_rebate;
      TextView desRebate = rootView.findViewById(id);
      if (desRebate == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = rootView.findViewById(id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_balance1;
      ImageView ivBalance1 = rootView.findViewById(id);
      if (ivBalance1 == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_gold1;
      ImageView ivGold1 = rootView.findViewById(id);
      if (ivGold1 == null) {
        break missingId;
      }

      id = R.id.iv_jiangli_gold;
      ImageView ivJiangliGold = rootView.findViewById(id);
      if (ivJiangliGold == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_gold_center;
      LinearLayout llGoldCenter = rootView.findViewById(id);
      if (llGoldCenter == null) {
        break missingId;
      }

      id = R.id.ll_gold_mall;
      LinearLayout llGoldMall = rootView.findViewById(id);
      if (llGoldMall == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      // No lookup here; the root itself is reused, so llRoot cannot be missing. The cast runs
      // midway, though, so a root that is not a LinearLayout throws ClassCastException only after
      // the eighteen lookups above all succeed.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_balance;
      RelativeLayout rlBalance = rootView.findViewById(id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_gold;
      RelativeLayout rlGold = rootView.findViewById(id);
      if (rlGold == null) {
        break missingId;
      }

      id = R.id.rl_jingli_gold;
      RelativeLayout rlJingliGold = rootView.findViewById(id);
      if (rlJingliGold == null) {
        break missingId;
      }

      id = R.id.rl_wallet;
      RelativeLayout rlWallet = rootView.findViewById(id);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_asset_detail;
      TextView tvAssetDetail = rootView.findViewById(id);
      if (tvAssetDetail == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance1;
      TextView tvBalance1 = rootView.findViewById(id);
      if (tvBalance1 == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = rootView.findViewById(id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance_title1;
      TextView tvBalanceTitle1 = rootView.findViewById(id);
      if (tvBalanceTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_consumption_detail;
      TextView tvConsumptionDetail = rootView.findViewById(id);
      if (tvConsumptionDetail == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold1;
      TextView tvGold1 = rootView.findViewById(id);
      if (tvGold1 == null) {
        break missingId;
      }

      id = R.id.tv_gold_center;
      TextView tvGoldCenter = rootView.findViewById(id);
      if (tvGoldCenter == null) {
        break missingId;
      }

      id = R.id.tv_gold_mall;
      TextView tvGoldMall = rootView.findViewById(id);
      if (tvGoldMall == null) {
        break missingId;
      }

      id = R.id.tv_gold_title;
      TextView tvGoldTitle = rootView.findViewById(id);
      if (tvGoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_gold_title1;
      TextView tvGoldTitle1 = rootView.findViewById(id);
      if (tvGoldTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_jiangli_gold;
      TextView tvJiangliGold = rootView.findViewById(id);
      if (tvJiangliGold == null) {
        break missingId;
      }

      id = R.id.tv_jiangli_gold_title;
      TextView tvJiangliGoldTitle = rootView.findViewById(id);
      if (tvJiangliGoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_jiangli_question;
      ImageView tvJiangliQuestion = rootView.findViewById(id);
      if (tvJiangliQuestion == null) {
        break missingId;
      }

      id = R.id.tv_rebate;
      TextView tvRebate = rootView.findViewById(id);
      if (tvRebate == null) {
        break missingId;
      }

      id = R.id.tv_reward_detail;
      TextView tvRewardDetail = rootView.findViewById(id);
      if (tvRewardDetail == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all forty-four looked-up ids resolved.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root is cast again here
      // and also passed as llRoot, so both fields hold the same reference.
      return new ActivityMyWalletDetailBinding((LinearLayout) rootView, btnPurchase, btnRecharge,
          btnTixian, btnWithdrawal, clRebate, clRedPacketRecord, desRebate, ivBalance, ivBalance1,
          ivGold, ivGold1, ivJiangliGold, line, line2, llBottom, llGoldCenter, llGoldMall, llTips,
          llRoot, rlBalance, rlFinish, rlGold, rlJingliGold, rlWallet, swiperefreshlayout, toolBar,
          tvAssetDetail, tvBalance, tvBalance1, tvBalanceTitle, tvBalanceTitle1, tvConsumptionDetail,
          tvGold, tvGold1, tvGoldCenter, tvGoldMall, tvGoldTitle, tvGoldTitle1, tvJiangliGold,
          tvJiangliGoldTitle, tvJiangliQuestion, tvRebate, tvRewardDetail, tvTips, tvTitle);
    }
    // Worked case: if btn_purchase is found but btn_recharge is not, id still holds
    // R.id.btn_recharge when the block is left. getResourceName turns that into a name of the form
    // package:id/btn_recharge, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path. Callers of bind and of both inflate overloads get either a
    // complete binding or this unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
