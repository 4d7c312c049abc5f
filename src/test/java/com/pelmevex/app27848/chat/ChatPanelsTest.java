/*
 * Robolectric tests of chat screens and adapters, run against a Backend. They cover sending a
 * place picked from ChatActivity's more panel and the group QR-code card's save and share buttons.
 * They also cover how ChatNearbyAdapter merges pages of nearby people and opens a profile, and
 * that ChatNearByDelegateAdapter builds adapters only for nearby-people modules. The last two
 * tests cover sharing into a group and multi-choosing groups in ShareGroupActivity. setUp resets
 * the shared singletons, logs in uid 1 and adds user 2, "lily". Every activity opened through
 * open, or added to controllers by hand, is destroyed in tearDown before the backend stops.
 */
package com.pelmevex.app27848.chat;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Chat.ChatActivity;
import com.pelmevex.app27848.activity.Chat.GroupQrCodeActivity;
import com.pelmevex.app27848.activity.Chat.ShareGroupActivity;
import com.pelmevex.app27848.entity.my.ChatRecentlysEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.activity.Chat.adapter.ChatNearByDelegateAdapter;
import com.pelmevex.app27848.activity.Chat.adapter.ChatNearbyAdapter;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfan.module.adapter.nearby.InfoFlowNearByPeopleAdapter;
import com.pelmevex.app27848.activity.My.PersonHomeActivity;
import com.pelmevex.app27848.util.UserManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.ChatRoutes;
import common.sdk.im.manager.ConversationManager;
import lib.base.common.service.map.NearbyPlaces;
import lib.utils.PathConfig;

@RunWith(RobolectricTestRunner.class)
public class ChatPanelsTest {

