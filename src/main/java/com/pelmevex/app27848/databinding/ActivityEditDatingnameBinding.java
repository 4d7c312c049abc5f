/*
 * Resolves five child views of activity_edit_datingname under a LinearLayout root: an EditText, an
 * ImageView, a RecyclerView and two TextViews. inflate creates the tree and hands it to bind. bind
 * looks each ID up in field order and throws a NullPointerException at the first one missing, so
 * no binding with a null field is ever built.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app27848.R;

/**
 * Binding for activity_edit_datingname: nickname field, suggestions, close, copy and save.
 */
public final class ActivityEditDatingnameBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as LinearLayout, matching the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvName;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvSave;

  private ActivityEditDatingnameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull ImageView ivClose, @NonNull RecyclerView rvName, @NonNull TextView tvCopy, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClose = ivClose;
    this.rvName = rvName;
    this.tvCopy = tvCopy;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the inflated layout; even with
    // attachToParent true, bind receives that layout, not the parent.
    View root = inflater.inflate(R.layout.activity_edit_datingname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDatingnameBinding bind(@NonNull View rootView) {
    // Each check names its ID twice, once for the lookup and once for the message. A changed ID
    // must be updated in both places, or the message will name the wrong view.
    EditText etName = ViewBindings.findChildViewById(rootView, R.id.et_name);
    if (etName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_name));
    }
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (ivClose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
    }
    RecyclerView rvName = ViewBindings.findChildViewById(rootView, R.id.rv_name);
    if (rvName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_name));
    }
    TextView tvCopy = ViewBindings.findChildViewById(rootView, R.id.tv_copy);
    if (tvCopy == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_copy));
    }
    TextView tvSave = ViewBindings.findChildViewById(rootView, R.id.tv_save);
    if (tvSave == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_save));
    }
    // Reached only after all five lookups succeed; the cast fails with ClassCastException if the
    // layout root is not a LinearLayout.
    return new ActivityEditDatingnameBinding((LinearLayout) rootView, etName, ivClose, rvName, tvCopy, tvSave);
  }
}
