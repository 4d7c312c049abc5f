/*
 * Finds the six views that RedPacketListActivity needs by their ids, stores them in its public
 * fields, and nulls those fields on unbind. The field names do not always match the ids:
 * tv_toolbar_title fills tvTitle. Any view that is missing or of the wrong type makes the
 * constructor throw.
 */
package com.pelmevex.app27848.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.qfui.rlayout.RTextView;

import butterknife.internal.Utils;

public class RedPacketListActivity_ViewBinding implements Unbinder {
    private RedPacketListActivity target;

    @UiThread
    public RedPacketListActivity_ViewBinding(RedPacketListActivity target) {
        // Searching from the decor view reaches every view the activity inflated, toolbar
        // included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPacketListActivity_ViewBinding(RedPacketListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.rl_tip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
        // The tip button must be an RTextView in the layout, or this lookup throws.
        target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", RTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketListActivity target = this.target;
        // unbind may run only once; after that, target is null and any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.tabLayout = null;
        target.vpContent = null;
        target.rl_tip = null;
        target.tv_button = null;
    }
}
