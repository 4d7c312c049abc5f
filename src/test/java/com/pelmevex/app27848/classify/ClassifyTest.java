/*
 * Robolectric tests of the classified-ads screens: home, category lists, search, notices, the
 * publish form and the post-management sheet. Each test runs against a Backend whose
 * ClassifyRoutes.Data the test both changes directly and reads back to check what the server
 * stored. start builds an activity up to resume and records its controller, so tearDown can take
 * every opened screen down before stopping the Backend. Tests move from screen to screen by taking
 * the intent the previous screen started and starting that activity with it. containing and row
 * find views by their text, and fill types into a publish field chosen by its label.
 */
package com.pelmevex.app27848.classify;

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
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.classify.activity.ClassifyHomeActivity;
import com.pelmevex.app27848.classify.activity.ClassifyListActivity;
import com.pelmevex.app27848.classify.activity.ClassifyNoticeActivity;
import com.pelmevex.app27848.classify.activity.ClassifyPublishActivity;
import com.pelmevex.app27848.classify.activity.ClassifyPublishNoticeActivity;
import com.pelmevex.app27848.classify.activity.ClassifySearchActivity;
import com.pelmevex.app27848.classify.activity.SearchClassifyActivity;
import com.pelmevex.app27848.classify.dialog.ClassifyBottomSheetDialog;
import com.pelmevex.app27848.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app27848.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.ClassifyRoutes;
import e.framework.app.db.SearchHistoryHelper;

