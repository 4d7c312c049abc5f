/*
 * Wraps the layout_live_controls layout, a LinearLayout root holding four TextView controls, in
 * typed fields. Either inflate method creates the layout and hands its root to bind. bind finds
 * each control with ViewBindings.findChildViewById and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app27848.R;

/**
 * Binding for layout_live_controls: the anchor's start, close, menu and music controls (once along the bottom, once along the side).
 */
public final class LayoutLiveControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final TextView btnMusic;

  @NonNull
  public final TextView btnStart;

  /**
   * The constructor is private, so every instance has passed bind's null checks.
   */
  private LayoutLiveControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnMenu, @NonNull TextView btnMusic, @NonNull TextView btnStart) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMenu = btnMenu;
    this.btnMusic = btnMusic;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and the root is added afterwards when attachToParent
    // is set. This way bind always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_live_controls, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveControlsBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    missingId: {
      // Lookup order decides which id the exception reports when several views are missing:
      // btn_cancel is checked first, btn_start last.
      id = R.id.btn_cancel;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      TextView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_music;
      TextView btnMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnMusic == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The cast holds only for a LinearLayout root; any other root type throws a
      // ClassCastException here.
      return new LayoutLiveControlsBinding((LinearLayout) rootView, btnCancel, btnMenu, btnMusic, btnStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name, for example the full name of btn_menu when
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
