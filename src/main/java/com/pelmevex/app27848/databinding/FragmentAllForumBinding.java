/*
 * Binds the fragment_all_forum layout to five typed view fields under a LinearLayout root: two
 * RecyclerViews, a FloatingActionButton, a MainTabBar and a plain divider View. inflate builds the
 * tree and forwards it to bind. bind looks up each view by id in a fixed order and either returns
 * a fully populated binding or throws, so no instance ever has a null field.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.MainTabBar.MainTabBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentAllForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childForumRecyclerView;

  @NonNull
  public final FloatingActionButton ivPublish;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RecyclerView parentFourmRecyclerview;

  /**
   * Typed as plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View vDivider;

  private FragmentAllForumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childForumRecyclerView, @NonNull FloatingActionButton ivPublish,
      @NonNull MainTabBar mainTabBar, @NonNull RecyclerView parentFourmRecyclerview,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.childForumRecyclerView = childForumRecyclerView;
    this.ivPublish = ivPublish;
    this.mainTabBar = mainTabBar;
    this.parentFourmRecyclerview = parentFourmRecyclerview;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater does not add root to parent; parent is used only to resolve
    // layout parameters, and addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllForumBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Each lookup breaks out at the first null and leaves id on that view. For example, if
    // child_forum_recyclerview is found but iv_publish is not, id ends as R.id.iv_publish.
    // mainTabBar and the views after it are never searched, and only iv_publish is named in the
    // error.
    missingId: {
      id = R.id.child_forum_recyclerview;
      RecyclerView childForumRecyclerView = rootView.findViewById(id);
      if (childForumRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      FloatingActionButton ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.parent_fourm_recyclerview;
      RecyclerView parentFourmRecyclerview = rootView.findViewById(id);
      if (parentFourmRecyclerview == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new FragmentAllForumBinding((LinearLayout) rootView, childForumRecyclerView, ivPublish,
          mainTabBar, parentFourmRecyclerview, vDivider);
    }
    // getResourceName returns the full name in package:type/entry form, so the message says which
    // layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
