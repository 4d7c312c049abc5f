package com.pelmevex.app27848.video;

import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app27848.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app27848.util.UserManager;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.Backend;
import backend.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
public class NewDetailVideoTest {

    /** The short-video detail has no host screen in the tree: the test gives it one. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setId(android.R.id.custom);
            setContentView(root);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.custom, NewDetailVideoFragment.newInstance(getIntent().getIntExtra("target_id", 0)))
                    .commitNow();
        }
    }

    private Backend backend;
    private VideoRoutes videos;
    private ActivityController<Host> controller;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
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

    private static void addUser(Backend backend, int uid, String name) {
        JSONObject user = new JSONObject();
        user.put("uid", uid);
        user.put("username", name);
        backend.store.users.add(user);
    }

    private NewDetailVideoFragment open() throws Exception {
        controller = Robolectric.buildActivity(Host.class).setup();
        NewDetailVideoFragment fragment = (NewDetailVideoFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.custom);
        waitFor(() -> fragment.getAdapter().getItemCount() > 0 && holder(fragment, 0) != null);
        return fragment;
    }

    private static NewDetailVideoAdapter.VideoViewHolder holder(NewDetailVideoFragment fragment, int position) {
        RecyclerView list = controller(fragment).findViewById(R.id.recyclerView);
        return (NewDetailVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static android.view.View controller(NewDetailVideoFragment fragment) {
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
        waitFor(() -> one.videoView.getState() == AliyunRenderView.STATE_STARTED);
        assertEquals("http://127.0.0.1/v1.mp4", one.videoView.getUrl());
        assertEquals(3, NewDetailVideoFragment.U);

        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        list.smoothScrollToPosition(1);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            NewDetailVideoAdapter.VideoViewHolder two = holder(fragment, 1);
            return two != null && two.videoView.getState() == AliyunRenderView.STATE_STARTED;
        });
        NewDetailVideoAdapter.VideoViewHolder two = holder(fragment, 1);
        assertEquals("second video", two.contentText.getText().toString());
        assertEquals(AliyunRenderView.STATE_STOPPED, one.videoView.getState());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        two.likeButton.performClick();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return videos.video(second).getJSONArray("likers").contains(1) && two.likeButton.isEnabled();
        });
        assertEquals("1", two.likeCountText.getText().toString());
        assertTrue(videos.video(first).getJSONArray("likers").isEmpty());

        NewDetailVideoAdapter.getCommentHintText(two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoCommentView panel = (VideoCommentView) fragment.getChildFragmentManager().findFragmentByTag("video_comment");
        panel.getInput().setText("nice one");
        panel.getSendButton().performClick();
        waitFor(() -> "1".contentEquals(two.replyCountText.getText()));
        assertEquals(1, videos.replies.size());
        assertEquals("nice one", videos.replies.get(0).getString("content"));
        assertEquals(second, videos.replies.get(0).getIntValue("target_id"));

        assertWordShows(two.followButton, "关注");
        two.followButton.performClick();
        waitFor(() -> "已关注".contentEquals(two.followButton.getText()) && two.followButton.isEnabled());
        assertTrue(videos.isFollowing(1, 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertWordShows(two.followButton, "已关注");
    }

    /** The word's size fits between the button's top and bottom padding. */
    private static void assertWordShows(TextView button, String word) {
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(word, button.getText().toString());
        assertTrue(button.getHeight() - button.getTotalPaddingTop() - button.getTotalPaddingBottom() >= button.getTextSize());
    }
}
