/*
 * Tests the thread screen, SystemPostActivity, against a Backend on app.base_url. tearDown clears
 * that property after destroying every activity begun through start. One test reaches a thread
 * from the forum tab, checks its reply and like counts, changes them on the server, pulls down to
 * reload and closes the screen. The other opens an unknown tid, sees the failure view, adds the
 * thread on the server and taps the failure text to load it. pullDown calls the refresh listener
 * directly, since under Robolectric the animation that would call it never ends.
 */
package com.pelmevex.app27848.forum;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.MainTabActivity;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.SystemPostActivity;
import com.pelmevex.app27848.wedgit.LoadingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.ForumRoutes;

@RunWith(RobolectricTestRunner.class)
public class SystemPostActivityTest {

    private Backend backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("app.base_url");
        backend.stop();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A pull down as SwipeRefreshLayout ends it: Robolectric draws no frames, so the spinner animation whose end
     * calls the layout's listener never ends; call the listener the screen set on the layout.
     */
    private static void pullDown(SwipeRefreshLayout layout) throws Exception {
        // The private field holds the listener the screen set. setRefreshing(true) first puts the
        // layout in the state a real pull leaves, so the screen's own setRefreshing(false) at the
        // end of its reload is what callers wait for.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void threadFromForumTabShowsCountsReloadsAndCloses() throws Exception {
        // Seconds; the thread was posted a minute ago.
        long now = System.currentTimeMillis() / 1000;
        JSONObject thread = ForumRoutes.addThread(backend.store, 2, 0, "九成新自行车转让", "骑了半年。", 0, "老王", now - 60, 2, 0, 5);
        thread.put("like_num", 4);
        MainTabActivity main = start(MainTabActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(1).performClick();
        // The title can be in the tree before its list is visible, so the wait needs both a match
        // and isShown.
        waitFor(() -> {
            TextView title = findTextAnyState(main.findViewById(R.id.fl_main_content), "九成新自行车转让");
            return title != null && title.isShown();
        });
        View row = findTextAnyState(main.findViewById(R.id.fl_main_content), "九成新自行车转让");
        // Climbs from the title text to the first ancestor with a click listener, which is the
        // tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), next.getComponent().getClassName());

        final Activity post = start(SystemPostActivity.class, next);
        waitFor(() -> "九成新自行车转让".equals(text(post, R.id.tv_title)));
        assertEquals("骑了半年。", text(post, R.id.tv_content));
        assertEquals("2", text(post, R.id.tv_reply_num));
        assertEquals("4", text(post, R.id.post_zan_num));

        // replied to and liked meanwhile: a pull down shows the new counts
        thread.put("replies", 3);
        thread.put("like_num", 5);
        SwipeRefreshLayout refresh = post.findViewById(R.id.swipeRefreshLayout);
        pullDown(refresh);
        // The counts are read only once refreshing has ended, that is, after the reload's reply
        // was applied.
        waitFor(() -> !refresh.isRefreshing());
        assertEquals("3", text(post, R.id.tv_reply_num));
        assertEquals("5", text(post, R.id.post_zan_num));

        post.findViewById(R.id.rl_finish).performClick();
        // Idles the main looper before checking that the close tap finished the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(post.isFinishing());
    }

    @Test
    public void refusedThreadShowsFailedViewAndATapLoadsItAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemPostActivity.class);
        // No thread with tid 999 is stored yet, so the first load fails.
        intent.putExtra(SystemPostActivity.EXTRA_TID, 999);
        final Activity post = start(SystemPostActivity.class, intent);
        final View root = post.getWindow().getDecorView();
        waitFor(() -> {
            // The failure view shows LoadingView.TEXT_FAILED followed by (1), and the wait needs
            // it both present and shown.
            TextView failed = findTextAnyState(root, LoadingView.TEXT_FAILED + "(1)");
            return failed != null && failed.isShown();
        });
        assertEquals("", text(post, R.id.tv_title));

        // the server has the thread now: a tap on the failure text loads it
        ForumRoutes.addThread(backend.store, 1, 0, "迟到的帖子", "刚恢复。", 0, "小林", System.currentTimeMillis() / 1000, 0, 0, 0).put("tid", 999);
        View tapped = findTextAnyState(root, LoadingView.TEXT_FAILED + "(1)");
        // Climbs to the first ancestor that handles taps, as the failure text itself may not.
        while (!tapped.hasOnClickListeners()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        waitFor(() -> "迟到的帖子".equals(text(post, R.id.tv_title)));
        assertEquals("刚恢复。", text(post, R.id.tv_content));
        // After the load succeeds the failure view is hidden, so the tapped view no longer shows.
        assertFalse(tapped.isShown());
    }
}
