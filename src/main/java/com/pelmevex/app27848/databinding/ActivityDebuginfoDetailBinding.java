/*
 * Holds the three views of activity_debuginfo_detail, a RecyclerView, a Toolbar and a TextView,
 * under a LinearLayout root. bind checks them in a fixed order inside a labelled block and reuses
 * one id variable throughout. The first failed lookup leaves the block, and the code after the
 * block turns that id into the exception message. A successful run returns from inside the block,
 * so the throw is reached only on a miss.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app27848.R;

/**
 * Binding for activity_debuginfo_detail: toolbar, page title and the list of rows.
 */
public final class ActivityDebuginfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView debuginfoDetailRv;

  @NonNull
  public final Toolbar debuginfoDetailToolBar;

  @NonNull
  public final TextView tvDebuginfoTitle;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityDebuginfoDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView debuginfoDetailRv,
      @NonNull Toolbar debuginfoDetailToolBar, @NonNull TextView tvDebuginfoTitle) {
    this.rootView = rootView;
    this.debuginfoDetailRv = debuginfoDetailRv;
    this.debuginfoDetailToolBar = debuginfoDetailToolBar;
    this.tvDebuginfoTitle = tvDebuginfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debuginfo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    missingId: {
      // Worked case: if debuginfo_detail_rv is found but debuginfo_detail_tool_bar is not, id is
      // left at R.id.debuginfo_detail_tool_bar when the break happens. The title lookup never
      // runs, and the message names debuginfo_detail_tool_bar.
      id = R.id.debuginfo_detail_rv;
      RecyclerView debuginfoDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (debuginfoDetailRv == null) {
        break missingId;
      }

      id = R.id.debuginfo_detail_tool_bar;
      Toolbar debuginfoDetailToolBar = ViewBindings.findChildViewById(rootView, id);
      if (debuginfoDetailToolBar == null) {
        break missingId;
      }

      id = R.id.tv_debuginfo_title;
      TextView tvDebuginfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDebuginfoTitle == null) {
        break missingId;
      }

      return new ActivityDebuginfoDetailBinding((LinearLayout) rootView, debuginfoDetailRv, debuginfoDetailToolBar,
          tvDebuginfoTitle);
    }
    // Reached only by a break; the returned string has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
