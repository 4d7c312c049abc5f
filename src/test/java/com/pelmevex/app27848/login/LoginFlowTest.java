/*
 * Walks the login and sign-up screens under Robolectric against a local Backend whose URL reaches
 * the app through app.base_url. setUp also clears the app's cached settings, the signed-in user
 * and the ShareSDK accounts, so each test begins logged out with no third-party account. Tests
 * build a screen with start, act on it with type and click, and follow navigation with next, which
 * picks out the started Intent of the expected class to pass to the following start. Every helper
 * ends in settle, which pumps the main looper until it stays quiet, so replies from network
 * threads are handled before the next assertion.
 */
package com.pelmevex.app27848.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.DiscoveryFeedTest;
import com.pelmevex.app27848.MainTabActivity;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.activity.login.LoginSmsActivity;
import com.pelmevex.app27848.activity.login.RegistFillCodeActivity;
import com.pelmevex.app27848.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app27848.activity.login.RegistUploadAvatarActivity;
import com.pelmevex.app27848.activity.login.RegistUserInfoActivity;
import com.pelmevex.app27848.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app27848.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app27848.util.AppSettings;
import com.pelmevex.app27848.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import backend.LoginRoutes;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import shared.app.core.util.UserLoginHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * A single number is used by every flow; SMS codes are not delivered but read back from the
     * backend for this number through LoginRoutes.
     */
    private static final String PHONE = "13800138000";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // the stand-in's site signs users up by phone and has third-party users bind a phone
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        AppSettings.getInstance().clearCache();
        UserManager.getInstance().clearUserInfo();
        ShareSDK.clearAccounts();
    }

    @After
    public void tearDown() {
        System.clearProperty("app.base_url");
        backend.stop();
    }

    @Test
    public void signsUpWithANewPhone() throws Exception {
        // from the main tabs: the forum tab's publish button asks a logged-out user to log in
        MainTabActivity main = start(MainTabActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(1).performClick();
        // The second tab is selected by its child index 1 in the tab bar, and settle lets the
        // tab's screen finish loading before the publish button is clicked.
        settle();
        // While logged out, the publish button starts LoginActivity instead of a publishing
        // screen.
        click(main, R.id.imv_publish);
        LoginActivity login = start(LoginActivity.class, next(main, LoginActivity.class));
        click(login, R.id.tv_sms_login);
        LoginSmsActivity sms = start(LoginSmsActivity.class, next(login, LoginSmsActivity.class));
        // Once settled, the SMS screen must not still be showing its loading view.
        assertFalse(DiscoveryFeedTest.loadingView(sms.getWindow().getDecorView()).isShowing());
        click(sms, R.id.tv_regist);
        RegistIdentifyPhoneActivity identify = start(RegistIdentifyPhoneActivity.class, next(sms, RegistIdentifyPhoneActivity.class));
        type(identify, R.id.et_phone, PHONE);
        // Each form in these flows ticks its privacy box before submitting.
        click(identify, R.id.iv_isselect_privacy_register);
        click(identify, R.id.next);
        // The phone typed here has to travel on to the code screen as the regist_phone extra.
        Intent toCode = next(identify, RegistFillCodeActivity.class);
        assertEquals(PHONE, toCode.getStringExtra("regist_phone"));

        RegistFillCodeActivity fillCode = start(RegistFillCodeActivity.class, toCode);
        // The code the backend issued for the phone is typed back in, which is the only way a flow
        // here gets a valid code.
        type(fillCode, R.id.et_code, LoginRoutes.of(backend).smsCode(PHONE));
        click(fillCode, R.id.btn_next);
        RegistUserInfoActivity userInfo = start(RegistUserInfoActivity.class, next(fillCode, RegistUserInfoActivity.class));
        type(userInfo, R.id.username, "newuser");
        type(userInfo, R.id.password, "abc12345");
        click(userInfo, R.id.iv_select_privacy_register);
        click(userInfo, R.id.btn_next);
        // Reaching the avatar step means the account was created and its user is already signed
        // in, as the assertions below check.
        next(userInfo, RegistUploadAvatarActivity.class);

        JSONObject user = backend.store.users.get(0);
        assertEquals("newuser", user.getString("username"));
        assertEquals(PHONE, user.getString("phone"));
        assertEquals("newuser", UserManager.getInstance().getUserName());
    }

    @Test
    public void signUpLinkFollowsTheSitesRegisterMode() throws Exception {
        // With register_mode 0, the sign-up link skips the phone steps and opens the user-info
        // form directly with canStPrivacy set.
        backend.store.settings.put("register_mode", 0);
        LoginSmsActivity sms = start(LoginSmsActivity.class, new Intent());
        click(sms, R.id.tv_regist);
        assertTrue(next(sms, RegistUserInfoActivity.class).getBooleanExtra("canStPrivacy", false));
    }

    @Test
    public void logsOutAndLogsInAgainByPasswordAndBySmsCode() throws Exception {
        // Seeds a user with a password and a phone so the same account can log in both by password
        // and by SMS code.
        addUser("olduser", "abc12345", PHONE);
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.username, "olduser");
        type(login, R.id.password, "abc12345");
        click(login, R.id.iv_select_privacy_login);
        click(login, R.id.btn_login);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("olduser", UserManager.getInstance().getUserName());
        // A successful password login is also recorded first in the login history.
        assertEquals("olduser", UserLoginHelper.getLoginHistory().get(0).getUserName());

        logout();
        LoginSmsActivity sms = start(LoginSmsActivity.class, new Intent());
        type(sms, R.id.et_phone, PHONE);
        // Asking for a message makes the backend issue a code for the phone, so smsCode is
        // non-null only after this click.
        click(sms, R.id.tv_get_message);
        String code = LoginRoutes.of(backend).smsCode(PHONE);
        assertNotNull(code);
        type(sms, R.id.et_check_sms, code);
        click(sms, R.id.iv_select_privacy_login);
        click(sms, R.id.btn_login);
        assertEquals("olduser", UserManager.getInstance().getUserName());
        // A successful SMS login finishes the screen.
        assertTrue(sms.isFinishing());
    }

    @Test
    public void emptyFieldAndWrongCodeShowTheirWarnings() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Submitting an empty form writes the warning into warning_text rather than showing a
        // toast.
        click(login, R.id.btn_login);
        assertEquals("用户名不能为空！", warning(login));

        // Clearing the users leaves the phone unregistered, so the sign-up steps accept it.
        backend.store.users.clear();
        LoginRoutes routes = LoginRoutes.of(backend);
        RegistIdentifyPhoneActivity identify = start(RegistIdentifyPhoneActivity.class, new Intent());
        type(identify, R.id.et_phone, PHONE);
        click(identify, R.id.iv_isselect_privacy_register);
        click(identify, R.id.next);
        RegistFillCodeActivity fillCode = start(RegistFillCodeActivity.class, next(identify, RegistFillCodeActivity.class));
        // Picks a code that cannot match: 111111 if the real code happens to be 000000, otherwise
        // 000000.
        String wrong = routes.smsCode(PHONE).equals("000000") ? "111111" : "000000";
        type(fillCode, R.id.et_code, wrong);
        click(fillCode, R.id.btn_next);
        assertEquals("验证码错误", warning(fillCode));
        // Once the code has expired, even the correct code is refused, with a warning that begins
        // with the expired message.
        routes.expireCode(PHONE);
        type(fillCode, R.id.et_code, routes.smsCode(PHONE));
        click(fillCode, R.id.btn_next);
        assertTrue(warning(fillCode).startsWith("验证码已失效"));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void thirdPartyLogInWithATestAccountReachesBindPhoneAndSignsUp() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.iv_select_privacy_login);
        click(login, R.id.btn_qq);
        // With no account set on ShareSDK, authorization fails with a toast and nothing is
        // started.
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        // With a test account set, its open id and nickname are passed to the bind-phone screen as
        // extras.
        ShareSDK.setAccount(QQ.NAME, "qq-open-1", "qq-union-1", "QQ昵称");
        click(login, R.id.btn_qq);
        Intent toBind = next(login, ThirdLoginBindPhoneActivity.class);
        assertEquals("qq-open-1", toBind.getStringExtra("third_login_open_id"));
        assertEquals("QQ昵称", toBind.getStringExtra("third_login_username"));

        ThirdLoginBindPhoneActivity bind = start(ThirdLoginBindPhoneActivity.class, toBind);
        type(bind, R.id.et_phone, PHONE);
        click(bind, R.id.tv_get_message);
        type(bind, R.id.et_check_sms, LoginRoutes.of(backend).smsCode(PHONE));
        click(bind, R.id.iv_select_privacy_login);
        click(bind, R.id.btn_next);
        ThirdLoginFillUserInfoActivity fill = start(ThirdLoginFillUserInfoActivity.class, next(bind, ThirdLoginFillUserInfoActivity.class));
        click(fill, R.id.iv_privacy_userinfo);
        // an emptied name is refused; the user can correct it and go on
        type(fill, R.id.et_username, "");
        click(fill, R.id.btn_next);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertTrue(fill.findViewById(R.id.et_username).isEnabled());
        assertTrue(fill.findViewById(R.id.btn_next).isEnabled());
        type(fill, R.id.et_username, "QQ用户");
        click(fill, R.id.btn_next);
        next(fill, RegistUploadAvatarActivity.class);
        assertEquals("QQ用户", backend.store.users.get(0).getString("username"));
        // The account stores its third-party link as the platform prefix followed by the open id,
        // here qq:qq-open-1.
        assertEquals("qq:qq-open-1", backend.store.users.get(0).getString("third"));
        assertEquals(PHONE, UserManager.getInstance().getPhone());
    }

    @Test
    public void aLogInThatCannotReachTheSiteSaysSo() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.username, "olduser");
        type(login, R.id.password, "abc12345");
        click(login, R.id.iv_select_privacy_login);
        // The backend is stopped after the form is filled, so only the login request fails; its
        // failure toast carries code -1.
        backend.stop();
        click(login, R.id.btn_login);
        assertEquals("onFail:-1", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void thirdPartyUserWithNoNameCanGoOnOnceANameIsTyped() throws Exception {
        ThirdLoginFillUserInfoActivity fill = start(ThirdLoginFillUserInfoActivity.class, new Intent());
        // Without a name passed in, the next button is not clickable until text is typed.
        assertFalse(fill.findViewById(R.id.btn_next).isClickable());
        type(fill, R.id.et_username, "QQ用户");
        assertTrue(fill.findViewById(R.id.btn_next).isClickable());
    }

    /**
     * Every user added here gets uid 7, so it can be called only once per test.
     */
    private void addUser(String name, String password, String phone) {
        JSONObject user = new JSONObject();
        user.put("uid", 7);
        user.put("username", name);
        user.put("password", password);
        user.put("phone", phone);
        backend.store.users.add(user);
    }

    /**
     * The listener does nothing; the assertion right after the call shows the login flag is
     * already cleared when logout returns.
     */
    private static void logout() {
        UserLoginHelper.logout(new UserLoginHelper.LoginResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String message) {
            }
        });
        assertFalse(UserManager.getInstance().isLogin());
    }

    /**
     * setup runs the activity through create, start and resume, and settle then lets its first
     * requests reply.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Pops started Intents until one names the wanted class; an Intent without a component counts
     * as a mismatch. Skipped Intents are lost, and the assertion fails if the queue runs out.
     */
    private static Intent next(Activity from, Class<?> cls) throws Exception {
        settle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !cls.getName().equals(intent.getComponent() == null ? "" : intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no " + cls.getSimpleName() + " started", intent);
        return intent;
    }

    private static void click(Activity activity, int id) throws Exception {
        View view = activity.findViewById(id);
        // The resource entry name becomes the failure message, so a missing view is reported by
        // name.
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle();
    }

    private static void type(Activity activity, int id, String text) throws Exception {
        ((EditText) activity.findViewById(id)).setText(text);
        settle();
    }

    private static String warning(Activity activity) {
        // Only screens whose layout has warning_text can be read this way.
        return ((TextView) activity.findViewById(R.id.warning_text)).getText().toString();
    }

    /** Runs the main looper, moving its clock on, until the replies of the stand-in are in and nothing is due. */
    static void settle() throws InterruptedException {
        // The loop stops once the looper has been idle at every check for 600 ms of real time, or
        // after 15 s in all; it returns without failing in either case.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 600) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            }
            // Each round moves the virtual clock by 200 ms, so the 600 ms quiet spell alone (about
            // 30 rounds at 20 ms of sleep each) advances it roughly six seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }
}
