/*
 * Binds the fragment_guide_surfaceview layout, exposing its LinearLayout root and one required
 * SurfaceView. inflate builds the tree, bind finds the surface view and throws if it is absent,
 * and the private constructor stores both.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

public final class FragmentGuideSurfaceviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id surfaceview, all lower case, so the field name's capital V does not match the
   * resource id.
   */
  @NonNull
  public final SurfaceView surfaceView;

  private FragmentGuideSurfaceviewBinding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideSurfaceviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideSurfaceviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects.
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_guide_surfaceview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideSurfaceviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.surfaceview;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      return new FragmentGuideSurfaceviewBinding((LinearLayout) rootView, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
