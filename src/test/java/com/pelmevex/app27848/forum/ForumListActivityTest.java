/*
 * Tests the tabbed board screen, ForumListActivity, against a Backend started for each test on
 * app.base_url, with the session cleared first. Screens are built directly through Robolectric
 * rather than through a tracking helper. Polling and visibility-free searches come from
 * ForumBoardTest's shared static helpers. texts gathers the text of every TextView in a tree,
 * shown or not, so assertions on it check what was loaded rather than what is visible.
 */
package com.pelmevex.app27848.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.StartApp;
import com.pelmevex.app27848.activity.Forum.ForumListActivity;
import com.pelmevex.app27848.activity.SchemeCenterActivity;
import com.pelmevex.app27848.activity.StartActivity;
import com.pelmevex.app27848.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.ForumRoutes;

@RunWith(RobolectricTestRunner.class)
public class ForumListActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        UserManager.getInstance().clearUserInfo();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Appends in depth-first order into the given list and returns that list, so a call can start
     * from new ArrayList and be used inline.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void boardLinkShowsTabsFiltersByTypeAndFollows() throws Exception {
        // Shared log-in: uid 7 is in the store and holds a session.
        ForumBoardTest.logIn(backend, 7, "tester");

        // the link goes through SchemeCenterActivity and, with no main screen open, the splash
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex://forumlist?fid=1"));
        // Resolving the link through the package manager proves the app's manifest routes this
        // scheme to SchemeCenterActivity.
        assertEquals(SchemeCenterActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        Activity scheme = Robolectric.buildActivity(SchemeCenterActivity.class, link).setup().get();
        // Each hop's queued intent is taken from the previous activity's shadow and started by
        // hand: link to scheme screen, scheme screen to splash, splash to board.
        Activity splash = Robolectric.buildActivity(StartActivity.class, shadowOf(scheme).getNextStartedActivity()).setup().get();
        Intent board = shadowOf(splash).getNextStartedActivity();
        assertEquals(ForumListActivity.class.getName(), board.getComponent().getClassName());
        final Activity activity = Robolectric.buildActivity(ForumListActivity.class, board).setup().get();
        final View root = activity.getWindow().getDecorView();
        // Two waits: one for the board's name in the header, one for a thread in a loaded list.
        ForumBoardTest.waitFor(() -> "本地生活".equals(((TextView) root.findViewById(R.id.tv_forum_head_name)).getText().toString()));
        ForumBoardTest.waitFor(() -> texts(root, new ArrayList<>()).contains("城南公园的樱花开了"));
        assertEquals(3, ((TabLayout) root.findViewById(R.id.tabLayout)).getTabCount());
        assertTrue(texts(root, new ArrayList<>()).contains("周末哪里有好吃的早茶"));

        // type filter, once the first tab has brought the types: every tab reloads with 求助 threads only
        ForumBoardTest.waitFor(() -> root.findViewById(R.id.iv_forward).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.tv_forum_name).performClick();
        ForumBoardTest.findTextAnyState(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "求助").performClick();
        ForumBoardTest.waitFor(() -> !texts(root, new ArrayList<>()).contains("城南公园的樱花开了"));
        assertTrue(texts(root, new ArrayList<>()).contains("周末哪里有好吃的早茶"));
        assertEquals("求助", ((TextView) root.findViewById(R.id.tv_forum_name)).getText().toString());

        // follow, then unfollow, once every tab's reload has come back (a late board reply resets the header's state)
        StartApp.settle();
        root.findViewById(R.id.imv_collect).performClick();
        ForumBoardTest.waitFor(() -> ForumRoutes.boardOf(backend.store, 1).getJSONArray("followers").contains(7));
        // the button comes back once the screen has taken the reply
        ForumBoardTest.waitFor(() -> root.findViewById(R.id.imv_collect).isEnabled());
        root.findViewById(R.id.imv_collect).performClick();
        // A second tap on the same button removes uid 7 from the board's followers again.
        ForumBoardTest.waitFor(() -> !ForumRoutes.boardOf(backend.store, 1).getJSONArray("followers").contains(7));
    }

    @Test
    public void doubleTapOnTheTitleBarAfterRecreationKeepsTheBoardShown() throws Exception {
        Intent board = new Intent(RuntimeEnvironment.getApplication(), ForumListActivity.class);
        board.putExtra(ForumListActivity.FID, "1");
        // recreate destroys and rebuilds the activity, so the board shown afterwards has to come
        // through the rebuild, not from the first instance.
        ActivityController<ForumListActivity> controller = Robolectric.buildActivity(ForumListActivity.class, board).setup();
        controller.recreate();
        View root = controller.get().getWindow().getDecorView();
        ForumBoardTest.waitFor(() -> texts(root, new ArrayList<>()).contains("城南公园的樱花开了"));

        View titleBar = root.findViewById(R.id.rl_toolbar);
        // Two 50 ms taps whose downs are 150 ms apart, all timed from one uptime reading and sent
        // straight to the title bar's onTouchEvent.
        long t = android.os.SystemClock.uptimeMillis();
        titleBar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        titleBar.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        titleBar.onTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 10, 10, 0));
        titleBar.onTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 10, 10, 0));
        ForumBoardTest.waitFor(() -> texts(root, new ArrayList<>()).contains("城南公园的樱花开了"));
        // Taken down by hand because this class keeps no list of controllers.
        controller.pause().stop().destroy();
    }

    @Test
    public void linkWithoutBoardShowsFailedView() {
        // Without the FID extra the screen shows the failure text right after setup, with no wait
        // for any reply, and 最新回复 never appears.
        Activity activity = Robolectric.buildActivity(ForumListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumListActivity.class)).setup().get();
        List<String> shown = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("加载失败，点击重试"));
        assertFalse(shown.contains("最新回复"));
    }
}
