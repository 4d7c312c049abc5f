package com.pelmevex.app27848.live;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.live.LiveFinishActivity;
import com.pelmevex.app27848.activity.live.StartLiveActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;
import backend.LiveRoutes;
import shared.platform.base.live.stream.StreamingManager;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    private Backend backend;
    private LiveRoutes live;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        live = LiveRoutes.of(backend);
    }

    @After
    public void tearDown() {
        System.clearProperty("app.base_url");
        backend.stop();
    }

    static void addUser(Backend backend, int uid, String name) {
        JSONObject user = new JSONObject();
        user.put("uid", uid);
        user.put("username", name);
        backend.store.users.add(user);
    }

    static void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void hostStartsLiveRestartsDroppedStreamAndEndsOnSummary() throws Exception {
        logIn(backend, 1, "主播小王");
        addUser(backend, 2, "观众甲");
        StartLiveActivity host = Robolectric.buildActivity(StartLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartLiveActivity.class).putExtra("title", "晚间直播"))
                .setup().get();
        host.getBinding().bottomControls.btnStart.performClick();
        waitFor(() -> host.isLiving());
        JSONObject room = live.room(host.getRoomId());
        assertEquals(1, room.getIntValue("uid"));
        assertEquals("晚间直播", room.getString("title"));
        assertEquals(StreamingManager.STREAMING, StreamingManager.getInstance().getState());
        assertEquals("rtmp://127.0.0.1/live/" + host.getRoomId(), StreamingManager.getInstance().getUrl());
        assertEquals(View.GONE, host.getBinding().bottomControls.btnStart.getVisibility());

        // the device drops the stream: the app restarts it
        int restarts = StreamingManager.getInstance().getRestarts();
        StreamingManager.getInstance().dropStream(-1);
        assertEquals(restarts + 1, StreamingManager.getInstance().getRestarts());
        assertEquals(StreamingManager.STREAMING, StreamingManager.getInstance().getState());

        live.comment(room, 2, "主播好");
        live.gift(room, 2, "鲜花", 3, "");
        idleSeconds(10);
        assertEquals("00:00:10", host.getDuration());
        assertEquals("00:00:10", host.getBinding().liveInfo.tvLiveTime.getText().toString());
        // the refresh at 10 s brings the room's popularity: 1 comment + 3 gifts
        waitFor(() -> "4".contentEquals(host.getBinding().liveInfo.hotLayout.tvHot.getText()));

        host.getBinding().bottomControls.btnCancel.performClick();
        Custom2btnDialog confirm = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        confirm.getConfirmButton().performClick();
        waitFor(() -> host.isFinishing());
        Intent summary = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveFinishActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(2, room.getIntValue("status"));
        assertEquals(StreamingManager.STOPPED, StreamingManager.getInstance().getState());
        // after the end a dropped stream is left alone
        StreamingManager.getInstance().dropStream(-1);
        assertEquals(restarts + 1, StreamingManager.getInstance().getRestarts());

        View root = Robolectric.buildActivity(LiveFinishActivity.class, summary).setup().get().getWindow().getDecorView();
        assertEquals("00:00:10", text(root, R.id.tv_duration));
        assertEquals("4", text(root, R.id.tv_hot));
        assertEquals("0", text(root, R.id.tv_look));
        assertEquals("3", text(root, R.id.tv_gift));
        assertEquals("这是您的第1次直播", text(root, R.id.tv_live_count));
    }
}
