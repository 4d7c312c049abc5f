/*
 * Robolectric tests for three Pai screen parts, each run against a Backend started fresh per test
 * whose URL is published under the app.base_url property. One test hosts the active-list fragment
 * in a bare activity and checks the time cut-off. The others drive the item menu dialog and the
 * follow-module adapter directly, with no network, recording callbacks in lists to check both
 * which ones fire and in what order.
 */
package com.pelmevex.app27848.video;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.fragment.pai.PaiActiveFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.InfoFlowFollowViewHolder;
import com.qianfanyun.base.entity.follow.InfoFollowEntity;

import app.dialog.PaiItemMenuDialog;
import backend.Backend;
import backend.ForumRoutes;

@RunWith(RobolectricTestRunner.class)
public class PaiListsTest {

    /** The Pai tab pager that would hold these pages is not in the tree: the test gives them a host. */
    public static class Host extends AppCompatActivity {
        /**
         * Each test must set this before building Host, because onCreate adds whatever it holds.
         * Being static, it keeps its value from one test to the next.
         */
        static Fragment page;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is applied before super.onCreate so that it is already in place for every
            // view the activity creates afterwards.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // Gives the fragment transaction below a container id to add the page into.
            root.setId(android.R.id.custom);
            setContentView(root);
            // commitNow adds the fragment synchronously, so the page's views exist as soon as
            // setup() returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, page).commitNow();
        }
    }

    private Backend backend;
    private ActivityController<Host> controller;

    @Before
    public void setUp() throws Exception {
        // Started before the property is set, so the URL published to the app is the running
        // server's.
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
    }

    @After
    public void tearDown() {
        // Stays null in tests that build their own activity instead of Host, so only a built Host
        // is torn down, in lifecycle order.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The property is cleared and the server stopped so that the next test's setUp starts from
        // nothing.
        System.clearProperty("app.base_url");
        backend.stop();
    }

    @Test
    public void activeListShowsOnlyTheLast24Hours() throws Exception {
        // Times are epoch seconds: one thread is 600 s (ten minutes) old and the other 172800 s
        // (two days) old, on either side of a 24-hour window.
        long now = System.currentTimeMillis() / 1000;
        ForumRoutes.addThread(backend.store, 1, 0, "今天的新帖", "刚刚发的", 0, "小王", now - 600, 0, 0, 0);
        ForumRoutes.addThread(backend.store, 1, 0, "前天的旧帖", "两天前", 0, "小李", now - 2 * 24 * 3600, 0, 0, 0);

        Host.page = PaiActiveFragment.newInstance(1);
        controller = Robolectric.buildActivity(Host.class).setup();
        View root = controller.get().getWindow().getDecorView();
        // Waits until the recent thread has arrived, so the list has loaded before the old
        // thread's absence is checked.
        waitFor(() -> findTextAnyState(root, "今天的新帖") != null);
        assertNull(findTextAnyState(root, "前天的旧帖"));
    }

    @Test
    public void itemMenuHidesWhatTheUserMayNotDoAndReportsTheChoice() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        // Each callback appends its name, so the final list shows both which options fired and in
        // what order. A hidden option that fired would add an extra entry.
        PaiItemMenuDialog.PaiItemMenuListener listener = new PaiItemMenuDialog.PaiItemMenuListener() {
            public void onCopy() { chosen.add("copy"); }
            public void onDelete() { chosen.add("delete"); }
            public void onManage() { chosen.add("manage"); }
            public void onBlacklist() { chosen.add("blacklist"); }
            public void onReport() { chosen.add("report"); }
        };

        // someone else's post, not an admin: copy, blacklist and report
        PaiItemMenuDialog others = new PaiItemMenuDialog(activity);
        others.setOptions(false, false, listener);
        others.show();
        View root = others.getWindow().getDecorView();
        assertFalse(root.findViewById(R.id.pai_item_delete).isShown());
        assertFalse(root.findViewById(R.id.pai_item_manager).isShown());
        root.findViewById(R.id.pai_item_copy).performClick();
        root.findViewById(R.id.pai_item_report).performClick();
        // Cancel has no callback in the listener and adds nothing to chosen; it must only dismiss
        // the dialog.
        root.findViewById(R.id.pai_item_cancel).performClick();
        assertFalse(others.isShowing());

        // one's own post as an admin: delete and manage, no blacklist or report
        PaiItemMenuDialog mine = new PaiItemMenuDialog(activity);
        mine.setOptions(true, true, listener);
        mine.show();
        View own = mine.getWindow().getDecorView();
        assertFalse(own.findViewById(R.id.pai_item_blacklist).isShown());
        assertFalse(own.findViewById(R.id.pai_item_report).isShown());
        assertTrue(own.findViewById(R.id.pai_item_delete).isShown());
        own.findViewById(R.id.pai_item_delete).performClick();
        own.findViewById(R.id.pai_item_manager).performClick();
        // Copy and report come from the first dialog and delete and manage from the second.
        // Blacklist was shown but never tapped, so it is absent.
        assertEquals(List.of("copy", "report", "delete", "manage"), chosen);
    }

    @Test
    public void followModuleFlipsItsLikeStateAndCount() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InfoFollowEntity entity = new InfoFollowEntity();
        entity.setUsername("小王");
        entity.setContent("今天天气不错");
        entity.setLike_num("4");
        List<Integer> changed = new ArrayList<>();
        // changed::add receives one value per like change made through the adapter. The two taps
        // below account for the two entries.
        InfoFlowFollowAdapter adapter = new InfoFlowFollowAdapter(activity, entity, activity.getSupportFragmentManager(),
                new RecyclerView.RecycledViewPool(), changed::add);
        InfoFlowFollowViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 120);
        adapter.onBindModuleViewHolder(holder, 0, 0);
        assertEquals("赞 4", holder.getLikeText().getText().toString());

        // First tap: like flag goes to 1 and the count from 4 to 5, shown as "已赞 5". The second
        // tap undoes both and restores "赞 4".
        holder.getLikeText().performClick();
        assertEquals(1, entity.get_like());
        assertEquals("已赞 5", holder.getLikeText().getText().toString());
        holder.getLikeText().performClick();
        assertEquals("赞 4", holder.getLikeText().getText().toString());
        assertEquals(2, changed.size());

        // a count that is not a number starts from 0
        entity.setLike_num("1.2w");
        // Adding 1 to that base of 0 stores the string "1" instead of failing to parse "1.2w".
        adapter.applyLikeChange(1);
        assertEquals("1", entity.getLike_num());
    }
}
