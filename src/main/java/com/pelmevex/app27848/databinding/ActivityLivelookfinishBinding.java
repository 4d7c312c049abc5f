/*
 * Binds a Button and three TextViews from activity_livelookfinish under a LinearLayout root. bind
 * checks the four IDs in order inside a labelled block and throws a NullPointerException naming
 * the first one not found. inflate goes through bind, so every returned binding holds all four
 * views. Lookups use View.findViewById rather than ViewBindings.findChildViewById, which decides
 * whether the root itself can match.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;

/**
 * Binds the views of activity_livelookfinish.
 */
public final class ActivityLivelookfinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFollowLivelookfinish;

  @NonNull
  public final TextView tvLookNum;

  @NonNull
  public final TextView tvReplayList;

  @NonNull
  public final TextView tvUserName;

  private ActivityLivelookfinishBinding(@NonNull LinearLayout rootView, @NonNull Button btnFollowLivelookfinish, @NonNull TextView tvLookNum, @NonNull TextView tvReplayList, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnFollowLivelookfinish = btnFollowLivelookfinish;
    this.tvLookNum = tvLookNum;
    this.tvReplayList = tvReplayList;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_livelookfinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivelookfinishBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a check breaks out of the block, it still names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.btn_follow_livelookfinish;
      // rootView.findViewById also tests rootView itself, not only its descendants, so an ID
      // placed on the root would satisfy this check; the other bindings in this package skip the
      // root.
      Button btnFollowLivelookfinish = rootView.findViewById(id);
      if (btnFollowLivelookfinish == null) {
        break missingId;
      }

      id = R.id.tv_look_num;
      TextView tvLookNum = rootView.findViewById(id);
      if (tvLookNum == null) {
        break missingId;
      }

      id = R.id.tv_replay_list;
      TextView tvReplayList = rootView.findViewById(id);
      if (tvReplayList == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException after all
      // four checks pass.
      return new ActivityLivelookfinishBinding((LinearLayout) rootView, btnFollowLivelookfinish, tvLookNum, tvReplayList, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
