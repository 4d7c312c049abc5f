/*
 * Binds the raw_local_classify_info layout, whose LinearLayout root holds a send Button, an
 * ImageView and two TextViews for the timestamp and the content. inflate builds the tree and
 * always ends in bind. bind resolves the four children by id, stopping at the first that is absent
 * and turning its id into a readable error. The result exposes every child as a final field.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class RawLocalClassifyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvContent;

  private RawLocalClassifyInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull ImageView imageView, @NonNull TextView timestamp, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.imageView = imageView;
    this.timestamp = timestamp;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawLocalClassifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawLocalClassifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while attach is false yields parent-typed layout params but returns this
    // layout's root; attaching is done separately, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.raw_local_classify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawLocalClassifyInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Order is btn_send, imageView, timestamp, tv_content; only the first absent id is reported,
    // because every failed check leaves the block at once.
    missingId: {
      id = R.id.btn_send;
      // A view found under btn_send that is not a Button fails with ClassCastException rather than
      // the missing-view error.
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      return new RawLocalClassifyInfoBinding((LinearLayout) rootView, btnSend, imageView,
          timestamp, tvContent);
    }
    // getResourceName expands the int id to its package:type/entry form, so a missing content view
    // is reported as something like <package>:id/tv_content instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
