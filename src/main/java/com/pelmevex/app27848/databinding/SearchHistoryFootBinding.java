/*
 * Holds the tree inflated from search_history_foot together with its one required TextView.
 * inflate builds the tree and hands it to bind. bind finds the text view by id, returns a binding
 * only when it is present, and otherwise throws with the missing id's resource name.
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

public final class SearchHistoryFootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView footText;

  private SearchHistoryFootBinding(@NonNull RelativeLayout rootView, @NonNull TextView footText) {
    this.rootView = rootView;
    this.footText = footText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, but a non-null parent still supplies layout params.
    // An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_history_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryFootBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.search_history_tx_foot;
      TextView footText = (TextView) rootView.findViewById(id);
      if (footText == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root runs after the lookup, so a root of another type ends
      // in ClassCastException.
      return new SearchHistoryFootBinding((RelativeLayout) rootView, footText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
