/*
 * Robolectric tests that drive the dating screens against a backend started fresh for each test.
 * setUp resets the tap guard, starts the backend and sets the app.base_url property to its
 * address, then clears the session, in that order, before any activity is built. Each test seeds
 * users, likes or gifts straight into the backend store and picks a session user with signIn. It
 * then starts activities through start, which records every controller so tearDown can destroy
 * them before stopping the backend. Results are read back from view text, started intents, toasts
 * and the store's own records, polling with waitFor until asynchronous loads land.
 */
package com.pelmevex.app27848.dating;

import static com.pelmevex.app27848.forum.ForumBoardTest.forgetLastTap;
import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.DatingCharmListActivity;
import com.pelmevex.app27848.activity.DatingFootprintActivity;
import com.pelmevex.app27848.activity.DatingGiftActivity;
import com.pelmevex.app27848.activity.DatingGiftPopularityActivity;
import com.pelmevex.app27848.activity.DatingHomeActivity;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.activity.My.EditDatingNameActivity;
import com.pelmevex.app27848.activity.My.MyLikeActiivty;
import com.pelmevex.app27848.activity.My.MyLikeStrangerActiivty;
import com.pelmevex.app27848.activity.My.MyMeetActivity;
import com.pelmevex.app27848.activity.adapter.OrganGroupAdapter;
import com.pelmevex.app27848.api.dating.DatingApi;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app27848.fragment.DatingRankListFragment;
import com.pelmevex.app27848.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app27848.fragment.my.MyMeetFragment;
import com.pelmevex.app27848.util.UserManager;
import com.pelmevex.app27848.wedgit.adapter.MeetFilterAdapter;
import com.qianfanyun.base.entity.my.GrouEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app27848.fragment.adapter.JiaoyouFragmentTopAdapter;
import common.kit.util.store.KeyValueStore;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.DatingRoutes;
import common.kit.http.HttpClient;

/**
 * RobolectricTestRunner runs the Android framework on the JVM, so activities, dialogs and the main
 * looper are simulated inside the test process.
 */
@RunWith(RobolectricTestRunner.class)
public class DatingTest {

    /**
     * Replaced in every setUp and stopped in tearDown; its store holds the users, tokens and gift
     * records that tests seed and later inspect.
     */
    private Backend backend;
    /**
     * Dating view over the same store: tests append likes to it directly and read the greetings
     * the app posted.
     */
    private DatingRoutes.Data data;
    /**
     * Filled by start in launch order, so tearDown can take each activity through its remaining
     * lifecycle.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the tap guard keeps its last tap time for the whole JVM, while each test's clock starts again near 0
        forgetLastTap();
        // A new backend per test keeps data seeded by one test from showing up in another.
        backend = Backend.start(0);
        // Set before any activity starts in the test, so the property already holds this backend's
        // address when the app reads it.
        System.setProperty("app.base_url", backend.url());
        // Every test starts logged out; likesNeedLogIn depends on this to see the redirect to
        // login.
        UserManager.getInstance().clearUserInfo();
        data = DatingRoutes.data(backend.store);
    }

    @After
    public void tearDown() {
        // Each controller goes pause, stop, destroy in that order, matching the Android lifecycle
        // after setup() left it resumed.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        // Stopped only after all activities are destroyed.
        backend.stop();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and makes the window visible, so views exist as soon
        // as this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Stores a user with a dating profile. */
    private JSONObject addUser(int uid, String name, int gender, int age, String habitation) {
        JSONObject user = new JSONObject();
        user.put("uid", uid);
        user.put("username", name);
        user.put("gender", gender);
        user.put("age", String.valueOf(age));
        user.put("height", "170");
        user.put("job", "设计师");
        user.put("habitation", habitation);
        backend.store.users.add(user);
        return user;
    }

    /** Switches the app's session to a stored user. */
    private void signIn(int uid, String name) {
        UserDataEntity entity = new UserDataEntity();
        entity.setUser_id(uid);
        entity.setUsername(name);
        // The token comes from the store for that uid, and saving the entity replaces the current
        // session, so a test can switch users mid-test without a login screen.
        entity.setToken(backend.store.login(uid));
        UserManager.getInstance().saveUser(entity);
    }

