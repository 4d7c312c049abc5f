/*
 * Connects the activity's annotated view fields to the views of its layout. The constructor looks
 * up each of the sixteen ids in the given view and assigns the matching field, and unbind sets the
 * same sixteen fields back to null. Assigning from this class works because the activity's fields
 * are not private. A binding can be unbound only once.
 */
package com.pelmevex.app27848.activity.Forum;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.AlphaMaskLayout;
import com.pelmevex.app27848.wedgit.DoubleTapRelativeLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class ForumListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private ForumListActivity target;

    public ForumListActivity_ViewBinding(ForumListActivity target, View view) {
        this.target = target;

        // Utils.findRequiredViewAsType throws when the id is missing from the view or its view has
        // another type; the quoted text names the field in that error.
        target.tv_forum_name = Utils.findRequiredViewAsType(view, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.imv_filter = Utils.findRequiredViewAsType(view, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
        target.imv_collect = Utils.findRequiredViewAsType(view, R.id.imv_collect, "field 'imv_collect'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The layout id viewpager and the field viewPager differ in case, matching the activity's
        // @BindView.
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.rl_toolbar = Utils.findRequiredViewAsType(view, R.id.rl_toolbar, "field 'rl_toolbar'", DoubleTapRelativeLayout.class);
        target.ll_head_forum = Utils.findRequiredViewAsType(view, R.id.ll_head_forum, "field 'll_head_forum'", LinearLayout.class);
        target.sdv_forum_icon = Utils.findRequiredViewAsType(view, R.id.sdv_forum_icon, "field 'sdv_forum_icon'", SimpleDraweeView.class);
        target.tv_forum_head_name = Utils.findRequiredViewAsType(view, R.id.tv_forum_head_name, "field 'tv_forum_head_name'", TextView.class);
        target.tv_follow_num = Utils.findRequiredViewAsType(view, R.id.tv_follow_num, "field 'tv_follow_num'", TextView.class);
        target.btn_collect_plat = Utils.findRequiredViewAsType(view, R.id.btn_collect_plat, "field 'btn_collect_plat'", ImageButton.class);
        target.iv_publish = Utils.findRequiredViewAsType(view, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
        target.aml_layout = Utils.findRequiredViewAsType(view, R.id.aml_layout, "field 'aml_layout'", AlphaMaskLayout.class);
        target.iv_forward = Utils.findRequiredViewAsType(view, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
    }

    @Override
    public void unbind() {
        ForumListActivity target = this.target;
        // A second unbind throws IllegalStateException; target is cleared before the fields, so
        // the check fires on every later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field removes the activity's references to its views.
        target.tv_forum_name = null;
        target.toolbar = null;
        target.rl_finish = null;
        target.imv_filter = null;
        target.imv_collect = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.rl_toolbar = null;
        target.ll_head_forum = null;
        target.sdv_forum_icon = null;
        target.tv_forum_head_name = null;
        target.tv_follow_num = null;
        target.btn_collect_plat = null;
        target.iv_publish = null;
        target.aml_layout = null;
        target.iv_forward = null;
    }
}
