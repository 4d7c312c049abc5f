/*
 * Drives the forum composer end to end under Robolectric against the local backend. It covers
 * writing a post, picking a picture, adding a topic and a place, choosing a post type and a board,
 * drafts, paid boards and the upload queue. setUp logs in user 7 with a backend token. Each test
 * opens the composer, feeds text through the editor's JavaScript bridge as the web page would,
 * taps publish, and waits until the backend holds a thread with the expected title. Screens the
 * app starts are taken from the application's started-activity queue and started for real.
 * Follow-on screens such as the board, the post and the pay screen therefore run too.
 */
package com.pelmevex.app27848.publish;

import static com.pelmevex.app27848.forum.ForumBoardTest.forgetLastTap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.DiscoveryFeedTest;
import com.pelmevex.app27848.MainTabActivity;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.StartApp;
import com.pelmevex.app27848.activity.Forum.ForumPlateActivity;
import com.pelmevex.app27848.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app27848.activity.Forum.SelectTypeActivity;
import com.pelmevex.app27848.activity.Forum.SystemPostActivity;
import com.pelmevex.app27848.activity.My.MyDraftActivity;
import com.pelmevex.app27848.activity.My.wallet.PayActivity;
import com.pelmevex.app27848.activity.Pai.PaiPublishChoosePoiActivity;
import com.pelmevex.app27848.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app27848.newforum.utils.FakeDataManager;
import com.pelmevex.app27848.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app27848.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app27848.newforum.widget.RichEditor;
import com.pelmevex.app27848.util.AppSettings;
import com.pelmevex.app27848.util.UserManager;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.PublishRoutes;
import common.app.core.upload.PublishForumTask;
import common.app.core.upload.PublishTaskManager;
import lib.base.core.db.SongStore;
import lib.base.core.photo.select.PictureSelectorActivity;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * A new local backend is started for each test and stopped in tearDown.
     */
    private Backend backend;
    /**
     * Holds every activity built by start, in start order. destroyFinished removes finished ones
     * early, and tearDown takes down the rest.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the tap guard keeps its last tap time for the whole JVM, while each test's clock starts again near 0
        forgetLastTap();
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        JSONObject user = new JSONObject();
        user.put("uid", 7);
        user.put("username", "tester");
        user.put("password", "secret");
        user.put("phone", "13800000000");
        backend.store.users.add(user);
        UserDataEntity entity = new UserDataEntity();
        entity.setUser_id(7);
        entity.setUsername("tester");
        // The token from the backend's own login lets the composer's requests pass as user 7.
        entity.setToken(backend.store.login(7));
        UserManager.getInstance().saveUser(entity);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        backend.stop();
        // Drops cached base settings, such as a publish_type set by one test, so the next test
        // loads them again.
        AppSettings.getInstance().clearCache();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Android destroys a finished screen soon after; Robolectric leaves that to the test. */
    private void destroyFinished() {
        // Uses an explicit iterator so finished controllers can be removed during the walk.
        // Screens that are not finishing stay in the list for tearDown.
        for (java.util.Iterator<ActivityController<?>> it = controllers.iterator(); it.hasNext(); ) {
            ActivityController<?> controller = it.next();
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                it.remove();
            }
        }
    }

    /** The composer as the board's publish button opens it (NewForumPublish2Activity.navToActivityWithFid). */
    private NewForumPublish2Activity openComposer(int fid) throws Exception {
        // The page parameters travel as one extra, and fid selects the board the composer opens
        // on.
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewForumPublish2Activity.class);
        intent.putExtra("pageParmer", pageParmer);
        return openComposer(intent);
    }

    private NewForumPublish2Activity openComposer(Intent intent) throws Exception {
        NewForumPublish2Activity activity = start(NewForumPublish2Activity.class, intent);
        // Waits until the composer's web editor has been asked to load a page whose URL contains
        // "editor".
        waitFor(() -> shadowOf(activity.mEditor).getLastLoadedUrl() != null && shadowOf(activity.mEditor).getLastLoadedUrl().contains("editor"));
        // the editor page finished loading
        shadowOf(activity.mEditor).getWebViewClient().onPageFinished(activity.mEditor, shadowOf(activity.mEditor).getLastLoadedUrl());
        idle();
        return activity;
    }

    /** What the editor page reports while the user types. */
    private static void typeBody(RichEditor editor, String text) {
        // Gets the object the composer registered under the name RichEditorBridge. Calling it
        // directly stands in for the page's script.
        RichEditor.Bridge bridge = (RichEditor.Bridge) shadowOf(editor).getJavascriptInterface("RichEditorBridge");
        // The arguments are the HTML body, the plain text and its length. For example, "abc" is
        // sent as "<p>abc</p>", "abc", 3.
        bridge.onTextChange("<p>" + text + "</p>", text, text.length());
        idle();
    }

    /** A tap, a moment after the previous one. */
    private static void click(View view) {
        // Moves the main looper clock on by one second before each tap, so the tap guard does not
        // treat it as too close to the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs up to 400 rounds of idle, check and 25 ms sleep, about 10 s in all, and throws an
     * AssertionError if the condition never holds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Depth-first search, in child order, for the first shown TextView whose text contains the
     * string. Hidden views are skipped, longer texts containing the string also match, and null
     * means no match.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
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

    /**
     * Returns the first thread in the backend store with exactly this title, or null. Tests poll
     * it to learn when a post has arrived.
     */
    private static JSONObject thread(Backend backend, String title) {
        for (JSONObject thread : backend.store.threads) {
            if (title.equals(thread.getString("title"))) {
                return thread;
            }
        }
        return null;
    }

    private static File imageFile(int size) throws Exception {
        // The file name includes the size, so files of different sizes are kept apart in the cache
        // directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo_" + size + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** A real picture (a plain PNG), so that the screens can show it. */
    private static File pictureFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // Uses desktop ImageIO, which runs in the test JVM, to write a 64 by 48 RGB PNG whose
        // pixels are all zero.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private <T extends Activity> T startNext(Class<T> type) {
        // Reads the application's queue, which collects starts from any activity. The intent is
        // taken off the queue, its class is checked, and it is then started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    @Test
    public void publishTextAndImageShowsInBoard() throws Exception {
        NewForumPublish2Activity activity = openComposer(1);
        // Board 1's name appears as the composer's title.
        assertEquals("本地生活", activity.publishForumTitle.getText().toString());
        activity.etTitle.setText("春天的第一场雨");
        typeBody(activity.mEditor, "今天下雨了，空气很好。");

        // pick a picture: the picker screen hands the chosen file back to the bottom bar
        click(activity.findViewById(R.id.iv_choose_pic));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        PictureSelectorActivity picker = start(PictureSelectorActivity.class, pick);
        // The picker starts a system picker for a result. Answering that request with a file URI
        // stands in for the user's choice.
        Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
        File photo = pictureFile();
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();

        click(activity.tvForumPublish);
        // Publishing starts the board screen with fid as the string "1" and finishes the composer,
        // while the upload continues in the background.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("fid"));
        assertTrue(activity.isFinishing());
        // Destroys the finished composer as Android would, so the background publish runs with the
        // composer gone.
        destroyFinished();

        waitFor(() -> thread(backend, "春天的第一场雨") != null);
        JSONObject thread = thread(backend, "春天的第一场雨");
        assertEquals(1, thread.getIntValue("fid"));
        assertEquals(7, thread.getIntValue("author_id"));
        assertEquals("今天下雨了，空气很好。", thread.getString("content"));
        assertEquals(1, thread.getJSONArray("attaches").size());
        // Exactly one file was uploaded, and it matches the written picture byte for byte.
        assertEquals(1, PublishRoutes.of(backend).files.size());
        byte[] bytes = java.nio.file.Files.readAllBytes(photo.toPath());
        assertArrayEquals(bytes, PublishRoutes.of(backend).files.values().iterator().next());
        // the uploaded picture's address gives it back
        HttpURLConnection picture = (HttpURLConnection) new URL(thread.getJSONArray("attaches").getJSONObject(0).getString("url")).openConnection();
        assertEquals(200, picture.getResponseCode());
        try (InputStream in = picture.getInputStream()) {
            assertArrayEquals(bytes, readAll(in));
        }
        // After publishing, neither draft list 0 nor draft list 1 keeps the post.
        waitFor(() -> SongStore.getDrafts(1).isEmpty() && SongStore.getDrafts(0).isEmpty());

        // The board is started from the intent the composer sent.
        Activity board = start(ForumPlateActivity.class, next);
        waitFor(() -> findText(board.getWindow().getDecorView(), "春天的第一场雨") != null);
        // the thread shows its picture under its text
        View row = findText(board.getWindow().getDecorView(), "春天的第一场雨");
        // Climbs to the row that holds the click listener, since the title text itself may not
        // accept taps.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity post = startNext(SystemPostActivity.class);
        ViewGroup pictures = post.findViewById(R.id.ll_pictures);
        // The post screen must show a single picture holding a decoded bitmap, followed by the
        // body text.
        waitFor(() -> pictures.getChildCount() == 1 && ((ImageView) pictures.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        assertEquals("今天下雨了，空气很好。", ((TextView) post.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void topicAndPlaceRowsPickAndArePublished() throws Exception {
        NewForumPublish2Activity activity = openComposer(1);
        View root = activity.getWindow().getDecorView();
        activity.etTitle.setText("公园踏青");
        typeBody(activity.mEditor, "周末去公园走走。");
        // The label sits inside the tappable row, so the test clicks the label's parent.
        click((View) findText(root, "添加话题").getParent());
        Pai_Publish_ChooseTopicActivity topic = startNext(Pai_Publish_ChooseTopicActivity.class);
        topic.etTopic.setText("春游");
        // Finishing the topic screen puts the topic, wrapped in # marks, on the composer.
        click(topic.tvFinish);
        assertNotNull(findText(root, "#春游#"));
        click((View) findText(root, "所在位置").getParent());
        PaiPublishChoosePoiActivity place = startNext(PaiPublishChoosePoiActivity.class);
        place.etPlace.setText("城南公园");
        click(place.tvFinish);
        assertNotNull(findText(root, "城南公园"));

        click(activity.tvForumPublish);
        waitFor(() -> thread(backend, "公园踏青") != null);
        JSONObject page = thread(backend, "公园踏青").getJSONObject("page");
        // The topic and the place are published in the thread's page object, under ext and
        // address.
        assertEquals("#春游#", page.getString("ext"));
        assertEquals("城南公园", page.getString("address"));
    }

    @Test
    public void typePickedBeforeTheComposerStartsChosenAndIsPublished() throws Exception {
        // Sets publish_type to 1 and reloads base settings. The wait confirms the cached setting
        // now reads 1 before the type screen opens.
        backend.store.settings.put("publish_type", 1);
        AppSettings.getInstance().requestBaseSetting(null);
        waitFor(() -> AppSettings.getInstance().getPublishType() == 1);
        // as the board's publish button opens it for a board that sorts by type
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTypeActivity.class);
        intent.putExtra("fname", "本地生活");
        intent.putExtra("fid", "1");
        SelectTypeActivity select = start(SelectTypeActivity.class, intent);
        android.widget.ListView types = select.findViewById(R.id.lv_forum);
        waitFor(() -> types.getAdapter() != null);
        assertEquals("分享", types.getAdapter().getItem(1));
        // Picks the item at position 1, with id 1, as a tap on that row would.
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewForumPublish2Activity.class.getName(), next.getComponent().getClassName());

        NewForumPublish2Activity activity = openComposer(next);
        View root = activity.getWindow().getDecorView();
        // The chosen type is drawn in 0xFF1E90FF and the other types in 0xFF666666.
        assertEquals(0xFF1E90FF, findText(root, "分享").getCurrentTextColor());
        assertEquals(0xFF666666, findText(root, "求助").getCurrentTextColor());
        activity.etTitle.setText("分享一家面馆");
        typeBody(activity.mEditor, "牛肉面很好吃。");
        click(activity.tvForumPublish);
        waitFor(() -> thread(backend, "分享一家面馆") != null);
        // The item at position 1 reaches the backend as typeid 2.
        assertEquals(2, thread(backend, "分享一家面馆").getIntValue("typeid"));
    }

    @Test
    public void forumTabPublishOpensTheComposerWithNoBoardAndTheUserChoosesOne() throws Exception {
        MainTabActivity main = start(MainTabActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(1).performClick();
        StartApp.settle();
        main.findViewById(R.id.imv_publish).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewForumPublish2Activity.class.getName(), next.getComponent().getClassName());
        NewForumPublish2Activity activity = start(NewForumPublish2Activity.class, next);
        waitFor(() -> shadowOf(activity.mEditor).getLastLoadedUrl() != null);

        // the editor page the configuration names is served, and it reports to the editor's bridge
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(activity.mEditor).getLastLoadedUrl()).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        try (InputStream in = page.getInputStream()) {
            // The served page must contain a call to the composer's bridge.
            assertTrue(new String(readAll(in), StandardCharsets.UTF_8).contains("RichEditorBridge.onTextChange("));
        }
        shadowOf(activity.mEditor).getWebViewClient().onPageFinished(activity.mEditor, shadowOf(activity.mEditor).getLastLoadedUrl());
        idle();
        // Once the page reports finished, the loading view must no longer be showing.
        assertTrue(!DiscoveryFeedTest.loadingView(activity.getWindow().getDecorView()).isShowing());
        activity.etTitle.setText("没选版块的帖子");
        typeBody(activity.mEditor, "先写内容再选版块。");
        click(activity.tvForumPublish);
        // A post with no board chosen is refused with a toast.
        assertEquals("请选择版块", ShadowToast.getTextOfLatestToast());

        // the board is chosen in the composer
        click(activity.findViewById(R.id.ll_center_title));
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForumPublishSelectActivity.class.getName(), next.getComponent().getClassName());
        ForumPublishSelectActivity select = start(ForumPublishSelectActivity.class, next);
        android.widget.ListView boards = select.findViewById(R.id.lv_forum);
        waitFor(() -> boards.getAdapter() != null);
        assertEquals("本地生活", boards.getAdapter().getItem(0));
        // Choosing the first board must put its name in the composer's title, and the post is then
        // published under fid 1.
        boards.performItemClick(boards.getAdapter().getView(0, null, boards), 0, 0);
        waitFor(() -> "本地生活".equals(activity.publishForumTitle.getText().toString()));
        click(activity.tvForumPublish);
        waitFor(() -> thread(backend, "没选版块的帖子") != null);
        assertEquals(1, thread(backend, "没选版块的帖子").getIntValue("fid"));
    }

    /**
     * Copies the stream in 4 KB chunks until read returns -1 at the end of the stream.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void leavingKeepsDraftThatDraftsScreenPublishes() throws Exception {
        NewForumPublish2Activity activity = openComposer(1);
        activity.etTitle.setText("草稿里的帖子");
        typeBody(activity.mEditor, "还没写完的内容");
        // Cancel saves the post as a draft in list 0 and says so with a toast.
        click(activity.tvCancel);
        assertEquals("已保存至草稿箱", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SongStore.getDrafts(0).size());

        MyDraftActivity drafts = start(MyDraftActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyDraftActivity.class));
        View root = drafts.getWindow().getDecorView();
        waitFor(() -> findText(root, "草稿里的帖子") != null);
        assertNotNull(findText(root, "还没写完的内容"));
        // Publishing from the drafts screen must send the saved body, and then remove the draft
        // from list 0.
        click(findText(root, "发布"));
        waitFor(() -> thread(backend, "草稿里的帖子") != null);
        assertEquals("还没写完的内容", thread(backend, "草稿里的帖子").getString("content"));
        waitFor(() -> SongStore.getDrafts(0).isEmpty());
    }

    @Test
    public void uploadQueueShowsProgressAndCancels() throws Exception {
        // a slow upload host (reads 16 KB every 100 ms, never answers) keeps the upload running
        try (ServerSocket stalled = new ServerSocket(0)) {
            // Holds the sockets accepted by the stalled server. They are closed at the end so
            // their reader threads stop.
            List<Socket> accepted = new ArrayList<>();
            // Accepts each connection and gives it a reader that takes 16 KB and then sleeps 100
            // ms, about 160 KB a second. At that rate an 8 MB upload needs close to a minute, so
            // it is still running through every check. This thread ends when the try block closes
            // the server socket and accept throws.
            Thread acceptor = new Thread(() -> {
                try {
                    while (true) {
                        Socket socket = stalled.accept();
                        accepted.add(socket);
                        new Thread(() -> {
                            byte[] buffer = new byte[16384];
                            try {
                                while (socket.getInputStream().read(buffer) >= 0) Thread.sleep(100);
                            } catch (Exception ignored) {
                            }
                        }).start();
                    }
                } catch (Exception ignored) {
                }
            });
            acceptor.start();
            // Points the app at the stalled host for this test only, and setUp sets the backend
            // address again for the next test.
            System.setProperty("app.base_url", "http://127.0.0.1:" + stalled.getLocalPort() + "/");
            PublishForumPageData data = new PublishForumPageData();
            data.target_fid = 1;
            data.title = "带大图的帖子";
            FileEntity file = new FileEntity();
            File image = imageFile(8 * 1024 * 1024);
            file.setPath(image.getAbsolutePath());
            file.setFileName(image.getName());
            data.uploadFiles.add(file);
            Long draftId = SongStore.saveDraft(-1L, 1, com.alibaba.fastjson.JSON.toJSONString(data), 1).getDraftId();
            PublishForumTask task = new PublishForumTask("test-task");
            task.startPublish(true, draftId, data);
            // Waits for progress above 1%, so the queue has something to show.
            waitFor(() -> task.getCurrentProgress() > 0.01);

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDraftActivity.class);
            // Opens tab 1 of the drafts screen, which lists uploads in progress.
            intent.putExtra(MyDraftActivity.TABINDEX, 1);
            MyDraftActivity drafts = start(MyDraftActivity.class, intent);
            View root = drafts.getWindow().getDecorView();
            waitFor(() -> findText(root, "正在上传中（0/1)") != null);
            android.widget.ProgressBar bar = root.findViewById(R.id.progress);
            assertEquals(100, bar.getMax());
            // Progress is shown on a 0 to 100 scale and is already above 0.
            assertTrue(bar.getProgress() > 0);

            click(root.findViewById(R.id.cancel));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(findText(dialog.getWindow().getDecorView(), "确定取消"));
            // the message "确定取消" also contains "确定": tap the dialog's confirm button itself
            click(((Custom2btnDialog) dialog).getConfirmButton());
            waitFor(() -> PublishTaskManager.getInstance().tasks.isEmpty());
            // Cancelling removes the task from the manager and leaves it in state 4.
            assertEquals(4, task.getTaskState());
            // the cancelled post is a draft again
            assertEquals(1, SongStore.getDrafts(0).size());
            // Closing the accepted sockets makes each reader's read throw, which ends those reader
            // threads.
            for (Socket socket : accepted) socket.close();
        }
    }

    @Test
    public void emptyBodyShowsWarningAndPublishesNothing() throws Exception {
        NewForumPublish2Activity activity = openComposer(1);
        activity.etTitle.setText("只有标题");
        click(activity.tvForumPublish);
        // A title with no body is refused with a toast. The composer stays open and no task is
        // queued.
        assertEquals("请输入帖子内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        assertTrue(PublishTaskManager.getInstance().tasks.isEmpty());
    }

    @Test
    public void paidBoardPublishesOnlyAfterPayment() throws Exception {
        // The board at index 1 of the store is given a price, and its fid is then used to open the
        // composer.
        JSONObject board = backend.store.boards.get(1);
        board.put("publish_tip", "本版块发帖需支付1元");
        board.put("publish_need_pay", 1);
        board.put("publish_price", "1.00");
        NewForumPublish2Activity activity = openComposer(board.getIntValue("fid"));
        // The board's payment tip shows in the composer and is visible.
        assertEquals("本版块发帖需支付1元", activity.zhifuTipMessage.getText().toString());
        assertEquals(View.VISIBLE, activity.zhifuTipMessage.getVisibility());
        activity.etTitle.setText("付费帖子");
        typeBody(activity.mEditor, "要付费才能发的内容");
        click(activity.tvForumPublish);

        Intent[] pay = new Intent[1];
        // Other screens may be started first, so intents are taken from the queue until one for
        // PayActivity appears. Any other intents taken along the way are dropped.
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && PayActivity.class.getName().equals(next.getComponent().getClassName())) pay[0] = next;
            return pay[0] != null;
        });
        // The pay intent carries a positive order id under pay_info.
        int orderId = pay[0].getIntExtra("pay_info", 0);
        assertTrue(orderId > 0);
        PayActivity payActivity = start(PayActivity.class, pay[0]);
        click(payActivity.findViewById(R.id.tv_pay));
        // Paying for an order the backend has not marked as paid reports it as unfinished, and no
        // thread is published.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, thread(backend, "付费帖子"));

        // Once the order is marked paid on the backend, the next pay tap publishes the thread.
        PublishRoutes.of(backend).setOrderPaid(orderId);
        click(payActivity.findViewById(R.id.tv_pay));
        waitFor(() -> thread(backend, "付费帖子") != null);
        // After the paid publish, mSendStatus reads 1 and draft list 1 is empty.
        waitFor(() -> FakeDataManager.getInstance().mSendStatus == 1 && SongStore.getDrafts(1).isEmpty());
    }
}
