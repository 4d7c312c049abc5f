/*
 * Binds the three TextViews and the EditText of activity_summary under a LinearLayout root. bind
 * looks up tv_back_summary, tv_clear_summary, tv_confirm_summary and et_summary in that order. It
 * returns an instance only when all four exist, and otherwise throws, naming the first absent id.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app27848.R;

/**
 * Binding for activity_summary. Field names differ from the layout ids (backButton is tv_back_summary).
 */
public final class ActivitySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Typed as EditText because bind assigns the et_summary lookup to an EditText variable, so a
   * view of another class under that id fails there with ClassCastException.
   */
  @NonNull
  public final EditText summaryInput;

  private ActivitySummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView clearButton, @NonNull TextView confirmButton, @NonNull EditText summaryInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.summaryInput = summaryInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false lets the root take layout params from that
    // parent without attaching it yet.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    missingId: {
      id = R.id.tv_back_summary;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_clear_summary;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.tv_confirm_summary;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Example: if et_summary is the only missing view, the three TextView lookups succeed and id
      // is R.id.et_summary when the block breaks. The message then ends with that id's full
      // resource name.
      id = R.id.et_summary;
      EditText summaryInput = ViewBindings.findChildViewById(rootView, id);
      if (summaryInput == null) {
        break missingId;
      }

      return new ActivitySummaryBinding((LinearLayout) rootView, backButton, clearButton, confirmButton, summaryInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
