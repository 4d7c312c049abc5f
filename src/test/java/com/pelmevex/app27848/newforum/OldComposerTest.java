/*
 * Tests the older block composer, NewForumPublishActivity. openComposer launches it from a plain
 * Activity and follows the intent the application recorded. Blocks are filled through editBlock,
 * which drives the rich editor's JavaScript bridge by hand and can add a picture through the
 * picker screens. Other flows go through the watch-limit, vote, attachment, summary, reward and
 * preview screens. Every activity is built by start and kept in controllers, so tearDown can
 * pause, stop and destroy them all. Published results are checked by reading backend endpoints
 * over HTTP with the logged-in token. Clicks and waits step the main looper through click, idle
 * and waitFor.
 */
package com.pelmevex.app27848.newforum;

import static com.pelmevex.app27848.DiscoveryFeedTest.loadingView;
import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.forgetLastTap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.ForumPlateActivity;
import com.pelmevex.app27848.newforum.activity.AccessorySelectActivity;
import com.pelmevex.app27848.newforum.activity.AddVotingActivity;
import com.pelmevex.app27848.activity.Setting.SettingRewardActivity;
import com.pelmevex.app27848.newforum.activity.ChooseWatchLimitsActivity;
import com.pelmevex.app27848.newforum.activity.ForumDetailEditActivity;
import com.pelmevex.app27848.newforum.activity.ForumPreviewActivity;
import com.pelmevex.app27848.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app27848.newforum.activity.SummaryActivity;
import com.pelmevex.app27848.newforum.adapter.AddImageAdapter;
import com.pelmevex.app27848.newforum.widget.RichEditor;
import com.pelmevex.app27848.util.UserManager;
import com.qianfan.DisplayRules;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.ForumRoutes;
import backend.PublishRoutes;
import lib.base.core.photo.select.PictureSelectorActivity;

/** The older block composer (NewForumPublishActivity), opened through its own entry navToActivityWithFid. */
@RunWith(RobolectricTestRunner.class)
public class OldComposerTest {

