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
 * Binding for activity_livelookfinish: the viewer's "live ended" screen.
 */
public final class ActivityLivelookfinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFollowLivelookfinish;

  @NonNull
  public final TextView tvLookNum;

  @NonNull
  public final TextView tvReplayList;

  @NonNull
  public final TextView tvUserName;

  private ActivityLivelookfinishBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFollowLivelookfinish, @NonNull TextView tvLookNum, @NonNull TextView tvReplayList, @NonNull TextView tvUserName) {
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
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_livelookfinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivelookfinishBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_follow_livelookfinish;
      TextView btnFollowLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowLivelookfinish == null) {
        break missingId;
      }

      id = R.id.tv_look_num;
      TextView tvLookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLookNum == null) {
        break missingId;
      }

      id = R.id.tv_replay_list;
      TextView tvReplayList = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayList == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityLivelookfinishBinding((LinearLayout) rootView, btnFollowLivelookfinish, tvLookNum, tvReplayList, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
