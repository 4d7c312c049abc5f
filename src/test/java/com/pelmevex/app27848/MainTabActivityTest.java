/*
 * Robolectric tests of the main screen's tab bar and of what its home and forum tabs show. The
 * first test needs no backend: the bar has three children, and selection moves to the child that
 * is clicked. The second test seeds one thread into a Backend and passes the backend's url() to
 * the app through the app.base_url property. It then checks the texts shown under the home tab and
 * the forum tab, and that tapping a board and a thread starts the matching activities. The
 * clickText and texts helpers walk the view tree depth-first and skip every view that is not
 * VISIBLE, together with its children.
 */
package com.pelmevex.app27848;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app27848.activity.Forum.ForumPlateActivity;
import com.pelmevex.app27848.activity.Forum.SystemPostActivity;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.ForumRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @Test
    public void startsOnItsTabBar() {
        // Checks that Robolectric built the app's own application class, so the app's startup code
        // has run before any screen is opened.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // setup() drives the activity through create, start and resume and makes it visible.
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.main_tab_bar);
        assertEquals(3, bar.getChildCount());
        assertEquals("论坛", ((TextView) bar.getChildAt(1)).getText().toString());
        // Before any click, the first tab is the selected one.
        assertTrue(bar.getChildAt(0).isSelected());
        bar.getChildAt(1).performClick();
        assertTrue(bar.getChildAt(1).isSelected());
    }

    @Test
    public void homeShowsColumnsAndForumTabShowsBoardsAndThreads() throws Exception {
        Backend backend = Backend.start(0);
        try {
            System.setProperty("app.base_url", backend.url());
            // Seconds since the epoch, not milliseconds; the thread below is given a value 60
            // seconds earlier than this.
            long now = System.currentTimeMillis() / 1000;
            ForumRoutes.addThread(backend.store, 2, 0, "九成新自行车转让", "骑了半年。", 0, "老王", now - 60, 0, 0, 5);
            MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            // Waits for the screen's requests to the backend to come back before the view tree is
            // read.
            StartApp.settle();
            List<String> home = texts(activity.findViewById(R.id.fl_main_content));
            // columns: 推荐, one per board, one per board thread type; the first column lists every board's threads
            assertTrue(home.toString(), home.contains("推荐") && home.contains("二手闲置") && home.contains("求助"));
            assertTrue(home.toString(), home.contains("九成新自行车转让"));

            ViewGroup bar = activity.findViewById(R.id.main_tab_bar);
            bar.getChildAt(1).performClick();
            StartApp.settle();
            List<String> forum = texts(activity.findViewById(R.id.fl_main_content));
            assertTrue(forum.toString(), forum.contains("本地生活") && forum.contains("全部板块"));
            assertTrue(forum.toString(), forum.contains("24小时热帖") && forum.contains("九成新自行车转让"));
            // home was captured before the tab switch, so this checks that the hot-threads heading
            // belongs to the forum tab only.
            assertFalse(home.toString(), home.contains("24小时热帖"));

            // a board and a thread open from the forum tab
            clickText(activity.findViewById(R.id.fl_main_content), "本地生活");
            // getNextStartedActivity consumes the intent it returns, so the next check sees only
            // the intent started by the thread click.
            assertEquals(ForumPlateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            clickText(activity.findViewById(R.id.fl_main_content), "九成新自行车转让");
            assertEquals(SystemPostActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty("app.base_url");
            backend.stop();
        }
    }

    /**
     * Clicks the first visible TextView, in depth-first order, whose whole text equals text. It
     * returns the performClick result for a match and false when nothing matches. A label is often
     * not clickable itself, so the click goes to the nearest view, starting from the label and
     * moving up through its parents, that has a click listener.
     */
    public static boolean clickText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.hasOnClickListeners()) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the texts of all visible TextViews under view in pre-order. Empty strings are kept,
     * so callers match entries with contains.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * An invisible view stops the walk for its whole subtree, so text on a hidden tab or page is
     * never collected.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
