package com.pelmevex.app27848.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.ForumPlateActivity;
import com.pelmevex.app27848.activity.Forum.SystemPostActivity;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.util.UserManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.ForumRoutes;

@RunWith(RobolectricTestRunner.class)
public class ForumBoardTest {

    private Backend backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        UserManager.getInstance().clearUserInfo();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    private void logIn(int uid, String name) {
        logIn(backend, uid, name);
    }

    public static void logIn(Backend backend, int uid, String name) {
        JSONObject user = new JSONObject();
        user.put("uid", uid);
        user.put("username", name);
        user.put("password", "secret");
        user.put("phone", "13800000000");
        backend.store.users.add(user);
        UserDataEntity entity = new UserDataEntity();
        entity.setUser_id(uid);
        entity.setUsername(name);
        entity.setToken(backend.store.login(uid));
        UserManager.getInstance().saveUser(entity);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private Intent board(String fid, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("FNAME", name);
        return intent;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView shownList(View root) {
        if (root instanceof RecyclerView && root.getId() == R.id.rv_thread && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String firstTitle(Activity activity) {
        RecyclerView list = shownList(activity.getWindow().getDecorView());
        if (list == null || list.getChildCount() == 0) {
            return null;
        }
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
    }

    private static View popupOption(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return findTextAnyState(popup.getContentView(), text);
    }

    public static TextView findTextAnyState(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findTextAnyState(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void boardShowsThreadsFiltersFollowsAndOpensThread() throws Exception {
        logIn(7, "tester");
        long now = System.currentTimeMillis() / 1000;
        JSONObject old = ForumRoutes.addThread(backend.store, 1, 2, "旧帖新回复", "正文", 7, "tester", now - 86400, 1, 0, 1);
        old.put("last_reply_time", now);
        final Activity activity = start(ForumPlateActivity.class, board("1", "本地生活"));
        final View root = activity.getWindow().getDecorView();
        waitFor(() -> "旧帖新回复".equals(firstTitle(activity)));
        assertNotNull(findText(root, "周末哪里有好吃的早茶"));

        // sort: newest published first
        root.findViewById(R.id.imv_filter).performClick();
        popupOption("最新发布").performClick();
        waitFor(() -> "城南公园的樱花开了".equals(firstTitle(activity)));

        // type: 求助 only
        root.findViewById(R.id.tv_forum_name).performClick();
        popupOption("求助").performClick();
        waitFor(() -> findText(root, "城南公园的樱花开了") == null);
        assertEquals("周末哪里有好吃的早茶", firstTitle(activity));
        assertEquals("求助", ((TextView) root.findViewById(R.id.tv_forum_name)).getText().toString());

        // follow through the share sheet; the server keeps it
        root.findViewById(R.id.icon_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        findTextAnyState(sheet.getWindow().getDecorView(), "收藏板块").performClick();
        waitFor(() -> ForumRoutes.boardOf(backend.store, 1).getJSONArray("followers").contains(7));

        // a thread opens on tap
        shownList(root).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), next.getComponent().getClassName());
        final Activity post = start(SystemPostActivity.class, next);
        waitFor(() -> findText(post.getWindow().getDecorView(), "周末哪里有好吃的早茶") != null);
        assertNotNull(findText(post.getWindow().getDecorView(), "小林"));
        assertNotNull(findText(post.getWindow().getDecorView(), "求推荐几家老字号早茶店。"));

        // reloaded, the board shows as followed
        final Activity again = start(ForumPlateActivity.class, board("1", "本地生活"));
        waitFor(() -> firstTitle(again) != null);
        again.getWindow().getDecorView().findViewById(R.id.icon_share).performClick();
        assertNotNull(findTextAnyState(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消收藏"));
    }

    @Test
    public void emptyBoardShowsEmptyState() throws Exception {
        final Activity activity = start(ForumPlateActivity.class, board("3", "新人报到"));
        waitFor(() -> findText(activity.getWindow().getDecorView(), "还没有帖子") != null);
    }

    @Test
    public void followNeedsLogin() throws Exception {
        final Activity activity = start(ForumPlateActivity.class, board("1", "本地生活"));
        waitFor(() -> firstTitle(activity) != null);
        activity.getWindow().getDecorView().findViewById(R.id.icon_share).performClick();
        findTextAnyState(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "收藏板块").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ForumRoutes.boardOf(backend.store, 1).getJSONArray("followers").isEmpty());
    }
}
