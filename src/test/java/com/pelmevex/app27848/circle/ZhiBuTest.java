/*
 * Robolectric tests that drive the branch directory screen and a branch's own page against a local
 * Backend that is rebuilt for every test. setUp starts the Backend, publishes its address in the
 * app.base_url system property and wraps it in ZhiBuRoutes, which the tests use to seed branches
 * and tabs. tearDown clears the property and stops the Backend. The first test walks the directory
 * through search, two searches sent back to back, an empty result and cancel, and ends on the link
 * a row starts. The second test opens a branch through that same link form, and branchPage and
 * currentTab let it wait on the rows of whichever tab is showing.
 */
package com.pelmevex.app27848.circle;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.fragment.circle.DangZhiBuActivity;
import com.pelmevex.app27848.fragment.circle.DangZhiBuChildFragment;
import com.pelmevex.app27848.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app27848.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app27848.fragment.circle.adapter.DangZhiBuChildAdapter;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.ForumRoutes;
import backend.ZhiBuRoutes;

@RunWith(RobolectricTestRunner.class)
public class ZhiBuTest {

    /**
     * Recreated in each setUp, so no seeded data carries over from one test to the next.
     */
    private Backend backend;
    /**
     * Seeding helper bound to this test's backend; the ids it returns are the tid values that
     * branch links carry.
     */
    private ZhiBuRoutes zhibu;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        // Set only after start, because the address is known only once the Backend is running.
        System.setProperty("app.base_url", backend.url());
        zhibu = ZhiBuRoutes.of(backend);
    }

    @After
    public void tearDown() {
        // Cleared so that nothing later in this JVM reads the address of a backend that has been
        // stopped.
        System.clearProperty("app.base_url");
        backend.stop();
    }

    @Test
    public void directoryListsSearchesShowsEmptyAndOpensBranch() throws Exception {
        // Four branches are seeded, and only the south id is kept because the final link assertion
        // needs it.
        zhibu.addBranch("城关镇第一支部", "", "城关镇");
        int south = zhibu.addBranch("城南社区支部", "", "城南社区");
        zhibu.addBranch("机关党支部", "", "县直机关");
        zhibu.addBranch("青石镇农机站党支部", "", "青石镇");

        // setup() takes the activity through create, start and resume, so the list begins loading
        // at once.
        Activity activity = Robolectric.buildActivity(OtherZhibuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OtherZhibuActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = ((PullRefreshRecycleView) root.findViewById(R.id.recyclerView)).getRecycleView();
        // The list is seeded with four branches, so four laid-out rows means the first load has
        // arrived.
        waitFor(() -> list.getChildCount() == 4);
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_back).getVisibility());

        // Tapping the search bar switches the screen into search mode before any text is typed.
        root.findViewById(R.id.rl_search_bar).performClick();
        ((EditText) root.findViewById(R.id.edit_contacts_name)).setText("城南");
        // Of the four seeded names only 城南社区支部 contains 城南, so one row is left.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("城南社区支部", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // 青 then 石 typed before either reply is read: only the reply to the last search fills the list
        int[] replies = {0};
        // Registered only after the first search has settled, so it counts just the notifications
        // caused by the two searches below.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                replies[0]++;
            }
        });
        ((EditText) root.findViewById(R.id.edit_contacts_name)).setText("青");
        ((EditText) root.findViewById(R.id.edit_contacts_name)).setText("青石");
        // Both 青 and 青石 match only the 青石镇 branch, so the item count cannot tell the two replies
        // apart; the count of onChanged calls is what shows that only one reply was applied.
        waitFor(() -> replies[0] == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        // nothing matches: the earlier rows go and the empty view shows
        ((EditText) root.findViewById(R.id.edit_contacts_name)).setText("不存在的支部");
        // The stale rows have to be gone before the empty text is looked for, or that text could
        // show alongside old results.
        waitFor(() -> list.getChildCount() == 0);
        waitFor(() -> findTextAnyState(root, "暂无数据") != null && findTextAnyState(root, "暂无数据").isShown());

        // Cancel leaves search mode, and the full set of four rows comes back.
        root.findViewById(R.id.cancel).performClick();
        waitFor(() -> list.getChildCount() == 4);
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_search_bar).getVisibility());
        // The empty text is still in the tree but no longer shown; a null lookup here would throw
        // instead of passing.
        assertFalse(findTextAnyState(root, "暂无数据").isShown());

        // a row opens the branch's page through its link
        ((View) findTextAnyState(list, "城南社区支部").getParent()).performClick();
        // Robolectric records the intents the app starts, and this takes the most recent one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DangZhiBuActivity.class.getName(), next.getComponent().getClassName());
        // The tid in the link is the id addBranch returned for 城南社区支部.
        assertEquals(Uri.parse("pelmevex://tribe?tid=" + south), next.getData());
    }

    @Test
    public void branchLinkShowsTabsEachWithItsOwnModules() throws Exception {
        // Epoch seconds, so each thread's time below is an offset from now: 60 s, 3600 s and 120 s
        // ago.
        long now = System.currentTimeMillis() / 1000;
        // Each thread's tid is read back so it can be assigned to a tab further down.
        int news = ForumRoutes.addThread(backend.store, 1, 0, "支部召开主题党日活动", "全体党员参加。", 0, "支部书记", now - 60, 0, 0, 0).getIntValue("tid");
        int older = ForumRoutes.addThread(backend.store, 1, 0, "三月组织生活会通知", "请准时参加。", 0, "支部书记", now - 3600, 0, 0, 0).getIntValue("tid");
        int study = ForumRoutes.addThread(backend.store, 1, 0, "学习笔记：基层治理", "读书心得。", 0, "小李", now - 120, 0, 0, 0).getIntValue("tid");
        int branch = zhibu.addBranch("城南社区支部", "", "城南社区");
        // The first tab holds two threads and the second holds one, which lets the test check that
        // each tab lists only its own threads.
        zhibu.addTab(branch, "支部动态", news, older);
        zhibu.addTab(branch, "学习园地", study);
        int other = zhibu.addBranch("机关党支部", "", "县直机关");
        // The other branch reuses the study thread under its own tab title, so that title must not
        // leak into this branch's page.
        zhibu.addTab(other, "机关动态", study);

        // Built the same way as the link a directory row starts, with the branch id in the tid
        // query.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex://tribe?tid=" + branch));
        DangZhiBuActivity activity = Robolectric.buildActivity(DangZhiBuActivity.class, link).setup().get();
        View root = activity.getWindow().getDecorView();
        // tribeId has to come from the tid in the link's query.
        assertEquals(branch, activity.tribeId);
        waitFor(() -> "城南社区支部".equals(((TextView) root.findViewById(R.id.tv_title)).getText().toString()));
        // Only this branch's tabs may show, not the tab belonging to the other branch.
        assertNull(findTextAnyState(root, "机关动态"));

        DangZhiBuFragment page = branchPage(activity);
        // currentTab hands back an empty placeholder view until the pager and its tab are ready,
        // so this wait keeps polling instead of throwing.
        waitFor(() -> findTextAnyState(currentTab(page), "支部召开主题党日活动") != null);
        // Captured only once the first tab has rows, so the checks that follow stay on that tab
        // even if the pager moves.
        View first = currentTab(page);
        waitFor(() -> findTextAnyState(first, "三月组织生活会通知") != null);
        assertNull(findTextAnyState(first, "学习笔记：基层治理"));

        // Clicking the tab's title should move the pager to index 1.
        findTextAnyState(page.tabLayout, "学习园地").performClick();
        waitFor(() -> page.viewPager.getCurrentItem() == 1);
        waitFor(() -> findTextAnyState(currentTab(page), "学习笔记：基层治理") != null);
        assertNull(findTextAnyState(currentTab(page), "支部召开主题党日活动"));
    }

    /**
     * Returns the first DangZhiBuFragment attached to the activity, and throws AssertionError if
     * there is none.
     */
    private static DangZhiBuFragment branchPage(DangZhiBuActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DangZhiBuFragment) {
                return (DangZhiBuFragment) f;
            }
        }
        throw new AssertionError("no DangZhiBuFragment");
    }

    /**
     * Falls back to a new empty View while the adapter or the tab's recyclerView is still null, so
     * text lookups find nothing rather than fail.
     */
    private static View currentTab(DangZhiBuFragment page) {
        DangZhiBuChildAdapter adapter = (DangZhiBuChildAdapter) page.viewPager.getAdapter();
        if (adapter == null) {
            return new View(page.getContext());
        }
        // The adapter's fragments list is indexed by pager position, so the pager's current item
        // picks the tab that is showing.
        DangZhiBuChildFragment tab = (DangZhiBuChildFragment) adapter.fragments.get(page.viewPager.getCurrentItem());
        return tab.recyclerView == null ? new View(page.getContext()) : tab.recyclerView.getRecycleView();
    }
}
