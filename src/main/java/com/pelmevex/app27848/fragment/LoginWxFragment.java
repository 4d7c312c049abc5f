/*
 * Shows a login screen that offers WeChat sign-in when the WeChat app is installed, and otherwise
 * falls back to account-and-password login. getLayoutId reads the login style and picks a layout.
 * It also stores the style, which init and onClick later use to choose plain or white-tinted
 * privacy icons. init sets the button label and visibility from the WeChat check and registers
 * this fragment as click listener on the views the binding leaves unwired. onClick routes every
 * tap by view id; a WeChat login starts only after the privacy box is checked or from the privacy
 * dialog's callback, and onDestroy releases any login helper created.
 */
package com.pelmevex.app27848.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.wedgit.Button.VariableStateButton;
import com.pelmevex.app27848.base.BaseFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import common.app.core.util.AgreementOpener;
import common.app.core.util.ImageStyler;
import com.pelmevex.app27848.util.ThirdPartyLogin;
import shared.app.core.widget.dialog.PrivacyDialog;
import lib.common.util.PackageUtils;
import common.kit.util.tint.TintUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginWxFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_login)
    public VariableStateButton btnLogin;
    @BindView(R.id.tv_login_more)
    public TextView tvLoginMore;
    @BindView(R.id.tv_service)
    public TextView tvService;
    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    public ImageView givBg;
    @BindView(R.id.iv_select_privacy_loginwx)
    public ImageView iv_privacy;
    /**
     * Tracks the privacy checkbox. It starts unchecked in each new fragment and is changed only by
     * the checkbox image and by the privacy dialog's callback.
     */
    private boolean privacyChecked = false;
    /**
     * Created anew on each WeChat login attempt, replacing any earlier one, and released in
     * onDestroy.
     */
    private ThirdPartyLogin thirdPartyLogin;
    /**
     * Overwritten in getLayoutId. "1" selects the no-background layout and untinted icons; any
     * other value selects the tinted ones.
     */
    public String loginStyle = "1";
    private void switchToAccountLogin() {
        //跳转到账号密码登录页面
        switchFragment(LoginFragment.newInstance(getArguments()));
    }

    public static LoginWxFragment newInstance(Bundle arguments) {
        LoginWxFragment fragment = new LoginWxFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    @Override
    public void onClick(View v) {
        // The annotation covers three ids and init registers three more, so every case below has a
        // click source.
        switch (v.getId()) {
            case R.id.btn_login:
                // The label was set in init: the account-password label means WeChat was not
                // found, so the button switches screens instead of starting a WeChat login.
                if(btnLogin.getText().equals(getString(R.string.login_account_password))){
                    switchToAccountLogin();
                }else{
                    if (privacyChecked) {
                        String supportSsoWeixin = getString(R.string.support_sso_weixin);
                        // Boolean.valueOf is true only for the text "true" in any letter case, so
                        // the negated flag is true for any other resource value.
                        thirdPartyLogin = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, context, !Boolean.valueOf(supportSsoWeixin), getActivity());
                        thirdPartyLogin.login();
                    } else {
                        // Without consent the privacy dialog is shown. The callback handed to it
                        // ticks the box, updates the icon, and then starts the same login as the
                        // checked path.
                        final PrivacyDialog privacyDialog = new PrivacyDialog(context);
                        privacyDialog.show(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                privacyChecked = true;
                                if ("1".equals(loginStyle)) {
                                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                                } else {
                                    iv_privacy.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                                }

                                String supportSsoWeixin = getString(R.string.support_sso_weixin);
                                thirdPartyLogin = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, context, !Boolean.valueOf(supportSsoWeixin), getActivity());
                                thirdPartyLogin.login();
                                // A Java implementation of a Kotlin Function0<Unit> has to return
                                // a value; null is returned since no result is needed.
                                return null;
                            }
                        });
                    }
                }
                break;
            case R.id.tv_login_more:
                switchToAccountLogin();
                break;
            case R.id.tv_privacy:
                AgreementOpener.openPrivacy(context);
                break;
            case R.id.tv_service:
                AgreementOpener.openService(context);
                break;
            case R.id.rl_finish:
                // getActivity is null once the fragment is detached, so back is forwarded only
                // while attached.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.iv_select_privacy_loginwx:
                // Each tap flips the flag and swaps the icon to match. Style "1" shows the icon as
                // is; other styles tint it white.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                    }
                }
                break;

        }
    }

    @Override
    public void onDestroy() {
        // thirdPartyLogin stays null if no WeChat login was ever started.
        if (thirdPartyLogin != null) {
            thirdPartyLogin.release();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // Side effect: this stores the style that init and onClick read. Until this runs,
        // loginStyle keeps its default "1", so icon styling can disagree with the chosen layout.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if("1".equals(loginStyle)){
            return R.layout.fragment_login_wx_nobg;
        }else{
            return R.layout.fragment_login_wx;
        }
    }

    @Override
    public void init() {
        //1.查看微信是否安装及样式
        if (PackageUtils.isInstalled(context, getString(R.string.wechat_package_name))) {
            // With WeChat present, the button offers WeChat login and the more-options link and
            // privacy box are shown. The box starts with the unselected icon, matching
            // privacyChecked being false.
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
            }

        } else {
            // Without WeChat only account login remains, so the extra link and the privacy box are
            // hidden. The button label becomes the marker that onClick checks.
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);
        }
        ImageStyler.applyBackground(givBg);
        // The binding installs no listener on these three views, so this fragment registers itself
        // directly; taps on them are not debounced.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }

}