    private Backend backend;
    /**
     * Kept so that get can send the same token the app uses as its authorization header.
     */
    private String token;
    /**
     * Each activity built by start, in creation order; tearDown shuts them down.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs before any screen is built, so no tap state from an earlier test carries over.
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
        token = backend.store.login(7);
        entity.setToken(token);
        UserManager.getInstance().saveUser(entity);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            // Pause, stop and destroy follow the lifecycle order; destroying lets each screen
            // release what it holds before the backend stops.
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when the
        // controller is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private <T extends Activity> T startNext(Class<T> type) {
        // Reads from the application shadow, not from a single activity, so starts made by any
        // screen are found. Each call consumes the oldest unread start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private NewForumPublishActivity openComposer(int fid) throws Exception {
        // what the board's screen would call
        NewForumPublishActivity.navToActivityWithFid(start(Activity.class, new Intent()), fid);
        NewForumPublishActivity composer = startNext(NewForumPublishActivity.class);
        // The board title becomes visible only after the board data has loaded, and the first test
        // reads the board name from it.
        waitFor(() -> composer.publishForumTitle.getVisibility() == View.VISIBLE);
        return composer;
    }

    /** Opens a block in the block editor, types its text and, if given, adds a picture. */
    private void editBlock(RecyclerView blocks, int position, String text, File picture) throws Exception {
        // Tapping a block row opens ForumDetailEditActivity for that block.
        click(blocks.findViewHolderForAdapterPosition(position).itemView);
        ForumDetailEditActivity editor = startNext(ForumDetailEditActivity.class);
        // The shadow WebView loads no page, so the page-finished callback is fired by hand with
        // the url it recorded, letting the editor treat its page as ready.
        shadowOf(editor.mEditor).getWebViewClient().onPageFinished(editor.mEditor, shadowOf(editor.mEditor).getLastLoadedUrl());
        RichEditor.Bridge bridge = (RichEditor.Bridge) shadowOf(editor.mEditor).getJavascriptInterface("RichEditorBridge");
        // Plays the page's report of an edit: html, plain text and length. For example, "第一段文字"
        // gives "<p>第一段文字</p>", the same text and 5.
        bridge.onTextChange("<p>" + text + "</p>", text, text.length());
        idle();
        if (picture != null) {
            RecyclerView grid = editor.choosePic.findViewById(R.id.recyclerView);
            // Row 0's add_image opens the picture selector.
            click(((AddImageAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(0)).add_image);
            PictureSelectorActivity picker = startNext(PictureSelectorActivity.class);
            // The selector started a system picker for a result; handing back RESULT_OK with the
            // file's uri has the same effect as a user choosing it.
            Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
            shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            // The picture is added asynchronously; the grid reaching two items shows it arrived.
            waitFor(() -> grid.getAdapter().getItemCount() == 2);
        }
        click(editor.tvFinish);
        // Finishing the editor hands the block back to the composer.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void blocksWithImageAndWatchLimitArePublishedToBoard() throws Exception {
        NewForumPublishActivity composer = openComposer(1);
        assertEquals("本地生活", composer.publishForumTitle.getText().toString());
        RecyclerView blocks = composer.recyclerView;
        ((EditText) composer.findViewById(R.id.et_title)).setText("老版发帖");

        // Block 1 gets text and a picture, which accounts for the one upload checked later.
        editBlock(blocks, 1, "第一段文字", picture());
        // a second text block from the "add" menu
        click(blocks.findViewHolderForAdapterPosition(blocks.getAdapter().getItemCount() - 1).itemView);
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.getChildAt(0));
        assertEquals(4, blocks.getAdapter().getItemCount());
        editBlock(blocks, 2, "第二段文字", null);

        click(composer.tv_choose_watch_limit);
        ChooseWatchLimitsActivity limits = startNext(ChooseWatchLimitsActivity.class);
        // Row 1 of the watch-limit list is the anonymous choice, as the label assertion shows.
        click(limits.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        click(limits.tvComplete);
        assertEquals("匿名", composer.tv_choose_watch_limit.getText().toString());

        click(composer.tv_forum_preview);
        ForumPreviewActivity preview = startNext(ForumPreviewActivity.class);
        click(preview.tvPublish);
        // Publishing from the preview opens the board with fid passed as the string "1" and closes
        // the composer.
        Intent board = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("1", board.getStringExtra("fid"));
        assertTrue(composer.isFinishing());

        // Publishing is asynchronous, so the thread list is polled until the title appears; the
        // first entry is then read.
        waitFor(() -> get("forum/thread-list?fid=1&order=1").contains("老版发帖"));
        JSONObject thread = JSON.parseObject(get("forum/thread-list?fid=1&order=1")).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("老版发帖", thread.getString("title"));
        // The two blocks' texts are joined with a newline in the thread's content, and the
        // anonymous choice hides the author's name.
        assertEquals("第一段文字\n第二段文字", thread.getString("content"));
        assertEquals("匿名用户", thread.getString("author"));
        // Only block 1's picture was uploaded.
        assertEquals(1, PublishRoutes.of(backend).files.size());
        // the stored post comes back as the composer's page data
        JSONObject data = JSON.parseObject(get("forum/publish-data?publish_id=" + thread.getIntValue("tid"))).getJSONObject("data");
        // The page data keeps the two blocks in order; the picture is attached to the first.
        assertEquals(2, data.getJSONArray("items_data").size());
        assertEquals("第二段文字", data.getJSONArray("items_data").getJSONObject(1).getString("contentWithOutHtml"));
        assertEquals(1, data.getJSONArray("items_data").getJSONObject(0).getJSONArray("attaches").size());
        assertEquals("3", data.getString("show_range"));
    }

    @Test
    public void paidAnonymousRangeShowsItsPriceUntilAnotherRangeIsChosen() throws Exception {
        // The board record in the backend store is changed before the composer opens, so the
        // composer loads these settings.
        JSONObject board = ForumRoutes.boardOf(backend.store, 1);
        board.put("anonymity_tip", "本版块匿名发帖需付费");
        board.put("anonymity_need_pay", 1);
        board.put("publish_price", "2.00");
        NewForumPublishActivity composer = openComposer(1);
        TextView tip = composer.findViewById(R.id.zhifu_tip_message);

        chooseWatchLimit(composer, 1);
        assertEquals("匿名", composer.tv_choose_watch_limit.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());
        // The tip joins anonymity_tip, a comma, the anonymous label and publish_price: here the
        // tip text + "," + "匿名" + "2.00".
        assertEquals("本版块匿名发帖需付费,匿名2.00", tip.getText().toString());

        chooseWatchLimit(composer, 0);
        assertEquals("公开", composer.tv_choose_watch_limit.getText().toString());
        // Leaving the anonymous range hides the price tip again.
        assertEquals(View.GONE, tip.getVisibility());
    }

    /**
     * Opens the watch-limit chooser, taps one row and confirms; the composer's label updates
     * without any wait.
     */
    private void chooseWatchLimit(NewForumPublishActivity composer, int position) throws Exception {
        click(composer.tv_choose_watch_limit);
        ChooseWatchLimitsActivity limits = startNext(ChooseWatchLimitsActivity.class);
        click(limits.recyclerView.findViewHolderForAdapterPosition(position).itemView);
        click(limits.tvComplete);
    }

    /** Publishes from the preview; returns the post as the composer's page data. */
    private JSONObject publish(ForumPreviewActivity preview, String title) throws Exception {
        // The tap starts the upload; thread-list is polled until title shows, and the first
        // entry's tid is used to fetch its page data.
        click(preview.tvPublish);
        waitFor(() -> get("forum/thread-list?fid=1&order=1").contains(title));
        JSONObject thread = JSON.parseObject(get("forum/thread-list?fid=1&order=1")).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        return JSON.parseObject(get("forum/publish-data?publish_id=" + thread.getIntValue("tid"))).getJSONObject("data");
    }

    @Test
    public void emojiPanelStillTypesAfterTheScreenIsRecreated() throws Exception {
        click(openComposer(1).ivEmoje);
        // The composer's controller is the last one added, because openComposer builds the
        // composer after its caller.
        ActivityController<?> controller = controllers.get(controllers.size() - 1);
        // recreate destroys the activity and builds a new instance; get() then returns the new
        // one, so the views from before recreate must not be used.
        controller.recreate();
        NewForumPublishActivity composer = (NewForumPublishActivity) controller.get();
        waitFor(() -> composer.publishForumTitle.getVisibility() == View.VISIBLE);
        click(composer.ivEmoje);
        ViewGroup page = (ViewGroup) ((ViewGroup) composer.expression_view.findViewById(R.id.emoji_viewpager)).getChildAt(0);
        // The first emoji of the first page is typed into block 1; it should equal the first emoji
        // of type 0 from DisplayRules.
        click(page.getChildAt(0));
        TextView block = composer.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content);
        assertEquals(DisplayRules.getAllByType(0).get(0).getEmojiStr(), block.getText().toString());
    }

