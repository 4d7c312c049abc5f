/*
 * Binds the tree inflated from squareupfour_four to nine required children: four imgHasgif
 * ImageViews, four simpleDraweeView ImageViews and the tvNum TextView. inflate builds the tree and
 * hands it to bind. bind looks up the children in a fixed order and returns a binding only when
 * every one is found. Otherwise it throws a NullPointerException naming the first id that was not
 * found.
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

public final class SquareupfourFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHasgifFour;

  @NonNull
  public final ImageView imgHasgifOne;

  @NonNull
  public final ImageView imgHasgifThree;

  @NonNull
  public final ImageView imgHasgifTwo;

  /**
   * These four are typed and cast as ImageView, so the binding offers only ImageView methods on
   * them.
   */
  @NonNull
  public final ImageView simpleDraweeViewFour;

  @NonNull
  public final ImageView simpleDraweeViewOne;

  @NonNull
  public final ImageView simpleDraweeViewThree;

  @NonNull
  public final ImageView simpleDraweeViewTwo;

  @NonNull
  public final TextView tvNum;

  /**
   * The arguments follow the same order as the lookups in bind, with each suffix group ordered
   * four, one, three, two rather than numerically. Keeping the two lists aligned matters because
   * every argument after the root is a same-typed ImageView, so a swap would still compile.
   */
  private SquareupfourFourBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHasgifFour,
      @NonNull ImageView imgHasgifOne, @NonNull ImageView imgHasgifThree,
      @NonNull ImageView imgHasgifTwo, @NonNull ImageView simpleDraweeViewFour,
      @NonNull ImageView simpleDraweeViewOne, @NonNull ImageView simpleDraweeViewThree,
      @NonNull ImageView simpleDraweeViewTwo, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgHasgifFour = imgHasgifFour;
    this.imgHasgifOne = imgHasgifOne;
    this.imgHasgifThree = imgHasgifThree;
    this.imgHasgifTwo = imgHasgifTwo;
    this.simpleDraweeViewFour = simpleDraweeViewFour;
    this.simpleDraweeViewOne = simpleDraweeViewOne;
    this.simpleDraweeViewThree = simpleDraweeViewThree;
    this.simpleDraweeViewTwo = simpleDraweeViewTwo;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareupfourFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareupfourFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that the inflater can still take layout params from
    // parent. An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.squareupfour_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareupfourFourBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so the break after a null result leaves the throw with
    // the exact missing view. For example, a tree lacking simpleDraweeView_three passes six
    // checks, then reports that view, and the lookups for the two views after it never run.
    missingId: {
      id = R.id.img_hasgif_four;
      ImageView imgHasgifFour = (ImageView) rootView.findViewById(id);
      if (imgHasgifFour == null) {
        break missingId;
      }

      id = R.id.img_hasgif_one;
      ImageView imgHasgifOne = (ImageView) rootView.findViewById(id);
      if (imgHasgifOne == null) {
        break missingId;
      }

      id = R.id.img_hasgif_three;
      ImageView imgHasgifThree = (ImageView) rootView.findViewById(id);
      if (imgHasgifThree == null) {
        break missingId;
      }

      id = R.id.img_hasgif_two;
      ImageView imgHasgifTwo = (ImageView) rootView.findViewById(id);
      if (imgHasgifTwo == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_four;
      ImageView simpleDraweeViewFour = (ImageView) rootView.findViewById(id);
      if (simpleDraweeViewFour == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_one;
      ImageView simpleDraweeViewOne = (ImageView) rootView.findViewById(id);
      if (simpleDraweeViewOne == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_three;
      ImageView simpleDraweeViewThree = (ImageView) rootView.findViewById(id);
      if (simpleDraweeViewThree == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_two;
      ImageView simpleDraweeViewTwo = (ImageView) rootView.findViewById(id);
      if (simpleDraweeViewTwo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine children are found. A root of another
      // type fails with ClassCastException, not the missing-view message.
      return new SquareupfourFourBinding((LinearLayout) rootView, imgHasgifFour, imgHasgifOne,
          imgHasgifThree, imgHasgifTwo, simpleDraweeViewFour, simpleDraweeViewOne,
          simpleDraweeViewThree, simpleDraweeViewTwo, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
