/*
 * Binds the views of the activity_my_reward_detail layout. inflate builds the tree, and bind looks
 * up six children by ID and casts the root before storing them in final fields. If any required
 * child is missing, bind stops at that point and throws a NullPointerException naming the missing
 * resource, so no partial binding is ever returned.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class ActivityMyRewardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBalance;

  @NonNull
  public final Button btnGold;

  @NonNull
  public final FrameLayout flContent;

  /**
   * The line view is found as a plain View with no cast, so any widget type under the line ID is
   * accepted.
   */
  @NonNull
  public final View line;

  /**
   * This is the root LinearLayout itself, the same object getRoot returns, not a child found by
   * ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  private ActivityMyRewardDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnBalance,
      @NonNull Button btnGold, @NonNull FrameLayout flContent, @NonNull View line,
      @NonNull LinearLayout container, @NonNull RelativeLayout rlFinish,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.btnBalance = btnBalance;
    this.btnGold = btnGold;
    this.flContent = flContent;
    this.line = line;
    this.container = container;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout params, and any
    // attach is done separately below. When attachToParent is true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRewardDetailBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    // Lookups run top to bottom and the first null breaks out. For example, if both btn_gold and
    // tool_bar are missing, id stays on R.id.btn_gold and only that view is reported.
    missingId: {
      id = R.id.btn_balance;
      Button btnBalance = (Button) rootView.findViewById(id);
      if (btnBalance == null) {
        break missingId;
      }

      id = R.id.btn_gold;
      Button btnGold = (Button) rootView.findViewById(id);
      if (btnGold == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root is cast only after the first four lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException here only when those views exist.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityMyRewardDetailBinding((LinearLayout) rootView, btnBalance, btnGold,
          flContent, line, container, rlFinish, toolBar);
    }
    // The full package:type/entry name of the failed ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