    @Test
    public void summaryOnANewPostIsPublishedWithIt() throws Exception {
        NewForumPublishActivity composer = openComposer(1);
        ((EditText) composer.findViewById(R.id.et_title)).setText("有摘要的帖子");
        editBlock(composer.recyclerView, 1, "正文内容", null);
        click(composer.findViewById(R.id.iv_zaiyao));
        SummaryActivity summary = startNext(SummaryActivity.class);
        ((EditText) summary.findViewById(R.id.et_summary)).setText("这是一段足够长的摘要，超过了十六个字。");
        click(summary.findViewById(R.id.tv_confirm_summary));
        assertTrue(summary.isFinishing());
        click(composer.tv_forum_preview);
        assertEquals("这是一段足够长的摘要，超过了十六个字。", publish(startNext(ForumPreviewActivity.class), "有摘要的帖子").getString("summary"));
    }

    @Test
    public void voteAndAttachmentBlocksArePreviewedAndPublished() throws Exception {
        NewForumPublishActivity composer = openComposer(1);
        RecyclerView blocks = composer.recyclerView;
        ((EditText) composer.findViewById(R.id.et_title)).setText("周末跑步");
        editBlock(blocks, 1, "一起去跑步", null);

        click(blocks.findViewHolderForAdapterPosition(blocks.getAdapter().getItemCount() - 1).itemView);
        // The add menu's vote entry opens AddVotingActivity; its first two option fields are
        // filled.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_tou_piao));
        Activity vote = startNext(AddVotingActivity.class);
        ((EditText) vote.findViewById(R.id.et_vote_title)).setText("跑哪条路");
        ViewGroup options = vote.findViewById(R.id.ll_options);
        ((EditText) options.getChildAt(0)).setText("东湖绿道");
        ((EditText) options.getChildAt(1)).setText("江滩");
        click(vote.findViewById(R.id.tv_confirm));

        // a file from the system picker, by its content address
        Uri file = Uri.parse("content://com.android.providers.downloads.documents/document/5");
        // The content resolver shadow answers this uri with 300 zero bytes, and NameCursor
        // supplies the display name.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(file, new java.io.ByteArrayInputStream(new byte[300]));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(file, new NameCursor("跑步路线.pdf"));
        click(blocks.findViewHolderForAdapterPosition(blocks.getAdapter().getItemCount() - 1).itemView);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_fu_jian));
        Activity accessory = startNext(AccessorySelectActivity.class);
        // The accessory screen's own picker result returns the uri; the attachment block arrives
        // asynchronously, bringing the list to five rows.
        shadowOf(accessory).receiveResult(shadowOf(accessory).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(file));
        waitFor(() -> blocks.getAdapter().getItemCount() == 5);

        click(composer.tv_forum_preview);
        ForumPreviewActivity preview = startNext(ForumPreviewActivity.class);
        // The preview shows the vote as one text: title and options joined by newlines.
        assertTrue(texts(preview.getWindow().getDecorView()).contains("跑哪条路\n东湖绿道\n江滩"));
        JSONObject data = publish(preview, "周末跑步");
        // The attachment is block 2 and keeps the name from NameCursor.
        assertEquals("跑步路线.pdf", data.getJSONArray("items_data").getJSONObject(2).getJSONArray("attaches").getJSONObject(0).getString("name"));
    }

    /** What a documents provider answers for a file's display name. */
    private static class NameCursor extends BaseCursor {
        private final String name;

        NameCursor(String name) {
            this.name = name;
        }

        @Override
        public boolean moveToFirst() {
            // Reports success without moving anywhere, which is enough for a single-row read.
            return true;
        }

        @Override
        public int getColumnIndex(String column) {
            // Only DISPLAY_NAME maps to column 0; any other column is reported missing as -1.
            return OpenableColumns.DISPLAY_NAME.equals(column) ? 0 : -1;
        }

        @Override
        public String getString(int column) {
            // Ignores the column index and returns the name for any column.
            return name;
        }

        @Override
        public void close() {
        }
    }

    /**
     * Collects the text of every TextView under root, including EditTexts, in pre-order: a view's
     * own text, then its children's in order. Views that are neither a TextView nor a ViewGroup
     * add nothing.
     */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void previewWithoutContentWarnsAndOpensNothing() throws Exception {
        NewForumPublishActivity composer = openComposer(1);
        ((EditText) composer.findViewById(R.id.et_title)).setText("只有标题");
        click(composer.tv_forum_preview);
        // A title with no block content is rejected with a toast before any preview opens.
        assertEquals("请输入帖子内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(composer.isFinishing());
    }

    @Test
    public void rewardTextSetFromTheBlockEditorIsKeptAndShownAgain() throws Exception {
        // reward_open is switched on in the board record before the composer loads it.
        ForumRoutes.boardOf(backend.store, 1).put("reward_open", 1);
        NewForumPublishActivity composer = openComposer(1);
        click(composer.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        ForumDetailEditActivity editor = startNext(ForumDetailEditActivity.class);
        SettingRewardActivity setting = openRewardText(editor);
        EditText text = setting.findViewById(R.id.et_reward_text);
        // Saving with an empty text shows a toast and keeps the screen open.
        click(setting.findViewById(R.id.tv_save));
        assertEquals("请输入求打赏文案", ShadowToast.getTextOfLatestToast());
        text.setText("写得好就赏杯咖啡");
        click(setting.findViewById(R.id.tv_save));
        waitFor(setting::isFinishing);
        // The saved text reaches the backend's record for user 7.
        assertEquals("写得好就赏杯咖啡", backend.store.user(7).getString("reward_text"));

        EditText again = openRewardText(editor).findViewById(R.id.et_reward_text);
        // Reopening loads the text back from the backend, not from the closed screen.
        assertEquals("写得好就赏杯咖啡", again.getText().toString());
    }

    /** Taps the reward tip's "设置求打赏文案" and waits for the screen it opens to load the text. */
    private SettingRewardActivity openRewardText(ForumDetailEditActivity editor) throws Exception {
        // Taps the editor's reward tip, then the dialog's button found by its text. The opened
        // screen is followed, and the method waits until its loading view is hidden.
        click(editor.ivDashangTip);
        click(findTextAnyState(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设置求打赏文案"));
        SettingRewardActivity setting = startNext(SettingRewardActivity.class);
        waitFor(() -> !loadingView(setting.getWindow().getDecorView()).isShowing());
        return setting;
    }

    private String get(String path) {
        try {
            // Sends a GET with the test's token, bypassing the app.
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
            connection.setRequestProperty("authorization", token);
            try (java.util.Scanner in = new java.util.Scanner(connection.getInputStream(), "UTF-8")) {
                // The `\A` delimiter makes Scanner return the whole body as one token; an empty
                // body makes next() throw NoSuchElementException.
                return in.useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            // getInputStream throws IOException for error statuses too; each such failure becomes
            // a test failure.
            throw new AssertionError(e);
        }
    }

    private static File picture() throws Exception {
        // 1024 zero bytes under a .jpg name, rewritten on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "block_photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        return file;
    }

    private static void click(View view) {
        // Advances the main looper's clock by one second and runs what becomes due, before the
        // click; afterwards, whatever the click posted is run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The same polling as ComposerPickersTest: up to 400 rounds of idling, checking and 25 ms
        // sleeps, then an AssertionError.
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
