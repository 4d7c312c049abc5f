/*
 * Binds MyDraftActivity's annotated view fields and click handlers for ButterKnife. The
 * constructor looks up each required view under a root view, casts it into the activity's field,
 * and gives rl_finish and tv_clean debounced listeners that both forward to the activity's
 * onClick. unbind nulls those fields, removes the two listeners and refuses a second call.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyDraftActivity_ViewBinding implements Unbinder {
    private MyDraftActivity target;

    private View rlFinishView;
    private View tvCleanView;

    @UiThread
    public MyDraftActivity_ViewBinding(MyDraftActivity target) {
        // Uses the window's decor view as the search root, so it must run after setContentView or
        // the required views are not found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDraftActivity_ViewBinding(final MyDraftActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        rlFinishView = view;
        // The debouncing listener drops a click that lands while an earlier click is still being
        // handled, so the activity is not finished twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'onClick'");
        target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
        tvCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDraftActivity target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.tv_clean = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.view_page = null;

        // The views are kept in fields only so their listeners, which hold the activity, can be
        // detached here.
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
        tvCleanView.setOnClickListener(null);
        tvCleanView = null;
    }
}
