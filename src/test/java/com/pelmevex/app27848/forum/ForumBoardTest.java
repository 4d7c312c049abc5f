/*
 * Drives the forum board screens under Robolectric against a fresh Backend for each test, which
 * the app reaches through the app.base_url system property. Each test starts activities through
 * start, which records their controllers so tearDown can pause, stop and destroy them before the
 * backend stops. The session and cached settings are cleared around every test. Hand-offs between
 * screens are followed with next, which drains the application's queue of started intents until
 * one of the wanted class turns up. Asynchronous replies are awaited with waitFor, which idles the
 * main looper and polls a condition, and the view-tree searches let assertions target what is on
 * screen. The public static helpers are shared with the other forum tests.
 */
package com.pelmevex.app27848.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.MainTabActivity;
import com.pelmevex.app27848.MainTabActivityTest;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.StartApp;
import com.pelmevex.app27848.activity.Forum.AllForumActivity;
import com.pelmevex.app27848.activity.Forum.ForumPlateActivity;
import com.pelmevex.app27848.activity.Forum.ForumPublishActivity;
import com.pelmevex.app27848.activity.Forum.ForumSearchActivity;
import com.pelmevex.app27848.activity.Forum.SystemPostActivity;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.activity.login.LoginSmsActivity;
import com.pelmevex.app27848.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app27848.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app27848.util.AppSettings;
import com.pelmevex.app27848.util.UserManager;
import com.pelmevex.app27848.wedgit.LoadingView;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.FastClickHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.ForumRoutes;
import backend.LoginRoutes;

@RunWith(RobolectricTestRunner.class)
public class ForumBoardTest {

    /**
     * Replaced in every setUp; its store holds the users, threads and settings that tests seed
     * beforehand and inspect afterwards.
     */
    private Backend backend;
    /**
     * Holds every activity begun through start, so tearDown can wind each one down; activities
     * built directly through Robolectric are not in this list.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        // The app finds this backend through the property, so it must be set before any activity
        // starts and sends requests.
        System.setProperty("app.base_url", backend.url());
        // Each test starts logged out unless it logs in itself, which followNeedsLogin and the
        // log-in flows depend on.
        UserManager.getInstance().clearUserInfo();
        AppSettings.getInstance().clearCache();
    }

    @After
    public void tearDown() {
        // Screens are taken down before the backend stops, so destruction still happens while the
        // server answers.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        backend.stop();
        AppSettings.getInstance().clearCache();
    }

    /**
     * Shorthand for the static logIn against this test's backend.
     */
    private void logIn(int uid, String name) {
        logIn(backend, uid, name);
    }

