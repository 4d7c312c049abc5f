/*
 * Binds PayForMakeFriendsActivity's eight annotated view fields for ButterKnife. The constructor
 * finds each view by id under a root view, checks its type and stores it in the matching activity
 * field. unbind nulls the same fields and refuses a second call. No click listeners are set here;
 * the activity attaches its own back-button listener in initView.
 */
package com.pelmevex.app27848.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.pelmevex.app27848.R;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

import butterknife.internal.Utils;

public class PayForMakeFriendsActivity_ViewBinding implements Unbinder {
    private PayForMakeFriendsActivity target;

    @UiThread
    public PayForMakeFriendsActivity_ViewBinding(PayForMakeFriendsActivity target) {
        // Searches from the window's decor view, so it must run after setContentView. The activity
        // calls ButterKnife.bind right after setContentView in init.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayForMakeFriendsActivity_ViewBinding(PayForMakeFriendsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitile'", TextView.class);
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
        target.tv_no_pay_privileges = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_privileges, "field 'tv_no_pay_privileges'", TextView.class);
        target.tv_current_validity_time = Utils.findRequiredViewAsType(source, R.id.tv_current_validity_time, "field 'tv_current_validity_time'", TextView.class);
        target.rv_vip_price = Utils.findRequiredViewAsType(source, R.id.rv_vip_price, "field 'rv_vip_price'", CustomRecyclerView.class);
        target.rv_vip_detail = Utils.findRequiredViewAsType(source, R.id.rv_vip_detail, "field 'rv_vip_detail'", CustomRecyclerView.class);
        target.tv_privileges = Utils.findRequiredViewAsType(source, R.id.tv_privileges, "field 'tv_privileges'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayForMakeFriendsActivity target = this.target;
        // The target is nulled on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to these views.
        target.toolbar = null;
        target.tvTitile = null;
        target.btn_back = null;
        target.tv_no_pay_privileges = null;
        target.tv_current_validity_time = null;
        target.rv_vip_price = null;
        target.rv_vip_detail = null;
        target.tv_privileges = null;
    }
}
