/*
 * Tests the post composer's picker screens: music history, local music, goods search and summary.
 * Each test opens a picker from a plain Activity through its static navToActivity, passes a
 * callback that adds into a results list, and follows the recorded intent with startNext. It then
 * taps rows and waits until the callback has fired. setUp seeds user 7 in the backend and saves a
 * matching logged-in UserDataEntity. Music uploads are checked through the backend's stored files
 * and upload tokens, against the prefix that publishConfig places in ForumPublishDataManager.
 * tearDown resets that prefix.
 */
package com.pelmevex.app27848.newforum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.newforum.activity.AddGoodsActivity;
import com.pelmevex.app27848.newforum.activity.ChooseMusicActivity;
import com.pelmevex.app27848.newforum.activity.LocalMusicsActivity;
import com.pelmevex.app27848.newforum.activity.SummaryActivity;
import com.pelmevex.app27848.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app27848.util.UserManager;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.SongEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.ComposerRoutes;
import backend.PublishRoutes;
import lib.base.core.db.SongStore;

@RunWith(RobolectricTestRunner.class)
public class ComposerPickersTest {

    /**
     * Written into every song file; uploadedKey compares the single stored upload with it byte for
     * byte.
     */
    private static final byte[] SONG = {1, 2, 3, 4, 5, 6, 7, 8};
    private Backend backend;
    /**
     * The caller passed to every navToActivity; startNext reads the intents it started.
     */
    private Activity composer;

    @Before
    public void setUp() throws Exception {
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
        // The saved user carries a token that the backend itself issued for uid 7.
        entity.setToken(backend.store.login(7));
        UserManager.getInstance().saveUser(entity);
        // the screen that opens the pickers
        composer = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // publishConfig writes into this singleton, so it is reset here; otherwise a later test
        // would keep a prefix that points at a stopped backend.
        ForumPublishDataManager.getInstance().publishInitConfig = null;
        backend.stop();
    }

    private <T extends Activity> T startNext(Activity from, Class<T> type) {
        // getNextStartedActivity takes the oldest intent recorded for `from` and drops it from the
        // queue, so repeated calls walk through the starts in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built with the very intent that was started, so the extras set by
        // navToActivity reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A view id by name (the ids of these screens' layouts are newer than the library build's R). */
    private static int id(String name) {
        // getIdentifier returns 0 when no id has that name, and the lookups that follow would then
        // find no view.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private static View item(RecyclerView list, int position) {
        // Measuring and laying out at a fixed, exact 1080×1920 makes the RecyclerView bind its
        // visible rows. A position that is not laid out has no view holder, and `.itemView` then
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Polls up to 400 times. Each round runs the main looper's pending tasks, checks the
     * condition, and sleeps 25 ms so background work such as uploads can progress. That gives at
     * least about 10 s before the AssertionError.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    private String publishConfig() {
        PublishInitConfig config = new PublishInitConfig();
        // Uploaded files become reachable under the backend's upload/file/ path, so a returned
        // song url should equal this prefix plus the stored key.
        config.qiniu_prefix = backend.url() + "upload/file/";
        ForumPublishDataManager.getInstance().publishInitConfig = config;
        return config.qiniu_prefix;
    }

    private static File songFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(SONG);
        }
        return file;
    }

    /** The stored upload (one file): its key. */
    private String uploadedKey() {
        Map<String, byte[]> files = PublishRoutes.of(backend).files;
        // Exactly one upload is expected per test; a second picked or retried file fails here.
        assertEquals(1, files.size());
        String key = files.keySet().iterator().next();
        assertArrayEquals(SONG, files.get(key));
        // The key must be eight digits, then `_7_` (the uid), then digits and `.mp3`. Passing the
        // key as the message shows it when the match fails.
        assertTrue(key, key.matches("\\d{8}_7_\\d+\\.mp3"));
        // One upload token was requested for the one file.
        assertEquals(1, ComposerRoutes.of(backend).uploadTokens.size());
        return key;
    }

