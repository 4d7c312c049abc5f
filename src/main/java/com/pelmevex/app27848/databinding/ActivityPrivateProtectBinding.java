/*
 * Holds typed references to six views of activity_private_protect under a LinearLayout root. Both
 * inflate overloads end in bind, which looks each id up in a fixed order and builds the object
 * only when all six are found. Otherwise it throws, so a returned instance never has a missing
 * view.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app27848.wedgit.ToggleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

/**
 * Binds the views of activity_private_protect.
 */
public final class ActivityPrivateProtectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout rlPersonInfoGuide;

  @NonNull
  public final ToggleView toggleNotSaveSearchHistory;

  @NonNull
  public final ToggleView toggleNotSaveReadHistory;

  @NonNull
  public final TextView tvAllowTitle;

  @NonNull
  public final RecyclerView rvPermission;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   */
  private ActivityPrivateProtectBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack, @NonNull RelativeLayout rlPersonInfoGuide, @NonNull ToggleView toggleNotSaveSearchHistory, @NonNull ToggleView toggleNotSaveReadHistory, @NonNull TextView tvAllowTitle, @NonNull RecyclerView rvPermission) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rlPersonInfoGuide = rlPersonInfoGuide;
    this.toggleNotSaveSearchHistory = toggleNotSaveSearchHistory;
    this.toggleNotSaveReadHistory = toggleNotSaveReadHistory;
    this.tvAllowTitle = tvAllowTitle;
    this.rvPermission = rvPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater would return the parent
    // rather than the layout's root, and bind needs the root itself; addView below does the
    // attaching instead.
    View root = inflater.inflate(R.layout.activity_private_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateProtectBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to the single error path after this block. Example: if
    // toggle_not_save_search_history is absent, btn_back and rl_person_info_guide pass, id is left
    // at R.id.toggle_not_save_search_history, and the exception names that id.
    missingId: {
      id = R.id.btn_back;
      // View.findViewById also matches the root itself, so a root carrying one of these ids would
      // satisfy the lookup.
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rl_person_info_guide;
      RelativeLayout rlPersonInfoGuide = rootView.findViewById(id);
      if (rlPersonInfoGuide == null) {
        break missingId;
      }

      id = R.id.toggle_not_save_search_history;
      ToggleView toggleNotSaveSearchHistory = rootView.findViewById(id);
      if (toggleNotSaveSearchHistory == null) {
        break missingId;
      }

      id = R.id.toggle_not_save_read_history;
      ToggleView toggleNotSaveReadHistory = rootView.findViewById(id);
      if (toggleNotSaveReadHistory == null) {
        break missingId;
      }

      id = R.id.tv_allow_title;
      TextView tvAllowTitle = rootView.findViewById(id);
      if (tvAllowTitle == null) {
        break missingId;
      }

      id = R.id.rv_permission;
      RecyclerView rvPermission = rootView.findViewById(id);
      if (rvPermission == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child id was found.
      return new ActivityPrivateProtectBinding((LinearLayout) rootView, btnBack, rlPersonInfoGuide, toggleNotSaveSearchHistory, toggleNotSaveReadHistory, tvAllowTitle, rvPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
