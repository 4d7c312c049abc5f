/*
 * Binds the fragment_channel_column_topic_child layout, whose root view is itself a
 * ChildRecyclerView, so no child lookup is needed. bind only checks for null and casts, so getRoot
 * and recyclerView return the same object.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.floatrecyclerview.ChildRecyclerView;

public final class FragmentChannelColumnTopicChildBinding implements ViewBinding {
  @NonNull
  private final ChildRecyclerView rootView;

  /**
   * This is the same instance as rootView, because the layout has no separate child to find.
   */
  @NonNull
  public final ChildRecyclerView recyclerView;

  private FragmentChannelColumnTopicChildBinding(@NonNull ChildRecyclerView rootView,
      @NonNull ChildRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ChildRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelColumnTopicChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelColumnTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_channel_column_topic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelColumnTopicChildBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bind methods, this one checks the argument itself and throws with
    // the message "rootView" when it is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException rather than the
    // missing-view error.
    ChildRecyclerView recyclerView = (ChildRecyclerView) rootView;

    return new FragmentChannelColumnTopicChildBinding((ChildRecyclerView) rootView, recyclerView);
  }
}