    @Test
    public void historySongIsUploadedAndReturned() throws Exception {
        String prefix = publishConfig();
        SongEntity saved = new SongEntity();
        saved.setTitle("晚风");
        saved.setFilePath(songFile("wind.mp3").getPath());
        // A saved song becomes the chooser's history, so it shows as row 0 of rv_music.
        SongStore.saveSong(saved);
        List<SongEntity> results = new ArrayList<>();
        ChooseMusicActivity.navToActivity(composer, false, null, Position.FORUM, results::add);
        ChooseMusicActivity chooser = startNext(composer, ChooseMusicActivity.class);
        // Before anything is chosen, the current-music label shows its empty-choice text.
        assertEquals("无音乐", ((TextView) chooser.findViewById(id("tv_music_name"))).getText().toString());

        View row = item(chooser.findViewById(id("rv_music")), 0);
        assertEquals("晚风", ((TextView) row.findViewById(id("tv_music_title"))).getText().toString());
        row.performClick();
        // Tapping the row uploads the file; the callback fires only after the upload finishes, so
        // the test polls instead of asserting at once.
        waitFor(() -> !results.isEmpty());
        assertEquals(prefix + uploadedKey(), results.get(0).getFileUrl());
        assertTrue(chooser.isFinishing());
    }

    /** The device's music files, as the media store lists them. */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the test sets it before
         * registering the provider, and query reads it.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection, and the row's three values go in by
            // position as title, display name and path. MatrixCursor.addRow throws
            // IllegalArgumentException if the projection does not have exactly three columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"海边", "sea.mp3", path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void localSongIsUploadedReturnedAndKept() throws Exception {
        String prefix = publishConfig();
        Media.path = songFile("sea.mp3").getPath();
        // "media" is MediaStore's authority, so the local-music screen's media-store queries are
        // answered by Media.query.
        Robolectric.setupContentProvider(Media.class, "media");
        List<SongEntity> results = new ArrayList<>();
        ChooseMusicActivity.navToActivity(composer, false, null, Position.FORUM, results::add);
        ChooseMusicActivity chooser = startNext(composer, ChooseMusicActivity.class);
        chooser.findViewById(id("tv_upload_music")).performClick();
        LocalMusicsActivity local = startNext(chooser, LocalMusicsActivity.class);

        // Tapping the local song uploads it, passes it back through the chooser to the callback,
        // and closes both screens.
        item(local.findViewById(id("rv_local_music")), 0).performClick();
        waitFor(() -> !results.isEmpty());
        assertEquals(prefix + uploadedKey(), results.get(0).getFileUrl());
        // The picked local file is also saved to song history, under the title the provider
        // reported.
        assertEquals("海边", SongStore.getSongs().get(0).getTitle());
        assertTrue(local.isFinishing());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void searchedGoodsAreReturnedAsPostItems() throws Exception {
        // Each confirm delivers one list of post items, so results holds one list per confirm.
        List<List<ForumItemEntity>> results = new ArrayList<>();
        AddGoodsActivity.navToActivity(composer, null, results::add);
        AddGoodsActivity activity = startNext(composer, AddGoodsActivity.class);
        RecyclerView list = ((PullRefreshRecycleView) activity.findViewById(id("recyclerView"))).getRecycleView();
        // The unfiltered search first lists three goods from the backend.
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        ((EditText) activity.findViewById(id("et_search"))).setText("陶瓷");
        // Typing alone re-runs the search, with no button press; the filtered list shrinks to two
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View row = item(list, 1);
        assertEquals("陶瓷花瓶", ((TextView) row.findViewById(id("tv_goods_title"))).getText().toString());
        row.performClick();
        // The counter reads selected count over the selection limit: one picked of ten.
        assertEquals("1/10", ((TextView) activity.findViewById(id("tv_count"))).getText().toString());
        activity.findViewById(id("tv_confirm")).performClick();

        assertEquals(1, results.get(0).size());
        ForumItemEntity goods = results.get(0).get(0);
        assertEquals(4, goods.type);
        // The picked goods' id comes back as target_id, while the item's own id stays "0".
        assertEquals("103", goods.target_id);
        assertEquals("0", goods.id);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void summaryNeedsSixteenCharacters() {
        List<String> results = new ArrayList<>();
        // The summary starts empty, and the result is delivered through the callback.
        SummaryActivity.navToActivity(composer, false, "", results::add);
        SummaryActivity activity = startNext(composer, SummaryActivity.class);
        EditText input = activity.findViewById(id("et_summary"));

        // The padded input trims to 5 characters, which is below 16, so a toast is shown and the
        // screen stays open.
        input.setText("  太短的摘要  ");
        activity.findViewById(id("tv_confirm_summary")).performClick();
        assertEquals("摘要不得少于16个字", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // This input trims to 20 characters, which is at least 16, so it is accepted. The callback
        // receives the trimmed text and the screen finishes.
        input.setText(" 这是一段足够长的帖子摘要，写满了十六个字 ");
        activity.findViewById(id("tv_confirm_summary")).performClick();
        assertEquals("这是一段足够长的帖子摘要，写满了十六个字", results.get(0));
        assertTrue(activity.isFinishing());
    }
}
