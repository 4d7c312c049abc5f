/*
 * Binds the fragment_forum_plate_reply layout, whose LinearLayout root must contain one required
 * list view with id rv_content. inflate builds the tree and passes it to bind, which looks up that
 * view and throws if it is absent before calling the private constructor.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.QfPullRefreshRecycleView;

public final class FragmentForumPlateReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QfPullRefreshRecycleView rvContent;

  private FragmentForumPlateReplyBinding(@NonNull LinearLayout rootView,
      @NonNull QfPullRefreshRecycleView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static FragmentForumPlateReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumPlateReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind casts. A
    // non-null parent is still required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forum_plate_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumPlateReplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_content;
      QfPullRefreshRecycleView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      return new FragmentForumPlateReplyBinding((LinearLayout) rootView, rvContent);
    }
    // Reached only when rv_content is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
