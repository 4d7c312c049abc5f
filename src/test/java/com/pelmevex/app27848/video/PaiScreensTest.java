package com.pelmevex.app27848.video;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Pai.ChoosePraiseAndReplySettingActivity;
import com.pelmevex.app27848.activity.Pai.PaiTopicSquareActivity;
import com.pelmevex.app27848.activity.TagDetailActivity;
import com.pelmevex.app27848.entity.ChoosePraiseAndReplyEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.ForumRoutes;
import backend.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
public class PaiScreensTest {

    private Backend backend;
    private VideoRoutes videos;
    /**
     * Holds every controller that start() creates, so a test may open several screens and tearDown
     * still pauses, stops and destroys each of them.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        videos = VideoRoutes.of(backend);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("app.base_url");
        backend.stop();
    }

    /**
     * Runs the activity through setup() to resumed and visible, and records its controller for
     * teardown.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The topic names on the pager's page in view. */
    private static List<String> topicNames(View root) {
        ViewPager pager = root.findViewById(R.id.viewpager);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                collect(pager.getChildAt(i), names);
            }
        }
        return names;
    }

    private static void collect(View view, List<String> names) {
        // Only shown topic-name views count, so hidden ones do not add to the list.
        if (view.getId() == R.id.tv_topic_name && view.isShown()) {
            names.add(((TextView) view).getText().toString());
        }
        // Recurses depth first, so names come out in view-tree order, which is top to bottom for a
        // vertical list.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }

    @Test
    public void topicSquareListsStoredTopicsByRankThenNewest() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // Ranks 12, 80 and 35 with ages 300 s, 9000 s and 60 s. By rank the order is 城市夜景 (80),
        // 家常菜谱 (35), 春日踏青 (12). By newest it is 家常菜谱, 春日踏青, 城市夜景, which is what the second page is
        // expected to show.
        videos.addTopic("春日踏青", 12, now - 300);
        videos.addTopic("城市夜景", 80, now - 9000);
        videos.addTopic("家常菜谱", 35, now - 60);

        PaiTopicSquareActivity activity = start(PaiTopicSquareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiTopicSquareActivity.class));
        View root = activity.getWindow().getDecorView();
        waitFor(() -> topicNames(root).size() == 3);
        assertEquals(List.of("#城市夜景#", "#家常菜谱#", "#春日踏青#"), topicNames(root));

        ((ViewPager) root.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        waitFor(() -> {
            // Each poll advances the main looper by 100 ms so the switched-to page can lay out and
            // load. The check then waits until that page's own order appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return topicNames(root).size() == 3 && topicNames(root).get(0).equals("#家常菜谱#");
        });
        assertEquals(List.of("#家常菜谱#", "#春日踏青#", "#城市夜景#"), topicNames(root));
    }

    @Test
    public void tagFeedShowsItsThreadsAndLoadsTheNextPage() throws Exception {
        // An untagged thread that must never appear in the tag feed.
        ForumRoutes.addThread(backend.store, 1, 0, "不带标签的帖子", "无关", 0, "路人", 1000, 0, 0, 0);
        List<Integer> tids = new ArrayList<>();
        // Twelve tagged threads with times 2001 to 2012, so 标签帖12 is the newest and 标签帖1 the
        // oldest.
        for (int i = 1; i <= 12; i++) {
            tids.add(ForumRoutes.addThread(backend.store, 1, 0, "标签帖" + i, "内容" + i, 0, "作者", 2000 + i, 0, 0, 0)
                    .getIntValue("tid"));
        }
        int tagId = videos.addTag("美食", tids);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagDetailActivity.class);
        intent.putExtra("tag_id", "" + tagId);
        intent.putExtra("type", "1");
        TagDetailActivity activity = start(TagDetailActivity.class, intent);
        // The newest thread showing means the first page has loaded; its item count is the
        // baseline for the next page.
        waitFor(() -> findTextAnyState(activity.rv, "标签帖12") != null);
        assertEquals("美食", activity.titleTv.getText().toString());
        int firstPage = activity.rv.getAdapter().getItemCount();

        // the newest ten come first; scrolling down loads the last two
        activity.rv.scrollBy(0, 20000);
        waitFor(() -> activity.rv.getAdapter().getItemCount() >= firstPage + 2);
        // Scrolls to the last item so the oldest row is laid out before it is searched for.
        activity.rv.scrollToPosition(activity.rv.getAdapter().getItemCount() - 1);
        waitFor(() -> findTextAnyState(activity.rv, "标签帖1") != null);
        assertNull(findTextAnyState(activity.rv, "不带标签的帖子"));
    }

    @Test
    public void praiseAndReplySettingReturnsTheChoiceToTheComposer() throws Exception {
        // A one-element array lets the lambda below store the returned entity.
        ChoosePraiseAndReplyEntity[] result = new ChoosePraiseAndReplyEntity[1];
        // A plain activity stands in for the composer. Its shadow records the intent that
        // naveToActivity starts, which Robolectric does not launch by itself.
        Activity composer = start(Activity.class, new Intent());
        ChoosePraiseAndReplySettingActivity.naveToActivity(composer, new ChoosePraiseAndReplyEntity(1, 1), data -> result[0] = data);
        Intent started = shadowOf(composer).getNextStartedActivity();
        ChoosePraiseAndReplySettingActivity activity = start(ChoosePraiseAndReplySettingActivity.class, started);
        assertEquals("所有人", activity.getBinding().tvReplySetting.getText().toString());

        activity.getBinding().rlReplySetting.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking this dialog entry updates only the reply setting; the praise setting keeps 所有人.
        findTextAnyState(dialog.getWindow().getDecorView(), "禁止任何人").performClick();
        assertEquals("禁止任何人", activity.getBinding().tvReplySetting.getText().toString());
        assertEquals("所有人", activity.getBinding().tvPraiseSetting.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.getBinding().tvConfirm.performClick();
        assertNotNull(result[0]);
        // The returned entity carries the dialog choice: reply becomes 0 while like keeps the 1 it
        // was opened with.
        assertEquals(0, result[0].getAllow_reply());
        assertEquals(1, result[0].getAllow_like());
    }
}
