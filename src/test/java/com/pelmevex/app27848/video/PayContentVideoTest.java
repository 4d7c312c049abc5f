/*
 * Robolectric tests of the paid-video detail screen against a Backend per test, with videos and
 * their comment list kept in VideoRoutes. The tests cover what the screen loads, the view count
 * reported after time passes, a praise that a repeated tap does not double, the video handed back
 * through the static callBack on back, replies and their counts, the comment list's end after
 * commenting compared with a fresh open, and the retry after a failed load. open() keeps a single
 * live detail activity in controller, and send() types into the comment panel fragment tagged
 * video_comment. The screen is 400 by 1600 dp, except where a test sets a 600 dp height so that
 * its list must scroll.
 */
package com.pelmevex.app27848.video;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.entity.infoflowmodule.ContentPayVideoInfo;
import com.pelmevex.app27848.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app27848.util.UserManager;
import com.pelmevex.app27848.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.VideoCommentView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import backend.Backend;
import backend.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PayContentVideoTest {

    private Backend backend;
    private VideoRoutes videos;
    private ActivityController<PayContentVideoDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        // Every test starts logged out; tests that need a user call logIn afterwards.
        UserManager.getInstance().clearUserInfo();
        videos = VideoRoutes.of(backend);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("app.base_url");
        backend.stop();
    }

    /**
     * Builds a top-level comment as the backend's replies list holds it. reply_num is a string,
     * and items is the empty array that replies to this comment are added to.
     */
    private static JSONObject comment(int id, int videoId, String username, String content, String replyNum) {
        // Passing true makes fastjson keep the keys in insertion order.
        JSONObject reply = new JSONObject(true);
        reply.put("id", id);
        reply.put("target_id", videoId);
        reply.put("user_id", 2);
        reply.put("username", username);
        reply.put("content", content);
        reply.put("reply_num", replyNum);
        reply.put("items", new JSONArray());
        return reply;
    }

    @Test
    public void detailShowsVideoAndCommentsCountsTheViewPraisesAndHandsTheVideoBack() throws Exception {
        logIn(backend, 1, "viewer");
        int id = videos.addPayVideo(2, "付费课程第一讲", "课程简介", "");
        videos.replies.add(comment(1, id, "alice", "讲得清楚", "0"));
        videos.replies.add(comment(2, id, "bob", "还有下一讲吗", "2"));

        ContentPayVideoInfo[] handedBack = new ContentPayVideoInfo[1];
        // Static, so it outlives the activity; with needCallBack true, going back passes the
        // current video here.
        PayContentVideoDetailActivity.callBack = video -> handedBack[0] = video;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayContentVideoDetailActivity.class)
                .putExtra("videoId", String.valueOf(id))
                .putExtra("currentProgress", 0L)
                .putExtra("needCallBack", true);
        controller = Robolectric.buildActivity(PayContentVideoDetailActivity.class, intent).setup();
        PayContentVideoDetailActivity activity = controller.get();

        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(() -> "付费课程第一讲".contentEquals(title.getText()));
        assertEquals("课程简介", ((TextView) activity.findViewById(R.id.tv_jianjian_title)).getText().toString());
        // Two top-level comments give "2". Bob's reply_num of 2 does not add to this count.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_comment_number)).getText().toString());
        // Before any view has been counted, the view-count label shows only "播放".
        assertEquals("播放", ((TextView) activity.findViewById(R.id.tv_view_count)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play_video).getVisibility());
        View list = activity.findViewById(R.id.rv_list);
        waitFor(() -> findTextAnyState(list, "讲得清楚") != null);
        assertNotNull(findTextAnyState(list, "热门评论"));
        assertNotNull(findTextAnyState(list, "全部评论"));
        assertNotNull(findTextAnyState(list, "还有下一讲吗"));

        // Advances the main looper's clock by 15 seconds, after which the backend's view_num is
        // expected to reach exactly 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor(() -> videos.video(id).getIntValue("view_num") == 1);

        activity.findViewById(R.id.ll_praise).performClick();
        TextView praise = activity.findViewById(R.id.tv_praise_number);
        waitFor(() -> "1".contentEquals(praise.getText()));
        assertEquals(1, videos.video(id).getJSONArray("likers").size());
        // a second tap keeps the like, as the screen shows it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clearing the label first means the wait below only ends when the second tap's response
        // has written a value. The asserts then show it stayed at one like.
        praise.setText("");
        activity.findViewById(R.id.ll_praise).performClick();
        waitFor(() -> praise.getText().length() > 0);
        assertEquals("1", praise.getText().toString());
        assertEquals(1, videos.video(id).getJSONArray("likers").size());

        activity.onBackPressed();
        // The handed-back video carries the like count from the praise, "1".
        assertEquals("付费课程第一讲", handedBack[0].getTitle());
        assertEquals("1", handedBack[0].getLike_num());
    }

    private void send(PayContentVideoDetailActivity activity, String hint, String text) {
        // Idling first lets the comment panel fragment be added before it is looked up. The hint
        // check confirms whom the reply targets.
        shadowOf(Looper.getMainLooper()).idle();
        VideoCommentView panel = (VideoCommentView) activity.getSupportFragmentManager().findFragmentByTag("video_comment");
        assertEquals(hint, panel.getInput().getHint().toString());
        panel.getInput().setText(text);
        panel.getSendButton().performClick();
    }

    @Test
    public void replyToACommentGoesUnderItAndTheCountFollowsEachComment() throws Exception {
        logIn(backend, 1, "viewer");
        int id = videos.addPayVideo(2, "付费课程第一讲", "课程简介", "");
        videos.replies.add(comment(1, id, "alice", "讲得清楚", "0"));
        videos.replies.add(comment(2, id, "bob", "还有下一讲吗", "0"));
        PayContentVideoDetailActivity activity = open(id);
        View list = activity.findViewById(R.id.rv_list);
        waitFor(() -> findTextAnyState(list, "讲得清楚") != null);

        View row = findTextAnyState(list, "讲得清楚");
        // The text view itself need not be clickable, so this walks up to the nearest ancestor
        // with a click listener, the comment row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        send(activity, "回复 alice", "同意");
        // The reply is rendered under alice's comment as one text: author, content and the new
        // reply count.
        waitFor(() -> findTextAnyState(list, "viewer: 同意\n1条回复") != null);
        JSONObject alice = videos.replies.get(0);
        assertEquals("1", alice.getString("reply_num"));
        assertEquals("同意", alice.getJSONArray("items").getJSONObject(0).getString("content"));
        // A reply to a comment leaves the top-level count at 2; only the top-level comment below
        // raises it to 3.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_comment_number)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.ll_comment).performClick();
        send(activity, "回复 楼主", "第一条评论");
        TextView count = activity.findViewById(R.id.tv_comment_number);
        waitFor(() -> "3".contentEquals(count.getText()));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_bottom_comments_num)).getText().toString());
        assertNotNull(findTextAnyState(list, "第一条评论"));
    }

    private PayContentVideoDetailActivity open(int id) {
        // Destroys any earlier detail activity so that only one is alive and controller always
        // holds the latest for tearDown.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // the extras naveToActivity gives
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayContentVideoDetailActivity.class)
                .putExtra("videoId", String.valueOf(id));
        controller = Robolectric.buildActivity(PayContentVideoDetailActivity.class, intent).setup();
        return controller.get();
    }

    /** The comments the list shows, top to end, swiping up as a user does until 没有更多了 shows. */
    private static List<String> scrollToTheEnd(RecyclerView list) throws Exception {
        // Keyed by adapter position, so a row seen on several polls is kept once and the values
        // come out in list order.
        Map<Integer, String> shown = new TreeMap<>();
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
                if (content != null) {
                    shown.put(list.getChildAdapterPosition(list.getChildAt(i)), content.getText().toString());
                }
            }
            // Moves 40 px per poll. The loop ends only when the end footer is present and the list
            // cannot scroll further down.
            list.scrollBy(0, 40);
            return findTextAnyState(list, "没有更多了") != null && !list.canScrollVertically(1);
        });
        return new ArrayList<>(shown.values());
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp")
    public void afterCommentingTheEndOfTheListShowsEachCommentOnceAsAFreshOpenDoes() throws Exception {
        logIn(backend, 1, "viewer");
        int id = videos.addPayVideo(2, "付费课程第一讲", "课程简介", "");
        videos.replies.add(comment(1, id, "alice", "讲得清楚", "0"));
        videos.replies.add(comment(2, id, "bob", "还有下一讲吗", "0"));
        PayContentVideoDetailActivity activity = open(id);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> findTextAnyState(list, "讲得清楚") != null);

        TextView count = activity.findViewById(R.id.tv_comment_number);
        activity.findViewById(R.id.ll_comment).performClick();
        send(activity, "回复 楼主", "第一条评论");
        waitFor(() -> "3".contentEquals(count.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.ll_comment).performClick();
        send(activity, "回复 楼主", "第二条评论");
        waitFor(() -> "4".contentEquals(count.getText()));

        List<String> afterCommenting = scrollToTheEnd(list);
        // Newest first, with each of the four comments exactly once.
        assertEquals(List.of("第二条评论", "第一条评论", "还有下一讲吗", "讲得清楚"), afterCommenting);
        PayContentVideoDetailActivity fresh = open(id);
        RecyclerView freshList = fresh.findViewById(R.id.rv_list);
        // The fresh screen's section header signals that its list has loaded.
        waitFor(() -> findTextAnyState(freshList, "全部评论") != null);
        assertEquals(afterCommenting, scrollToTheEnd(freshList));
    }

    @Test
    public void refusedDetailShowsFailedViewAndATapLoadsItAgain() throws Exception {
        // No video with id 999 exists yet, so the first load fails and shows the failure text with
        // the suffix (1).
        PayContentVideoDetailActivity activity = open(999);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> {
            TextView failed = findTextAnyState(root, LoadingView.TEXT_FAILED + "(1)");
            return failed != null && failed.isShown();
        });

        // the server has the video now: a tap on the failure text loads it
        videos.video(videos.addPayVideo(2, "迟到的课程", "刚上架", "")).put("target_id", 999);
        View tapped = findTextAnyState(root, LoadingView.TEXT_FAILED + "(1)");
        // Climbs from the failure text to the nearest ancestor with a click listener, the view
        // that starts the retry.
        while (!tapped.hasOnClickListeners()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(() -> "迟到的课程".contentEquals(title.getText()));
        assertEquals("刚上架", ((TextView) activity.findViewById(R.id.tv_jianjian_title)).getText().toString());
    }
}
