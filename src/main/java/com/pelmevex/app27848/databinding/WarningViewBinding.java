/*
 * Wraps the warning_view layout, whose RelativeLayout root contains one required TextView,
 * warningText. Either inflate overload builds the layout and passes its root to bind. bind finds
 * the view by the warning_text id and stores it next to the root. If the view is absent, bind
 * throws a NullPointerException naming the id.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class WarningViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView warningText;

  private WarningViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the RelativeLayout root itself; it is
    // added to parent below only on request.
    View root = inflater.inflate(R.layout.warning_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.warning_text;
      // findViewById searches the root and all its descendants, so the text may be nested at any
      // depth.
      TextView warningText = rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      // Unlike the warning_view2 binding, this one requires a RelativeLayout root; any other type
      // throws ClassCastException.
      return new WarningViewBinding((RelativeLayout) rootView, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
