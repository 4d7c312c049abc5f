/*
 * Robolectric tests for the dating data tab on PersonHomeActivity, the membership gate and
 * purchase flow, the profile editor, the profile detail page, the photo page and the my-posts
 * screen. All of them run against a Backend started for each test, whose url reaches the app
 * through the app.base_url system property. Tests seed backend.store with users and threads, log
 * in through ForumBoardTest.logIn, drive the screens, and read results from the view tree with
 * findTextAnyState. To follow a flow across screens, a test reads the intent a screen fired from
 * its shadow and passes it to start. start records every controller, so tearDown can pause, stop
 * and destroy each one before stopping the backend.
 */
package com.pelmevex.app27848.profile;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.activity.My.EditPersonInfoActivity;
import com.pelmevex.app27848.activity.My.PayForMakeFriendsActivity;
import com.pelmevex.app27848.activity.My.PersonDetailActivity;
import com.pelmevex.app27848.activity.My.PersonHomeActivity;
import com.pelmevex.app27848.activity.My.wallet.PayActivity;
import com.pelmevex.app27848.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app27848.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app27848.activity.My.myforums.MyForumActivity;
import com.pelmevex.app27848.activity.My.myforums.MyPublishForumListFragment;
import com.pelmevex.app27848.activity.My.myforums.MyReplyForumListFragment;
import com.pelmevex.app27848.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.ForumRoutes;
import backend.ProfileRoutes;
import backend.PublishRoutes;

@RunWith(RobolectricTestRunner.class)
public class DataTabAndMyPostsTest {

