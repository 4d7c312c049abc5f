/*
 * Binds the views of the activity_pay_dating layout to typed final fields, so callers reach each
 * view without their own findViewById calls. Either inflate overload turns the layout resource
 * into a view tree and passes its root to bind. bind looks up each required child id in a fixed
 * order and hands the results to the constructor. bind fails fast with a NullPointerException
 * naming the first absent id, so a binding it returns has every child field set to a view found
 * under its root. The fields are set once in the constructor and never change, and getRoot exposes
 * the root FrameLayout.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app27848.R;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * Holds one reference per required view. Instances are meant to come from inflate or bind, which
 * check each view; the public constructor itself performs no checks of its own.
 */
public final class ActivityPayDatingBinding implements ViewBinding {
  /**
   * Top view of the inflated tree and the value of getRoot; every other field holds a descendant
   * of it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as RImageView rather than plain ImageView. bind assigns the lookup for
   * iv_avatar_pay_dating to an RImageView variable, so the layout element must be an RImageView or
   * that assignment fails with ClassCastException.
   */
  @NonNull
  public final RImageView avatarImage;

  @NonNull
  public final ImageView checkAgreementImage;

  @NonNull
  public final ImageView openPayImage;

  @NonNull
  public final ImageView timeVipPayImage;

  @NonNull
  public final ImageView yearVipPayImage;

  /**
   * Both description layouts are RLinearLayout, found under ll_des_timevip and ll_des_yearvip.
   * Changing their element type in the layout means changing the field type here, in the
   * constructor and in bind together.
   */
  @NonNull
  public final RLinearLayout timeVipDescLayout;

  @NonNull
  public final RLinearLayout yearVipDescLayout;

  /**
   * These containers must exist in the layout even when hidden, since bind treats an absent id as
   * an error and not as an optional view.
   */
  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout timeVipPayLayout;

  @NonNull
  public final LinearLayout timeVipPriceLayout;

  @NonNull
  public final LinearLayout vipPayLayout;

  @NonNull
  public final LinearLayout yearVipPayLayout;

  @NonNull
  public final LinearLayout yearVipPriceLayout;

  /**
   * backLayout is bound to rl_back_pay_dating. The six card layouts after it map one-to-one to
   * rl_month_card, rl_quarter_card, rl_time10_card, rl_time5_card, rl_time_card and rl_year_card.
   */
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout monthCardLayout;

  @NonNull
  public final RelativeLayout quarterCardLayout;

  @NonNull
  public final RelativeLayout time10CardLayout;

  @NonNull
  public final RelativeLayout time5CardLayout;

  @NonNull
  public final RelativeLayout timeCardLayout;

  @NonNull
  public final RelativeLayout yearCardLayout;

  /**
   * CustomRecyclerView for rv_yearvip_detail; the binding only holds the reference and sets no
   * adapter or layout manager here.
   */
  @NonNull
  public final CustomRecyclerView yearVipDetailList;

  /**
   * titleText takes the view with id title_pay_dating, which lacks the tv_ prefix the other text
   * ids share.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView currentValidityTimeText;

  /**
   * Filled from tv_monthCard_monthlyAverage_price. The month, quarter and year average and price
   * ids use camel case, while the time, time5 and time10 ones use lowercase forms such as
   * tv_time5_average_price.
   */
  @NonNull
  public final TextView monthCardAveragePriceText;

  @NonNull
  public final TextView monthCardNameText;

  @NonNull
  public final TextView monthCardPriceText;

  @NonNull
  public final TextView payDatingNameText;

  /**
   * cardPrivilegesNumText is bound to tv_num_card_pay_privileges, whose word order differs from
   * the field name.
   */
  @NonNull
  public final TextView cardPrivilegesNumText;

  @NonNull
  public final TextView quarterCardAveragePriceText;

  @NonNull
  public final TextView quarterCardNameText;

  @NonNull
  public final TextView quarterCardPriceText;

  @NonNull
  public final TextView time10AveragePriceText;

  @NonNull
  public final TextView time10CardNameText;

  @NonNull
  public final TextView time10PriceText;

  @NonNull
  public final TextView time5AveragePriceText;

  @NonNull
  public final TextView time5CardNameText;

  @NonNull
  public final TextView time5PriceText;

  @NonNull
  public final TextView timeAveragePriceText;

  @NonNull
  public final TextView timeCardNameText;

