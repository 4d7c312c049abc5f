package com.pelmevex.app27848.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.Button.VariableStateButton;
import com.pelmevex.app27848.wedgit.ClearableEditText;
import com.pelmevex.app27848.wedgit.WarningView;

import f.c.c_2;
import f.c.f_2;

/**
 * Besides filling fields, this binding attaches click listeners that forward to
 * LoginFragment.onClick. Each view with a listener is kept in a field so unbind() can detach it
 * later.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View serviceView;

  private View privacyView;

  private View privacySelectView;

  private View finishView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.btnLogin = f_2.f(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
    target.btnQq = f_2.f(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    target.btnWeibo = f_2.f(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
    target.btnWeixin = f_2.f(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
    target.etUserName = f_2.f(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
    target.etPassword = f_2.f(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
    target.tvRegister = f_2.f(source, R.id.regist, "field 'tvRegister'", TextView.class);
    target.tvForget = f_2.f(source, R.id.forget, "field 'tvForget'", TextView.class);
    target.rlThirdloginTip = f_2.f(source, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
    target.llThird = f_2.f(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    target.linearName = f_2.f(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.imageDropdown = f_2.f(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
    target.rlDrop = f_2.f(source, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
    target.tvSmsLogin = f_2.f(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
    target.warningView = f_2.f(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.llInputPassword = f_2.f(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
    // For views that need both a field and a listener, one view reference serves both.
    View view = f_2.e(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = f_2.c(view, R.id.tv_service, "field 'tvService'", VariableStateButton.class);
    serviceView = view;
    serviceView.setOnClickListener(new c_2() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = f_2.e(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = f_2.c(view, R.id.tv_privacy, "field 'tvPrivacy'", VariableStateButton.class);
    privacyView = view;
    privacyView.setOnClickListener(new c_2() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDescPrivacy = f_2.f(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
    view = f_2.e(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
    target.iv_privacy = f_2.c(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    privacySelectView = view;
    privacySelectView.setOnClickListener(new c_2() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.givBg = f_2.f(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    // source is reassigned here, so after this line it no longer refers to the root view. Any
    // lookup added below must use another variable or move above this line.
    source = f_2.e(source, R.id.rl_finish, "method 'onClick'");
    // rl_finish has no field on the fragment, only a listener, so this is the only reference
    // unbind() can use to clear it.
    finishView = source;
    source.setOnClickListener(new c_2() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.btnQq = null;
    target.btnWeibo = null;
    target.btnWeixin = null;
    target.etUserName = null;
    target.etPassword = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.rlThirdloginTip = null;
    target.llThird = null;
    target.linearName = null;
    target.imageDropdown = null;
    target.rlDrop = null;
    target.tvSmsLogin = null;
    target.warningView = null;
    target.llInputPassword = null;
    target.tvService = null;
    target.tvPrivacy = null;
    target.tvDescPrivacy = null;
    target.iv_privacy = null;
    target.givBg = null;

    // Each listener captures target. Detaching them keeps the views from holding the fragment
    // after unbinding.
    serviceView.setOnClickListener(null);
    serviceView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    privacySelectView.setOnClickListener(null);
    privacySelectView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
