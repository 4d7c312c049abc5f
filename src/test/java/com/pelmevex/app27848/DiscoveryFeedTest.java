/*
 * Runs the discovery tab against a local Backend. Each test seeds threads through ForumRoutes,
 * points app.base_url at the backend, builds the main tab screen, opens the third tab and reads
 * the discovery fragment's list. StartApp.settle is called after every step that loads or
 * refreshes, before the screen is read. The helpers find the fragment and its LoadingView and
 * gather the visible texts of a list laid out at full height.
 */
package com.pelmevex.app27848;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.activity.Forum.ForumPlateActivity;
import com.pelmevex.app27848.activity.Forum.SystemPostActivity;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.pelmevex.app27848.fragment.discover.DiscoveryFragment;
import com.pelmevex.app27848.wedgit.LoadingView;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.ForumRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryFeedTest {

    @Test
    public void discoveryTabShowsTheModulesAndRefreshes() throws Exception {
        Backend backend = Backend.start(0);
        try {
            // Set before the activity is built, so its first requests go to this backend.
            System.setProperty("app.base_url", backend.url());
            // now is in seconds, so now - 60 stamps the seeded thread one minute earlier.
            long now = System.currentTimeMillis() / 1000;
            ForumRoutes.addThread(backend.store, 2, 0, "九成新自行车转让", "骑了半年。", 0, "老王", now - 60, 0, 0, 5);
            MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            StartApp.settle();
            ((ViewGroup) activity.findViewById(R.id.main_tab_bar)).getChildAt(2).performClick();
            StartApp.settle();
            DiscoveryFragment fragment = discovery(activity);
            RecyclerView list = fragment.recyclerView;
            List<String> shown = texts(list);
            // pager (101) title, one icon per board (201), the boards' thread types (212), the thread as a post (111)
            assertTrue(shown.toString(), shown.contains("本周活动") && shown.contains("本地生活") && shown.contains("二手闲置"));
            assertTrue(shown.toString(), shown.contains("#求助#") && shown.contains("九成新自行车转让"));

            // a thread with three pictures published meanwhile shows as a three-picture post after a refresh
            ForumRoutes.addThread(backend.store, 1, 0, "周末去爬山", "山顶风景很好。", 0, "小李", now, 0, 0, 0)
                    .put("images", JSONArray.parseArray("[\"a.png\",\"b.png\",\"c.png\"]"));
            DiscoveryFragment.refresh(fragment);
            StartApp.settle();
            assertTrue(texts(list).contains("周末去爬山"));
            // Exactly one three-picture adapter is expected, and only this new thread has three
            // images.
            assertEquals(1, DiscoveryFragment.getAdapter(fragment).findAdaptersOf(InfoFlowThreeImageAdapter.class).size());
        } finally {
            System.clearProperty("app.base_url");
            backend.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void pagerAndPicturePostsShowPicturesAndOpenTheirLinks() throws Exception {
        Backend backend = Backend.start(0);
        try {
            System.setProperty("app.base_url", backend.url());
            // The thread's tid is read back later to check that the post screen opens this thread.
            JSONObject thread = ForumRoutes.addThread(backend.store, 1, 0, "周末去爬山", "山顶风景很好。", 0, "小李", System.currentTimeMillis() / 1000, 0, 0, 0);
            thread.put("images", JSONArray.parseArray("[\"a.png\",\"b.png\",\"c.png\"]"));
            MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            StartApp.settle();
            ((ViewGroup) activity.findViewById(R.id.main_tab_bar)).getChildAt(2).performClick();
            StartApp.settle();
            // a tall screen, so that the whole list is laid out and shown
            RecyclerView list = discovery(activity).recyclerView;
            ViewPager pager = list.findViewById(R.id.vp_banner);
            // The pager child at the current item's index is taken as the page on screen.
            ImageView page = (ImageView) pager.getChildAt(pager.getCurrentItem());
            ImageView picture = list.findViewById(R.id.iv_image1);
            // Both views are expected to hold bitmap drawables once their pictures have loaded.
            assertTrue(page.getDrawable() instanceof BitmapDrawable);
            assertTrue(picture.getDrawable() instanceof BitmapDrawable);

            // Clicking the page is expected to start the board screen with fid "1".
            page.performClick();
            Intent board = shadowOf(activity).getNextStartedActivity();
            assertEquals(ForumPlateActivity.class.getName(), board.getComponent().getClassName());
            assertEquals("1", board.getStringExtra("fid"));
            ((View) picture.getParent().getParent()).performClick();
            Intent post = shadowOf(activity).getNextStartedActivity();
            assertEquals(SystemPostActivity.class.getName(), post.getComponent().getClassName());
            assertEquals(thread.getIntValue("tid"), post.getIntExtra("tid", 0));
        } finally {
            System.clearProperty("app.base_url");
            backend.stop();
        }
    }

    @Test
    public void unreachableServerShowsFailedViewAndTappingItRetries() throws Exception {
        // A backend is started and then stopped to get a url that nothing answers.
        Backend down = Backend.start(0);
        String deadUrl = down.url();
        down.stop();
        Backend backend = null;
        try {
            System.setProperty("app.base_url", deadUrl);
            MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            StartApp.settle();
            ((ViewGroup) activity.findViewById(R.id.main_tab_bar)).getChildAt(2).performClick();
            StartApp.settle();
            DiscoveryFragment fragment = discovery(activity);
            LoadingView loading = loadingView(fragment.getView());
            assertTrue(loading.getText(), loading.isShowing() && loading.getText().startsWith(LoadingView.TEXT_FAILED));
            // A failed load leaves the delegate adapter with no module adapters.
            assertEquals(0, DiscoveryFragment.getAdapter(fragment).getModuleAdapters().size());

            backend = Backend.start(0);
            // The url is changed before the tap, so the retry must read the property again to
            // reach the new backend.
            System.setProperty("app.base_url", backend.url());
            loading.performClick();
            StartApp.settle();
            assertFalse(loading.isShowing());
            // This is a title this test never seeded.
            assertTrue(texts(fragment.recyclerView).contains("周末哪里有好吃的早茶"));
        } finally {
            System.clearProperty("app.base_url");
            // backend stays null if the test failed before the second start.
            if (backend != null) {
                backend.stop();
            }
        }
    }

    /**
     * Searches depth-first and returns the first LoadingView with each parent checked before its
     * children, or null when the subtree has none.
     */
    public static LoadingView loadingView(View view) {
        if (view instanceof LoadingView) {
            return (LoadingView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            LoadingView found = loadingView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Searches the activity's attached fragments and throws with their list when no discovery
     * fragment is present.
     */
    private static DiscoveryFragment discovery(MainTabActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoveryFragment) {
                return (DiscoveryFragment) f;
            }
        }
        throw new AssertionError("no DiscoveryFragment in " + activity.getSupportFragmentManager().getFragments());
    }

    /** Lays the list out tall enough to hold every module, then collects the texts it shows. */
    private static List<String> texts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so its children are skipped as well.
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
