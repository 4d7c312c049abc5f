/*
 * Looks up the twelve views that PopularityListActivity uses by their ids and assigns them to its
 * public fields, then nulls them all again in unbind. The one-argument constructor searches from
 * the window's decor view. The two-argument one searches from any root view it is given. Neither
 * constructor attaches listeners, so unbind has only the fields to clear.
 */
package com.pelmevex.app27848.activity.My;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;

import butterknife.internal.Utils;

public class PopularityListActivity_ViewBinding implements Unbinder {
    private PopularityListActivity target;

    @UiThread
    public PopularityListActivity_ViewBinding(PopularityListActivity target) {
        // The decor view is the root of the whole window, so every view inflated by setContentView
        // can be reached from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PopularityListActivity_ViewBinding(PopularityListActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is missing or the view is
        // of another type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.rl_bottom_layout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rl_bottom_layout'", RelativeLayout.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.ll_go_support = Utils.findRequiredViewAsType(source, R.id.ll_go_support, "field 'll_go_support'", LinearLayout.class);
        target.imv_vip = Utils.findRequiredViewAsType(source, R.id.imv_vip, "field 'imv_vip'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tv_nologin_text = Utils.findRequiredViewAsType(source, R.id.tv_nologin_text, "field 'tv_nologin_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopularityListActivity target = this.target;
        // Bindings can be cleared only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so a failure partway through still
        // leaves this binder marked as used.
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbind.
        target.tabLayout = null;
        target.vp_content = null;
        target.rl_finish = null;
        target.rl_bottom_layout = null;
        target.tv_num = null;
        target.img_head = null;
        target.tv_name = null;
        target.tv_content = null;
        target.ll_go_support = null;
        target.imv_vip = null;
        target.tv_right = null;
        target.tv_nologin_text = null;
    }
}
