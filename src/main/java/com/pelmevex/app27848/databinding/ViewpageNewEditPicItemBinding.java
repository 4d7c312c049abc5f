/*
 * Wraps the viewpage_new_edit_pic_item layout, whose root is an EditCollectView from the app's
 * editpic package. Either inflate overload builds the layout and passes it to bind. bind casts the
 * root to EditCollectView and stores the same object as both the root and the public editCollect
 * field. Callers can reach the custom view through either getRoot or editCollect.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.photo.editpic.EditCollectView;

public final class ViewpageNewEditPicItemBinding implements ViewBinding {
  @NonNull
  private final EditCollectView rootView;

  @NonNull
  public final EditCollectView editCollect;

  private ViewpageNewEditPicItemBinding(@NonNull EditCollectView rootView,
      @NonNull EditCollectView editCollect) {
    this.rootView = rootView;
    this.editCollect = editCollect;
  }

  @Override
  @NonNull
  public EditCollectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpageNewEditPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpageNewEditPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the EditCollectView root itself is returned and
    // handed to bind.
    View root = inflater.inflate(R.layout.viewpage_new_edit_pic_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpageNewEditPicItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be an EditCollectView; any other root type throws
    // ClassCastException here, before the binding is built.
    EditCollectView editCollect = (EditCollectView) rootView;

    return new ViewpageNewEditPicItemBinding((EditCollectView) rootView, editCollect);
  }
}
