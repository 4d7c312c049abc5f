/*
 * Collects the thirteen views of activity_edit_pic under a LinearLayout root: an IMGColorGroup and
 * an IMGView from the app, two ImageViews, two LinearLayouts, two RelativeLayouts and five
 * TextViews. Construction runs inflate, then bind, then the private constructor. bind checks the
 * IDs one by one in field order inside a labelled block, and the first miss breaks out to a single
 * throw that names it. Fields are public and final, so callers read the views directly but cannot
 * replace them after binding.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.pelmevex.app27848.activity.photo.editpic.view.IMGColorGroup;
import com.pelmevex.app27848.activity.photo.editpic.view.IMGView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app27848.R;

/**
 * Binding for activity_edit_pic: the picture editor (canvas, mode menu, doodle colours, mosaic styles, clip bar).
 */
public final class ActivityEditPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's IMGColorGroup, so the view at color_group must be that class or a subclass.
   * Otherwise bind fails with ClassCastException rather than the NullPointerException used for
   * missing views.
   */
  @NonNull
  public final IMGColorGroup colorGroup;

  @NonNull
  public final IMGView imgView;

  @NonNull
  public final ImageView ivMskBack;

  @NonNull
  public final ImageView ivUndo;

  /**
   * llDoodle and llMenu share the LinearLayout type with the root but are separate children.
   * findChildViewById never returns the root itself, so these IDs must sit below it.
   */
  @NonNull
  public final LinearLayout llDoodle;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RelativeLayout rlClip;

  @NonNull
  public final RelativeLayout rlMosaic;

  @NonNull
  public final TextView tvClip;

  @NonNull
  public final TextView tvDoodle;

  @NonNull
  public final TextView tvMosaic;

  @NonNull
  public final TextView tvMskStyleOne;

  @NonNull
  public final TextView tvMskStyleTwo;

  /**
   * Argument order matches the field order and the lookup order in bind; adding a view means
   * extending all three consistently.
   */
  private ActivityEditPicBinding(@NonNull LinearLayout rootView, @NonNull IMGColorGroup colorGroup, @NonNull IMGView imgView, @NonNull ImageView ivMskBack, @NonNull ImageView ivUndo, @NonNull LinearLayout llDoodle, @NonNull LinearLayout llMenu, @NonNull RelativeLayout rlClip, @NonNull RelativeLayout rlMosaic, @NonNull TextView tvClip, @NonNull TextView tvDoodle, @NonNull TextView tvMosaic, @NonNull TextView tvMskStyleOne, @NonNull TextView tvMskStyleTwo) {
    this.rootView = rootView;
    this.colorGroup = colorGroup;
    this.imgView = imgView;
    this.ivMskBack = ivMskBack;
    this.ivUndo = ivUndo;
    this.llDoodle = llDoodle;
    this.llMenu = llMenu;
    this.rlClip = rlClip;
    this.rlMosaic = rlMosaic;
    this.tvClip = tvClip;
    this.tvDoodle = tvDoodle;
    this.tvMosaic = tvMosaic;
    this.tvMskStyleOne = tvMskStyleOne;
    this.tvMskStyleTwo = tvMskStyleTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    missingId: {
      // Worked case: if color_group, img_view and iv_msk_back are found but iv_undo is not, id
      // holds R.id.iv_undo at the break. The remaining nine lookups are skipped, and the exception
      // names iv_undo.
      id = R.id.color_group;
      IMGColorGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.img_view;
      IMGView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.iv_msk_back;
      ImageView ivMskBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMskBack == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.ll_doodle;
      LinearLayout llDoodle = ViewBindings.findChildViewById(rootView, id);
      if (llDoodle == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rl_clip;
      RelativeLayout rlClip = ViewBindings.findChildViewById(rootView, id);
      if (rlClip == null) {
        break missingId;
      }

      id = R.id.rl_mosaic;
      RelativeLayout rlMosaic = ViewBindings.findChildViewById(rootView, id);
      if (rlMosaic == null) {
        break missingId;
      }

      id = R.id.tv_clip;
      TextView tvClip = ViewBindings.findChildViewById(rootView, id);
      if (tvClip == null) {
        break missingId;
      }

      id = R.id.tv_doodle;
      TextView tvDoodle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoodle == null) {
        break missingId;
      }

      id = R.id.tv_mosaic;
      TextView tvMosaic = ViewBindings.findChildViewById(rootView, id);
      if (tvMosaic == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_one;
      TextView tvMskStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_two;
      TextView tvMskStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleTwo == null) {
        break missingId;
      }

      // The only normal exit: each of the thirteen locals is non-null here, and the cast requires
      // a LinearLayout root.
      return new ActivityEditPicBinding((LinearLayout) rootView, colorGroup, imgView, ivMskBack, ivUndo, llDoodle, llMenu, rlClip, rlMosaic, tvClip, tvDoodle, tvMosaic, tvMskStyleOne, tvMskStyleTwo);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before looking up
    // and breaks before the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
