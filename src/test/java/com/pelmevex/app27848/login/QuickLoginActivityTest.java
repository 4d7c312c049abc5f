/*
 * Robolectric tests of the quick-login screen, run against a local Backend whose url is put in the
 * app.base_url system property before any screen is built. Each test seeds or registers an
 * identity, drives the screen's buttons, and calls LoginFlowTest.settle after each step that
 * starts work. The tests then check either the logged-in user in UserManager or the next activity
 * the screen started.
 */
package com.pelmevex.app27848.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.login.QuickLoginActivity;
import com.pelmevex.app27848.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app27848.util.AppSettings;
import com.pelmevex.app27848.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import backend.LoginRoutes;

@RunWith(RobolectricTestRunner.class)
public class QuickLoginActivityTest {
    /**
     * One number serves as both the seeded user's phone and the typed input, so the backend can
     * match the login to user 9.
     */
    private static final String PHONE = "13900139000";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        // Set before any activity is built, so the screen's requests go to this test's backend.
        System.setProperty("app.base_url", backend.url());
        // no site settings loaded by an earlier test: third-party users fill in their data without binding a phone
        AppSettings.getInstance().clearCache();
        // Starts each test logged out, so the isLogin assertion reflects only this test's login.
        UserManager.getInstance().clearUserInfo();
    }

    @After
    public void tearDown() {
        // Cleared before stopping, so no later test reads the url of a stopped backend.
        System.clearProperty("app.base_url");
        backend.stop();
    }

    @Test
    public void logsInByPhoneAndSmsCode() throws Exception {
        JSONObject user = new JSONObject();
        user.put("uid", 9);
        user.put("username", "quickuser");
        user.put("password", "abc12345");
        user.put("phone", PHONE);
        backend.store.users.add(user);

        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class, new Intent()).setup().get();
        LoginFlowTest.settle();
        // With no phone typed yet, the SMS button is not clickable.
        assertFalse(quick.findViewById(R.id.btn_sms).isClickable());
        ((EditText) quick.findViewById(R.id.et_phone)).setText(PHONE);
        quick.findViewById(R.id.btn_sms).performClick();
        LoginFlowTest.settle();
        // The code is read back from what the backend issued for PHONE, so the test never guesses
        // it.
        String code = LoginRoutes.of(backend).smsCode(PHONE);
        ((EditText) quick.findViewById(R.id.et_verify_code)).setText(code);
        quick.findViewById(R.id.btn_login).performClick();
        LoginFlowTest.settle();

        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("quickuser", UserManager.getInstance().getUserName());
        assertTrue(quick.isFinishing());
    }

    @Test
    public void qqSignInOnThisScreenLogsInItselfAndSendsANewAccountToFillUserInfo() throws Exception {
        // The registered ShareSDK account is cleared in finally, so a failed assertion cannot
        // leave it set for later tests.
        ShareSDK.setAccount(QQ.NAME, "qq-open-2", "qq-union-2", "QQ用户");
        try {
            QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class, new Intent()).setup().get();
            LoginFlowTest.settle();
            quick.findViewById(R.id.btn_qq).performClick();
            LoginFlowTest.settle();
            // Reads the intent the screen started, without launching that activity.
            Intent next = shadowOf(quick).getNextStartedActivity();
            assertEquals(ThirdLoginFillUserInfoActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("qq-open-2", next.getStringExtra("third_login_open_id"));
        } finally {
            ShareSDK.clearAccounts();
        }
    }
}
