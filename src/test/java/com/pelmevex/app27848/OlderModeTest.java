/*
 * Tests the elder-mode setting screen and its effect on the main screen. Choosing the large option
 * stores is_old_mode in the KeyValueStore singleton, finishes the screen, and starts
 * MainTabActivity with a restart extra and FLAG_ACTIVITY_CLEAR_TOP. A main screen built from that
 * intent runs at font scale 1.48, shows larger tab text, and keeps each column name on one line.
 * Switching back to standard returns the scale to 1.0. A second test checks that a board column's
 * header shows whole at both scales. A third checks that toggling and then returning to the
 * starting option stores nothing and starts nothing.
 */
package com.pelmevex.app27848;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.activity.Setting.SettingOlderModeActivity;
import com.pelmevex.app27848.forum.ForumBoardTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import backend.ForumRoutes;
import common.kit.util.store.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class OlderModeTest {

    /**
     * Opens the setting screen from an explicit intent; each call gives a new instance, which
     * reads the mode stored at that moment.
     */
    private static SettingOlderModeActivity open() {
        return Robolectric.buildActivity(SettingOlderModeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingOlderModeActivity.class)).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void choosingElderModeRestartsMainScreenInLargePrint() throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        try {
            restartsInLargePrint();
        } finally {
            System.clearProperty("app.base_url");
            backend.stop();
        }
    }

    private void restartsInLargePrint() throws Exception {
        // The tab text size in pixels at the standard scale is measured first, before any mode is
        // stored, to serve as the baseline.
        float standardSize = tabTextSize(Robolectric.buildActivity(MainTabActivity.class).setup().get());

        SettingOlderModeActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ic_arrow_standard).getVisibility());
        // Tapping the large option moves the check mark; nothing is stored until the screen is
        // left.
        activity.findViewById(R.id.rl_older).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ic_arrow_older).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ic_arrow_standard).getVisibility());
        // The finish button commits the choice, which leads to the checks below: the screen
        // finishing, the stored flag and the restart intent.
        activity.findViewById(R.id.rl_finish).performClick();

        assertTrue(activity.isFinishing());
        assertTrue(KeyValueStore.getInstance().getBoolean("is_old_mode", false));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("restart", false));
        // CLEAR_TOP is tested as a bit in the flag mask, so other flags on the intent do not
        // affect the check.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Building the main screen from the restart intent is what applies the stored mode to its
        // configuration.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, restart).setup().get();
        assertEquals(1.48F, main.getResources().getConfiguration().fontScale, 0.001F);
        // SDK 34+ scales large fonts non-linearly: bigger, if not by the full factor
        assertTrue(tabTextSize(main) > standardSize * 1.3F);
        // each home column name shows whole, on one line
        ViewGroup columns = (ViewGroup) ((ViewGroup) main.findViewById(R.id.rl_tab).findViewById(R.id.tabLayout)).getChildAt(0);
        // Columns arrive from the backend asynchronously, so the test polls until more than three
        // exist before checking their line counts.
        ForumBoardTest.waitFor(() -> columns.getChildCount() > 3);
        StartApp.settle();
        for (int i = 0; i < columns.getChildCount(); i++) {
            TextView column = (TextView) columns.getChildAt(i);
            // The column's text is the assertion message, so a failure names the column that
            // wrapped.
            assertEquals(column.getText().toString(), 1, column.getLineCount());
        }

        // the screen opens on the stored mode; going back to standard resets the scale
        SettingOlderModeActivity again = open();
        // The reopened screen marks the stored large mode, not the default.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ic_arrow_older).getVisibility());
        again.findViewById(R.id.rl_standard).performClick();
        // Here a back press commits the change, just as the finish button did earlier, because the
        // selection differs from the stored mode.
        again.onBackPressed();
        // The default is true, so only a stored false can pass this check.
        assertFalse(KeyValueStore.getInstance().getBoolean("is_old_mode", true));
        MainTabActivity standard = Robolectric.buildActivity(MainTabActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals(1.0F, standard.getResources().getConfiguration().fontScale, 0.001F);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void boardColumnHeaderShowsWholeInNormalAndLargePrint() throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        try {
            // Seeds the thread titled "大家好", so the opened column has a first row to place under
            // its header.
            ForumRoutes.addThread(backend.store, 3, 0, "大家好", "我是新来的", 0, "小王", System.currentTimeMillis() / 1000, 0, 0, 1);
            assertBoardHeaderWhole(Robolectric.buildActivity(MainTabActivity.class).setup().get());
            SettingOlderModeActivity setting = open();
            setting.findViewById(R.id.rl_older).performClick();
            // Leaving by back press with the large option selected stores it and starts the main
            // screen again, which the next line builds.
            setting.onBackPressed();
            assertBoardHeaderWhole(Robolectric.buildActivity(MainTabActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get());
        } finally {
            System.clearProperty("app.base_url");
            backend.stop();
        }
    }

    /** Opens the 新人报到 column: its header holds picture, name and description whole, above the first thread. */
    private static void assertBoardHeaderWhole(MainTabActivity main) throws Exception {
        // Retries the click until the column tab with that name has loaded and been clicked.
        ForumBoardTest.waitFor(() -> MainTabActivityTest.clickText(main.findViewById(R.id.tabLayout), "新人报到"));
        ForumBoardTest.waitFor(() -> shown(main.getWindow().getDecorView(), R.id.rl_top_forum) != null
                && shown(main.getWindow().getDecorView(), R.id.recyclerView) != null);
        StartApp.settle();
        View header = shown(main.getWindow().getDecorView(), R.id.rl_top_forum);
        // The header must be exactly 70 dp, converted to pixels and rounded; at density 2.0 that
        // is 140 px.
        assertEquals(Math.round(70 * main.getResources().getDisplayMetrics().density), header.getHeight());
        TextView name = header.findViewById(R.id.tv_forum_name);
        TextView describe = header.findViewById(R.id.tv_describe);
        assertEquals("新人报到", name.getText().toString());
        assertEquals("新朋友来这里打个招呼", describe.getText().toString());
        // The header's on-screen rectangle; the first thread row is compared against its bottom
        // edge at the end.
        Rect box = new Rect();
        header.getGlobalVisibleRect(box);
        for (View part : new View[]{header.findViewById(R.id.img_forum), name, describe}) {
            Rect rect = new Rect();
            part.getGlobalVisibleRect(rect);
            // A visible rectangle as large as the view itself means no parent clips the picture,
            // the name or the description.
            assertEquals(part.getWidth(), rect.width());
            assertEquals(part.getHeight(), rect.height());
        }
        for (TextView text : new TextView[]{name, describe}) {
            assertEquals(1, text.getLineCount());
            // The laid-out text plus its top and bottom padding must fit within the view's height,
            // so no line is cut off at the bottom.
            assertTrue(text.getLayout().getHeight() + text.getTotalPaddingTop() + text.getTotalPaddingBottom() <= text.getHeight());
        }
        RecyclerView list = (RecyclerView) shown(main.getWindow().getDecorView(), R.id.recyclerView);
        View first = ForumBoardTest.findTextAnyState(list, "大家好");
        Rect row = new Rect();
        first.getGlobalVisibleRect(row);
        // The first thread row starts at or below the header's bottom edge, so the header never
        // covers it.
        assertTrue(row.top >= box.bottom);
    }

    /**
     * Returns the first view, in depth-first order, that has the given id and is shown, meaning it
     * and all its ancestors are visible. It returns null if there is none, so a hidden view with
     * the same id is passed over.
     */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void leavingWithoutChangeStoresAndRestartsNothing() {
        SettingOlderModeActivity activity = open();
        activity.findViewById(R.id.rl_older).performClick();
        activity.findViewById(R.id.rl_standard).performClick();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // No restart intent is started, because the selection ended on the option the screen
        // opened with.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(KeyValueStore.getInstance().getBoolean("isUserEditFont", false));
    }

    /**
     * Text size in pixels of the first tab-bar child, the value compared across font scales.
     */
    private static float tabTextSize(MainTabActivity activity) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.main_tab_bar)).getChildAt(0)).getTextSize();
    }
}