@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    private Backend backend;
    /**
     * Shared with backend.store: tests set values on it, such as the ad and pinPaid, and read
     * server writes back from it, such as new posts and updated times.
     */
    private ClassifyRoutes.Data data;
    /**
     * Holds every activity started through start, in the order they were started, for tearDown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        // Each test begins logged out, and the carpool test relies on this when its first tap
        // opens the login screen.
        UserManager.getInstance().clearUserInfo();
        data = ClassifyRoutes.data(backend.store);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            // Pause, stop and destroy run in lifecycle order for every screen the test opened.
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, so the screen's first load begins straight away.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static Intent list(int categoryId) {
        // Opens a category's list by its id, passed in the category_id extra.
        return intent(ClassifyListActivity.class).putExtra("category_id", categoryId);
    }

    /** The first TextView under root whose text contains part. */
    private static TextView containing(View root, String part) {
        // Substring match: a number such as 4 can be found inside a longer sentence like 共4条信息.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        // Depth-first, checking each view before its children, so the first match in child order
        // wins; null when nothing under root matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = containing(((ViewGroup) root).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The list row (a direct child of rv_content) that holds the text. */
    private static View row(ClassifyListActivity activity, String part) {
        // Only laid-out direct children are scanned, so null means the row is not on screen yet,
        // which is what the wait loops test for. Search results screens are passed here too, so
        // SearchClassifyActivity is usable as a ClassifyListActivity.
        for (int i = 0; i < activity.rv_content.getChildCount(); i++) {
            if (containing(activity.rv_content.getChildAt(i), part) != null) {
                return activity.rv_content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void homeListsCategoriesAndACategoryListsItsPosts() throws Exception {
        Activity home = start(ClassifyHomeActivity.class, intent(ClassifyHomeActivity.class));
        // The first category name showing means the home data has loaded, so the remaining checks
        // need no wait.
        waitFor(() -> findTextAnyState(root(home), "二手房") != null);
        for (String name : new String[]{"拼车", "招聘", "家政"}) {
            assertNotNull(name, findTextAnyState(root(home), name));
        }
        assertNotNull(containing(root(home), "共4条信息"));
        assertNotNull(findTextAnyState(root(home), "专业保洁 上门服务"));

        home.findViewById(R.id.fl_search).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(ClassifySearchActivity.class.getName(), search.getComponent().getClassName());
        // A search started from home carries search_from 0.
        assertEquals(0, search.getIntExtra("search_from", -1));

        View entrance = findTextAnyState(root(home), "二手房");
        // The category label itself has no click listener, so the code climbs to the nearest
        // ancestor that has one.
        while (!entrance.hasOnClickListeners()) {
            entrance = (View) entrance.getParent();
        }
        entrance.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ClassifyListActivity.class.getName(), next.getComponent().getClassName());
        // The category list is started with the exact intent the entrance built, so its category
        // comes from the home screen.
        ClassifyListActivity list = start(ClassifyListActivity.class, next);
        waitFor(() -> row(list, "城南两室一厅 急售") != null);
        assertEquals("二手房", list.tv_toolbar_title.getText().toString());
        assertNotNull(containing(row(list, "城南两室一厅 急售"), "85万"));
        // The cleaning post belongs to another category and must not appear in the second-hand
        // housing list.
        assertNull(row(list, "专业保洁"));
    }

    @Test
    public void listShowsTheAdAndMarksAnOpenedPostRead() throws Exception {
        // The ad is placed in the shared data before the list starts, so the list's first load
        // already includes it.
        JSONObject ad = new JSONObject();
        ad.put("id", 5);
        ad.put("title", "新楼盘");
        // The image address points at this test's backend, so the picture has to be fetched over
        // HTTP before it can be drawn.
        ad.put("image", backend.url() + "image/placeholder.png");
        ad.put("direct", "");
        ad.put("advert_show", 1);
        data.ad = ad;
        ClassifyListActivity list = start(ClassifyListActivity.class, list(3));
        waitFor(() -> row(list, "超市招聘收银员") != null);
        assertEquals(View.VISIBLE, list.rv_content.findViewById(R.id.sdv_ad).getVisibility());
        // the ad's picture is drawn from its address
        waitFor(() -> ((ImageView) list.rv_content.findViewById(R.id.sdv_ad)).getDrawable() instanceof BitmapDrawable);

        TextView title = containing(row(list, "超市招聘收银员"), "超市招聘收银员");
        // Unread titles are drawn in color_333333 and read titles in color_8e8e8e; the assertions
        // compare resolved color values.
        int unread = ContextCompat.getColor(list, R.color.color_333333);
        int read = ContextCompat.getColor(list, R.color.color_8e8e8e);
        assertEquals(unread, title.getCurrentTextColor());
        // past the double-tap guard of any earlier click in this JVM
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        row(list, "超市招聘收银员").performClick();

        // the read mark outlives the screen
        ClassifyListActivity again = start(ClassifyListActivity.class, list(3));
        waitFor(() -> row(again, "超市招聘收银员") != null);
        assertEquals(read, containing(row(again, "超市招聘收银员"), "超市招聘收银员").getCurrentTextColor());
    }

    @Test
    public void carpoolRowCallsThePosterOnceLoggedIn() throws Exception {
        // Category 1 is the carpool list, whose rows carry a phone button.
        ClassifyListActivity list = start(ClassifyListActivity.class, list(1));
        waitFor(() -> row(list, "城东客运站—机场") != null);
        row(list, "城东客运站—机场").findViewById(R.id.iv_phone).performClick();
        // While logged out, a tap on the phone button starts the login screen rather than dialing.
        assertEquals("com.pelmevex.app27848.activity.LoginActivity",
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // After login the same button starts ACTION_DIAL with the poster's number as a tel: URI.
        logIn(backend, 7, "tester");
        row(list, "城东客运站—机场").findViewById(R.id.iv_phone).performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800001111", dial.getDataString());
    }

    @Test
    public void searchFindsAStoredPostKeepsTheKeywordAndWarnsWhenEmpty() throws Exception {
        ClassifySearchActivity search = start(ClassifySearchActivity.class,
                intent(ClassifySearchActivity.class).putExtra("search_from", 0));
        // Submitting with an empty box shows a toast and starts nothing.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容……", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        search.searchInput.setText("城");
        // Typing alone shows live results from more than one category: a housing post and a
        // carpool post.
        waitFor(() -> findTextAnyState(search.searchResultView, "城南两室一厅 急售") != null);
        assertNotNull(findTextAnyState(search.searchResultView, "城东客运站—机场"));
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Submitting saves the keyword, and it becomes the first history entry read for key 0.
        assertEquals("城", SearchHistoryHelper.getHistory(0).get(0).getKeyword());
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchClassifyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("home", false));

        // results from every category: a second-hand house row and a carpool row, each in its own layout
        SearchClassifyActivity results = start(SearchClassifyActivity.class, next);
        waitFor(() -> row(results, "城南两室一厅 急售") != null && row(results, "城东客运站—机场") != null);
        assertNotNull(containing(row(results, "城南两室一厅 急售"), "85万"));
        assertNotNull(row(results, "城东客运站—机场").findViewById(R.id.iv_phone));
        // Two results are found for 城, and the publish button stays hidden on a results screen
        // opened from home search.
        assertEquals("共找到2条相关信息", results.tv_content.getText().toString());
        assertEquals(View.GONE, results.iv_publish.getVisibility());

        // A new search screen has to list the saved keyword in its history view.
        ClassifySearchActivity back = start(ClassifySearchActivity.class,
                intent(ClassifySearchActivity.class).putExtra("search_from", 0));
        waitFor(() -> findTextAnyState(back.historyView, "城") != null);
    }

    @Test
    public void noticesListTheUsersNotices() throws Exception {
        logIn(backend, 7, "tester");
        // One notice goes to the logged-in user 7 and one to user 8, and only the first may be
        // listed.
        ClassifyRoutes.addNotice(data, 7, "管理员", "您的信息已通过审核");
        ClassifyRoutes.addNotice(data, 8, "管理员", "别人的通知");
        Activity notices = start(ClassifyNoticeActivity.class, intent(ClassifyNoticeActivity.class));
        waitFor(() -> findTextAnyState(root(notices), "您的信息已通过审核") != null);
        assertNotNull(findTextAnyState(root(notices), "管理员"));
        assertNull(findTextAnyState(root(notices), "别人的通知"));
    }

    @Test
    public void publishFormShowsTheRulesAndItsPostJoinsTheList() throws Exception {
        logIn(backend, 7, "tester");
        ClassifyListActivity list = start(ClassifyListActivity.class, list(2));
        waitFor(() -> row(list, "城南两室一厅 急售") != null);
        // Publish is started for a result, so the list can hear back when the form finishes.
        list.iv_publish.performClick();
        Intent form = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ClassifyPublishActivity.class.getName(), form.getComponent().getClassName());
        ClassifyPublishActivity publish = start(ClassifyPublishActivity.class, form);
        // The form's title names category 2 once the form's data has loaded.
        waitFor(() -> "发布二手房".equals(publish.publish_forum_title.getText().toString()));

        // the rules, in full on their own page
        assertNotNull(containing(publish.rv_content.getChildAt(0), "禁止发布虚假"));
        // The first form row holds the posting rules, and tapping it opens them in full.
        publish.rv_content.getChildAt(0).performClick();
        Intent rulesIntent = shadowOf(publish).getNextStartedActivity();
        assertEquals(ClassifyPublishNoticeActivity.class.getName(), rulesIntent.getComponent().getClassName());
        Activity rules = start(ClassifyPublishNoticeActivity.class, rulesIntent);
        // The rules page shows the notice text stored on category 2 word for word.
        assertEquals(ClassifyRoutes.category(data, 2).getString("notice"),
                ((TextView) rules.findViewById(R.id.tv_content)).getText().toString());
        rules.findViewById(R.id.rl_finish).performClick();
        assertTrue(rules.isFinishing());

        fill(publish, "标题", "江边三室 拎包入住");
        fill(publish, "地址", "滨江路1号");
        // With title and address filled but no price, submitting stops at the price check and
        // shows a toast.
        publish.rl_finish.performClick();
        assertEquals("请填写价格", ShadowToast.getTextOfLatestToast());
        fill(publish, "价格", "120万");
        fill(publish, "联系电话", "13900000000");
        publish.rl_finish.performClick();
        // Once the form is complete, submitting closes the form with RESULT_OK and the new post is
        // added last to data.posts, owned by user 7 and with the price in its fields.
        waitFor(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        JSONObject stored = data.posts.get(data.posts.size() - 1);
        assertEquals(7, stored.getIntValue("uid"));
        assertEquals("120万", stored.getJSONObject("fields").getString("price"));

        // Hands RESULT_OK back to the list as if the form had just returned; the list is then
        // expected to reload and show the new post.
        shadowOf(list).receiveResult(form, Activity.RESULT_OK, null);
        waitFor(() -> row(list, "江边三室 拎包入住") != null);
    }

    private static void fill(ClassifyPublishActivity publish, String label, String value) {
        // Only laid-out rows are searched; the first row holding the label gets the value typed
        // into its et_value, and a missing label throws AssertionError.
        for (int i = 0; i < publish.rv_content.getChildCount(); i++) {
            View row = publish.rv_content.getChildAt(i);
            if (findTextAnyState(row, label) != null) {
                ((EditText) row.findViewById(R.id.et_value)).setText(value);
                return;
            }
        }
        throw new AssertionError("no field " + label);
    }

    private Dialog openManager(ClassifyListActivity list, int infoId) throws Exception {
        // Opens the management sheet for the given post id straight from the list's fragment
        // manager, with no row tap involved.
        new ClassifyBottomSheetDialog().showManager(list.getSupportFragmentManager(), new ClassifyBottomEntity(infoId, 0, 0));
        // The wait ends only when the newest dialog is showing and its text includes 显示中, meaning
        // the post's details have loaded.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && containing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "显示中") != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void managingOnesPostRefreshesItAndPinsOnlyWhenPaid() throws Exception {
        logIn(backend, 7, "tester");
        // One day older than now (86400 s), so before the refresh this post sorts after the
        // cleaning post.
        long old = System.currentTimeMillis() / 1000 - 86400;
        JSONObject mine = ClassifyRoutes.addPost(data, 4, 7, old, new String[]{"title", "搬家 拆装空调"},
                new String[]{"mobile", "13700000000"});
        int id = mine.getIntValue("info_id");
        ClassifyListActivity list = start(ClassifyListActivity.class, list(4));
        waitFor(() -> row(list, "搬家 拆装空调") != null);
        assertTrue(list.rv_content.indexOfChild(row(list, "搬家 拆装空调")) > list.rv_content.indexOfChild(row(list, "专业保洁")));

        Dialog sheet = openManager(list, id);
        View content = sheet.getWindow().getDecorView();
        content.findViewById(R.id.tv_refresh).performClick();
        waitFor(() -> findTextAnyState(content, "立即刷新") != null);
        findTextAnyState(content, "立即刷新").performClick();
        // Refreshing sets operate_time to a time later than old, and the sheet closes.
        waitFor(() -> mine.getLongValue("operate_time") > old && !sheet.isShowing());
        // the list heard of it and reloaded: the refreshed post comes first
        waitFor(() -> row(list, "搬家 拆装空调") != null && row(list, "专业保洁") != null
                && list.rv_content.indexOfChild(row(list, "搬家 拆装空调")) < list.rv_content.indexOfChild(row(list, "专业保洁")));

        Dialog pinSheet = openManager(list, id);
        View pinContent = pinSheet.getWindow().getDecorView();
        pinContent.findViewById(R.id.tv_top).performClick();
        // Choosing the pin option loads the duration choices, and 3天 is picked.
        waitFor(() -> containing(pinContent, "3天") != null);
        containing(pinContent, "3天").performClick();
        findTextAnyState(pinContent, "立即置顶").performClick();
        waitFor(() -> findTextAnyState(pinContent, "置顶未支付") != null);
        // With pinPaid false the server reports the pin as unpaid, and top_until stays 0.
        assertEquals(0L, mine.getLongValue("top_until"));

        // The flag is flipped on the shared data, so the next request to pin succeeds.
        data.pinPaid = true;
        findTextAnyState(pinContent, "立即置顶").performClick();
        waitFor(() -> !pinSheet.isShowing());
        // 3 × 86400 = 259200 s after now, less 5 s of slack for the time spent between the click
        // and this check.
        assertTrue(mine.getLongValue("top_until") >= System.currentTimeMillis() / 1000 + 3 * 86400 - 5);
        // After reloading, the pinned row shows a pin label.
        waitFor(() -> row(list, "搬家 拆装空调") != null && containing(row(list, "搬家 拆装空调"), "置顶") != null);
    }

    @Test
    public void someoneElsesPostCannotBeManaged() throws Exception {
        logIn(backend, 7, "tester");
        // The first stored post is used because it does not belong to the logged-in user 7.
        int othersId = data.posts.get(0).getIntValue("info_id");
        ClassifyListActivity list = start(ClassifyListActivity.class, list(1));
        waitFor(() -> row(list, "城东客运站—机场") != null);
        new ClassifyBottomSheetDialog().showManager(list.getSupportFragmentManager(), new ClassifyBottomEntity(othersId, 0, 0));
        // For a post the user does not own, the sheet shows 信息不存在 instead of the post's details.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findTextAnyState(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "信息不存在") != null);
        long before = data.posts.get(0).getLongValue("operate_time");
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_refresh).performClick();
        // Refresh offers no confirm button, and the post's operate_time is left unchanged.
        assertNull(findTextAnyState(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即刷新"));
        assertEquals(before, data.posts.get(0).getLongValue("operate_time"));
    }
}
