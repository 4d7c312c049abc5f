/*
 * Wraps the activity_debuginfo view tree, whose root must be a LinearLayout, and exposes its one
 * required child, the Toolbar with ID debuginfo_tool_bar. inflate builds the tree and calls bind.
 * bind looks the toolbar up and either returns a new binding or throws a NullPointerException
 * naming the missing ID.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app27848.R;

/**
 * Binding for activity_debuginfo: the toolbar of the debug menu; its rows call the screen's viewClick.
 */
public final class ActivityDebuginfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar debuginfoToolBar;

  private ActivityDebuginfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar debuginfoToolBar) {
    this.rootView = rootView;
    this.debuginfoToolBar = debuginfoToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation with addView, so the view handed to bind is always
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_debuginfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoBinding bind(@NonNull View rootView) {
    int id = R.id.debuginfo_tool_bar;
    Toolbar debuginfoToolBar = ViewBindings.findChildViewById(rootView, id);
    if (debuginfoToolBar == null) {
      // getResourceName turns the numeric ID into its full name, of the form
      // package:id/debuginfo_tool_bar, for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityDebuginfoBinding((LinearLayout) rootView, debuginfoToolBar);
  }
}
