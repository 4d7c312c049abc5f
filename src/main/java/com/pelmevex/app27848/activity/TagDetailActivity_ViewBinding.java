/*
 * Looks up the five views of TagDetailActivity by id, assigns them to its public fields, and sets
 * those fields back to null on unbind. findRequiredViewAsType takes the quoted field name for its
 * error message when a view is missing or has the wrong type.
 */
package com.pelmevex.app27848.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app27848.R;

import butterknife.internal.Utils;

public class TagDetailActivity_ViewBinding implements Unbinder {
    private TagDetailActivity target;

    @UiThread
    public TagDetailActivity_ViewBinding(TagDetailActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TagDetailActivity_ViewBinding(TagDetailActivity target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_tag_detail, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tag_detail, "field 'titleTv'", TextView.class);
        target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_tag_detail, "field 'shareIv'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_tag_detail, "field 'rv'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_tag_detail, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagDetailActivity target = this.target;
        // unbind works only once: target is cleared here, so a second call throws instead of
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.shareIv = null;
        target.rv = null;
        target.swipeRefreshLayout = null;
    }
}
