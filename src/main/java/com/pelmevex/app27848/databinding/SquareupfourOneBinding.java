/*
 * Holds the tree inflated from squareupfour_one with three required children: imgHasgif,
 * simpleDraweeViewOne and tvNum. inflate builds the tree, optionally attaches it to a parent, and
 * passes it to bind. bind checks each child in turn and throws on the first missing one, so a
 * returned binding always has all three views.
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

public final class SquareupfourOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHasgif;

  @NonNull
  public final ImageView simpleDraweeViewOne;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private SquareupfourOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHasgif,
      @NonNull ImageView simpleDraweeViewOne, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgHasgif = imgHasgif;
    this.simpleDraweeViewOne = simpleDraweeViewOne;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareupfourOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareupfourOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.squareupfour_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareupfourOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If only tv_num is missing, the first two lookups pass and id is left as R.id.tv_num. The
    // exception message then names that resource.
    missingId: {
      id = R.id.img_hasgif;
      ImageView imgHasgif = (ImageView) rootView.findViewById(id);
      if (imgHasgif == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_one;
      ImageView simpleDraweeViewOne = (ImageView) rootView.findViewById(id);
      if (simpleDraweeViewOne == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new SquareupfourOneBinding((LinearLayout) rootView, imgHasgif, simpleDraweeViewOne,
          tvNum);
    }
    // getResourceName resolves the int id through the root's resources into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
