/*
 * Binds and releases the recyclerView field of a DangZhiBuChildFragment. The constructor looks up
 * the required view by id and type in the given root, and unbind clears both the field and the
 * stored target.
 */
package com.pelmevex.app27848.fragment.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.QfPullRefreshRecycleView;

public class DangZhiBuChildFragment_ViewBinding implements Unbinder {
    private DangZhiBuChildFragment target;

    @UiThread
    public DangZhiBuChildFragment_ViewBinding(DangZhiBuChildFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DangZhiBuChildFragment target = this.target;
        // The target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
