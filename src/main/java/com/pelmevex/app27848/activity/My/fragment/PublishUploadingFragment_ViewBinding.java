/*
 * Connects PublishUploadingFragment's pullRecyclerView field to the view with id pull_recyclerView
 * in the inflated layout, and clears that field again on unbind.
 */
package com.pelmevex.app27848.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app27848.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class PublishUploadingFragment_ViewBinding implements Unbinder {
    private PublishUploadingFragment fragment;

    @UiThread
    public PublishUploadingFragment_ViewBinding(PublishUploadingFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType fails with an error naming the field if the layout lacks that
        // view or it has another type.
        fragment.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishUploadingFragment fragment = this.fragment;
        // A second unbind finds fragment null and throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.pullRecyclerView = null;
        }
    }
}
