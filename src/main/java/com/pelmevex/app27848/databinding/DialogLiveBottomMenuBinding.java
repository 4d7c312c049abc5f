/*
 * Binds nineteen views of dialog_live_bottom_menu under a LinearLayout root: five ImageViews,
 * eight LinearLayouts and six TextViews. bind looks them up group by group, ImageViews first, then
 * LinearLayouts, then TextViews, alphabetical by id within each group. The private constructor
 * stores them in the same order. No instance exists unless all nineteen were found, so every
 * public field is non-null.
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
 * Binding for dialog_live_bottom_menu: the anchor's camera, mirror, filter and voice menu.
 */
public final class DialogLiveBottomMenuBinding implements ViewBinding {
  /**
   * Root of the dialog tree, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the five ImageViews has a TextView whose field name shares its suffix. tvScreen is the
   * sixth TextView and has no ImageView of that name.
   */
  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivMirror;

  @NonNull
  public final ImageView ivScreenLive;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final ImageView ivVoice;

  /**
   * All eight LinearLayouts are required, so removing any one id from the layout makes bind throw,
   * even if no caller reads that field.
   */
  @NonNull
  public final LinearLayout llFengmianBottomMenu;

  @NonNull
  public final LinearLayout llFilterCameraBottomMenu;

  @NonNull
  public final LinearLayout llMirrorLiveCameraBottomMenu;

  @NonNull
  public final LinearLayout llScreenBottomMenu;

  @NonNull
  public final LinearLayout llScreenLiveCameraBottomMenu;

  @NonNull
  public final LinearLayout llSplashBottomMenu;

  @NonNull
  public final LinearLayout llSwitchCameraBottomMenu;

  @NonNull
  public final LinearLayout llVoiceCameraBottomMenu;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMirror;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvScreenLive;

  @NonNull
  public final TextView tvSplash;

  @NonNull
  public final TextView tvVoice;

  /**
   * The twenty parameters are matched by position, so the call in bind must pass them in exactly
   * this order. Because many share a type, a swap would still compile and bind the wrong view.
   */
  private DialogLiveBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilter, @NonNull ImageView ivMirror, @NonNull ImageView ivScreenLive, @NonNull ImageView ivSplash, @NonNull ImageView ivVoice, @NonNull LinearLayout llFengmianBottomMenu, @NonNull LinearLayout llFilterCameraBottomMenu, @NonNull LinearLayout llMirrorLiveCameraBottomMenu, @NonNull LinearLayout llScreenBottomMenu, @NonNull LinearLayout llScreenLiveCameraBottomMenu, @NonNull LinearLayout llSplashBottomMenu, @NonNull LinearLayout llSwitchCameraBottomMenu, @NonNull LinearLayout llVoiceCameraBottomMenu, @NonNull TextView tvFilter, @NonNull TextView tvMirror, @NonNull TextView tvScreen, @NonNull TextView tvScreenLive, @NonNull TextView tvSplash, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivMirror = ivMirror;
    this.ivScreenLive = ivScreenLive;
    this.ivSplash = ivSplash;
    this.ivVoice = ivVoice;
    this.llFengmianBottomMenu = llFengmianBottomMenu;
    this.llFilterCameraBottomMenu = llFilterCameraBottomMenu;
    this.llMirrorLiveCameraBottomMenu = llMirrorLiveCameraBottomMenu;
    this.llScreenBottomMenu = llScreenBottomMenu;
    this.llScreenLiveCameraBottomMenu = llScreenLiveCameraBottomMenu;
    this.llSplashBottomMenu = llSplashBottomMenu;
    this.llSwitchCameraBottomMenu = llSwitchCameraBottomMenu;
    this.llVoiceCameraBottomMenu = llVoiceCameraBottomMenu;
    this.tvFilter = tvFilter;
    this.tvMirror = tvMirror;
    this.tvScreen = tvScreen;
    this.tvScreenLive = tvScreenLive;
    this.tvSplash = tvSplash;
    this.tvVoice = tvVoice;
  }

  /**
   * Returns the exact view bind received, cast to LinearLayout, so adding it to a dialog or
   * container uses this tree directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; if attachment is asked for, addView
    // does it next.
    View root = inflater.inflate(R.layout.dialog_live_bottom_menu, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomMenuBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    // Nineteen lookups share the failure path after this block. Example: if ll_screen_bottom_menu
    // is missing, the five ImageViews and three LinearLayouts before it are found. id is
    // R.id.ll_screen_bottom_menu at the break, and the remaining ten ids are not checked.
    missingId: {
      id = R.id.iv_filter;
      // findChildViewById searches the root's children and their subtrees but not the root itself.
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_mirror;
      ImageView ivMirror = ViewBindings.findChildViewById(rootView, id);
      if (ivMirror == null) {
        break missingId;
      }

      id = R.id.iv_screen_live;
      ImageView ivScreenLive = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenLive == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_fengmian_bottom_menu;
      LinearLayout llFengmianBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llFengmianBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_filter_camera_bottom_menu;
      LinearLayout llFilterCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llFilterCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_mirror_live_camera_bottom_menu;
      LinearLayout llMirrorLiveCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMirrorLiveCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_screen_bottom_menu;
      LinearLayout llScreenBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llScreenBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_screen_live_camera_bottom_menu;
      LinearLayout llScreenLiveCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llScreenLiveCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_splash_bottom_menu;
      LinearLayout llSplashBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSplashBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_switch_camera_bottom_menu;
      LinearLayout llSwitchCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_voice_camera_bottom_menu;
      LinearLayout llVoiceCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceCameraBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_mirror;
      TextView tvMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvMirror == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      // tv_screen_live is checked after tv_screen; they are distinct ids despite the shared
      // prefix, and each must exist.
      id = R.id.tv_screen_live;
      TextView tvScreenLive = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenLive == null) {
        break missingId;
      }

      id = R.id.tv_splash;
      TextView tvSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. The LinearLayout cast throws ClassCastException
      // for any other root class.
      return new DialogLiveBottomMenuBinding((LinearLayout) rootView, ivFilter, ivMirror, ivScreenLive, ivSplash, ivVoice, llFengmianBottomMenu, llFilterCameraBottomMenu, llMirrorLiveCameraBottomMenu, llScreenBottomMenu, llScreenLiveCameraBottomMenu, llSplashBottomMenu, llSwitchCameraBottomMenu, llVoiceCameraBottomMenu, tvFilter, tvMirror, tvScreen, tvScreenLive, tvSplash, tvVoice);
    }
    // getResourceName gives the package:type/entry form of the failed id, which becomes the
    // message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
