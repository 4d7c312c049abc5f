/*
 * Binds PaiCustomFragment_New's list by id from the given root view, and unbind sets that field
 * back to null.
 */
package com.pelmevex.app27848.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app27848.R;

import butterknife.internal.Utils;

public class PaiCustomFragment_New_ViewBinding implements Unbinder {
  private PaiCustomFragment_New target;

  @UiThread
  public PaiCustomFragment_New_ViewBinding(PaiCustomFragment_New target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiCustomFragment_New target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
