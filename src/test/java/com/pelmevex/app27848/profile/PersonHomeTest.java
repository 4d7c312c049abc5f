/*
 * Drives the personal home screen and the live-ended screen under Robolectric against a local
 * backend, and checks both what they show and what they send. Each test seeds the backend store
 * with users and threads, usually logs in as viewer 7, opens a screen through an intent, and waits
 * for the network answers before tapping. Assertions read both the view tree and the backend's own
 * records of follows, greetings and blacklists. A passing test therefore shows that the request
 * reached the server, not only that the screen changed. Every activity built here is kept in
 * controllers so tearDown can take it down before the backend stops.
 */
package com.pelmevex.app27848.profile;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.MainTabActivityTest;
import com.pelmevex.app27848.activity.Chat.ChatActivity;
import com.pelmevex.app27848.activity.Forum.SystemPostActivity;
import com.pelmevex.app27848.activity.My.PersonHomeActivity;
import com.pelmevex.app27848.myscrolllayout.ScrollableLayout;
import com.pelmevex.app27848.activity.live.LiveLookFinishActivity;
import com.pelmevex.app27848.util.AppSettings;
import com.pelmevex.app27848.util.UserManager;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.ForumRoutes;
import backend.ProfileRoutes;

@RunWith(RobolectricTestRunner.class)
public class PersonHomeTest {

    /**
     * A new backend is started for each test and stopped in tearDown, so users, threads and
     * follows never carry over from one test to the next.
     */
    private Backend backend;
    /**
     * Holds every activity a test builds, in the order it was started, so that tearDown can pause,
     * stop and destroy each one.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The address is read from url() after start, so the base URL names the address this
        // backend actually serves on, and the app's requests go to it.
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        // Clears any login left by an earlier test, so only tests that call logIn run as a
        // signed-in viewer.
        UserManager.getInstance().clearUserInfo();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            // Runs each screen down through pause, stop and destroy, as Android would, before the
            // backend it talks to goes away.
            controller.pause().stop().destroy();
        }
        // Drops cached site settings, such as the say-hi switch, so the next test loads them again
        // from its own backend.
        AppSettings.getInstance().clearCache();
        backend.stop();
    }

    /**
     * Adds the user to the backend store and returns that same JSON object, so a test can still
     * change its fields after adding it.
     */
    private JSONObject user(int uid, String name, int gender) {
        JSONObject user = new JSONObject();
        user.put("uid", uid);
        user.put("username", name);
        user.put("gender", gender);
        backend.store.users.add(user);
        return user;
    }

    /**
     * Opens the home screen the way other screens do, with the user id as a string extra. setup()
     * takes the screen through create, start and resume before it returns.
     */
    private Activity openHome(String uid, String enterType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class);
        intent.putExtra("uid", uid);
        // A null enterType leaves the extra out entirely, rather than storing a null value under
        // the key.
        if (enterType != null) {
            intent.putExtra("enter_type", enterType);
        }
        ActivityController<PersonHomeActivity> controller = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Searches start from the decor view, so text anywhere in the window can be found.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Covers one follow round trip: the button label, the follower count and the backend's follow
     * record must change together, and then change back.
     */
    @Test
    public void homeShowsUserAndThreadsThenFollowsAndUnfollows() throws Exception {
        logIn(backend, 7, "viewer");
        user(8, "alice", 2);
        // Thread times are stored in seconds, so the millisecond clock is divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        ForumRoutes.addThread(backend.store, 1, 0, "爱丽丝的第一帖", "正文", 8, "alice", now, 0, 0, 1);
        Activity home = openHome("8", null);
        waitFor(() -> findTextAnyState(root(home), "爱丽丝的第一帖") != null);
        assertNotNull(findTextAnyState(root(home), "alice"));
        assertNotNull(findTextAnyState(root(home), "粉丝 0"));

        findTextAnyState(root(home), "关注").performClick();
        ProfileRoutes profile = ProfileRoutes.of(backend);
        // Waits on both the stored follow and the relabelled button, because the request and the
        // screen update finish at different times.
        waitFor(() -> profile.isFollowing(7, 8) && findTextAnyState(root(home), "已关注") != null);
        assertNotNull(findTextAnyState(root(home), "粉丝 1"));

        // The same button now reads as followed. A second tap must remove the follow and bring the
        // follower count back to 0.
        findTextAnyState(root(home), "已关注").performClick();
        waitFor(() -> !profile.isFollowing(7, 8) && findTextAnyState(root(home), "粉丝 0") != null);
        assertNotNull(findTextAnyState(root(home), "关注"));
    }