    private Backend backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A new backend for each test. Its url is set as app.base_url before any screen starts,
        // and stored user info is cleared so no login carries over between tests.
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        UserManager.getInstance().clearUserInfo();
    }

    @After
    public void tearDown() {
        // Activities are torn down in the order they were started, and the backend stops only
        // after all of them.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // The controller is recorded so tearDown can destroy the activity.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** User 8 has joined the dating area with two photos; privacy 0 is public, needVip 1 asks viewers for the membership. */
    private void datingUser(int privacy, int needVip) {
        JSONObject meet = new JSONObject();
        meet.put("age", 25);
        meet.put("constellation", "天秤座");
        meet.put("declaration", "想认识新朋友");
        // Two photos, so the tab is expected to show the two-photo count and photo() waits for two
        // items.
        meet.put("photos", new JSONArray(java.util.Arrays.asList("http://127.0.0.1/p1.jpg", "http://127.0.0.1/p2.jpg")));
        meet.put("tags", new JSONArray(java.util.Arrays.asList("旅行", "摄影")));
        meet.put("privacy_status", privacy);
        meet.put("need_vip", needVip);
        JSONObject user = new JSONObject();
        user.put("uid", 8);
        user.put("username", "alice");
        // Gender 2 is expected to show as 女 on the tab.
        user.put("gender", 2);
        user.put("meet", meet);
        backend.store.users.add(user);
        // The viewer, user 7, is logged in and given an empty meet object.
        // joiningDatingThroughTheEditorFillsTheDataTab removes that object to act as a viewer who
        // has not joined.
        logIn(backend, 7, "viewer");
        backend.store.user(7).put("meet", new JSONObject());
    }

    private Activity openDataTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class);
        // The uid travels as a string extra, and enter_type opens the home screen on the data tab.
        intent.putExtra("uid", "8");
        intent.putExtra("enter_type", "enter_jiayou");
        return start(PersonHomeActivity.class, intent);
    }

    private static View photo(Activity activity, int position) throws Exception {
        return photo(activity, R.id.rv_jiaoyou_photo, position);
    }

    /**
     * Waits until the adapter holds both photos, then measures and lays the list out by hand (1000
     * wide, at most 400 tall) so the view holders exist. For an unbound position,
     * findViewHolderForAdapterPosition returns null and the itemView access would throw.
     */
    private static View photo(Activity activity, int list, int position) throws Exception {
        RecyclerView photos = activity.findViewById(list);
        waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 2);
        photos.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        photos.layout(0, 0, 1000, photos.getMeasuredHeight());
        return photos.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void dataTabShowsTheStoredFieldsAndPhotosToAJoinedViewer() throws Exception {
        datingUser(0, 0);
        Activity home = openDataTab();
        View root = home.getWindow().getDecorView();
        waitFor(() -> findTextAnyState(root, "想认识新朋友") != null);
        assertNotNull(findTextAnyState(root, "女"));
        assertNotNull(findTextAnyState(root, "25岁"));
        assertNotNull(findTextAnyState(root, "天秤座"));
        assertNotNull(findTextAnyState(root, "共2张"));
        assertNotNull(findTextAnyState(root, "摄影"));
        // A photo's url set as its tag under iv_photo marks it as shown; a null tag means it is
        // masked.
        assertEquals("http://127.0.0.1/p2.jpg", photo(home, 1).getTag(R.id.iv_photo));
    }

    @Test
    public void photosStayLockedForAnUnpaidViewerUntilTheBoughtMembershipIsPaid() throws Exception {
        datingUser(0, 1);
        Activity home = openDataTab();
        View root = home.getWindow().getDecorView();
        waitFor(() -> findTextAnyState(root, "共2张") != null);
        // With needVip 1, an unpaid viewer sees the photo count but not the declaration.
        assertNull(findTextAnyState(root, "想认识新朋友"));
        View second = photo(home, 1);
        assertNull(second.getTag(R.id.iv_photo));
        second.performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertNotNull(findTextAnyState(gate.getWindow().getDecorView(), "查看隐藏信息，需要开通特权会员服务哦！"));
        findTextAnyState(gate.getWindow().getDecorView(), "去开通").performClick();
        // Follows the intent that the gate's button fired into the purchase screen.
        PayForMakeFriendsActivity buy = start(PayForMakeFriendsActivity.class, shadowOf(home).getNextStartedActivity());
        waitFor(() -> findTextAnyState(buy.findViewById(R.id.rv_vip_price), "1个月") != null);
        ((View) findTextAnyState(buy.findViewById(R.id.rv_vip_price), "1个月").getParent()).findViewById(R.id.tv_buy).performClick();
        // The buy tap leads to a further started activity, so the test polls for that intent
        // before taking it.
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent pay = shadowOf(buy).getNextStartedActivity();
        PayActivity payActivity = start(PayActivity.class, pay);

        // Before the order is paid, a reopened tab stays locked.
        Activity unpaid = openDataTab();
        waitFor(() -> findTextAnyState(unpaid.getWindow().getDecorView(), "共2张") != null);
        assertNull(findTextAnyState(unpaid.getWindow().getDecorView(), "想认识新朋友"));
        // Marks the order whose id came in the pay_info extra as paid on the backend, then
        // confirms on the pay screen; the purchase screen is expected to finish.
        PublishRoutes.of(backend).setOrderPaid(pay.getIntExtra("pay_info", 0));
        payActivity.findViewById(R.id.tv_pay).performClick();
        waitFor(buy::isFinishing);
        Activity again = openDataTab();
        waitFor(() -> findTextAnyState(again.getWindow().getDecorView(), "想认识新朋友") != null);
        assertEquals("http://127.0.0.1/p2.jpg", photo(again, 1).getTag(R.id.iv_photo));
    }

    @Test
    public void friendsOnlyPhotosTellTheViewerToFollowEachOther() throws Exception {
        // Privacy 1 with no membership requirement: tapping a photo shows the friends-only tip
        // instead of the membership gate.
        datingUser(1, 0);
        Activity home = openDataTab();
        waitFor(() -> findTextAnyState(home.getWindow().getDecorView(), "共2张") != null);
        photo(home, 1).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull(findTextAnyState(tip.getWindow().getDecorView(), "对不起，该用户设置了仅好友查看，需要相互关注哦"));
    }

    @Test
    public void joiningDatingThroughTheEditorFillsTheDataTab() throws Exception {
        datingUser(0, 0);
        // Without a meet object the viewer counts as not joined, so the tap offers the editor
        // instead.
        backend.store.user(7).remove("meet");
        Activity home = openDataTab();
        waitFor(() -> findTextAnyState(home.getWindow().getDecorView(), "共2张") != null);
        photo(home, 1).performClick();
        findTextAnyState(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去完善").performClick();
        EditPersonInfoActivity edit = start(EditPersonInfoActivity.class, shadowOf(home).getNextStartedActivity());
        waitFor(() -> "viewer".contentEquals(((TextView) edit.findViewById(R.id.tv_name)).getText()));
        edit.findViewById(R.id.rl_gender).performClick();
        // Picks item 1 of the gender chooser, which is later expected to show as 女.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((TextView) edit.findViewById(R.id.tv_stature)).setText("168");
        ((TextView) edit.findViewById(R.id.tv_profession)).setText("教师");
        ((TextView) edit.findViewById(R.id.tv_declaration)).setText("周末爱爬山");
        ((TextView) edit.findViewById(R.id.tv_label)).setText("爬山 读书");
        edit.findViewById(R.id.tv_commit).performClick();
        // Committing without a birthday shows a toast and leaves the stored meet object unset.
        assertEquals("请填写生日", ShadowToast.getTextOfLatestToast());
        assertNull(backend.store.user(7).get("meet"));
        ((TextView) edit.findViewById(R.id.tv_birthday)).setText("1999-10-01");
        edit.findViewById(R.id.tv_commit).performClick();
        waitFor(edit::isFinishing);
        // the open data tab reloads: the viewer has joined, so the photos show
        waitFor(() -> "http://127.0.0.1/p2.jpg".equals(((RecyclerView) home.findViewById(R.id.rv_jiaoyou_photo))
                .findViewHolderForAdapterPosition(1).itemView.getTag(R.id.iv_photo)));

        // Opens the viewer's own data tab to read back what the editor stored.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class);
        intent.putExtra("uid", "7");
        intent.putExtra("enter_type", "enter_jiayou");
        View mine = start(PersonHomeActivity.class, intent).getWindow().getDecorView();
        waitFor(() -> findTextAnyState(mine, "周末爱爬山") != null);
        assertNotNull(findTextAnyState(mine, "女"));
        // Period.between counts whole years, so on any day before 1 October the expected age is
        // one less than the plain difference of years.
        assertNotNull(findTextAnyState(mine, Period.between(LocalDate.of(1999, 10, 1), LocalDate.now()).getYears() + "岁"));
        assertNotNull(findTextAnyState(mine, "天秤座"));
        assertNotNull(findTextAnyState(mine, "168"));
        assertNotNull(findTextAnyState(mine, "教师"));
        assertNotNull(findTextAnyState(mine, "读书"));
    }

    @Test
    public void personDetailShowsTheStoredProfileAndLeadsToTheEditor() throws Exception {
        logIn(backend, 7, "viewer");
        // Gender 1 is expected to show as 男 on the detail page.
        backend.store.user(7).put("gender", 1);
        backend.store.user(7).put("signature", "天天开心");
        PersonDetailActivity detail = start(PersonDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonDetailActivity.class));
        waitFor(() -> findTextAnyState(detail.getWindow().getDecorView(), "天天开心") != null);
        assertEquals("viewer", ((TextView) detail.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("男", ((TextView) detail.findViewById(R.id.tv_gender)).getText().toString());
        // The next button must start EditPersonInfoActivity.
        detail.findViewById(R.id.btn_next).performClick();
        assertEquals(EditPersonInfoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoPageHidesMaskedPhotosAndOpensShownOnes() throws Exception {
        datingUser(0, 1);
        Activity home = openDataTab();
        waitFor(() -> findTextAnyState(home.getWindow().getDecorView(), "共2张") != null);
        home.findViewById(R.id.rl_photo).performClick();
        Activity masked = start(MakeFriendPhotoActivity.class, shadowOf(home).getNextStartedActivity());
        // On the photo page, a masked photo carries no url tag, and tapping it starts nothing.
        View hidden = photo(masked, R.id.recyclerView, 1);
        assertNull(hidden.getTag(R.id.iv_photo));
        hidden.performClick();
        assertNull(shadowOf(masked).getNextStartedActivity());

        // Grants the viewer the membership on the backend. The reopened tab then shows the
        // declaration, and the photo page opens PhotoSeeAndSaveActivity at the tapped position, 1.
        ProfileRoutes.of(backend).setMeetVip(7);
        Activity again = openDataTab();
        waitFor(() -> findTextAnyState(again.getWindow().getDecorView(), "想认识新朋友") != null);
        again.findViewById(R.id.rl_photo).performClick();
        Activity shown = start(MakeFriendPhotoActivity.class, shadowOf(again).getNextStartedActivity());
        View second = photo(shown, R.id.recyclerView, 1);
        assertEquals("http://127.0.0.1/p2.jpg", second.getTag(R.id.iv_photo));
        second.performClick();
        Intent viewer = shadowOf(shown).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", 0));
    }

    /**
     * Returns the view of the first added fragment of the given type, or null if none is added
     * yet. waitFor checks for null before searching.
     */
    private static View listOf(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void myPostsListThreadsIPublishedAndThreadsIRepliedTo() throws Exception {
        logIn(backend, 7, "viewer");
        // Current time in seconds. The viewer authors one thread and replies to one of alice's,
        // and a third thread by alice is left untouched.
        long now = System.currentTimeMillis() / 1000;
        ForumRoutes.addThread(backend.store, 1, 0, "我发的帖子", "正文", 7, "viewer", now, 0, 0, 1);
        JSONObject other = ForumRoutes.addThread(backend.store, 1, 0, "别人的帖子", "正文", 8, "alice", now - 60, 1, 0, 1);
        ForumRoutes.addThread(backend.store, 1, 0, "没回过的帖子", "正文", 8, "alice", now - 120, 0, 0, 1);
        ProfileRoutes.of(backend).reply(other.getIntValue("tid"), 7, "回复一下");
        MyForumActivity activity = start(MyForumActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyForumActivity.class));
        // Polls until both fragments exist and each shows its own thread.
        waitFor(() -> listOf(activity, MyReplyForumListFragment.class) != null
                && findTextAnyState(listOf(activity, MyReplyForumListFragment.class), "别人的帖子") != null
                && findTextAnyState(listOf(activity, MyPublishForumListFragment.class), "我发的帖子") != null);
        assertNull(findTextAnyState(listOf(activity, MyPublishForumListFragment.class), "别人的帖子"));
        assertNull(findTextAnyState(listOf(activity, MyReplyForumListFragment.class), "我发的帖子"));
        // A thread the viewer neither wrote nor replied to must appear nowhere on the screen.
        assertNull(findTextAnyState(activity.getWindow().getDecorView(), "没回过的帖子"));
        assertNotNull(findTextAnyState(activity.getWindow().getDecorView(), "我的帖子"));
    }

    @Test
    public void myPostsWithoutLoginOpensLoginAndCloses() {
        // Nobody is logged in, so the screen is expected to finish at once and start
        // LoginActivity, with no backend data involved.
        MyForumActivity activity = start(MyForumActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyForumActivity.class));
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
