/*
 * Drives the live-streaming screens under Robolectric against a local Backend that each test
 * starts fresh, with its URL handed to the app through the app.base_url system property. Each test
 * seeds users and rooms through LiveRoutes, builds the host or viewer activity from an Intent,
 * clicks views, and then waits on the main looper until the screen shows the backend's state. The
 * screens refresh on timers, so the helpers move the main looper's virtual clock rather than
 * waiting in real time, and idleSeconds and waitAdvancing decide when those refreshes fire. setUp
 * also resets the shared LiveConfig so menu toggles made in one test do not carry into the next.
 */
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
import com.pelmevex.app27848.activity.live.LiveLookFinishActivity;
import com.pelmevex.app27848.activity.live.LookLiveActivity;
import com.pelmevex.app27848.activity.live.StartLiveActivity;
import com.pelmevex.app27848.newforum.activity.ChooseMusicActivity;
import com.wangjing.dbhelper.model.SongEntity;
import com.pelmevex.app27848.wedgit.dialog.live.BottomMenuDialog;
import com.pelmevex.app27848.wedgit.dialog.live.BottomMusicDialog;
import com.pelmevex.app27848.wedgit.dialog.live.BottomPopularityDialog;
import common.kit.util.store.KeyValueStore;
import common.module.core.util.live.LiveBarrageHelper;
import android.graphics.Color;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowToast;
import shared.client.app.util.live.LiveConfig;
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
import backend.ProfileRoutes;
import shared.platform.base.live.stream.StreamingManager;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    private Backend backend;
    private LiveRoutes live;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the backend take any free port, so its url() is only known after start and
        // is published through the property before a test builds any screen.
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        live = LiveRoutes.of(backend);
        // LiveConfig.INSTANCE outlives a single test in the same JVM; without this reset, the
        // filter, voice, mirror and mic-volume values asserted in the menu test could carry over
        // from an earlier run.
        LiveConfig.INSTANCE.reset();
    }

    @After
    public void tearDown() {
        // The property is cleared as well as the backend stopped, so a later test class cannot
        // pick up a URL that points at a closed port.
        System.clearProperty("app.base_url");
        backend.stop();
    }

    /**
     * Puts a bare user record holding only uid and username straight into the backend store
     * without logging in; tests use it for hosts and for other viewers whose names the logged-in
     * user should see.
     */
    static void addUser(Backend backend, int uid, String name) {
        JSONObject user = new JSONObject();
        user.put("uid", uid);
        user.put("username", name);
        backend.store.users.add(user);
    }

    /**
     * Runs every main-looper task that falls due within the next given seconds of virtual clock,
     * so timed refreshes fire without real waiting; for example, idleSeconds(10) is what makes the
     * host's timer read 00:00:10.
     */
    static void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Like waitFor, but moves the clock a second each round, for the screens' timed polls. */
    static void waitAdvancing(BooleanSupplier condition) throws InterruptedException {
        // Makes up to 120 rounds. Each round advances the virtual clock by one second, sleeps 40
        // ms of real time so replies from network threads can post to the main looper, and then
        // idles to run them. A condition that never holds therefore fails after 120 virtual
        // seconds and about 4.8 s of sleeping.
        for (int i = 0; i < 120; i++) {
            idleSeconds(1);
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Builds the viewer screen with the room_id extra and returns only once the anchor view shows
     * the host's name, which is proof that the room details have loaded; every caller seeds the
     * host under that exact name.
     */
    private LookLiveActivity watch(int roomId) throws Exception {
        LookLiveActivity viewer = Robolectric.buildActivity(LookLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookLiveActivity.class).putExtra("room_id", roomId))
                .setup().get();
        View root = viewer.getWindow().getDecorView();
        waitFor(() -> "主播小王".equals(text(root, R.id.tv_anchor_looklive)));
        return viewer;
    }

    /**
     * Throws if the id is missing from the tree or is not a TextView, so a layout change shows up
     * as an exception rather than as a wrong value.
     */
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
        // Starting is asynchronous, so the room id and stream URL are only read after isLiving
        // turns true; the push URL is the fixed rtmp prefix followed by that room id.
        waitFor(() -> host.isLiving());
        JSONObject room = live.room(host.getRoomId());
        assertEquals(1, room.getIntValue("uid"));
        assertEquals("晚间直播", room.getString("title"));
        assertEquals(StreamingManager.STREAMING, StreamingManager.getInstance().getState());
        assertEquals("rtmp://127.0.0.1/live/" + host.getRoomId(), StreamingManager.getInstance().getUrl());
        assertEquals(View.GONE, host.getBinding().bottomControls.btnStart.getVisibility());

        // the device drops the stream: the app restarts it
        int restarts = StreamingManager.getInstance().getRestarts();
        // Simulates the device losing the stream while live; the restart counter must rise by
        // exactly one and the state must come back to STREAMING.
        StreamingManager.getInstance().dropStream(-1);
        assertEquals(restarts + 1, StreamingManager.getInstance().getRestarts());
        assertEquals(StreamingManager.STREAMING, StreamingManager.getInstance().getState());

        live.comment(room, 2, "主播好");
        live.gift(room, 2, "鲜花", 3, "");
        // Moves the clock ten seconds; the duration is formatted as hh:mm:ss, so it reads 00:00:10
        // both from the getter and on screen.
        idleSeconds(10);
        assertEquals("00:00:10", host.getDuration());
        assertEquals("00:00:10", host.getBinding().liveInfo.tvLiveTime.getText().toString());
        // the refresh at 10 s brings the room's popularity: 1 comment + 3 gifts
        waitFor(() -> "4".contentEquals(host.getBinding().liveInfo.hotLayout.tvHot.getText()));

        // Ending takes two steps: the cancel button only opens a Custom2btnDialog, and it is the
        // confirm button that ends the room and finishes the host.
        host.getBinding().bottomControls.btnCancel.performClick();
        Custom2btnDialog confirm = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        confirm.getConfirmButton().performClick();
        waitFor(() -> host.isFinishing());
        Intent summary = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveFinishActivity.class.getName(), summary.getComponent().getClassName());
        // The backend marks the ended room with status 2, the same value the leave-while-live test
        // waits for.
        assertEquals(2, room.getIntValue("status"));
        assertEquals(StreamingManager.STOPPED, StreamingManager.getInstance().getState());
        // after the end a dropped stream is left alone
        StreamingManager.getInstance().dropStream(-1);
        // The count stays at restarts + 1, so a drop after STOPPED must not trigger another
        // restart.
        assertEquals(restarts + 1, StreamingManager.getInstance().getRestarts());

        // The summary is built from the Intent the host started, so its figures come from the
        // extras and the backend rather than from the host object.
        View root = Robolectric.buildActivity(LiveFinishActivity.class, summary).setup().get().getWindow().getDecorView();
        assertEquals("00:00:10", text(root, R.id.tv_duration));
        assertEquals("4", text(root, R.id.tv_hot));
        // Nobody opened the viewer screen in this test (the comment and gift were posted through
        // the routes), so the viewer count is 0, while the gift figure is the 3 flowers.
        assertEquals("0", text(root, R.id.tv_look));
        assertEquals("3", text(root, R.id.tv_gift));
        assertEquals("这是您的第1次直播", text(root, R.id.tv_live_count));
        // each figure stands beside its caption
        String[] captions = {"直播时长", "人气", "观看人数", "礼物"};
        int[] figures = {R.id.tv_duration, R.id.tv_hot, R.id.tv_look, R.id.tv_gift};
        // Compares parents so each figure and its caption sit in the same container; the caption
        // doubles as the failure message, which tells which pair moved apart.
        for (int i = 0; i < figures.length; i++) {
            assertEquals(captions[i], root.findViewById(figures[i]).getParent(), findTextAnyState(root, captions[i]).getParent());
        }
    }

    @Test
    public void viewerSeesCommentInBarrageAndGiftAsTipThenReachesEndedScreen() throws Exception {
        addUser(backend, 1, "主播小王");
        addUser(backend, 3, "观众乙");
        JSONObject room = live.open(1, "晚间直播");
        int roomId = room.getIntValue("room_id");
        logIn(backend, 2, "观众甲");
        LookLiveActivity viewer = watch(roomId);
        // Building the viewer screen registers user 2 in the room's viewers array on the backend.
        assertTrue(room.getJSONArray("viewers").contains(2));
        RecyclerView chat = viewer.getBinding().rvChatLooklive;

        live.comment(room, 3, "主播好");
        // Comments reach the viewer only through a timed poll, hence waitAdvancing; a chat line is
        // the sender's name, a colon and the text.
        waitAdvancing(() -> findTextAnyState(chat, "观众乙: 主播好") != null);
        // Only the first five characters are compared, so the check covers the leading field of
        // the viewer's clock whatever follows it.
        assertEquals("00:00", text(viewer.getWindow().getDecorView(), R.id.tv_time_looklive).substring(0, 5));

        live.gift(room, 3, "鲜花", 2, "");
        // A gift from another viewer opens a tip dialog fragment under GIFT_TIP_TAG, and the same
        // gift also adds a chat line and an entry in the senders list below.
        waitAdvancing(() -> viewer.getSupportFragmentManager().findFragmentByTag(LiveBarrageHelper.GIFT_TIP_TAG) != null);
        LiveBarrageHelper.GiftTipDialog tip = (LiveBarrageHelper.GiftTipDialog)
                viewer.getSupportFragmentManager().findFragmentByTag(LiveBarrageHelper.GIFT_TIP_TAG);
        assertEquals("观众乙 送出了鲜花 x2", tip.tipText());
        waitFor(() -> findTextAnyState(chat, "观众乙 送出了鲜花 x2") != null);
        waitFor(() -> findTextAnyState(viewer.getBinding().rvSendersLooklive, "观众乙") != null);
        // the same comment is not put up twice by later polls
        idleSeconds(10);
        waitFor(() -> true);
        // Two rows means one comment plus one gift line; if a later poll put the same comment up
        // again, the count would rise after the ten extra seconds.
        assertEquals(2, chat.getAdapter().getItemCount());

        // Closing the room on the backend is noticed by the viewer's poll, which starts the ended
        // screen and finishes the viewer.
        live.close(room);
        waitAdvancing(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent ended = shadowOf(viewer).getNextStartedActivity();
        assertEquals(LiveLookFinishActivity.class.getName(), ended.getComponent().getClassName());
        assertTrue(viewer.isFinishing());

        LiveLookFinishActivity finish = Robolectric.buildActivity(LiveLookFinishActivity.class, ended).setup().get();
        View root = finish.getWindow().getDecorView();
        assertEquals("主播小王", text(root, R.id.tv_user_name));
        // User 2 was the only viewer who opened the room, so the ended screen reports one person.
        assertEquals("1人看过", text(root, R.id.tv_look_num));
        assertEquals("主播小王的回放列表", text(root, R.id.tv_replay_list));
        View follow = root.findViewById(R.id.btn_follow_livelookfinish);
        assertEquals(View.VISIBLE, follow.getVisibility());
        // Following hides the button once the backend has recorded that user 2 follows user 1, and
        // a success toast is shown.
        follow.performClick();
        waitFor(() -> follow.getVisibility() == View.GONE);
        assertTrue(ProfileRoutes.of(backend).isFollowing(2, 1));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // Runs anything still queued on the main looper before the next click, so the profile
        // Intent is the next one started.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.btn_user_livelookfinish).performClick();
        Intent profile = shadowOf(finish).getNextStartedActivity();
        assertEquals("com.pelmevex.app27848.activity.My.PersonHomeActivity", profile.getComponent().getClassName());
        // The host's uid is passed to the profile screen as the string "1", not as an int extra.
        assertEquals("1", profile.getStringExtra("uid"));
    }

    @Test
    public void popularityDialogRanksSendersByTheirGifts() throws Exception {
        addUser(backend, 1, "主播小王");
        addUser(backend, 3, "观众乙");
        addUser(backend, 4, "观众丙");
        JSONObject room = live.open(1, "晚间直播");
        // User 3 gives 2 and then 1 flowers for a total of 3, and user 4 gives 5 rockets, so the
        // list has two rows ranked by total: 观众丙 with 5 first, then 观众乙 with 3.
        live.gift(room, 3, "鲜花", 2, "");
        live.gift(room, 4, "火箭", 5, "");
        live.gift(room, 3, "鲜花", 1, "");
        logIn(backend, 2, "观众甲");
        LookLiveActivity viewer = watch(room.getIntValue("room_id"));

        viewer.getBinding().tvHotLooklive.performClick();
        BottomPopularityDialog dialog = (BottomPopularityDialog) ShadowDialog.getLatestDialog();
        View sheet = dialog.getWindow().getDecorView();
        assertEquals("人气贡献榜", text(sheet, R.id.tv_title));
        assertEquals("主播小王", text(sheet, R.id.tv_name));
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        // Gifts from the same sender are merged, which is why three gifts give two rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        waitFor(() -> findTextAnyState(list, "1  观众丙  5") != null);
        assertNotNull(findTextAnyState(list, "2  观众乙  3"));
    }

    @Test
    public void hostMenuPickerMusicBarsAndLeaveDialogDriveTheLive() throws Exception {
        logIn(backend, 1, "主播小王");
        // Stores the camera preference before the screen is built, so it starts on the camera that
        // the mirror steps below expect, where mirroring is refused until after one switch.
        KeyValueStore.getInstance().putInt("liveCamera", 0);
        StartLiveActivity host = Robolectric.buildActivity(StartLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartLiveActivity.class).putExtra("title", "晚间直播"))
                .setup().get();

        host.getBinding().bottomControls.btnMenu.performClick();
        BottomMenuDialog menu = (BottomMenuDialog) ShadowDialog.getLatestDialog();
        View sheet = menu.getWindow().getDecorView();
        sheet.findViewById(R.id.ll_filter_camera_bottom_menu).performClick();
        assertTrue(LiveConfig.INSTANCE.isFilterOn());
        // Turning the filter on also recolours its label to the highlight colour, read from the
        // menu sheet that is still showing.
        assertEquals(Color.parseColor("#F93952"), ((TextView) sheet.findViewById(R.id.tv_filter)).getCurrentTextColor());
        sheet.findViewById(R.id.ll_voice_camera_bottom_menu).performClick();
        assertFalse(LiveConfig.INSTANCE.isVoiceOn());
        // the rear camera has no mirror; after switching to the front one it has
        sheet.findViewById(R.id.ll_mirror_live_camera_bottom_menu).performClick();
        assertEquals("后置摄像头暂未开放镜像功能", ShadowToast.getTextOfLatestToast());
        assertFalse(LiveConfig.INSTANCE.isMirrorOn());
        // After one camera switch the same mirror click is accepted and turns mirroring on.
        sheet.findViewById(R.id.ll_switch_camera_bottom_menu).performClick();
        sheet.findViewById(R.id.ll_mirror_live_camera_bottom_menu).performClick();
        assertTrue(LiveConfig.INSTANCE.isMirrorOn());

        // orientation: picked in the picker, confirmed, shown in the menu
        sheet.findViewById(R.id.ll_screen_bottom_menu).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findTextAnyState(picker, "横屏").performClick();
        // The picker only applies its choice on confirm, which also dismisses it, and the menu's
        // orientation label then updates in place.
        host.getPickerView().getConfirmView().performClick();
        assertFalse(host.getPickerView().isShowing());
        assertEquals("横屏", text(sheet, R.id.tv_screen));

        // music: the chooser picks a track, the stream mixes it in and the bar shows it
        host.getBinding().bottomControls.btnMusic.performClick();
        assertEquals(ChooseMusicActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        SongEntity song = new SongEntity();
        song.setTitle("晚风");
        song.setFilePath("/sdcard/music/wanfeng.mp3");
        // The chooser's registered callback is called directly with a SongEntity instead of
        // running ChooseMusicActivity; this mixes the file into the stream and shows the music bar
        // with the title.
        ChooseMusicActivity.Instance.getCallBack().getData(song);
        assertEquals("/sdcard/music/wanfeng.mp3", StreamingManager.getInstance().getMixedMusic());
        assertEquals(View.VISIBLE, host.getBinding().musicBar.getVisibility());
        assertEquals("晚风", host.getBinding().tvMusicName.getText().toString());
        host.getBinding().bottomControls.btnMusic.performClick();
        BottomMusicDialog music = (BottomMusicDialog) ShadowDialog.getLatestDialog();
        SeekBar bar = music.getWindow().getDecorView().findViewById(R.id.seekBarP_dialog_live_bottom_music);
        bar.setProgress(80);
        // setProgress alone does not fire onStopTrackingTouch, so the test calls the registered
        // listener itself; the assertion shows the mic volume of 80 is taken at that point.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(80, LiveConfig.INSTANCE.getMicVolume());
        music.dismiss();
        // Closing music asks for confirmation first; confirming hides the bar, clears the mixed
        // file and stops playback.
        host.getBinding().ivCloseMusic.performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        assertEquals(View.GONE, host.getBinding().musicBar.getVisibility());
        assertEquals(null, StreamingManager.getInstance().getMixedMusic());
        assertFalse(host.isPlayingMusic());

        // leaving while live ends the room and closes without the summary
        host.getBinding().bottomControls.btnStart.performClick();
        waitFor(() -> host.isLiving());
        JSONObject room = live.room(host.getRoomId());
        // Pressing back while live opens a confirm dialog, and confirming finishes the host and
        // ends the room on the backend.
        host.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        assertTrue(host.isFinishing());
        waitFor(() -> room.getIntValue("status") == 2);
        // The leave path starts no summary screen, unlike the cancel button in the first test.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void viewersOwnGiftGoesToTheBarrageWithoutATip() throws Exception {
        addUser(backend, 1, "主播小王");
        JSONObject room = live.open(1, "晚间直播");
        logIn(backend, 2, "观众甲");
        LookLiveActivity viewer = watch(room.getIntValue("room_id"));
        // The gift is sent as user 2, the same user who is logged in and watching.
        live.gift(room, 2, "鲜花", 1, "");
        RecyclerView chat = viewer.getBinding().rvChatLooklive;
        waitAdvancing(() -> findTextAnyState(chat, "观众甲 送出了鲜花 x1") != null);
        // A gift from the watching user shows only as a chat line; no tip fragment is added.
        assertEquals(null, viewer.getSupportFragmentManager().findFragmentByTag(LiveBarrageHelper.GIFT_TIP_TAG));
    }

    @Test
    public void startRefusedWhenLoggedOutLeavesTheHostReadyToRetry() throws Exception {
        // Nobody is logged in, so the start request is refused.
        StartLiveActivity host = Robolectric.buildActivity(StartLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartLiveActivity.class)).setup().get();
        host.getBinding().bottomControls.btnStart.performClick();
        // The button is disabled while the request is in flight and enabled again once it is
        // refused, so the host can retry; no room is created and the button stays visible.
        assertFalse(host.getBinding().bottomControls.btnStart.isEnabled());
        waitFor(() -> host.getBinding().bottomControls.btnStart.isEnabled());
        assertFalse(host.isLiving());
        assertTrue(live.rooms.isEmpty());
        assertEquals(View.VISIBLE, host.getBinding().bottomControls.btnStart.getVisibility());
    }
}
