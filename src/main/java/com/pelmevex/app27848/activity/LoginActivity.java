/*
 * Hosts the log-in flow in a single container and picks its first screen from the extras and the
 * device. A logged-in user closes it at once unless check_login is false. The two static helpers
 * serve the rest of the app: one caches the IM account id, the other reads the configured log-in
 * style.
 */
package com.pelmevex.app27848.activity;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.fragment.LoginFragment;
import com.pelmevex.app27848.fragment.LoginWxFragment;
import com.pelmevex.app27848.fragment.OneClickLoginFragment;
import com.pelmevex.app27848.util.UserManager;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

import app.navigation.ActivityNavigator;
import common.kit.util.ResourceUtil;
import common.kit.util.store.KeyValueStore;
import lib.common.util.PackageUtils;

/**
 * Log-in host. Extras: check_login (close at once when a user is logged in, default true), isPwd (account and
 * password log-in), fill_account (passed on to LoginFragment).
 */
public class LoginActivity extends BaseActivity {

    /** Records the IM account of the user who just logged in (the IM stand-in keys messages by user id). */
    public static void getImAccount(boolean force, int userId) {
        // Writes only on force or when the stored value differs; with "12" stored, userId 12 and
        // force false, nothing is written.
        if (force || !String.valueOf(userId).equals(KeyValueStore.getInstance().getString("im_account", ""))) {
            KeyValueStore.getInstance().putString("im_account", String.valueOf(userId));
        }
    }

    /** The configured log-in style: "1" for the screens without background image. */
    public static String getLoginStyle(Context context) {
        // Any exception along the config chain, such as a missing setting, is logged and falls
        // through to the default.
        try {
            Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
            if (login != null && login.getStyle() != null) {
                return login.getStyle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The default when the setting, its log-in block or its style is absent.
        return "2";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout is set before the log-in check, so the container exists even on the
        // early-finish path.
        setContentView(R.layout.activity_login);
        if (getIntent().getBooleanExtra("check_login", true) && UserManager.getInstance().isLogin()) {
            finish();
            return;
        }
        // On recreation the fragment manager restores the screen already shown; adding a root
        // fragment again would stack a second one.
        if (savedInstanceState != null) {
            return;
        }
        // A copy of the extras, or an empty Bundle when there are none, becomes each fragment's
        // arguments.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        // Choice order: password log-in when asked for, then one-click when supported, then WeChat
        // when enabled and installed, else password log-in.
        if (getIntent().getBooleanExtra("isPwd", false)) {
            loadRootFragment(R.id.fl_login_container, LoginFragment.newInstance(args));
        } else if (ActivityNavigator.supportsOneClickLogin(this)) {
            loadRootFragment(R.id.fl_login_container, OneClickLoginFragment.newInstance(args));
        } else if (ResourceUtil.getBoolean(R.string.has_weixin)
                && PackageUtils.isInstalled(this, getString(R.string.wechat_package_name))) {
            loadRootFragment(R.id.fl_login_container, LoginWxFragment.newInstance(args));
        } else {
            loadRootFragment(R.id.fl_login_container, LoginFragment.newInstance(args));
        }
    }

    @Override
    public void setAppTheme() {
    }

    public void finishActivity() {
        finish();
    }
}
