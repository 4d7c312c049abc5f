/*
 * Binds the item_post_common layout: a LinearLayout root with three ImageViews, an RImageView icon
 * and a content TextView, each looked up by id in bind. The container field is the root itself, so
 * container and getRoot refer to one view. Both inflate overloads end in bind. bind returns only
 * when all five lookups succeed and otherwise throws, naming the first missing id.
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
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemPostCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAddModule;

  @NonNull
  public final ImageView ivDashang;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  private ItemPostCommonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivAddModule, @NonNull ImageView ivDashang, @NonNull ImageView ivDelete,
      @NonNull RImageView ivIcon, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.container = container;
    this.ivAddModule = ivAddModule;
    this.ivDashang = ivDashang;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast happens before the lookups. A root that is not a LinearLayout throws
      // ClassCastException before any missing id can be reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_add_module;
      ImageView ivAddModule = rootView.findViewById(id);
      if (ivAddModule == null) {
        break missingId;
      }

      id = R.id.iv_dashang;
      ImageView ivDashang = rootView.findViewById(id);
      if (ivDashang == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // Looked up as RImageView, so an iv_icon that is a plain ImageView fails the cast on
      // assignment with ClassCastException.
      RImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemPostCommonBinding((LinearLayout) rootView, container, ivAddModule, ivDashang,
          ivDelete, ivIcon, tvContent);
    }
    // id holds the id at the break. For example, it is iv_dashang when iv_add_module was found but
    // iv_dashang was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