  @NonNull
  public final TextView timePriceText;

  /**
   * timeVipPayText and yearVipPayText come from tv_timevip_pay_dating and tv_yearvip_pay_dating,
   * the text counterparts of the iv_ ids behind timeVipPayImage and yearVipPayImage.
   */
  @NonNull
  public final TextView timeVipPayText;

  @NonNull
  public final TextView yearCardAveragePriceText;

  @NonNull
  public final TextView yearCardNameText;

  @NonNull
  public final TextView yearCardPriceText;

  @NonNull
  public final TextView yearVipPayText;

  /**
   * Many parameters share a type, so the parameter order must match the argument list at the end
   * of bind exactly. A swap there would still compile but would put the wrong views into the
   * fields.
   */
  public ActivityPayDatingBinding(@NonNull FrameLayout rootView, @NonNull RImageView avatarImage,
      @NonNull ImageView checkAgreementImage, @NonNull ImageView openPayImage,
      @NonNull ImageView timeVipPayImage, @NonNull ImageView yearVipPayImage,
      @NonNull RLinearLayout timeVipDescLayout, @NonNull RLinearLayout yearVipDescLayout,
      @NonNull LinearLayout menuLayout, @NonNull LinearLayout timeVipPayLayout,
      @NonNull LinearLayout timeVipPriceLayout, @NonNull LinearLayout vipPayLayout,
      @NonNull LinearLayout yearVipPayLayout, @NonNull LinearLayout yearVipPriceLayout,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout monthCardLayout,
      @NonNull RelativeLayout quarterCardLayout, @NonNull RelativeLayout time10CardLayout,
      @NonNull RelativeLayout time5CardLayout, @NonNull RelativeLayout timeCardLayout,
      @NonNull RelativeLayout yearCardLayout, @NonNull CustomRecyclerView yearVipDetailList,
      @NonNull TextView titleText, @NonNull TextView agreementText,
      @NonNull TextView currentValidityTimeText, @NonNull TextView monthCardAveragePriceText,
      @NonNull TextView monthCardNameText, @NonNull TextView monthCardPriceText,
      @NonNull TextView payDatingNameText, @NonNull TextView cardPrivilegesNumText,
      @NonNull TextView quarterCardAveragePriceText, @NonNull TextView quarterCardNameText,
      @NonNull TextView quarterCardPriceText, @NonNull TextView time10AveragePriceText,
      @NonNull TextView time10CardNameText, @NonNull TextView time10PriceText,
      @NonNull TextView time5AveragePriceText, @NonNull TextView time5CardNameText,
      @NonNull TextView time5PriceText, @NonNull TextView timeAveragePriceText,
      @NonNull TextView timeCardNameText, @NonNull TextView timePriceText,
      @NonNull TextView timeVipPayText, @NonNull TextView yearCardAveragePriceText,
      @NonNull TextView yearCardNameText, @NonNull TextView yearCardPriceText,
      @NonNull TextView yearVipPayText) {
    // Each argument goes into the field of the same name with no null check; as the fields are
    // final, this is the only place they are set.
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.checkAgreementImage = checkAgreementImage;
    this.openPayImage = openPayImage;
    this.timeVipPayImage = timeVipPayImage;
    this.yearVipPayImage = yearVipPayImage;
    this.timeVipDescLayout = timeVipDescLayout;
    this.yearVipDescLayout = yearVipDescLayout;
    this.menuLayout = menuLayout;
    this.timeVipPayLayout = timeVipPayLayout;
    this.timeVipPriceLayout = timeVipPriceLayout;
    this.vipPayLayout = vipPayLayout;
    this.yearVipPayLayout = yearVipPayLayout;
    this.yearVipPriceLayout = yearVipPriceLayout;
    this.backLayout = backLayout;
    this.monthCardLayout = monthCardLayout;
    this.quarterCardLayout = quarterCardLayout;
    this.time10CardLayout = time10CardLayout;
    this.time5CardLayout = time5CardLayout;
    this.timeCardLayout = timeCardLayout;
    this.yearCardLayout = yearCardLayout;
    this.yearVipDetailList = yearVipDetailList;
    this.titleText = titleText;
    this.agreementText = agreementText;
    this.currentValidityTimeText = currentValidityTimeText;
    this.monthCardAveragePriceText = monthCardAveragePriceText;
    this.monthCardNameText = monthCardNameText;
    this.monthCardPriceText = monthCardPriceText;
    this.payDatingNameText = payDatingNameText;
    this.cardPrivilegesNumText = cardPrivilegesNumText;
    this.quarterCardAveragePriceText = quarterCardAveragePriceText;
    this.quarterCardNameText = quarterCardNameText;
    this.quarterCardPriceText = quarterCardPriceText;
    this.time10AveragePriceText = time10AveragePriceText;
    this.time10CardNameText = time10CardNameText;
    this.time10PriceText = time10PriceText;
    this.time5AveragePriceText = time5AveragePriceText;
    this.time5CardNameText = time5CardNameText;
    this.time5PriceText = time5PriceText;
    this.timeAveragePriceText = timeAveragePriceText;
    this.timeCardNameText = timeCardNameText;
    this.timePriceText = timePriceText;
    this.timeVipPayText = timeVipPayText;
    this.yearCardAveragePriceText = yearCardAveragePriceText;
    this.yearCardNameText = yearCardNameText;
    this.yearCardPriceText = yearCardPriceText;
    this.yearVipPayText = yearVipPayText;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same object bind received, typed as
   * FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not built from any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the view is then added with parent.addView and a null parent would throw there.
   */
  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. Here parent only supplies the
    // root's layout parameters, so inflate returns the layout's own top view rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_pay_dating, parent, false);
    // Adds the view as the last child of parent, keeping the layout parameters that inflate built
    // from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind throw here, after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id and builds the binding. rootView may come from
   * inflate or from a tree the caller inflated some other way, but it must be a FrameLayout
   * containing all the ids below.
   */
  @NonNull
  public static ActivityPayDatingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Each failed lookup jumps past the constructor call with break, so the code after the block
    // runs only on failure. The lookups stop at the first null, so at most one missing id is
    // reported even when several are absent.
    missingId: {
      id = R.id.iv_avatar_pay_dating;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no descendant has the id. Its result is cast to the declared variable type at this
      // assignment.
      RImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_check_agreement_vip;
      ImageView checkAgreementImage = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreementImage == null) {
        break missingId;
      }

      // Example: if the layout lacks only iv_openpay_dating, the first two lookups succeed and id
      // becomes R.id.iv_openpay_dating. The null check then breaks out, and the exception names
      // that id.
      id = R.id.iv_openpay_dating;
      ImageView openPayImage = ViewBindings.findChildViewById(rootView, id);
      if (openPayImage == null) {
        break missingId;
      }

      id = R.id.iv_timevip_pay_dating;
      ImageView timeVipPayImage = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPayImage == null) {
        break missingId;
      }

