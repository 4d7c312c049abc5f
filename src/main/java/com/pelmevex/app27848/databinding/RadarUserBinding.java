/*
 * Binds the radar_user layout: a RelativeLayout root holding an ImageView avatar, a RippleView and
 * a username TextView. inflate creates the tree and delegates to bind. bind resolves the three
 * children by id in a fixed order and throws on the first one it cannot find. Callers then read
 * the public fields in place of repeated lookups.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.RadarView.RippleView;

public final class RadarUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView tvUsername;

  private RadarUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull RippleView rippleView, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.rippleView = rippleView;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root, not the parent, and the
    // parent still supplies layout params; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.radar_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarUserBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order avatar, rippleView, tv_username, and id always holds the one just
    // searched; a layout missing both rippleView and tv_username reports only rippleView.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.rippleView;
      // The generic findViewById result is cast on assignment, so a view with this id of another
      // type throws ClassCastException instead of yielding null.
      RippleView rippleView = rootView.findViewById(id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new RadarUserBinding((RelativeLayout) rootView, avatar, rippleView, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
