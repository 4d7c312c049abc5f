/*
 * Binds the item_plate_noimage layout: a LinearLayout root holding three ImageViews, a bottom
 * LinearLayout and four TextViews, each found by id in bind. Both inflate overloads produce the
 * root and pass it to bind, so every binding comes from the same eight lookups. bind returns only
 * when all eight views are found. Otherwise it throws a NullPointerException naming the first id
 * missing, in the order the fields are declared.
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

import com.pelmevex.app27848.R;

public final class ItemPlateNoimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSpread;

  @NonNull
  public final ImageView ivTitleEnroll;

  @NonNull
  public final ImageView ivTitleRedPacket;

  /**
   * A LinearLayout found by id under the root, separate from the root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvTitle;

  private ItemPlateNoimageBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSpread,
      @NonNull ImageView ivTitleEnroll, @NonNull ImageView ivTitleRedPacket,
      @NonNull LinearLayout llBottom, @NonNull TextView tvAuthor, @NonNull TextView tvCommentsNum,
      @NonNull TextView tvPostTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconSpread = iconSpread;
    this.ivTitleEnroll = ivTitleEnroll;
    this.ivTitleRedPacket = ivTitleRedPacket;
    this.llBottom = llBottom;
    this.tvAuthor = tvAuthor;
    this.tvCommentsNum = tvCommentsNum;
    this.tvPostTime = tvPostTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateNoimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateNoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, and the add below does the attaching. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_plate_noimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateNoimageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both tv_author and tv_title are absent, the break happens
      // at tv_author and the message names only that id.
      id = R.id.icon_spread;
      ImageView iconSpread = rootView.findViewById(id);
      if (iconSpread == null) {
        break missingId;
      }

      id = R.id.iv_title_enroll;
      ImageView ivTitleEnroll = rootView.findViewById(id);
      if (ivTitleEnroll == null) {
        break missingId;
      }

      id = R.id.iv_title_red_packet;
      ImageView ivTitleRedPacket = rootView.findViewById(id);
      if (ivTitleRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // The assignment casts the found view to LinearLayout. A view with id ll_bottom of another
      // type throws ClassCastException rather than being reported as missing.
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comments_num;
      TextView tvCommentsNum = rootView.findViewById(id);
      if (tvCommentsNum == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = rootView.findViewById(id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast runs last, after all eight lookups. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemPlateNoimageBinding((LinearLayout) rootView, iconSpread, ivTitleEnroll,
          ivTitleRedPacket, llBottom, tvAuthor, tvCommentsNum, tvPostTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
