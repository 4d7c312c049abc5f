/*
 * Robolectric tests for the video grid, full-screen video, video collection and novel read-record
 * screens. Each test seeds a shared singleton (AppConfig's given videos or NovelManager's read
 * records), starts the screen with start, and polls with the shared waitFor until the expected
 * title or the LoadingView empty text appears. Where a test checks an empty state, it starts that
 * screen before seeding anything, because later screens read whatever the singletons now hold.
 * loadingText and find walk the decor view tree to reach the LoadingView and read its text only
 * while it shows.
 */
package com.pelmevex.app27848.pangolin;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.pangolin.NovelReadRecordActivity;
import com.pelmevex.app27848.activity.pangolin.PangolinFullVideoActivity;
import com.pelmevex.app27848.activity.pangolin.PangolinGridVideoActivity;
import com.pelmevex.app27848.activity.pangolin.UserCollectVideoActivity;
import com.pelmevex.app27848.wedgit.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import lib.base.core.pangolin.novel.NovelManager;
import lib.base.core.pangolin.novel.NovelRecord;
import lib.base.core.pangolin.video.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PangolinTest {

    /**
     * Builds one video entry as a map with group_id, title and a one-element cover_list; the
     * single cover map's url ends in the id plus .jpg, so id 11 gives a url ending in 11.jpg.
     */
    private static Map<String, Object> video(long id, String title) {
        Map<String, Object> cover = new HashMap<>();
        cover.put("url", "https://example.com/" + id + ".jpg");
        Map<String, Object> video = new HashMap<>();
        video.put("group_id", id);
        video.put("title", title);
        video.put("cover_list", Collections.singletonList(cover));
        return video;
    }

    /**
     * Drives the activity through setup (create, start, resume, visible) with an explicit Intent
     * for the class and returns the instance; the controller is not kept.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * The decor view is the root, so tree searches also reach views outside the content frame.
     */
    private static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void gridShowsTheGivenVideosAndItsEmptyStateWithoutThem() throws Exception {
        // Started before this test gives any videos, so the grid is expected to settle on the
        // LoadingView empty text.
        Activity empty = start(PangolinGridVideoActivity.class);
        waitFor(() -> LoadingView.TEXT_EMPTY.equals(loadingText(empty)));

        AppConfig.getInstance().giveVideos(Arrays.asList(video(11, "山间小路骑行"), video(12, "古镇夜景")));
        Activity grid = start(PangolinGridVideoActivity.class);
        // Waiting for both the title and a hidden loading view checks that the overlay goes away
        // once items are shown.
        waitFor(() -> findTextAnyState(content(grid), "古镇夜景") != null && loadingText(grid) == null);
        assertNotNull(findTextAnyState(content(grid), "山间小路骑行"));
    }

    @Test
    public void fullScreenShowsTheGivenVideos() throws Exception {
        AppConfig.getInstance().giveVideos(Arrays.asList(video(21, "清晨的菜市场"), video(22, "江边落日")));
        Activity full = start(PangolinFullVideoActivity.class);
        waitFor(() -> findTextAnyState(content(full), "清晨的菜市场") != null);
        // the title and the favourite control stand out from the black page
        TextView title = findTextAnyState(content(full), "清晨的菜市场");
        // The cast assumes the frame's background is a plain ColorDrawable.
        int page = ((ColorDrawable) full.findViewById(R.id.draw_style1_frame).getBackground()).getColor();
        // Luminance runs from 0 to 1, so a gap above 0.5 is required: white text on a black page
        // (1 against 0) passes, while mid-grey on black (about 0.2) fails.
        assertTrue(Math.abs(Color.luminance(title.getCurrentTextColor()) - Color.luminance(page)) > 0.5f);
        // The favourite control is taken as the second child of the title's parent, so this lookup
        // depends on that layout order.
        TextView favourite = (TextView) ((ViewGroup) title.getParent()).getChildAt(1);
        assertTrue(Math.abs(Color.luminance(favourite.getCurrentTextColor()) - Color.luminance(page)) > 0.5f);
        // a tap hands the video's data (with its cover list) to the screen's listener
        ((View) title.getParent()).performClick();
        // The tap must not close the screen.
        assertFalse(full.isFinishing());
    }

    @Test
    public void favouriteFromFullScreenShowsInCollection() throws Exception {
        AppConfig.getInstance().giveVideos(Arrays.asList(video(31, "老街糖画"), video(32, "雨后彩虹")));
        Activity collect = start(UserCollectVideoActivity.class);
        // The collection screen is opened first, with nothing favourited, and must show its empty
        // text.
        waitFor(() -> findTextAnyState(content(collect), "暂无收藏") != null);

        Activity full = start(PangolinFullVideoActivity.class);
        waitFor(() -> findTextAnyState(content(full), "老街糖画") != null);
        TextView favourite = (TextView) ((android.view.ViewGroup) findTextAnyState(content(full), "老街糖画").getParent()).getChildAt(1);
        favourite.performClick();
        // After the tap, the control's text switches to the collected label.
        assertEquals("已收藏", favourite.getText().toString());

        // A freshly started collection screen must list only the favourited title. The empty text
        // stays in the tree but is hidden, which is why the check uses isShown rather than null.
        Activity again = start(UserCollectVideoActivity.class);
        waitFor(() -> findTextAnyState(content(again), "老街糖画") != null);
        assertNull(findTextAnyState(content(again), "雨后彩虹"));
        assertFalse(findTextAnyState(content(again), "暂无收藏").isShown());
    }

    @Test
    public void readRecordsShowLatestFirstAndEmptyStateWithoutThem() throws Exception {
        NovelReadRecordActivity none = start(NovelReadRecordActivity.class);
        waitFor(() -> LoadingView.TEXT_EMPTY.equals(loadingText(none)));

        // b1 is read before b2, and the list is expected newest first, so b2's title must sit at
        // child 0.
        NovelManager.getInstance().read(new NovelRecord("b1", "平凡的世界", ""));
        NovelManager.getInstance().read(new NovelRecord("b2", "围城", ""));
        NovelReadRecordActivity records = start(NovelReadRecordActivity.class);
        // Polls the activity's rv field until both rows are laid out as children.
        waitFor(() -> records.rv.getChildCount() == 2);
        RecyclerView list = records.rv;
        assertEquals("围城", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("平凡的世界", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(loadingText(records) == null);
    }

    /** The text of the screen's loading view while it shows, else null. */
    private static String loadingText(Activity activity) {
        // Searches from the decor view, so any LoadingView in the window counts.
        LoadingView view = find(content(activity));
        return view != null && view.isShowing() ? view.getText() : null;
    }

    /**
     * Depth-first, pre-order search that returns the first LoadingView found, or null. For a view
     * that is not a ViewGroup, the loop condition fails at once.
     */
    private static LoadingView find(View view) {
        if (view instanceof LoadingView) {
            return (LoadingView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            LoadingView found = find(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
