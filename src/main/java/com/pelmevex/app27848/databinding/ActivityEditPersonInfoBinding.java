/*
 * Binds the widgets of one inflated layout to typed final fields, so callers can reach each widget
 * directly instead of searching the view tree again. Control flows one way: the one-argument
 * inflate delegates to the three-argument inflate. That method inflates the layout resource, adds
 * it to the parent only if asked, and hands the root to bind. bind looks up every required id
 * under that root, in a fixed order. It either builds an instance through the private constructor
 * or throws, naming the first id it could not find. No field changes after construction, so an
 * instance is a fixed snapshot of view references for one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.labelLayout.LabelLayout;

/**
 * Every public field is final and filled exactly once by the private constructor, and bind is its
 * only caller. A successfully returned binding therefore holds a non-null reference for every
 * listed id.
 */
public final class ActivityEditPersonInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root. bind checks this id before casting the root, so a missing id is
   * reported before a wrong root type would be.
   */
  @NonNull
  public final LinearLayout activityEditPersonInfo;

  /**
   * Not a separate lookup: bind casts the root view and passes it here. rootLayout == getRoot()
   * holds for every instance, so changes made through either reference affect the same view.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * A FrameLayout found by its own id under the root, distinct from rootLayout unless the layout
   * gives the root that id.
   */
  @NonNull
  public final FrameLayout flSyncAvatar;

  /**
   * Like every field here, this is only a reference. The binding loads no image and sets no state,
   * so what it shows until callers change it comes from the layout.
   */
  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivDecStatus;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivForward10;

  @NonNull
  public final ImageView ivForward11;

  @NonNull
  public final ImageView ivForward2;

  @NonNull
  public final ImageView ivForward3;

  @NonNull
  public final ImageView ivForward4;

  @NonNull
  public final ImageView ivForward5;

  @NonNull
  public final ImageView ivForward6;

  @NonNull
  public final ImageView ivForward7;

  @NonNull
  public final ImageView ivForward8;

  @NonNull
  public final ImageView ivForward9;

  @NonNull
  public final ImageView ivForwardGender;

  @NonNull
  public final ImageView ivForwardHope;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivSyncSelect;

  @NonNull
  public final ImageView ivSyncUnselect;

  @NonNull
  public final ImageView ivVideoStatus;

  /**
   * Declared with the project's own LabelLayout type. The id must resolve to that class or a
   * subclass, because the generic findViewById result is cast on assignment inside bind. Any other
   * view type under that id makes bind throw ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final LabelLayout labTags;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSetHeader;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final RelativeLayout rlAddr;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlCar;

  @NonNull
  public final RelativeLayout rlDeclaration;

  @NonNull
  public final RelativeLayout rlEducation;

  @NonNull
  public final RelativeLayout rlFeeling;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlHope;

  @NonNull
  public final RelativeLayout rlIncome;

  @NonNull
  public final RelativeLayout rlPhotoTips;

  @NonNull
  public final RelativeLayout rlProfession;

  @NonNull
  public final RelativeLayout rlStature;

  @NonNull
  public final RelativeLayout rlWeight;

  /**
   * Only the RecyclerView reference is stored. No adapter or layout manager is attached here, so
   * callers must set both before the list can show items.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * The binding writes no text into tvAddr or any other TextView field. Each one keeps the
   * layout's initial text until a caller sets it.
   */
  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAddrTag;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTag;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCarTag;

  @NonNull
  public final TextView tvCheckText;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCommit1;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvDeclaration;

  @NonNull
  public final TextView tvDescriptionContent;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEducationTag;

  @NonNull
  public final TextView tvFeeling;

  @NonNull
  public final TextView tvFeelingTag;

  @NonNull
  public final TextView tvFengmian;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderTag;

  @NonNull
  public final TextView tvHope;

  @NonNull
  public final TextView tvHopeTag;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeTag;

  @NonNull
  public final TextView tvJieshao;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoRenzheng;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvProfessionTag;

  @NonNull
  public final TextView tvRenzheng;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvStature;

  @NonNull
  public final TextView tvStatureTag;

  @NonNull
  public final TextView tvStrProfilePercent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValueProfilePercent;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTag;

  /**
   * Typed as plain View, so any widget class under that id satisfies bind. Callers needing a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View viewPercent;

  /**
   * Private, so instances come only from bind. Many parameters share a type (dozens of TextViews,
   * ImageViews and RelativeLayouts), so swapping two arguments in the call inside bind would still
   * compile but wire the wrong widget to a field. The argument list there must stay in exactly
   * this order.
   */
  private ActivityEditPersonInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activityEditPersonInfo, @NonNull FrameLayout rootLayout,
      @NonNull FrameLayout flSyncAvatar,
      @NonNull ImageView imgHead, @NonNull ImageView ivDecStatus, @NonNull ImageView ivForward,
      @NonNull ImageView ivForward10, @NonNull ImageView ivForward11, @NonNull ImageView ivForward2,
      @NonNull ImageView ivForward3, @NonNull ImageView ivForward4, @NonNull ImageView ivForward5,
      @NonNull ImageView ivForward6, @NonNull ImageView ivForward7, @NonNull ImageView ivForward8,
      @NonNull ImageView ivForward9, @NonNull ImageView ivForwardGender,
      @NonNull ImageView ivForwardHope, @NonNull ImageView ivHeart, @NonNull ImageView ivSyncSelect,
      @NonNull ImageView ivSyncUnselect, @NonNull ImageView ivVideoStatus,
      @NonNull LabelLayout labTags, @NonNull LinearLayout llSave, @NonNull LinearLayout llSetHeader,
      @NonNull LinearLayout llTags, @NonNull RelativeLayout rlAddr,
      @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlCar,
      @NonNull RelativeLayout rlDeclaration, @NonNull RelativeLayout rlEducation,
      @NonNull RelativeLayout rlFeeling, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlGender, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlHope, @NonNull RelativeLayout rlIncome,
      @NonNull RelativeLayout rlPhotoTips, @NonNull RelativeLayout rlProfession,
      @NonNull RelativeLayout rlStature, @NonNull RelativeLayout rlWeight,
      @NonNull RecyclerView rvContent, @NonNull TextView tvAddr, @NonNull TextView tvAddrTag,
      @NonNull TextView tvAudio, @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayTag,
      @NonNull TextView tvCar, @NonNull TextView tvCarTag, @NonNull TextView tvCheckText,
      @NonNull TextView tvCommit, @NonNull TextView tvCommit1, @NonNull TextView tvConstellation,
      @NonNull TextView tvDeclaration, @NonNull TextView tvDescriptionContent,
      @NonNull TextView tvEducation, @NonNull TextView tvEducationTag,
      @NonNull TextView tvFeeling, @NonNull TextView tvFeelingTag, @NonNull TextView tvFengmian,
      @NonNull TextView tvGender, @NonNull TextView tvGenderTag, @NonNull TextView tvHope,
      @NonNull TextView tvHopeTag, @NonNull TextView tvIncome, @NonNull TextView tvIncomeTag,
      @NonNull TextView tvJieshao, @NonNull TextView tvLabel, @NonNull TextView tvName,
      @NonNull TextView tvNoRenzheng, @NonNull TextView tvProfession,
      @NonNull TextView tvProfessionTag, @NonNull TextView tvRenzheng,
      @NonNull TextView tvSignature, @NonNull TextView tvStature, @NonNull TextView tvStatureTag,
      @NonNull TextView tvStrProfilePercent, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvValueProfilePercent, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightTag, @NonNull View viewPercent) {
    // Plain assignments with no null checks. The @NonNull promises on the fields rest entirely on
    // bind having rejected every null lookup before calling here.
    this.rootView = rootView;
    this.activityEditPersonInfo = activityEditPersonInfo;
    this.rootLayout = rootLayout;
    this.flSyncAvatar = flSyncAvatar;
    this.imgHead = imgHead;
    this.ivDecStatus = ivDecStatus;
    this.ivForward = ivForward;
    this.ivForward10 = ivForward10;
    this.ivForward11 = ivForward11;
    this.ivForward2 = ivForward2;
    this.ivForward3 = ivForward3;
    this.ivForward4 = ivForward4;
    this.ivForward5 = ivForward5;
    this.ivForward6 = ivForward6;
    this.ivForward7 = ivForward7;
    this.ivForward8 = ivForward8;
    this.ivForward9 = ivForward9;
    this.ivForwardGender = ivForwardGender;
    this.ivForwardHope = ivForwardHope;
    this.ivHeart = ivHeart;
    this.ivSyncSelect = ivSyncSelect;
    this.ivSyncUnselect = ivSyncUnselect;
    this.ivVideoStatus = ivVideoStatus;
    this.labTags = labTags;
    this.llSave = llSave;
    this.llSetHeader = llSetHeader;
    this.llTags = llTags;
    this.rlAddr = rlAddr;
    this.rlBirthday = rlBirthday;
    this.rlCar = rlCar;
    this.rlDeclaration = rlDeclaration;
    this.rlEducation = rlEducation;
    this.rlFeeling = rlFeeling;
    this.rlFinish = rlFinish;
    this.rlGender = rlGender;
    this.rlHead = rlHead;
    this.rlHope = rlHope;
    this.rlIncome = rlIncome;
    this.rlPhotoTips = rlPhotoTips;
    this.rlProfession = rlProfession;
    this.rlStature = rlStature;
    this.rlWeight = rlWeight;
    this.rvContent = rvContent;
    this.tvAddr = tvAddr;
    this.tvAddrTag = tvAddrTag;
    this.tvAudio = tvAudio;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTag = tvBirthdayTag;
    this.tvCar = tvCar;
    this.tvCarTag = tvCarTag;
    this.tvCheckText = tvCheckText;
    this.tvCommit = tvCommit;
    this.tvCommit1 = tvCommit1;
    this.tvConstellation = tvConstellation;
    this.tvDeclaration = tvDeclaration;
    this.tvDescriptionContent = tvDescriptionContent;
    this.tvEducation = tvEducation;
    this.tvEducationTag = tvEducationTag;
    this.tvFeeling = tvFeeling;
    this.tvFeelingTag = tvFeelingTag;
    this.tvFengmian = tvFengmian;
    this.tvGender = tvGender;
    this.tvGenderTag = tvGenderTag;
    this.tvHope = tvHope;
    this.tvHopeTag = tvHopeTag;
    this.tvIncome = tvIncome;
    this.tvIncomeTag = tvIncomeTag;
    this.tvJieshao = tvJieshao;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvNoRenzheng = tvNoRenzheng;
    this.tvProfession = tvProfession;
    this.tvProfessionTag = tvProfessionTag;
    this.tvRenzheng = tvRenzheng;
    this.tvSignature = tvSignature;
    this.tvStature = tvStature;
    this.tvStatureTag = tvStatureTag;
    this.tvStrProfilePercent = tvStrProfilePercent;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvValueProfilePercent = tvValueProfilePercent;
    this.tvWeight = tvWeight;
    this.tvWeightTag = tvWeightTag;
    this.viewPercent = viewPercent;
  }

  /**
   * Returns the outermost inflated view. This is the view an activity or fragment passes to
   * setContentView or returns as its content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same object as the public rootLayout field, because bind passes the cast root for both.
    return rootView;
  }

  /**
   * Convenience form with no parent. With a null parent, LayoutInflater cannot resolve the root
   * element's layout_ attributes against a container. The result is not attached anywhere, which
   * suits setContentView.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false here means the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException after inflation has already run. With a non-null parent and false, the
   * parent only supplies LayoutParams and the tree stays detached.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view by hand afterwards. With
    // attach set to true, LayoutInflater.inflate returns the parent instead of the inflated root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_edit_person_info, parent, false);
    if (attachToParent) {
      // The view joins the parent before bind validates it. If bind then throws, the half-checked
      // view stays attached to parent.
      parent.addView(root);
    }
    // The tree is inflated once and bound once, so every field of the returned binding refers to
    // this single inflated tree.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate. The root must be a FrameLayout
   * and must contain every listed id, or the call throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched. After a break it still holds the id that failed, so
    // the error message can name it.
    int id;
    // A labeled block used as a single exit for failures. Each null lookup breaks out to the
    // throwing code after the block, and only the path where every lookup succeeds reaches the
    // return inside it.
    missingId: {
      // The first id searched. A root lacking it fails with the missing-id error before the root's
      // type is ever checked.
      id = R.id.activity_edit_person_info;
      // findViewById checks the root itself and then its descendants depth-first. If a layout
      // repeats an id, the first match in that order is the one bound.
      LinearLayout activityEditPersonInfo = rootView.findViewById(id);
      if (activityEditPersonInfo == null) {
        break missingId;
      }

      // Cast once and reused as the rootLayout argument. A root that is not a FrameLayout but
      // contains the first id throws ClassCastException here, not the missing-id
      // NullPointerException.
      FrameLayout rootView_ = (FrameLayout) rootView;

      // Lookups run in a fixed order and stop at the first null. Only one missing id is ever
      // reported even when several are absent. For example, if both iv_heart and tv_name were
      // gone, the message would name iv_heart, because it is searched earlier.
      id = R.id.fl_sync_avatar;
      FrameLayout flSyncAvatar = rootView.findViewById(id);
      if (flSyncAvatar == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_dec_status;
      ImageView ivDecStatus = rootView.findViewById(id);
      if (ivDecStatus == null) {
        break missingId;
      }

      // ivForward and its numbered variants are each searched by their own separate id. Their
      // number suffixes do not set the search order, which runs ivForward, 10, 11, 2, 3 and so on
      // as written.
      id = R.id.iv_forward;
      ImageView ivForward = rootView.findViewById(id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_forward10;
      ImageView ivForward10 = rootView.findViewById(id);
      if (ivForward10 == null) {
        break missingId;
      }

      id = R.id.iv_forward11;
      ImageView ivForward11 = rootView.findViewById(id);
      if (ivForward11 == null) {
        break missingId;
      }

      id = R.id.iv_forward2;
      ImageView ivForward2 = rootView.findViewById(id);
      if (ivForward2 == null) {
        break missingId;
      }

      id = R.id.iv_forward3;
      ImageView ivForward3 = rootView.findViewById(id);
      if (ivForward3 == null) {
        break missingId;
      }

      id = R.id.iv_forward4;
      ImageView ivForward4 = rootView.findViewById(id);
      if (ivForward4 == null) {
        break missingId;
      }

      id = R.id.iv_forward5;
      ImageView ivForward5 = rootView.findViewById(id);
      if (ivForward5 == null) {
        break missingId;
      }

      id = R.id.iv_forward6;
      ImageView ivForward6 = rootView.findViewById(id);
      if (ivForward6 == null) {
        break missingId;
      }

      id = R.id.iv_forward7;
      ImageView ivForward7 = rootView.findViewById(id);
      if (ivForward7 == null) {
        break missingId;
      }

      id = R.id.iv_forward8;
      ImageView ivForward8 = rootView.findViewById(id);
      if (ivForward8 == null) {
        break missingId;
      }

      id = R.id.iv_forward9;
      ImageView ivForward9 = rootView.findViewById(id);
      if (ivForward9 == null) {
        break missingId;
      }

      id = R.id.iv_forward_gender;
      ImageView ivForwardGender = rootView.findViewById(id);
      if (ivForwardGender == null) {
        break missingId;
      }

      id = R.id.iv_forward_hope;
      ImageView ivForwardHope = rootView.findViewById(id);
      if (ivForwardHope == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_sync_select;
      ImageView ivSyncSelect = rootView.findViewById(id);
      if (ivSyncSelect == null) {
        break missingId;
      }

      id = R.id.iv_sync_unselect;
      ImageView ivSyncUnselect = rootView.findViewById(id);
      if (ivSyncUnselect == null) {
        break missingId;
      }

      id = R.id.iv_video_status;
      ImageView ivVideoStatus = rootView.findViewById(id);
      if (ivVideoStatus == null) {
        break missingId;
      }

      // The cast to LabelLayout happens as the lookup result is assigned. A wrong widget class
      // under this id throws ClassCastException before the null check below runs.
      id = R.id.lab_tags;
      LabelLayout labTags = rootView.findViewById(id);
      if (labTags == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_set_header;
      LinearLayout llSetHeader = rootView.findViewById(id);
      if (llSetHeader == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.rl_addr;
      RelativeLayout rlAddr = rootView.findViewById(id);
      if (rlAddr == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = rootView.findViewById(id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_car;
      RelativeLayout rlCar = rootView.findViewById(id);
      if (rlCar == null) {
        break missingId;
      }

      id = R.id.rl_declaration;
      RelativeLayout rlDeclaration = rootView.findViewById(id);
      if (rlDeclaration == null) {
        break missingId;
      }

      id = R.id.rl_education;
      RelativeLayout rlEducation = rootView.findViewById(id);
      if (rlEducation == null) {
        break missingId;
      }

      id = R.id.rl_feeling;
      RelativeLayout rlFeeling = rootView.findViewById(id);
      if (rlFeeling == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout rlGender = rootView.findViewById(id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_hope;
      RelativeLayout rlHope = rootView.findViewById(id);
      if (rlHope == null) {
        break missingId;
      }

      id = R.id.rl_income;
      RelativeLayout rlIncome = rootView.findViewById(id);
      if (rlIncome == null) {
        break missingId;
      }

      id = R.id.rl_photo_tips;
      RelativeLayout rlPhotoTips = rootView.findViewById(id);
      if (rlPhotoTips == null) {
        break missingId;
      }

      id = R.id.rl_profession;
      RelativeLayout rlProfession = rootView.findViewById(id);
      if (rlProfession == null) {
        break missingId;
      }

      id = R.id.rl_stature;
      RelativeLayout rlStature = rootView.findViewById(id);
      if (rlStature == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = rootView.findViewById(id);
      if (rlWeight == null) {
        break missingId;
      }

      // Same null check as the others. A RecyclerView is required here even though the binding
      // never configures it.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_addr_tag;
      TextView tvAddrTag = rootView.findViewById(id);
      if (tvAddrTag == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_tag;
      TextView tvBirthdayTag = rootView.findViewById(id);
      if (tvBirthdayTag == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_car_tag;
      TextView tvCarTag = rootView.findViewById(id);
      if (tvCarTag == null) {
        break missingId;
      }

      id = R.id.tv_check_text;
      TextView tvCheckText = rootView.findViewById(id);
      if (tvCheckText == null) {
        break missingId;
      }

      // tv_commit and tv_commit1 are distinct ids checked one after the other. Removing either
      // from the layout makes bind fail at that point.
      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_commit1;
      TextView tvCommit1 = rootView.findViewById(id);
      if (tvCommit1 == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = rootView.findViewById(id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_declaration;
      TextView tvDeclaration = rootView.findViewById(id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_description_content;
      TextView tvDescriptionContent = rootView.findViewById(id);
      if (tvDescriptionContent == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_education_tag;
      TextView tvEducationTag = rootView.findViewById(id);
      if (tvEducationTag == null) {
        break missingId;
      }

      id = R.id.tv_feeling;
      TextView tvFeeling = rootView.findViewById(id);
      if (tvFeeling == null) {
        break missingId;
      }

      id = R.id.tv_feeling_tag;
      TextView tvFeelingTag = rootView.findViewById(id);
      if (tvFeelingTag == null) {
        break missingId;
      }

      id = R.id.tv_fengmian;
      TextView tvFengmian = rootView.findViewById(id);
      if (tvFengmian == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_tag;
      TextView tvGenderTag = rootView.findViewById(id);
      if (tvGenderTag == null) {
        break missingId;
      }

      id = R.id.tv_hope;
      TextView tvHope = rootView.findViewById(id);
      if (tvHope == null) {
        break missingId;
      }

      id = R.id.tv_hope_tag;
      TextView tvHopeTag = rootView.findViewById(id);
      if (tvHopeTag == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_tag;
      TextView tvIncomeTag = rootView.findViewById(id);
      if (tvIncomeTag == null) {
        break missingId;
      }

      id = R.id.tv_jieshao;
      TextView tvJieshao = rootView.findViewById(id);
      if (tvJieshao == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_renzheng;
      TextView tvNoRenzheng = rootView.findViewById(id);
      if (tvNoRenzheng == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = rootView.findViewById(id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tv_profession_tag;
      TextView tvProfessionTag = rootView.findViewById(id);
      if (tvProfessionTag == null) {
        break missingId;
      }

      id = R.id.tv_renzheng;
      TextView tvRenzheng = rootView.findViewById(id);
      if (tvRenzheng == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_stature;
      TextView tvStature = rootView.findViewById(id);
      if (tvStature == null) {
        break missingId;
      }

      id = R.id.tv_stature_tag;
      TextView tvStatureTag = rootView.findViewById(id);
      if (tvStatureTag == null) {
        break missingId;
      }

      id = R.id.tv_str_profile_percent;
      TextView tvStrProfilePercent = rootView.findViewById(id);
      if (tvStrProfilePercent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_profile_percent;
      TextView tvValueProfilePercent = rootView.findViewById(id);
      if (tvValueProfilePercent == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_tag;
      TextView tvWeightTag = rootView.findViewById(id);
      if (tvWeightTag == null) {
        break missingId;
      }

      // The last required id. Once it passes, every reference the constructor needs has been found
      // non-null.
      id = R.id.view_percent;
      View viewPercent = rootView.findViewById(id);
      if (viewPercent == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter list exactly. The root is passed
      // twice, first as rootView and again as rootView_ for rootLayout, which is why the two
      // fields always hold the same object.
      return new ActivityEditPersonInfoBinding((FrameLayout) rootView, activityEditPersonInfo,
          rootView_, flSyncAvatar, imgHead, ivDecStatus, ivForward, ivForward10, ivForward11,
          ivForward2, ivForward3, ivForward4, ivForward5, ivForward6, ivForward7, ivForward8,
          ivForward9, ivForwardGender, ivForwardHope, ivHeart, ivSyncSelect, ivSyncUnselect,
          ivVideoStatus, labTags, llSave, llSetHeader, llTags, rlAddr, rlBirthday, rlCar,
          rlDeclaration, rlEducation, rlFeeling, rlFinish, rlGender, rlHead, rlHope, rlIncome,
          rlPhotoTips, rlProfession, rlStature, rlWeight, rvContent, tvAddr, tvAddrTag, tvAudio,
          tvBirthday, tvBirthdayTag, tvCar, tvCarTag, tvCheckText, tvCommit, tvCommit1,
          tvConstellation, tvDeclaration, tvDescriptionContent, tvEducation, tvEducationTag,
          tvFeeling, tvFeelingTag, tvFengmian, tvGender, tvGenderTag, tvHope, tvHopeTag, tvIncome,
          tvIncomeTag, tvJieshao, tvLabel, tvName, tvNoRenzheng, tvProfession, tvProfessionTag,
          tvRenzheng, tvSignature, tvStature, tvStatureTag, tvStrProfilePercent, tvTips, tvTitle,
          tvValueProfilePercent, tvWeight, tvWeightTag, viewPercent);
    }
    // Reached only through a break, when id still holds the failing id. getResourceName turns it
    // into a readable name in package:type/entry form, such as package:id/tv_name for a missing
    // tv_name. It throws Resources.NotFoundException instead if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException, so callers of bind and inflate
    // need no throws clause. The message carries only the first missing id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