    /** Robolectric restarts the clock each test while FastClickHelper keeps its last tap: a new test's first tap must count. */
    public static void forgetLastTap() throws ReflectiveOperationException {
        // The field is static, hence the null receiver in setLong; a time of -1000 lies before any
        // reading of the restarted clock, so a new test's first tap comes at least 1000 ms after
        // it.
        java.lang.reflect.Field lastTap = FastClickHelper.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, -1000L);
    }

    /**
     * Makes uid a logged-in user without the log-in screen. The user is added to the backend's
     * store so the server's routes can find it, a token for that uid comes from the store's login,
     * and the entity carrying id, name and token is saved as the app's current session.
     */
    public static void logIn(Backend backend, int uid, String name) {
        JSONObject user = new JSONObject();
        user.put("uid", uid);
        user.put("username", name);
        user.put("password", "secret");
        user.put("phone", "13800000000");
        backend.store.users.add(user);
        UserDataEntity entity = new UserDataEntity();
        entity.setUser_id(uid);
        entity.setUsername(name);
        entity.setToken(backend.store.login(uid));
        UserManager.getInstance().saveUser(entity);
    }

    /**
     * setup brings the activity through creation to the resumed, visible state before it is
     * returned; registering the controller hands its teardown to tearDown.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * The board id travels as a string, e.g. "1", and the title under FNAME.
     */
    private Intent board(String fid, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("FNAME", name);
        return intent;
    }

    /** The next screen started (anywhere in the app) of that class. */
    private static Intent next(Class<?> cls) {
        // Intents that do not match are consumed and dropped, so a later next call for their class
        // will not find them. If the queue runs dry the loop stops on null, and the assertion
        // names the class that never started.
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !cls.getName().equals(intent.getComponent().getClassName()));
        assertNotNull("no " + cls.getSimpleName() + " started", intent);
        return intent;
    }

    /** Logs in on the log-in screen the board opened, by name and password. */
    private void logInOnLoginScreen(String name, String password) throws Exception {
        // The board queued this log-in screen when its action needed a session, so the queued
        // intent is taken and started here.
        LoginActivity login = start(LoginActivity.class, next(LoginActivity.class));
        StartApp.settle();
        ((EditText) login.findViewById(R.id.username)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.iv_select_privacy_login).performClick();
        login.findViewById(R.id.btn_login).performClick();
        StartApp.settle();
        // the log-in screen saves the session a second after the reply
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Passes only if the one-second idle let the delayed save run.
        assertTrue(UserManager.getInstance().isLogin());
    }

    /**
     * Polls up to 400 rounds with a 25 ms sleep each, about ten seconds of real time. Each round
     * first idles the main looper so anything posted to the main thread runs before the condition
     * is read. The real sleep gives background threads time, which idling the looper alone does
     * not give them.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly and that is shown.
     * isShown passes over views inside hidden parents, so a null result means the text is not on
     * screen even if it exists in the tree.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches on both the rv_thread id and visibility, so a hidden list with the same id is passed
     * over in favour of the one on screen.
     */
    private static RecyclerView shownList(View root) {
        if (root instanceof RecyclerView && root.getId() == R.id.rv_thread && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns null while there is no shown list or it has no rows yet, which the waitFor
     * conditions read as "not loaded". Child 0 is the first row currently laid out.
     */
    private static String firstTitle(Activity activity) {
        RecyclerView list = shownList(activity.getWindow().getDecorView());
        if (list == null || list.getChildCount() == 0) {
            return null;
        }
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
    }

    private static View popupOption(String text) {
        // Looks in the most recently shown popup, without the isShown test that findText applies.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return findTextAnyState(popup.getContentView(), text);
    }

    /**
     * Same search as findText but without isShown, for dialogs and popups whose views are searched
     * whether or not they report as shown. It returns the first match in depth-first order.
     */
    public static TextView findTextAnyState(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findTextAnyState(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void boardShowsThreadsFiltersFollowsAndOpensThread() throws Exception {
        logIn(7, "tester");
        // Seconds. The added thread was published a day (86400 s) ago but given a reply now, so it
        // comes first in the board's opening order and falls behind newer posts once the order is
        // by publish time.
        long now = System.currentTimeMillis() / 1000;
        JSONObject old = ForumRoutes.addThread(backend.store, 1, 2, "旧帖新回复", "正文", 7, "tester", now - 86400, 1, 0, 1);
        old.put("last_reply_time", now);
        final Activity activity = start(ForumPlateActivity.class, board("1", "本地生活"));
        final View root = activity.getWindow().getDecorView();
        // The board also lists threads the test did not add, such as the one checked next.
        waitFor(() -> "旧帖新回复".equals(firstTitle(activity)));
        assertNotNull(findText(root, "周末哪里有好吃的早茶"));

        // sort: newest published first
        root.findViewById(R.id.imv_filter).performClick();
        popupOption("最新发布").performClick();
        waitFor(() -> "城南公园的樱花开了".equals(firstTitle(activity)));

        // type: 求助 only
        root.findViewById(R.id.tv_forum_name).performClick();
        popupOption("求助").performClick();
        // Choosing 求助 removes the other thread from view. The remaining first row proves the
        // filter, and the header then shows the chosen type.
        waitFor(() -> findText(root, "城南公园的樱花开了") == null);
        assertEquals("周末哪里有好吃的早茶", firstTitle(activity));
        assertEquals("求助", ((TextView) root.findViewById(R.id.tv_forum_name)).getText().toString());

        // follow through the share sheet; the server keeps it
        root.findViewById(R.id.icon_share).performClick();
        // The share button opens a dialog whose follow entry is searched without a visibility
        // check.
        Dialog sheet = ShadowDialog.getLatestDialog();
        findTextAnyState(sheet.getWindow().getDecorView(), "收藏板块").performClick();
        // The follow is checked on the server's record of board 1, where the logged-in uid 7 must
        // appear among the followers.
        waitFor(() -> ForumRoutes.boardOf(backend.store, 1).getJSONArray("followers").contains(7));

        // a thread opens on tap
        shownList(root).getChildAt(0).performClick();
        // The tap queues SystemPostActivity on the board's own shadow, and the test starts it
        // itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), next.getComponent().getClassName());
        final Activity post = start(SystemPostActivity.class, next);
        waitFor(() -> findText(post.getWindow().getDecorView(), "周末哪里有好吃的早茶") != null);
        assertNotNull(findText(post.getWindow().getDecorView(), "小林"));
        assertNotNull(findText(post.getWindow().getDecorView(), "求推荐几家老字号早茶店。"));

        // reloaded, the board shows as followed
        final Activity again = start(ForumPlateActivity.class, board("1", "本地生活"));
        waitFor(() -> firstTitle(again) != null);
        again.getWindow().getDecorView().findViewById(R.id.icon_share).performClick();
        assertNotNull(findTextAnyState(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消收藏"));
    }

    @Test
    public void postFormPublishesFromTheForumTabAndTheBoardListsThePost() throws Exception {
        // The user exists only on the server, so the app starts logged out and has to log in
        // through the screen.
        JSONObject user = new JSONObject();
        user.put("uid", 9);
        user.put("username", "newbie");
        user.put("password", "abc12345");
        backend.store.users.add(user);
        MainTabActivity main = start(MainTabActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(1).performClick();
        StartApp.settle();
        MainTabActivityTest.clickText(main.findViewById(R.id.fl_main_content), "新人报到");
        // The board opened from the 新人报到 entry has no threads yet, so it shows 还没有帖子.
        final Activity board = start(ForumPlateActivity.class, next(ForumPlateActivity.class));
        waitFor(() -> findText(board.getWindow().getDecorView(), "还没有帖子") != null);

        // logged out, the publish button asks for a log-in first; then publish type 0 opens the post form
        board.findViewById(R.id.iv_publish).performClick();
        // With no session the first publish tap queued the log-in screen, and this helper
        // completes it. The second tap then finds a session and queues the post form.
        logInOnLoginScreen("newbie", "abc12345");
        board.findViewById(R.id.iv_publish).performClick();
        ForumPublishActivity form = start(ForumPublishActivity.class, next(ForumPublishActivity.class));
        ((EditText) form.findViewById(R.id.et_title)).setText("大家好，我是新来的");
        ((EditText) form.findViewById(R.id.et_content)).setText("请多关照。");
        form.findViewById(R.id.tv_publish).performClick();
        StartApp.settle();
        // Success shows as a toast, and both the form and the board it came from finish. A new
        // board screen has been queued, and it must list the post.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertTrue(board.isFinishing());
        final Activity reopened = start(ForumPlateActivity.class, next(ForumPlateActivity.class));
        waitFor(() -> "大家好，我是新来的".equals(firstTitle(reopened)));
        // The newest stored thread carries author id 9, the user who logged in on the screen.
        assertEquals(9, backend.store.threads.get(backend.store.threads.size() - 1).getIntValue("author_id"));
    }

    @Test
    public void publishButtonOpensTheComposerWhenTheSiteSetsPublishType1() throws Exception {
        // Read by the publish button: with 1 the tap leads to NewForumPublish2Activity instead of
        // the post form used in the previous test.
        backend.store.settings.put("publish_type", 1);
        JSONObject user = new JSONObject();
        user.put("uid", 9);
        user.put("username", "newbie");
        user.put("phone", "13800138009");
        backend.store.users.add(user);
        final Activity board = start(ForumPlateActivity.class, board("1", "本地生活"));
        waitFor(() -> firstTitle(board) != null);
        // log-in by SMS code: its screen loads the site's settings
        board.findViewById(R.id.iv_publish).performClick();
        LoginActivity login = start(LoginActivity.class, next(LoginActivity.class));
        StartApp.settle();
        login.findViewById(R.id.tv_sms_login).performClick();
        LoginSmsActivity sms = start(LoginSmsActivity.class, next(LoginSmsActivity.class));
        StartApp.settle();
        ((EditText) sms.findViewById(R.id.et_phone)).setText("13800138009");
        sms.findViewById(R.id.tv_get_message).performClick();
        StartApp.settle();
        ((EditText) sms.findViewById(R.id.et_check_sms)).setText(LoginRoutes.of(backend).smsCode("13800138009"));
        sms.findViewById(R.id.iv_select_privacy_login).performClick();
        sms.findViewById(R.id.btn_login).performClick();
        StartApp.settle();
        // The same one-second wait before the session is saved as in logInOnLoginScreen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("newbie", UserManager.getInstance().getUserName());

        board.findViewById(R.id.iv_publish).performClick();
        Intent composer = next(NewForumPublish2Activity.class);
        // The composer gets the board id as an int inside the pageParmer extra: 1 for the board
        // opened with the string "1".
        assertEquals(1, ((ForumPublishPageParmer) composer.getSerializableExtra("pageParmer")).fid);
    }

    @Test
    public void allBoardsPageFromTheForumTabShowsAFollowMadeOnABoard() throws Exception {
        logIn(7, "tester");
        // A parent with no boards under it, opened at the end to reach the empty state.
        ForumRoutes.parent(backend.store, 30, "活动专区");
        MainTabActivity main = start(MainTabActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(1).performClick();
        StartApp.settle();
        MainTabActivityTest.clickText(main.findViewById(R.id.fl_main_content), "全部板块");
        final View page = start(AllForumActivity.class, next(AllForumActivity.class)).getWindow().getDecorView();
        // The page first lists a parent holding 本地生活. Choosing 社区交流 swaps the list to its boards,
        // 新人报到 among them, marked 未收藏 for this user.
        waitFor(() -> findText(page, "本地生活") != null);

        MainTabActivityTest.clickText(page, "社区交流");
        waitFor(() -> findText(page, "新人报到") != null && findText(page, "本地生活") == null);
        assertNotNull(findText(page, "未收藏"));
        MainTabActivityTest.clickText(page, "新人报到");
        Intent open = next(ForumPlateActivity.class);
        // Boards opened from this page carry the from_source_by_allplat flag.
        assertTrue(open.getBooleanExtra("from_source_by_allplat", false));
        final Activity board = start(ForumPlateActivity.class, open);
        waitFor(() -> findText(board.getWindow().getDecorView(), "还没有帖子") != null);
        board.findViewById(R.id.icon_share).performClick();
        findTextAnyState(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "收藏板块").performClick();
        waitFor(() -> ForumRoutes.boardOf(backend.store, 3).getJSONArray("followers").contains(7));
        // Back finishes the board. The page must then show 已收藏 for the follow made there, which it
        // can only learn by reloading.
        board.onBackPressed();
        waitFor(() -> findText(page, "已收藏") != null);

        // a parent without boards shows the empty state
        MainTabActivityTest.clickText(page, "活动专区");
        waitFor(() -> findText(page, LoadingView.TEXT_EMPTY) != null);
    }

    @Test
    public void emptyBoardShowsEmptyState() throws Exception {
        // Board 3 has no threads, so the list gives way to the 还没有帖子 text.
        final Activity activity = start(ForumPlateActivity.class, board("3", "新人报到"));
        waitFor(() -> findText(activity.getWindow().getDecorView(), "还没有帖子") != null);
    }

    @Test
    public void boardSearchWithoutAMatchShowsTheEmptyStateAndALaterMatchItsRows() throws Exception {
        MainTabActivity main = start(MainTabActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(1).performClick();
        StartApp.settle();
        main.findViewById(R.id.rl_search_forum).performClick();
        Activity search = start(ForumSearchActivity.class, next(ForumSearchActivity.class));
        View root = search.getWindow().getDecorView();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("没有这个板块");
        // The search runs from the keyboard's search action rather than a button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> findText(root, "没有找到相关板块") != null);
        field.setText("生活");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> findText(root, "本地生活") != null);
        // The match must also clear the earlier empty-state text.
        assertEquals(null, findText(root, "没有找到相关板块"));
    }

    @Test
    public void followNeedsLogin() throws Exception {
        // No logIn call here, so the session cleared in setUp leaves the user logged out.
        final Activity activity = start(ForumPlateActivity.class, board("1", "本地生活"));
        waitFor(() -> firstTitle(activity) != null);
        activity.getWindow().getDecorView().findViewById(R.id.icon_share).performClick();
        findTextAnyState(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "收藏板块").performClick();
        // Without a session the follow entry queues the log-in screen, and the server's follower
        // list for board 1 stays empty.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ForumRoutes.boardOf(backend.store, 1).getJSONArray("followers").isEmpty());
    }
}