    private Backend backend;
    /**
     * Controllers of every activity a test opens, so tearDown can take each one through pause,
     * stop and destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        UserManager.getInstance().clearUserInfo();
        // ConversationManager, NearbyPlaces and the group list in MyApplication are static state,
        // so each is reset to keep one test's messages, places or groups out of the next.
        ConversationManager.instance.clear();
        NearbyPlaces.clear();
        MyApplication.setGroupEntityList(null);
        logIn(backend, 1, "me");
        JSONObject other = new JSONObject();
        other.put("uid", 2);
        other.put("username", "lily");
        // Adds "lily" as uid 2 in the backend's user store, the peer that ChatActivity is opened
        // with below.
        backend.store.users.add(other);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * Records the controller before setup, so the activity is still torn down if a later step
     * fails.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        return controller.setup().visible().get();
    }

    /**
     * Measures with spec 0 (unspecified) and lays the list out at 1080 by 3000 px. This layout
     * pass creates the row views, so getChildCount and the text searches see the bound rows.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    @Test
    public void morePanelPicksAPlaceAroundTheCurrentOneAndSendsIt() throws Exception {
        // Sets the current position that the picker lists places around; the two places added next
        // are what the panel shows.
        NearbyPlaces.setPlace(30.5, 114.3);
        NearbyPlaces.addPlace("City Library", "1 River Road", 30.51, 114.31);
        NearbyPlaces.addPlace("Old Market", "9 Hill Street", 30.52, 114.32);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("uid", "2");
        intent.putExtra("nickname", "lily");
        Activity activity = open(ChatActivity.class, intent);

        activity.findViewById(R.id.btn_chat_more).performClick();
        RecyclerView more = laidOut(activity, R.id.rv_chat_more);
        waitFor(() -> more.getChildCount() == 7);
        ((View) findTextAnyState(more, "位置").getParent()).performClick();

        RecyclerView places = laidOut(activity, R.id.rv_chat_places);
        assertEquals(View.VISIBLE, places.getVisibility());
        // Two rows, one for each added place.
        waitFor(() -> places.getChildCount() == 2);
        ((View) findTextAnyState(places, "Old Market").getParent()).performClick();

        ChatRoutes routes = ChatRoutes.of(backend);
        waitFor(() -> routes.messages.size() == 1);
        assertEquals(5, routes.messages.get(0).getIntValue("type"));
        // The content joins the place name and address with a single space: "Old Market" and "9
        // Hill Street".
        assertEquals("Old Market 9 Hill Street", routes.messages.get(0).getString("content"));
        // The message is also kept locally, under the conversation for uid "2", and its location
        // content is read from there.
        QfMessage sent = ConversationManager.instance.getConversation("2", 1).getMessageList().get(0);
        // the picked place's own coordinates, not the user's
        assertEquals(30.52, ((QfLocationMessageContent) sent.getContentObject()).getLat(), 0.0001);
        assertEquals(114.32, ((QfLocationMessageContent) sent.getContentObject()).getLng(), 0.0001);
        RecyclerView list = laidOut(activity, R.id.rv_chat_list);
        // The sent place also appears as a row in the chat list itself.
        waitFor(() -> findTextAnyState(list, "Old Market 9 Hill Street") != null);
    }

    @Test
    public void groupQrCardShowsTheGroupAndWaitsForTheCodeBeforeSaving() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupQrCodeActivity.class);
        intent.putExtra("group_name", "Runners");
        intent.putExtra("group_desc", "Sunday mornings");
        intent.putExtra("group_avatar", "http://127.0.0.1:1/a.png");
        intent.putExtra("qrcode_url", "http://127.0.0.1:1/qr.png");
        Activity activity = open(GroupQrCodeActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        assertNotNull(findTextAnyState(root, "Runners"));
        assertNotNull(findTextAnyState(root, "Sunday mornings"));

        // the code image never loaded, so saving only says it is still loading
        activity.findViewById(R.id.tv_save).performClick();
        waitFor(() -> findTextAnyState(root, "二维码加载中~") != null);
    }

    @Test
    public void shareHandsTheLoadedQrCardOverAsAReadableContentUri() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupQrCodeActivity.class);
        intent.putExtra("group_name", "Runners");
        // An image the backend serves, so the code loads, which the share button needs.
        intent.putExtra("qrcode_url", backend.url() + "image/placeholder.png");
        // PathConfig keeps the cache folder of the first test in this JVM, while each test has its
        // own; this test's folder is made to lead there, so FileProvider finds the card under it
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File root = new File(PathConfig.CACHE_PATH).getParentFile();
        if (!cache.getCanonicalPath().equals(root.getCanonicalPath())) {
            root.mkdirs();
            // The cache folder is moved aside first, because createSymbolicLink fails when
            // something already exists at the link's path.
            assertTrue(cache.renameTo(new File(cache.getPath() + ".own")));
            Files.createSymbolicLink(cache.toPath(), root.toPath());
        }
        Activity activity = open(GroupQrCodeActivity.class, intent);
        ImageView code = activity.findViewById(R.id.sdv_qrcode);
        // Waits until a bitmap is in place; before that, the card counts as still loading, as in
        // the test above.
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        activity.findViewById(R.id.tv_share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing starts a chooser, and the actual send intent travels inside it as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The read grant is set on both the chooser and the send intent it wraps.
        assertTrue((chooser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void nearbyListShowsPeopleAndOpensTheirProfile() throws Exception {
        // A plain Activity hosts the adapter, so the test works without any chat screen.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        controllers.add(controller);
        Activity activity = controller.setup().visible().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ChatNearbyAdapter adapter = new ChatNearbyAdapter(activity, new Handler(Looper.getMainLooper()));
        list.setAdapter(adapter);
        activity.setContentView(list);
        InfoFlowNearByPeople lily = new InfoFlowNearByPeople();
        lily.setUser_id(2);
        lily.setUser_name("lily");
        lily.setNear_distance("300m");
        InfoFlowNearByPeople tom = new InfoFlowNearByPeople();
        tom.setUser_id(3);
        tom.setUser_name("tom");
        tom.setNear_distance("1.2km");
        // lily appears twice in one page, but the adapter keeps two items, one for each user id.
        adapter.addData(Arrays.asList(lily, tom, lily));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        waitFor(() -> findTextAnyState(list, "tom") != null);
        assertEquals(2, adapter.items.size());
        assertNotNull(findTextAnyState(list, "1.2km"));
        // a next page with one known and two new people adds both new rows after the old ones
        InfoFlowNearByPeople sam = new InfoFlowNearByPeople();
        sam.setUser_id(4);
        sam.setUser_name("sam");
        InfoFlowNearByPeople ann = new InfoFlowNearByPeople();
        ann.setUser_id(5);
        ann.setUser_name("ann");
        // tom is already listed, so only sam and ann are added.
        adapter.addData(Arrays.asList(tom, sam, ann));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        waitFor(() -> findTextAnyState(list, "ann") != null);
        assertNotNull(findTextAnyState(list, "sam"));

        ((View) findTextAnyState(list, "tom").getParent()).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), started.getComponent().getClassName());
        // The profile screen receives the user id as a string extra: "3" for tom.
        assertEquals("3", started.getStringExtra("uid"));
    }

    @Test
    public void chatFeedBuildsOnlyTheNearbyPeopleModules() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        controllers.add(controller);
        Activity activity = controller.setup().visible().get();
        ChatNearByDelegateAdapter feed = new ChatNearByDelegateAdapter(activity, new RecyclerView.RecycledViewPool(),
                new VirtualLayoutManager(activity));
        JSONObject lily = new JSONObject();
        lily.put("user_id", 2);
        lily.put("user_name", "lily");
        lily.put("near_distance", "300m");
        ModuleItemEntity nearby = new ModuleItemEntity();
        // The type values decide whether a module gets an adapter: of these two items, only the
        // one with type 141 does.
        nearby.setType(141);
        nearby.setLine(1);
        // The data is a JSONObject and is read back as the module's people entry, so getUser_name
        // returns "lily".
        nearby.setData(lily);
        JSONObject post = new JSONObject();
        post.put("title", "a post");
        ModuleItemEntity other = new ModuleItemEntity();
        other.setType(111);
        other.setData(post);
        feed.setItems(Arrays.asList(other, nearby));

        assertEquals(1, feed.getModuleAdapters().size());
        InfoFlowNearByPeopleAdapter module = (InfoFlowNearByPeopleAdapter) feed.getModuleAdapters().get(0);
        assertEquals("lily", module.getModuleData().getUser_name());
        assertEquals(1, module.getLine());
    }

    @Test
    public void shareGoesIntoTheTappedGroupOfMine() throws Exception {
        ChatRoutes routes = ChatRoutes.of(backend);
        // Only the first group is given 1, the logged-in uid, among its trailing arguments, and
        // the list is expected to show just that one row.
        routes.addGroup("Runners", "", "Sunday mornings", 1, 3);
        routes.addGroup("Chess", "", "", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareGroupActivity.class);
        intent.putExtra("shareEntity", new ShareEntity("9", "Trail run", "http://127.0.0.1:1/run", "10km", "", 0, 0, 0, 0, ""));
        Activity activity = open(ShareGroupActivity.class, intent);
        RecyclerView list = laidOut(activity, R.id.recyclerView);
        // Rows appear once the groups load, so each poll lays the list out again before counting.
        waitFor(() -> laidOut(activity, R.id.recyclerView).getChildCount() == 1);
        ((View) findTextAnyState(list, "Runners").getParent()).performClick();

        waitFor(() -> routes.messages.size() == 1);
        assertEquals(2, routes.messages.get(0).getIntValue("chat_type"));
        assertEquals("1", routes.messages.get(0).getString("to"));
        // After sending, the screen finishes without any further tap.
        waitFor(activity::isFinishing);
    }

    @Test
    public void multiChooseReturnsThePickedGroups() throws Exception {
        ChatRoutes routes = ChatRoutes.of(backend);
        // Both groups are given uid 1 this time, so two rows are expected.
        routes.addGroup("Runners", "", "", 1);
        routes.addGroup("Chess", "", "", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareGroupActivity.class);
        intent.putExtra("isMultiChoose", true);
        // Caps the selection at one group; the second tap below is refused.
        intent.putExtra("chooseNum", 1);
        ActivityController<ShareGroupActivity> controller = Robolectric.buildActivity(ShareGroupActivity.class, intent);
        controllers.add(controller);
        Activity activity = controller.setup().visible().get();
        waitFor(() -> laidOut(activity, R.id.recyclerView).getChildCount() == 2);
        RecyclerView list = laidOut(activity, R.id.recyclerView);
        ((View) findTextAnyState(list, "Chess").getParent()).performClick();
        // the limit is one group: a second pick is refused
        ((View) findTextAnyState(list, "Runners").getParent()).performClick();
        // The title-bar button returns the picked groups as a ChatRecentlysEntity result.
        activity.findViewById(R.id.tv_right_title).performClick();

        Intent result = shadowOf(activity).getResultIntent();
        ChatRecentlysEntity picked = (ChatRecentlysEntity) result.getSerializableExtra("entity");
        assertEquals(1, picked.getList().size());
        assertEquals("Chess", picked.getList().get(0).getNickname());
    }
}
