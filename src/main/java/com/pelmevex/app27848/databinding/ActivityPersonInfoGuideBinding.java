/*
 * Wraps the inflated person info guide layout: a LinearLayout root together with a RelativeLayout
 * btnBack, a TextView and an androidx Toolbar. inflate inflates
 * R.layout.activity_person_info_guide, optionally attaches it to a parent, and hands it to bind.
 * bind looks up the three ids in order and throws a NullPointerException that names the first one
 * missing; otherwise it builds the binding.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class ActivityPersonInfoGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPersonInfoGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout btnBack,
      @NonNull TextView paiParticipateTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.paiParticipateTitle = paiParticipateTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only for LayoutParams. Attaching happens below, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_person_info_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that isn't a LinearLayout fails with
      // ClassCastException before a missing id could be reported.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = rootView.findViewById(id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      // The result is cast to the androidx.appcompat Toolbar, so a view of another class under
      // this id throws ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPersonInfoGuideBinding((LinearLayout) rootView, rootLayout, btnBack,
          paiParticipateTitle, toolbar);
    }
    // id still holds the id whose lookup failed, which is then turned into its package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