    private static View root(Activity activity) {
        // The decor view covers the whole window, including views outside the content layout.
        return activity.getWindow().getDecorView();
    }

    private static void tap(View view) {
        // Moves the shadow clock one second forward before each click, so back-to-back taps are
        // never close enough in time to be dropped by the tap guard that setUp resets.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    /**
     * Finds the pager page whose "type" argument matches; returns null while that page has not
     * been added yet, which is why callers check for null inside waitFor.
     */
    private MyMeetFragment meetPage(FragmentActivity activity, int type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyMeetFragment && fragment.getArguments().getInt("type") == type) {
                return (MyMeetFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Opens the given user's dating home as the current session user, taps "喜欢" once it has
     * loaded, and waits for "已喜欢" to confirm that the like went through before returning.
     */
    private void likeFromHome(String userId) throws Exception {
        final DatingHomeActivity home = start(DatingHomeActivity.class, intent(DatingHomeActivity.class).putExtra("user_id", userId));
        waitFor(() -> findTextAnyState(root(home), "喜欢") != null);
        tap(findTextAnyState(root(home), "喜欢"));
        waitFor(() -> findTextAnyState(root(home), "已喜欢") != null);
    }

    @Test
    public void likeShowsInLikedMeThenAsMutual() throws Exception {
        // User 1 likes user 2 first; user 2 should then see 阿花 on page type 0 but not on type 2
        // until liking back.
        addUser(1, "阿花", 2, 24, "广东广州");
        addUser(2, "小明", 1, 27, "浙江杭州");
        signIn(1, "阿花");
        likeFromHome("2");

        signIn(2, "小明");
        final MyMeetActivity meet = start(MyMeetActivity.class, intent(MyMeetActivity.class));
        waitFor(() -> meetPage(meet, 0) != null && findTextAnyState(meetPage(meet, 0).getView(), "阿花") != null);
        // No wait here: page 2 is expected to be attached by the time page 0 has loaded, otherwise
        // getView() on a null page throws.
        assertNull(findTextAnyState(meetPage(meet, 2).getView(), "阿花"));

        // User 2 likes back from the same session, so both directions now exist in the store.
        likeFromHome("1");
        // A new activity is started so every page loads again from the backend instead of showing
        // the lists the first activity cached.
        final MyMeetActivity again = start(MyMeetActivity.class, intent(MyMeetActivity.class));
        waitFor(() -> meetPage(again, 2) != null && findTextAnyState(meetPage(again, 2).getView(), "阿花") != null);
        // each page loads with its own request
        waitFor(() -> meetPage(again, 1) != null && findTextAnyState(meetPage(again, 1).getView(), "阿花") != null);
    }

    @Test
    public void likesNeedLogIn() {
        // No one is signed in after setUp, so the screen finishes at once and starts
        // LoginActivity.
        MyMeetActivity meet = start(MyMeetActivity.class, intent(MyMeetActivity.class));
        assertTrue(meet.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(meet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void olderLikesScreenShowsTheSameTabs() throws Exception {
        addUser(1, "阿花", 2, 24, "广东广州");
        addUser(2, "小明", 1, 27, "浙江杭州");
        // The like from user 1 to user 2 is seeded directly, skipping the home screen.
        data.likes.add(like(1, 2));
        signIn(2, "小明");
        final MyLikeActiivty likes = start(MyLikeActiivty.class, intent(MyLikeActiivty.class));
        // The tab title is checked without waiting, because titles exist right after setup while
        // the list loads later.
        assertNotNull(findTextAnyState(root(likes), "相互喜欢"));
        waitFor(() -> meetPage(likes, 0) != null && findTextAnyState(meetPage(likes, 0).getView(), "阿花") != null);
    }

    /**
     * One like record: uid "from" liked uid "to".
     */
    private static JSONObject like(int from, int to) {
        JSONObject like = new JSONObject();
        like.put("from", from);
        like.put("to", to);
        return like;
    }

    @Test
    public void cardOpensDatingHomeAndGreets() throws Exception {
        addUser(1, "阿花", 2, 24, "广东广州");
        addUser(2, "小明", 1, 27, "浙江杭州");
        data.likes.add(like(1, 2));
        signIn(2, "小明");
        final MyMeetActivity meet = start(MyMeetActivity.class, intent(MyMeetActivity.class));
        waitFor(() -> meetPage(meet, 0) != null && findTextAnyState(meetPage(meet, 0).getView(), "阿花") != null);
        // Only children that have been laid out exist, so child 0 is the first card, here 阿花.
        RecyclerView list = meetPage(meet, 0).getView().findViewById(R.id.recyclerView);
        View card = list.getChildAt(0);
        assertEquals("24岁·170cm·设计师", ((TextView) card.findViewById(R.id.tv_info_item_jiaoyou)).getText().toString());

        tap(card);
        // Robolectric only records started intents, so the test reads the intent and launches it
        // itself below.
        Intent opened = shadowOf(meet).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), opened.getComponent().getClassName());
        // The uid travels as the string "1", not as an int extra.
        assertEquals("1", opened.getStringExtra("user_id"));
        final DatingHomeActivity home = start(DatingHomeActivity.class, opened);
        waitFor(() -> findTextAnyState(root(home), "广东广州") != null);
        assertNotNull(findTextAnyState(root(home), "阿花"));

        // The greet button on the same card opens a dialog of preset lines; tapping one should
        // post a greeting to uid 1 with that exact text.
        tap(card.findViewById(R.id.iv_hi_item_jiaoyou));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findTextAnyState(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "周末有空一起喝杯咖啡吗？") != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(findTextAnyState(dialog.getWindow().getDecorView(), "周末有空一起喝杯咖啡吗？"));
        waitFor(() -> !data.greetings.isEmpty());
        assertEquals(1, data.greetings.get(0).getIntValue("to"));
        assertEquals("周末有空一起喝杯咖啡吗？", data.greetings.get(0).getString("text"));
    }

    @Test
    public void visitShowsInFootprints() throws Exception {
        addUser(1, "阿花", 2, 24, "广东广州");
        addUser(2, "小明", 1, 27, "浙江杭州");
        signIn(2, "小明");
        // User 2 opens user 1's home, which the backend records as a visit.
        final DatingHomeActivity home = start(DatingHomeActivity.class, intent(DatingHomeActivity.class).putExtra("user_id", "1"));
        waitFor(() -> findTextAnyState(root(home), "阿花") != null);

        signIn(1, "阿花");
        final DatingFootprintActivity footprints = start(DatingFootprintActivity.class, intent(DatingFootprintActivity.class));
        waitFor(() -> findTextAnyState(root(footprints), "小明") != null);
        // One visit yields a count of 1, and a visit just made is labelled 刚刚.
        assertNotNull(findTextAnyState(root(footprints), "来访1次 · 刚刚"));

        // Tapping the footprint row opens the visitor's home, so the extra carries the visitor uid
        // "2", not the signed-in user's.
        tap(((RecyclerView) footprints.findViewById(R.id.recyclerView)).getChildAt(0));
        Intent opened = shadowOf(footprints).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("user_id"));
    }

    /**
     * Reads names from attached rows only, so a list still loading gives an empty result.
     */
    private static List<String> names(DatingRankListFragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name_dating_rank)).getText().toString());
        }
        return names;
    }

    /**
     * Same lookup as meetPage, for ranking pages keyed by their "type" argument.
     */
    private static DatingRankListFragment page(FragmentActivity activity, int type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DatingRankListFragment && fragment.getArguments().getInt("type") == type) {
                return (DatingRankListFragment) fragment;
            }
        }
        return null;
    }

    /**
     * All three gifts go to user 2: sender 3 gives two (values 10 and 25, last arguments 3600 and
     * 7200) and sender 4 gives one (value 30, last argument ten days in seconds).
     */
    private void storeGifts() {
        addUser(2, "小明", 1, 27, "浙江杭州");
        addUser(3, "送花人", 1, 30, "北京");
        addUser(4, "老朋友", 1, 40, "上海");
        DatingRoutes.addGift(backend.store, 3, 2, "玫瑰", 10, 3600);
        DatingRoutes.addGift(backend.store, 4, 2, "跑车", 30, 10 * 86400);
        DatingRoutes.addGift(backend.store, 3, 2, "钻戒", 25, 7200);
    }

    @Test
    public void charmRankingOrdersByStoredGifts() throws Exception {
        storeGifts();
        // A second gift from sender 4 with the same ten-day last argument, so both of 老朋友's gifts
        // share it.
        DatingRoutes.addGift(backend.store, 4, 2, "玫瑰", 40, 10 * 86400);
        final DatingCharmListActivity charm = start(DatingCharmListActivity.class, intent(DatingCharmListActivity.class).putExtra("uid", "2"));
        waitFor(() -> page(charm, 0) != null && !names(page(charm, 0)).isEmpty());
        // Page 0 lists only 送花人, whose gifts are the only ones with the shorter last arguments.
        assertEquals(Arrays.asList("送花人"), names(page(charm, 0)));
        ((androidx.viewpager.widget.ViewPager) charm.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor(() -> page(charm, 1) != null && names(page(charm, 1)).size() == 2);
        // Page 1 puts 老朋友 (30 + 40 across two gifts) ahead of 送花人 (10 + 25).
        assertEquals(Arrays.asList("老朋友", "送花人"), names(page(charm, 1)));
    }

    @Test
    public void giftsReceivedAndSent() throws Exception {
        storeGifts();
        // Signed in as sender 3, whose two gifts both went to user 2.
        signIn(3, "送花人");
        final DatingGiftActivity gifts = start(DatingGiftActivity.class, intent(DatingGiftActivity.class));
        ((androidx.viewpager.widget.ViewPager) gifts.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 lists the two gifts sender 3 gave, 钻戒 and 玫瑰.
        waitFor(() -> page(gifts, 1) != null && names(page(gifts, 1)).size() == 2);
        assertNotNull(findTextAnyState(page(gifts, 1).getView(), "钻戒"));
        assertNotNull(findTextAnyState(page(gifts, 1).getView(), "玫瑰"));
        // Page 0 does not show 玫瑰, which sender 3 only gave and never received.
        assertNull(findTextAnyState(page(gifts, 0).getView(), "玫瑰"));
    }

    @Test
    public void popularityShowsOwnRankOfThePageInViewAndAsksLoggedOutToLogIn() throws Exception {
        storeGifts();
        // Raises 老朋友's total to 30 + 20 = 50, still above 送花人's 35, so the page 1 order stays the
        // same.
        DatingRoutes.addGift(backend.store, 4, 2, "玫瑰", 20, 10 * 86400);
        signIn(3, "送花人");
        final DatingGiftPopularityActivity popularity = start(DatingGiftPopularityActivity.class,
                intent(DatingGiftPopularityActivity.class).putExtra("uid", "2"));
        final TextView rank = popularity.findViewById(R.id.tv_rank);
        waitFor(() -> page(popularity, 0) != null && !names(page(popularity, 0)).isEmpty());
        // On page 0 the signed-in sender 3 is the only entry, so the own rank shown is 1.
        assertEquals("1", rank.getText().toString());
        androidx.viewpager.widget.ViewPager pager = popularity.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        // After switching to page 1 the rank text must change to 2, since 老朋友 now ranks first
        // there.
        waitFor(() -> "2".contentEquals(rank.getText()));
        assertEquals(Arrays.asList("老朋友", "送花人"), names(page(popularity, 1)));
        pager.setCurrentItem(0);
        // No waitFor here: idling the main looper runs the pending page-change work, so the rank
        // is back to 1 for page 0.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1", rank.getText().toString());
        assertEquals("送花人", ((TextView) popularity.findViewById(R.id.tv_username)).getText().toString());
        // With a session, the bottom button just closes the screen.
        tap(popularity.findViewById(R.id.bottom_button));
        assertTrue(popularity.isFinishing());

        // Logs out to check the same button's other branch on a second screen.
        UserManager.getInstance().clearUserInfo();
        final DatingGiftPopularityActivity loggedOut = start(DatingGiftPopularityActivity.class,
                intent(DatingGiftPopularityActivity.class).putExtra("uid", "2"));
        waitFor(() -> page(loggedOut, 0) != null && !names(page(loggedOut, 0)).isEmpty());
        tap(loggedOut.findViewById(R.id.bottom_button));
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
        // Logged out, the button starts LoginActivity and leaves the popularity screen open.
        assertFalse(loggedOut.isFinishing());
    }

    @Test
    public void nicknameSavesAndEmptyShowsItsWarning() throws Exception {
        // Uses the shared logIn helper, not signIn, for user 2.
        logIn(backend, 2, "小明");
        Intent start = intent(EditDatingNameActivity.class).putExtra("name", "小明")
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("阳光男孩", "甜心")));
        final EditDatingNameActivity edit = start(EditDatingNameActivity.class, start);
        EditText name = edit.findViewById(R.id.et_name);
        TextView save = edit.findViewById(R.id.tv_save);

        // An empty name shows the hint and keeps save disabled, with no toast.
        name.setText("");
        assertEquals("请设置交友昵称", name.getHint().toString());
        assertFalse(save.isEnabled());
        name.setText("小");
        // A single character raises the "at least 2" toast and save stays off.
        assertEquals("昵称不能少于2个字", ShadowToast.getTextOfLatestToast());
        assertFalse(save.isEnabled());

        // Tapping a suggestion from the "list" extra fills the field and enables save.
        tap(findTextAnyState(root(edit), "阳光男孩"));
        assertEquals("阳光男孩", name.getText().toString());
        assertTrue(save.isEnabled());
        tap(save);
        waitFor(edit::isFinishing);
        // Saving must reach the store: user 2's dating_name becomes the chosen suggestion.
        assertEquals("阳光男孩", backend.store.user(2).getString("dating_name"));
    }

    @Test
    public void filterNarrowsTheCards() throws Exception {
        addUser(1, "阿花", 2, 24, "广东广州");
        addUser(2, "小明", 1, 27, "浙江杭州");
        addUser(3, "小红", 2, 33, "广东深圳");
        // A bare Activity only hosts the filter list and provides a context for the adapters.
        final Activity host = start(Activity.class, intent(Activity.class));
        DatingApi api = HttpClient.getInstance().create(DatingApi.class);
        // execute() runs the call synchronously against this test's backend, so the options are
        // ready before the adapter is built.
        List<MakeFriendsData.ListOptionsEntity> options = api.getFilterOptions().execute().body().getData();

        // Filled by the callback as options are picked and sent as the query of every list request
        // below.
        final Map<String, Object> filter = new HashMap<>();
        // "浙江" and "杭州" only set the location the filter displays; nothing enters the map until an
        // address is picked in the dialog.
        MeetFilterAdapter filterAdapter = new MeetFilterAdapter(host, "浙江", "杭州", new MeetFilterAdapter.FilterCallback() {
            @Override
            public void onLocationMenuClick(TextView view) {
            }

            @Override
            public void onAddressSelected(String address) {
                filter.put("habitation", address);
            }

            @Override
            public void onOptionSelected(MakeFriendsData.OptionsEntity option) {
                filter.put(option.getName(), option.getValue());
            }
        });
        RecyclerView filters = new RecyclerView(host);
        filters.setLayoutManager(new LinearLayoutManager(host));
        filters.setAdapter(filterAdapter);
        host.setContentView(filters);
        filterAdapter.setData(options);
        waitFor(() -> findTextAnyState(filters, "女") != null);
        assertNotNull(findTextAnyState(filters, "浙江杭州"));

        JiaoyouFragmentAdapter cards = new JiaoyouFragmentAdapter(host);
        cards.setData(api.getDatingList(filter).execute().body().getData());
        // The adapter counts one row more than the items: three users give 3 + 1 = 4.
        assertEquals(3 + 1, cards.getItemCount());

        tap(findTextAnyState(filters, "女"));
        // Picking "女" stores gender "2", which leaves 阿花 and 小红, so 2 + 1 = 3 rows.
        assertEquals("2", filter.get("gender"));
        cards.setData(api.getDatingList(filter).execute().body().getData());
        assertEquals(2 + 1, cards.getItemCount());

        // The click target is the parent of the location text, which opens the address dialog.
        tap((View) findTextAnyState(filters, "浙江杭州").getParent());
        Dialog address = ShadowDialog.getLatestDialog();
        // The province is picked before the city; the callback then receives "广东深圳" joined.
        tap(findTextAnyState(address.getWindow().getDecorView(), "广东"));
        tap(findTextAnyState(address.getWindow().getDecorView(), "深圳"));
        assertEquals("广东深圳", filter.get("habitation"));
        assertNotNull(findTextAnyState(filters, "广东深圳"));
        ModuleDataEntity.DataEntity narrowed = api.getDatingList(filter).execute().body().getData();
        cards.setData(narrowed);
        // Gender 2 plus habitation 广东深圳 leaves only 小红: 1 + 1 = 2 rows.
        assertEquals(1 + 1, cards.getItemCount());
        assertEquals("小红", cards.items.get(0).getUsername());
    }

    @Test
    public void likersOfAUserAndMissingUid() throws Exception {
        addUser(1, "阿花", 2, 24, "广东广州");
        addUser(2, "小明", 1, 27, "浙江杭州");
        data.likes.add(like(1, 2));
        // The uid goes in as an int extra and shows who liked user 2, here 阿花.
        final MyLikeStrangerActiivty likers = start(MyLikeStrangerActiivty.class, intent(MyLikeStrangerActiivty.class).putExtra("uid", 2));
        waitFor(() -> findTextAnyState(root(likers), "阿花") != null);

        // Without a uid the screen shows the "uid不能为空" toast and finishes immediately.
        MyLikeStrangerActiivty missing = start(MyLikeStrangerActiivty.class, intent(MyLikeStrangerActiivty.class));
        assertEquals("uid不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(missing.isFinishing());
    }

    @Test
    public void datingNoticeModuleShowsUnlessTurnedOffAndRemoves() throws Exception {
        final Activity host = start(Activity.class, intent(Activity.class));
        RecyclerView list = new RecyclerView(host);
        // The top adapter is built on a VirtualLayoutManager and shares its recycled view pool
        // with the list.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(host);
        list.setLayoutManager(layoutManager);
        JiaoyouFragmentTopAdapter adapter = new JiaoyouFragmentTopAdapter(host, list.getRecycledViewPool(), layoutManager);
        list.setAdapter(adapter);
        host.setContentView(list);
        ModuleItemEntity notice = new ModuleItemEntity();
        // A module of type 2108 whose data holds only the text to show.
        notice.setType(2108);
        JSONObject text = new JSONObject();
        text.put("text", "交友请注意保护个人隐私");
        notice.setData(text);

        adapter.setItems(new ArrayList<>(Arrays.asList(notice)));
        waitFor(() -> findTextAnyState(list, "交友请注意保护个人隐私") != null);
        // After removal no module adapters remain, since the notice was the only item.
        adapter.removeNoticeAdapter();
        assertTrue(adapter.getModuleAdapters().isEmpty());

        // With show_meet_notice false, setItems adds no adapter for the same notice item.
        KeyValueStore.getInstance().putBoolean("show_meet_notice", false);
        try {
            adapter.setItems(new ArrayList<>(Arrays.asList(notice)));
            assertTrue(adapter.getModuleAdapters().isEmpty());
        } finally {
            // Restored in finally so later tests see the notice enabled even if the assertion
            // above fails.
            KeyValueStore.getInstance().putBoolean("show_meet_notice", true);
        }
    }

    @Test
    public void organGroupRowsShowIpOnTheLastOnly() {
        Activity host = start(Activity.class, intent(Activity.class));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        OrganGroupAdapter adapter = new OrganGroupAdapter(host);
        list.setAdapter(adapter);
        host.setContentView(list);
        List<GrouEntity> rows = new ArrayList<>();
        // Three title/value rows; only the value text and the visibility of each row's line and ip
        // views are checked.
        for (String[] pair : new String[][]{{"组织名称", "城东支部"}, {"成立时间", "2019"}, {"成员", "32人"}}) {
            GrouEntity row = new GrouEntity();
            row.setTitle(pair[0]);
            row.setValue(pair[1]);
            rows.add(row);
        }
        adapter.setData(rows);
        // An exact 480×800 measure and layout makes the RecyclerView create and bind its children,
        // which a detached list would not.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getChildCount());
        assertEquals("城东支部", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_organgroup)).getText().toString());
        // The first row hides its divider line.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.line_item_organgroup).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_ip_item_organgroup).getVisibility());
        // Only the last row, index 2 of 3, shows the ip view; earlier rows hide it.
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.tv_ip_item_organgroup).getVisibility());
    }
}
