/*
 * Drives the short-video detail screen end to end under Robolectric against an in-process backend.
 * Each test seeds users, videos, tips or gifts through route helpers, opens the fragment inside a
 * bare host activity, then asserts on the view holders of its recycler list and on what the
 * backend stored. setUp starts a fresh backend and points app.base_url at it; tearDown destroys
 * every activity controller before clearing that property and stopping the backend. Screens the
 * fragment launches are taken from the started-intent queue and built by hand, then recorded in
 * screens so teardown reaches them too.
 */
package com.pelmevex.app27848.video;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.forgetLastTap;
import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.DiscoveryFeedTest;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.RankListActivity;
import com.pelmevex.app27848.activity.GiftListActivity;
import com.pelmevex.app27848.activity.My.wallet.PayActivity;
import com.pelmevex.app27848.activity.Pai.RewardActivity;
import com.pelmevex.app27848.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app27848.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app27848.util.UserManager;
import com.pelmevex.app27848.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

import lib.base.common.service.map.LocationMapService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.PublishRoutes;
import backend.TipRoutes;
import backend.VideoRoutes;
import backend.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class NewDetailVideoTest {

    /** The short-video detail has no host screen in the tree: the test gives it one. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // setTheme must come before super.onCreate so the AppCompat widgets inflate with the
            // app's theme attributes.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // The container gets android.R.id.custom, the same id the test later passes to
            // findFragmentById.
            root.setId(android.R.id.custom);
            setContentView(root);
            // commitNow attaches the fragment synchronously, so it can be found as soon as setup()
            // returns; with no target_id extra the fragment gets 0.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.custom, NewDetailVideoFragment.newInstance(getIntent().getIntExtra("target_id", 0)))
                    .commitNow();
        }
    }

    private Backend backend;
    private VideoRoutes videos;
    /**
     * The one live host screen; it stays null in tests that never call open.
     */
    private ActivityController<Host> controller;
    /**
     * Other activities started during a test, kept only so tearDown can destroy them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Called first so tap state left by an earlier test does not carry into this one.
        forgetLastTap();
        backend = Backend.start(0);
        // app.base_url is pointed at this backend before any screen is built in the test.
        System.setProperty("app.base_url", backend.url());
        // Every test starts logged out; tests that need a viewer call logIn after this.
        UserManager.getInstance().clearUserInfo();
        videos = VideoRoutes.of(backend);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // The property is cleared only after all screens are destroyed, then the backend stops
        // last.
        System.clearProperty("app.base_url");
        backend.stop();
    }

    private static void addUser(Backend backend, int uid, String name) {
        JSONObject user = new JSONObject();
        user.put("uid", uid);
        user.put("username", name);
        backend.store.users.add(user);
    }

    /**
     * Destroys any earlier host first, so at most one host lives at a time, then builds a new one
     * through create, start and resume.
     */
    private NewDetailVideoFragment open() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        controller = Robolectric.buildActivity(Host.class).setup();
        NewDetailVideoFragment fragment = (NewDetailVideoFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.custom);
        // The feed loads asynchronously, so this waits until the adapter has items and row 0 is
        // bound before returning.
        waitFor(() -> fragment.getAdapter().getItemCount() > 0 && holder(fragment, 0) != null);
        return fragment;
    }

    /**
     * Returns null for a position that is not laid out, e.g. position 1 before the swipe.
     */
    private static NewDetailVideoAdapter.VideoViewHolder holder(NewDetailVideoFragment fragment, int position) {
        RecyclerView list = controller(fragment).findViewById(R.id.recyclerView);
        return (NewDetailVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static android.view.View controller(NewDetailVideoFragment fragment) {
        // requireView throws if the fragment's view has not been created.
        return fragment.requireView();
    }

    @Test
    public void feedPlaysFirstSwipeShowsSecondLikeAndCommentReachTheStandIn() throws Exception {
        addUser(backend, 2, "author");
        int first = videos.addVideo(2, "first video", "http://127.0.0.1/v1.mp4", 720, 1280);
        int second = videos.addVideo(2, "second video", "http://127.0.0.1/v2.mp4", 720, 1280);
        logIn(backend, 1, "viewer");

        NewDetailVideoFragment fragment = open();
        NewDetailVideoAdapter.VideoViewHolder one = holder(fragment, 0);
        assertEquals("first video", one.contentText.getText().toString());
        assertEquals("@author", one.usernameText.getText().toString());
        // Playback start is awaited first, because the player's url and state are only checked
        // once it has started.
        waitFor(() -> one.videoView.getState() == AliyunRenderView.STATE_STARTED);
        assertEquals("http://127.0.0.1/v1.mp4", one.videoView.getUrl());
        assertEquals(3, NewDetailVideoFragment.playerState);

        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        list.smoothScrollToPosition(1);
        // A smooth scroll needs looper time, so each poll advances the main looper 100 ms until
        // row 1 exists and its player has started.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            NewDetailVideoAdapter.VideoViewHolder two = holder(fragment, 1);
            return two != null && two.videoView.getState() == AliyunRenderView.STATE_STARTED;
        });
        NewDetailVideoAdapter.VideoViewHolder two = holder(fragment, 1);
        assertEquals("second video", two.contentText.getText().toString());
        // After the swipe the first row's player must be stopped, so only the visible video plays.
        assertEquals(AliyunRenderView.STATE_STOPPED, one.videoView.getState());

        // A full second passes before the like tap, well past the half-second window that treats a
        // tap as a fast repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        two.likeButton.performClick();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Both the stored liker and the re-enabled button are required, so the request has
            // made its full round trip.
            return videos.video(second).getJSONArray("likers").contains(1) && two.likeButton.isEnabled();
        });
        assertEquals("1", two.likeCountText.getText().toString());
        // Only the second video's likers change; the first stays empty.
        assertTrue(videos.video(first).getJSONArray("likers").isEmpty());

        NewDetailVideoAdapter.getCommentHintText(two).performClick();
        // Idling lets the panel's fragment transaction commit before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        VideoCommentView panel = (VideoCommentView) fragment.getChildFragmentManager().findFragmentByTag("video_comment");
        panel.getInput().setText("nice one");
        panel.getSendButton().performClick();
        waitFor(() -> "1".contentEquals(two.replyCountText.getText()));
        // Exactly one reply is stored, with the typed content and the second video's id as
        // target_id.
        assertEquals(1, videos.replies.size());
        assertEquals("nice one", videos.replies.get(0).getString("content"));
        assertEquals(second, videos.replies.get(0).getIntValue("target_id"));

        // The column is checked before and after following, because the button's word changes and
        // must still fit without shifting the stack.
        assertColumn(two, "关注");
        two.followButton.performClick();
        waitFor(() -> "已关注".contentEquals(two.followButton.getText()) && two.followButton.isEnabled());
        assertTrue(videos.isFollowing(1, 2));
        // Idling runs the layout pass after the text change, so the positions measured next are
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        assertColumn(two, "已关注");
    }

    @Test
    public void aTapOnAVideosTextShowsItWhole() throws Exception {
        addUser(backend, 2, "author");
        videos.addVideo(2, "line one\nline two\nline three\nline four", "http://127.0.0.1/v1.mp4", 720, 1280);
        NewDetailVideoAdapter.VideoViewHolder one = holder(open(), 0);
        // Collapsed text is capped at two lines; a tap lifts the cap to Integer.MAX_VALUE. No
        // login is needed.
        assertEquals(2, one.contentText.getMaxLines());
        one.contentText.performClick();
        assertEquals(Integer.MAX_VALUE, one.contentText.getMaxLines());
    }

    @Test
    public void aTapOnAVideosPlaceOpensItOnTheMap() throws Exception {
        addUser(backend, 2, "author");
        int id = videos.addVideo(2, "by the lake", "http://127.0.0.1/v1.mp4", 720, 1280);
        // The location carries a display string plus lat and lng.
        videos.video(id).put("location", new JSONObject().fluentPut("string", "East Lake").fluentPut("lat", 30.5).fluentPut("lng", 114.4));
        // Resetting the recorded call to null proves the value checked below comes from this tap.
        LocationMapService.LAST[0] = null;
        NewDetailVideoAdapter.VideoViewHolder one = holder(open(), 0);
        assertEquals("East Lake", one.locationText.getText().toString());
        one.locationText.performClick();
        // Latitude and longitude arrive as strings, followed by the place name.
        assertArrayEquals(new String[]{"30.5", "114.4", "East Lake"}, LocationMapService.LAST[0]);
    }

    @Test
    public void aQuickSecondTapOnLikeLeavesTheButtonClickable() throws Exception {
        addUser(backend, 2, "author");
        int id = videos.addVideo(2, "like me", "http://127.0.0.1/v1.mp4", 720, 1280);
        logIn(backend, 1, "viewer");
        NewDetailVideoAdapter.VideoViewHolder one = holder(open(), 0);
        one.likeButton.performClick();
        // 300 ms are idled, so the next tap still falls inside the half-second window after the
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> videos.video(id).getJSONArray("likers").contains(1) && one.likeButton.isClickable());
        // still within half a second of the first tap: a fast tap, which sends nothing
        one.likeButton.performClick();
        assertTrue(one.likeButton.isClickable());
    }

    /** Avatar, the follow button with its word (its followed-style layer, if shown, just behind it), then the like icon and count. */
    private static void assertColumn(NewDetailVideoAdapter.VideoViewHolder holder, String word) {
        assertWordShows(holder.followButton, word);
        View avatar = holder.itemView.findViewById(R.id.ca_avatar);
        View bg = NewDetailVideoAdapter.getFollowBgButton(holder);
        // Each top must equal the previous view's top plus its height, so the views stack with no
        // gap or overlap: an avatar at top 100 with height 40 puts the follow button at 140.
        assertEquals(top(avatar) + avatar.getHeight(), top(holder.followButton));
        assertEquals(top(holder.followButton) + holder.followButton.getHeight(), top(holder.likeButton));
        assertEquals(top(holder.likeButton) + holder.likeButton.getHeight(), top(holder.likeCountText));
        // The followed-style layer is only checked while visible; then it must match the button's
        // top, width and height exactly.
        if (bg.getVisibility() == View.VISIBLE) {
            assertEquals(top(holder.followButton), top(bg));
            assertEquals(holder.followButton.getHeight(), bg.getHeight());
            assertEquals(holder.followButton.getWidth(), bg.getWidth());
        }
    }

    private static int top(View view) {
        int[] at = new int[2];
        // Screen coordinates let views in different parents be compared; index 1 holds y.
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** The word's size fits between the button's top and bottom padding. */
    private static void assertWordShows(TextView button, String word) {
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(word, button.getText().toString());
        // Height minus total top and bottom padding must be at least the text size in pixels: 60
        // px with 20 px padding on each side leaves 20, enough for 20 px text but not 24.
        assertTrue(button.getHeight() - button.getTotalPaddingTop() - button.getTotalPaddingBottom() >= button.getTextSize());
    }

    /** The next screen started, once it is of that class. */
    private <T extends Activity> T startNext(Class<T> type) throws Exception {
        // A one-element array lets the lambda record the intent, since it may only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so intents for other classes
            // are dropped while polling.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && type.getName().equals(intent.getComponent().getClassName())) next[0] = intent;
            return next[0] != null;
        });
        // Built from the captured intent so the screen sees the extras it was started with, and
        // recorded for teardown.
        ActivityController<T> screen = Robolectric.buildActivity(type, next[0]).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Taps the "more" item after the rewarders' avatars on the first video and opens the list it starts. */
    private <T extends Activity> List<String> openMore(Class<T> type, int users) throws Exception {
        NewDetailVideoFragment fragment = open();
        RecyclerView rewarders = holder(fragment, 0).rewardList;
        // The "more" item sits at index users, after that many avatars; its text is the count plus
        // a suffix, e.g. 2 gives "2人".
        waitFor(() -> rewarders.findViewHolderForAdapterPosition(users) != null);
        assertEquals(users + "人", ((TextView) rewarders.findViewHolderForAdapterPosition(users).itemView).getText().toString());
        rewarders.findViewHolderForAdapterPosition(users).itemView.performClick();
        RecyclerView rows = startNext(type).findViewById(R.id.recyclerView);
        // Waits for exactly users rows, so a missing or extra entry fails here.
        waitFor(() -> rows.getChildCount() == users);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Name, description and amount are joined with single spaces; an empty description
            // leaves a double space, as in "fan  20".
            shown.add(text(row, R.id.tv_name_dating_rank) + " " + text(row, R.id.tv_desc_dating_rank) + " " + text(row, R.id.tv_num_dating_rank));
        }
        return shown;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void paidRewardAppearsInTheRankingLargestFirstAndAnEmptyAmountIsRefused() throws Exception {
        addUser(backend, 2, "author");
        addUser(backend, 3, "fan");
        addUser(backend, 4, "unpaid");
        int id = videos.addVideo(2, "reward me", "http://127.0.0.1/v1.mp4", 720, 1280);
        // reward_mode 1 makes the gift button lead to the reward screen.
        videos.video(id).put("reward_mode", 1);
        TipRoutes tips = TipRoutes.of(backend);
        // The fan's tip of 20 is marked paid, while the one of 50 is left unpaid and must not
        // appear in the ranking.
        PublishRoutes.of(backend).setOrderPaid(tips.tip(3, 2, 2, id, 20));
        tips.tip(4, 2, 2, id, 50);
        logIn(backend, 1, "viewer");

        holder(open(), 0).giftButton.performClick();
        RewardActivity reward = startNext(RewardActivity.class);
        reward.findViewById(R.id.tv_reward).performClick();
        // Tapping reward with no amount only shows a toast; the stored tip count stays 2.
        assertEquals("请输入打赏金额", ShadowToast.getTextOfLatestToast());
        assertEquals(2, tips.tips.size());
        findTextAnyState(reward.findViewById(R.id.ll_amounts), "5").performClick();
        reward.findViewById(R.id.tv_reward).performClick();
        PayActivity pay = startNext(PayActivity.class);
        pay.findViewById(R.id.tv_pay).performClick();
        // The first pay tap comes before the order is paid, so it ends with the unfinished-payment
        // toast.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // The order id comes from the pay_info extra; once it is marked paid, the second tap
        // completes and the reward screen finishes.
        PublishRoutes.of(backend).setOrderPaid(pay.getIntent().getIntExtra("pay_info", 0));
        pay.findViewById(R.id.tv_pay).performClick();
        waitFor(reward::isFinishing);

        // The ranking lists the largest paid amount first, fan's 20 before viewer's 5, and the
        // unpaid 50 is absent.
        assertEquals(List.of("fan  20", "viewer  5"), openMore(RankListActivity.class, 2));
    }

    @Test
    public void giftListShowsTheStoredGiftsOfThatVideoAndAnEmptyOneShowsTheEmptyState() throws Exception {
        addUser(backend, 2, "author");
        addUser(backend, 3, "fan");
        int id = videos.addVideo(2, "gift me", "http://127.0.0.1/v1.mp4", 720, 1280);
        // reward_mode 2 makes the "more" item open the gift list rather than the ranking.
        videos.video(id).put("reward_mode", 2);
        WalletRoutes wallet = WalletRoutes.of(backend);
        wallet.addGift(3, 2, "玫瑰", 100, 1, 10).fluentPut("target_type", 2).put("target_id", id);
        // This gift belongs to the next video id, so it must not appear in this video's list.
        wallet.addGift(3, 2, "火箭", 1000, 1, 100).fluentPut("target_type", 2).put("target_id", id + 1);
        logIn(backend, 1, "viewer");

        assertEquals(List.of("fan 玫瑰 10"), openMore(GiftListActivity.class, 1));

        // Video id+2 has no gifts, so opening its list directly must end on the loading view's
        // empty-state text.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), GiftListActivity.class);
        none.putExtra("target_id", id + 2);
        none.putExtra("author_id", 2);
        none.putExtra("from_type", 2);
        ActivityController<GiftListActivity> empty = Robolectric.buildActivity(GiftListActivity.class, none).setup();
        screens.add(empty);
        LoadingView state = DiscoveryFeedTest.loadingView(empty.get().getWindow().getDecorView());
        waitFor(() -> state.isShowing() && LoadingView.TEXT_EMPTY.equals(state.getText()));
    }
}