    /**
     * Sends a synthetic swipe at x=50: one down event, ten evenly spaced moves 10 ms apart, then
     * an up event at 120 ms. Swiping from 800 to 100, for example, moves 70 pixels further up with
     * each move. The main looper is idled afterwards so the scroll and visibility callbacks the
     * gesture posted have run before the test checks them.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void draggingTheHeaderAwayShowsTheTopChatButtonAndAThreadRowOpensTheThread() throws Exception {
        logIn(backend, 7, "viewer");
        user(8, "alice", 2);
        int tid = ForumRoutes.addThread(backend.store, 1, 0, "爱丽丝的第一帖", "正文", 8, "alice",
                System.currentTimeMillis() / 1000, 0, 0, 1).getIntValue("tid");
        Activity home = openHome("8", null);
        waitFor(() -> findTextAnyState(root(home), "爱丽丝的第一帖") != null);
        // A tap on the thread row must start the thread screen, with that thread's id as an int
        // extra.
        MainTabActivityTest.clickText(root(home), "爱丽丝的第一帖");
        Intent thread = shadowOf(home).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals(tid, thread.getIntExtra("tid", 0));

        // The test follows the user first, so that the top button later appears as the chat
        // button.
        findTextAnyState(root(home), "关注").performClick();
        waitFor(() -> ProfileRoutes.of(backend).isFollowing(7, 8) && findTextAnyState(root(home), "已关注") != null);
        ScrollableLayout page = home.findViewById(R.id.scrollableLayout);
        TextView top = home.findViewById(R.id.bt_care_top);
        assertEquals(View.GONE, top.getVisibility());
        int height = root(home).getHeight();
        // Dragging from 80% to 10% of the window height pushes the header off screen, so the
        // layout must have scrolled by more than 0.
        drag(root(home), height * 0.8f, height * 0.1f);
        assertTrue(page.getScrollY() > 0);
        waitFor(() -> top.isShown() && "聊天".contentEquals(top.getText()));
        top.performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives the user id as the string "8", the same form the home screen
        // was opened with.
        assertEquals("8", chat.getStringExtra("uid"));

        // Dragging back down from 30% to 90% of the height must return the layout fully to the
        // top.
        drag(root(home), height * 0.3f, height * 0.9f);
        assertEquals(0, page.getScrollY());
    }

    @Test
    public void albumTabDrawsEveryPictureRow() throws Exception {
        logIn(backend, 7, "viewer");
        user(8, "alice", 2);
        // Image URL served by the backend. The second copy differs only by its query string, so
        // the album holds two separate rows for the same picture.
        String picture = backend.url() + "image/placeholder.png";
        ForumRoutes.addThread(backend.store, 1, 0, "两张照片", "正文", 8, "alice", System.currentTimeMillis() / 1000, 0, 0, 1)
                .put("images", new JSONArray(Arrays.<Object>asList(picture, picture + "?2")));
        Activity home = openHome("8", null);
        waitFor(() -> findTextAnyState(root(home), "两张照片") != null);
        findTextAnyState(root(home), "相册").performClick();
        ListView album = home.findViewById(R.id.lv_ablum);
        // Two pictures on one thread must become exactly two list rows.
        waitFor(() -> album.isShown() && album.getChildCount() == 2);
        // the first row is the one the list measured before laying it out
        for (int i = 0; i < 2; i++) {
            ImageView row = (ImageView) album.getChildAt(i);
            // Each row must be on screen and hold a decoded bitmap, not only a placeholder.
            waitFor(() -> row.isShown() && row.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void aTapOnTheAlbumsFailedViewLoadsItAgain() throws Exception {
        logIn(backend, 7, "viewer");
        user(8, "alice", 2);
        // Every album request fails with code 1 and a message, and the screen's failed view is
        // expected to show that message.
        backend.route("user/album", r -> {
            throw new Backend.Ret(1, "相册暂不可用");
        });
        Activity home = openHome("8", null);
        waitFor(() -> findTextAnyState(root(home), "相册暂不可用") != null);
        findTextAnyState(root(home), "相册").performClick();

        // the server answers now
        String picture = backend.url() + "image/placeholder.png";
        // The route is swapped before the retry tap, so the next request succeeds and returns one
        // picture.
        backend.route("user/album", r -> new JSONArray(Arrays.<Object>asList(new JSONObject().fluentPut("url", picture))));
        View failed = findTextAnyState(root(home), "相册暂不可用");
        // The message text itself may not accept taps, so the loop climbs through the parents to
        // the first view that has a click listener.
        while (!failed.hasOnClickListeners()) {
            failed = (View) failed.getParent();
        }
        failed.performClick();
        ListView album = home.findViewById(R.id.lv_ablum);
        // A successful reload replaces the failed view with a list of exactly one row.
        waitFor(() -> album.isShown() && album.getChildCount() == 1);
    }

    @Test
    public void missingUidShowsNotFoundAndUnknownUserShowsTheReason() throws Exception {
        // An empty uid must show the not-found view and never show the follower count.
        Activity empty = openHome("", null);
        waitFor(() -> findTextAnyState(root(empty), "内容不存在") != null);
        assertNull(findTextAnyState(root(empty), "粉丝 0"));

        // uid 99 was never added to the store, so the screen shows the backend's reason for
        // rejecting it.
        Activity unknown = openHome("99", null);
        waitFor(() -> findTextAnyState(root(unknown), "用户不存在") != null);
    }

    @Test
    public void greetingChosenInTheDialogIsSentToTheUser() throws Exception {
        logIn(backend, 7, "viewer");
        user(8, "alice", 2);
        Activity home = openHome("8", null);
        waitFor(() -> findTextAnyState(root(home), "alice") != null);
        // the site's settings have say-hi on: the expand icon shows the greeting icon
        View sayHi = home.findViewById(R.id.iv_sayhi_company);
        // The expand icon is tapped only after base settings have loaded, because those settings
        // decide whether say-hi is offered.
        waitFor(() -> AppSettings.getInstance().isBaseSettingLoaded() && home.findViewById(R.id.iv_active_company).isShown());
        home.findViewById(R.id.iv_active_company).performClick();
        // Idles the looper so the posted visibility change has run before the greeting icon is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(sayHi.isShown());
        sayHi.performClick();
        // the loading dialog shows first; the greetings come in a dialog of their own
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findTextAnyState(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "嗨，在吗？") != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        findTextAnyState(dialog.getWindow().getDecorView(), "嗨，在吗？").performClick();
        ProfileRoutes profile = ProfileRoutes.of(backend);
        waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one greeting must reach the backend, addressed to user 8 with the chosen text,
        // and the greeting dialog must then be closed.
        assertEquals(1, profile.greetings.size());
        assertEquals(8, profile.greetings.get(0).getIntValue("to"));
        assertEquals("嗨，在吗？", profile.greetings.get(0).getString("text"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void blacklistFromTheShareSheetIsStoredAndEndsTheFollow() throws Exception {
        logIn(backend, 7, "viewer");
        user(8, "alice", 2);
        Activity home = openHome("8", null);
        // The test follows the user first, so it can show that blacklisting removes an existing
        // follow.
        waitFor(() -> findTextAnyState(root(home), "关注") != null);
        findTextAnyState(root(home), "关注").performClick();
        ProfileRoutes profile = ProfileRoutes.of(backend);
        waitFor(() -> profile.isFollowing(7, 8));

        home.findViewById(R.id.rl_share).performClick();
        // Each tap opens a newer dialog, so getLatestDialog returns the share sheet here and the
        // confirmation after the next tap.
        Dialog share = ShadowDialog.getLatestDialog();
        findTextAnyState(share.getWindow().getDecorView(), "拉黑").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog names the user being blacklisted.
        assertNotNull(findTextAnyState(confirm.getWindow().getDecorView(), "alice"));
        findTextAnyState(confirm.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> "拉进黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(profile.isBlacklisted(7, 8));
        assertFalse(profile.isFollowing(7, 8));
    }

    @Test
    public void liveEndedScreenOpensTheHostsHomeAndFollowsThem() throws Exception {
        logIn(backend, 7, "viewer");
        user(8, "alice", 2);
        // The host's details arrive as extras. uid goes in as an int, and isfollow 0 leaves the
        // follow button available to tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveLookFinishActivity.class);
        intent.putExtra("uid", 8);
        intent.putExtra("username", "alice");
        intent.putExtra("avatar", "");
        intent.putExtra("looknum", "12");
        intent.putExtra("isfollow", 0);
        ActivityController<LiveLookFinishActivity> controller = Robolectric.buildActivity(LiveLookFinishActivity.class, intent).setup();
        controllers.add(controller);
        Activity ended = controller.get();
        // The view count extra "12" is shown with a suffix added.
        assertNotNull(findTextAnyState(root(ended), "12人看过"));
        ended.findViewById(R.id.btn_user_livelookfinish).performClick();
        Intent home = shadowOf(ended).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        // The int uid 8 must reach the home screen as the string "8".
        assertEquals("8", home.getStringExtra("uid"));

        // Lets the work posted while opening the home screen finish before the follow tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ended.findViewById(R.id.btn_follow_livelookfinish).performClick();
        waitFor(() -> ProfileRoutes.of(backend).isFollowing(7, 8));
        // Once the follow is stored, the follow button hides itself.
        waitFor(() -> ended.findViewById(R.id.btn_follow_livelookfinish).getVisibility() == View.GONE);
    }
}
