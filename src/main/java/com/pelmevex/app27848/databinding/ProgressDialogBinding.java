/*
 * Wraps an inflated progress_dialog layout, whose root is a LinearLayout holding a ProgressBar and
 * a TextView. Both inflate overloads end in bind. bind finds pb_load and then tv_load_dialog, and
 * it uses the root itself as rootLayout. The first missing id throws a NullPointerException that
 * names it.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoad;

  /**
   * Same object as rootView, because bind takes the root directly instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvLoadDialog;

  private ProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoad,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvLoadDialog) {
    this.rootView = rootView;
    this.pbLoad = pbLoad;
    this.rootLayout = rootLayout;
    this.tvLoadDialog = tvLoadDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; a non-null parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pb_load;
      ProgressBar pbLoad = (ProgressBar) rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      // No lookup and no null check. A root that is not a LinearLayout throws ClassCastException
      // here, after pb_load was found and before tv_load_dialog is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_load_dialog;
      TextView tvLoadDialog = (TextView) rootView.findViewById(id);
      if (tvLoadDialog == null) {
        break missingId;
      }

      // Reached only when both children are present.
      return new ProgressDialogBinding((LinearLayout) rootView, pbLoad, rootLayout, tvLoadDialog);
    }
    // For example, a missing tv_load_dialog leaves id at R.id.tv_load_dialog, so the message ends
    // in package:id/tv_load_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