      id = R.id.iv_yearvip_pay_dating;
      ImageView yearVipPayImage = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPayImage == null) {
        break missingId;
      }

      id = R.id.ll_des_timevip;
      RLinearLayout timeVipDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeVipDescLayout == null) {
        break missingId;
      }

      id = R.id.ll_des_yearvip;
      RLinearLayout yearVipDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearVipDescLayout == null) {
        break missingId;
      }

      id = R.id.ll_menu_pay_dating;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.ll_timevip_pay_dating;
      LinearLayout timeVipPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_timevip_price_dating;
      LinearLayout timeVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPriceLayout == null) {
        break missingId;
      }

      id = R.id.ll_vip_pay_dating;
      LinearLayout vipPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_pay_dating;
      LinearLayout yearVipPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_price_dating;
      LinearLayout yearVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPriceLayout == null) {
        break missingId;
      }

      id = R.id.rl_back_pay_dating;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.rl_month_card;
      RelativeLayout monthCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_quarter_card;
      RelativeLayout quarterCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_time10_card;
      RelativeLayout time10CardLayout = ViewBindings.findChildViewById(rootView, id);
      if (time10CardLayout == null) {
        break missingId;
      }

      id = R.id.rl_time5_card;
      RelativeLayout time5CardLayout = ViewBindings.findChildViewById(rootView, id);
      if (time5CardLayout == null) {
        break missingId;
      }

      id = R.id.rl_time_card;
      RelativeLayout timeCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_year_card;
      RelativeLayout yearCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearCardLayout == null) {
        break missingId;
      }

      // The list is looked up and stored like any other view; its contents are not touched here.
      id = R.id.rv_yearvip_detail;
      CustomRecyclerView yearVipDetailList = ViewBindings.findChildViewById(rootView, id);
      if (yearVipDetailList == null) {
        break missingId;
      }

      id = R.id.title_pay_dating;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_agreement_vip;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_current_validity_time;
      TextView currentValidityTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentValidityTimeText == null) {
        break missingId;
      }

      // Mixed-case ids such as this one must be written exactly as in the layout, since R.id field
      // names are case-sensitive.
      id = R.id.tv_monthCard_monthlyAverage_price;
      TextView monthCardAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (monthCardAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_month_card_name;
      TextView monthCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (monthCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_monthCard_price;
      TextView monthCardPriceText = ViewBindings.findChildViewById(rootView, id);
      if (monthCardPriceText == null) {
        break missingId;
      }

      id = R.id.tv_name_pay_dating;
      TextView payDatingNameText = ViewBindings.findChildViewById(rootView, id);
      if (payDatingNameText == null) {
        break missingId;
      }

      id = R.id.tv_num_card_pay_privileges;
      TextView cardPrivilegesNumText = ViewBindings.findChildViewById(rootView, id);
      if (cardPrivilegesNumText == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_monthlyAverage_price;
      TextView quarterCardAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_quarter_card_name;
      TextView quarterCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_price;
      TextView quarterCardPriceText = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardPriceText == null) {
        break missingId;
      }

      id = R.id.tv_time10_average_price;
      TextView time10AveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (time10AveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_time10_card_name;
      TextView time10CardNameText = ViewBindings.findChildViewById(rootView, id);
      if (time10CardNameText == null) {
        break missingId;
      }

      id = R.id.tv_time10_price;
      TextView time10PriceText = ViewBindings.findChildViewById(rootView, id);
      if (time10PriceText == null) {
        break missingId;
      }

      id = R.id.tv_time5_average_price;
      TextView time5AveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (time5AveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_time5_card_name;
      TextView time5CardNameText = ViewBindings.findChildViewById(rootView, id);
      if (time5CardNameText == null) {
        break missingId;
      }

      id = R.id.tv_time5_price;
      TextView time5PriceText = ViewBindings.findChildViewById(rootView, id);
      if (time5PriceText == null) {
        break missingId;
      }

      id = R.id.tv_time_average_price;
      TextView timeAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (timeAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_time_card_name;
      TextView timeCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_time_price;
      TextView timePriceText = ViewBindings.findChildViewById(rootView, id);
      if (timePriceText == null) {
        break missingId;
      }

      id = R.id.tv_timevip_pay_dating;
      TextView timeVipPayText = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPayText == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_monthlyAverage_price;
      TextView yearCardAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (yearCardAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_year_card_name;
      TextView yearCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (yearCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_price;
      TextView yearCardPriceText = ViewBindings.findChildViewById(rootView, id);
      if (yearCardPriceText == null) {
        break missingId;
      }

      id = R.id.tv_yearvip_pay_dating;
      TextView yearVipPayText = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPayText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView happens here, after
      // all children were found, so a root that is not a FrameLayout but contains every id throws
      // ClassCastException rather than the missing-view error.
      return new ActivityPayDatingBinding((FrameLayout) rootView, avatarImage,
          checkAgreementImage, openPayImage, timeVipPayImage, yearVipPayImage, timeVipDescLayout,
          yearVipDescLayout, menuLayout, timeVipPayLayout, timeVipPriceLayout, vipPayLayout,
          yearVipPayLayout, yearVipPriceLayout, backLayout, monthCardLayout, quarterCardLayout,
          time10CardLayout, time5CardLayout, timeCardLayout, yearCardLayout, yearVipDetailList,
          titleText, agreementText, currentValidityTimeText, monthCardAveragePriceText,
          monthCardNameText, monthCardPriceText, payDatingNameText, cardPrivilegesNumText,
          quarterCardAveragePriceText, quarterCardNameText, quarterCardPriceText,
          time10AveragePriceText, time10CardNameText, time10PriceText, time5AveragePriceText,
          time5CardNameText, time5PriceText, timeAveragePriceText, timeCardNameText, timePriceText,
          timeVipPayText, yearCardAveragePriceText, yearCardNameText, yearCardPriceText,
          yearVipPayText);
    }
    // Runs only after a break, so id holds the value set just before the failing lookup.
    // getResourceName turns it into the full package:type/entry name, for example one ending in
    // id/iv_openpay_dating.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means bind never returns a partly filled binding.
    // The message is the fixed prefix joined to the resource name with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
