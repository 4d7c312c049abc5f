/*
 * Robolectric tests that drive the chat screen, its photo and video viewers and the
 * service-account page against a Backend started fresh for each test. setUp logs in as uid 1
 * ("me") and registers lily as uid 2. It also resets the shared UserManager and
 * ConversationManager singletons, so no conversation or session carries over between tests. A test
 * either seeds lily's conversation in ConversationManager with received and seedConversation, or
 * has lily post to the backend over HTTP through asLily. It then opens ChatActivity and checks the
 * RecyclerView rows, the popups, the started intents and the backend's stored routes. Every
 * ActivityController a test builds goes into controllers so that tearDown can destroy it before
 * the backend stops.
 */
package com.pelmevex.app27848.chat;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.pelmevex.app27848.activity.photo.PhotoSeeAndSaveChatActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.pelmevex.app27848.photoview.PhotoImageView.PhotoImageView;
import android.widget.TextView;
import java.io.File;
import android.os.Looper;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import lib.base.app.chat.voice.listener.VoicePlayClickListener;
import lib.base.common.service.map.LocationMapService;
import java.util.Collections;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Chat.ChatActivity;
import com.pelmevex.app27848.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app27848.activity.My.PersonHomeActivity;
import com.pelmevex.app27848.util.UserManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.ChatRoutes;
import backend.ProfileRoutes;
import com.pelmevex.app27848.DiscoveryFeedTest;
import com.pelmevex.app27848.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app27848.activity.Pai.VideoPlayActivity;
import com.pelmevex.app27848.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import common.sdk.im.manager.ConversationManager;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Started anew in setUp and stopped in tearDown, so each test sees an empty store apart from
     * the two users setUp adds.
     */
    private Backend backend;
    /**
     * Every activity built through openChat, serviceDetail or the viewer tests is recorded here;
     * tearDown pauses, stops and destroys each one. A test that destroys one itself must remove it
     * first, or it would be torn down twice.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        // The system property carries the fresh backend's address; it is set before any activity
        // is built so the screens see it.
        System.setProperty("app.base_url", backend.url());
        // UserManager and ConversationManager are process-wide singletons that outlive a test.
        // They are cleared here so that messages seeded or received in one test don't appear in
        // the next.
        UserManager.getInstance().clearUserInfo();
        ConversationManager.instance.clear();
        logIn(backend, 1, "me");
        JSONObject other = new JSONObject();
        other.put("uid", 2);
        other.put("username", "lily");
        // lily exists only as a stored user record here; her own session token comes from
        // backend.store.login(2) in asLily.
        backend.store.users.add(other);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            // Runs even for controllers that were only set up and never made visible.
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * Builds an incoming message from lily without going through the backend. Direct 0 marks it as
     * received, a value the recall test checks on a message lily really sent, and the conversation
     * id "2" with chat type 1 matches the conversation that openChat shows. The plain content
     * field is filled only for text messages, from the message text; other kinds carry just the
     * content object.
     */
    static QfMessage received(String id, int type, Object content, long time) {
        QfMessage message = new QfMessage();
        message.setId(id);
        message.setType(type);
        message.setDirect(0);
        message.setChat_type(1);
        message.setConversationId("2");
        message.setFrom("2");
        message.setSend_time(time);
        message.setContentObject(content);
        if (content instanceof QfTextMessageContent) {
            message.setContent(((QfTextMessageContent) content).getMessageText());
        }
        return message;
    }

    /** A conversation with lily holding a text, an image and a voice message. */
    static QfConversation seedConversation() {
        QfConversation conversation = ConversationManager.instance.getConversation("2", 1);
        // The send times 1000, 2000 and 3000 keep these in text, image, voice order. Tests rely on
        // this, reading adapter position 1 as the picture row and position 2 as the voice row.
        conversation.getMessageList().add(received("t1", 1, new QfTextMessageContent("hello there"), 1000L));
        QfImageMessageContent image = new QfImageMessageContent();
        image.setUrl("http://127.0.0.1:1/pic.png");
        image.setWidth(200);
        image.setHeight(100);
        conversation.getMessageList().add(received("i1", 2, image, 2000L));
        QfVoiceMessageContent voice = new QfVoiceMessageContent();
        // A length of 7 is shown in the row as 7", which conversationShowsTextImageAndVoice looks
        // for.
        voice.setLength(7);
        voice.setLocal_path("/tmp/voice.amr");
        conversation.getMessageList().add(received("v1", 3, voice, 3000L));
        return conversation;
    }

    private Activity openChat() {
        // Opens the one-to-one chat with lily; uid is passed as the string "2", the same id the
        // seeded conversation uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("uid", "2");
        intent.putExtra("nickname", "lily");
        intent.putExtra("headimagename", "");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent);
        controllers.add(controller);
        // visible() attaches the window, so rows can be laid out, clicked and long-pressed.
        return controller.setup().visible().get();
    }

    /**
     * Under Robolectric a RecyclerView creates no child rows until it is laid out. So each call
     * measures the list and lays it out 1080 wide and 5000 tall, tall enough for every row in
     * these tests, and re-running it picks up adapter changes.
     */
    static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_chat_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    @Test
    public void conversationShowsTextImageAndVoice() throws Exception {
        seedConversation();
        Activity activity = openChat();
        RecyclerView list = list(activity);
        // Waits both for three items in the adapter and for three laid-out children, because the
        // assertions below read views, not data.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        assertNotNull(findTextAnyState(list, "hello there"));
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof ChatActivityAdapter.ReceivedPictureViewHolder);
        assertNotNull(findTextAnyState(list, "7\""));
        // opening the chat marks what was received as read
        assertEquals(2, ConversationManager.instance.getConversation("2", 1).getMessageList().get(0).getStatus());
    }

    @Test
    public void aShareCardWithoutAShareTypeShowsAsAShareCard() throws Exception {
        QfMessage share = received("s1", 1, new QfTextMessageContent("周末活动"), 1000L);
        // The share info has a title but no share type; the row must still render as a share card
        // with its tap-for-details line.
        share.putExt("shareInfo", "{\"shareTitle\":\"周末活动\"}");
        ConversationManager.instance.getConversation("2", 1).getMessageList().add(share);
        Activity activity = openChat();
        RecyclerView list = list(activity);
        waitFor(() -> list.getChildCount() == 1);
        assertNotNull(findTextAnyState(list, "点击查看详情"));
    }

    @Test
    public void sentTextIsStoredByTheBackendAndShown() throws Exception {
        Activity activity = openChat();
        ((EditText) activity.findViewById(R.id.et_chat_content)).setText("see you");
        activity.findViewById(R.id.btn_chat_send).performClick();
        ChatRoutes routes = ChatRoutes.of(backend);
        // routes.messages holds what the backend stored, one JSON object per message; the text
        // goes out only after the click.
        waitFor(() -> routes.messages.size() == 1);
        assertEquals("see you", routes.messages.get(0).getString("content"));
        // "from" is 1 because setUp logged in as uid 1.
        assertEquals(1, routes.messages.get(0).getIntValue("from"));
        // The conversation was empty before the send, so index 0 is the message just sent; send
        // status 2 is the delivered state.
        QfMessage sent = ConversationManager.instance.getConversation("2", 1).getMessageList().get(0);
        waitFor(() -> sent.getSend_status() == 2);
        RecyclerView list = list(activity);
        waitFor(() -> findTextAnyState(list, "see you") != null);
    }

    /**
     * Replaces the stored session with a fresh backend token for uid, so later requests from the
     * app act as that user.
     */
    private void session(int uid, String name) {
        UserDataEntity entity = new UserDataEntity();
        entity.setUser_id(uid);
        entity.setUsername(name);
        entity.setToken(backend.store.login(uid));
        UserManager.getInstance().saveUser(entity);
    }

    /**
     * Returns the last message of lily's conversation as the one just sent. This assumes the click
     * appends it to the conversation list before performClick returns.
     */
    private QfMessage sendText(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_chat_content)).setText(text);
        activity.findViewById(R.id.btn_chat_send).performClick();
        List<QfMessage> messages = ConversationManager.instance.getConversation("2", 1).getMessageList();
        return messages.get(messages.size() - 1);
    }

    private static PopupWindow longPress(View view) {
        view.performLongClick();
        // The popup menu is not a dialog, so it is read back as the application's most recently
        // shown PopupWindow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void longPressDeleteRemovesTheStoredMessage() throws Exception {
        seedConversation();
        Activity activity = openChat();
        RecyclerView list = list(activity);
        waitFor(() -> list.getChildCount() == 3);
        View text = findTextAnyState(list, "hello there");
        PopupWindow popup = longPress(text);
        // Deletes the text message, which is the first of the three seeded messages.
        popup.getContentView().findViewById(R.id.tv_delete).performClick();

        List<QfMessage> stored = ConversationManager.instance.getConversation("2", 1).getMessageList();
        // The deletion reaches the stored list right away; only the adapter's view of it is waited
        // for below.
        assertEquals(2, stored.size());
        assertEquals("i1", stored.get(0).getId());
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
    }

    @Test
    public void longPressRecallsOwnMessageOnlyAtTheBackend() throws Exception {
        seedConversation();
        Activity activity = openChat();
        QfMessage sent = sendText(activity, "oops");
        ChatRoutes routes = ChatRoutes.of(backend);
        // Recall is offered only once the message is delivered, send status 2, so the test waits
        // for that before long-pressing.
        waitFor(() -> sent.getSend_status() == 2);
        RecyclerView list = list(activity);
        waitFor(() -> findTextAnyState(list, "oops") != null);

        // a received message offers no recall
        PopupWindow received = longPress(findTextAnyState(list, "hello there"));
        assertEquals(View.GONE, received.getContentView().findViewById(R.id.tv_recall).getVisibility());
        received.dismiss();

        PopupWindow own = longPress(findTextAnyState(list, "oops"));
        View recall = own.getContentView().findViewById(R.id.tv_recall);
        assertEquals(View.VISIBLE, recall.getVisibility());
        recall.performClick();
        // The backend marks the stored message as recalled; type -1 is the local recalled type the
        // row then renders as a notice.
        waitFor(() -> routes.messages.get(0).getBooleanValue("recalled"));
        waitFor(() -> sent.getType() == -1);
        // the row turns at once, without reopening the chat
        waitFor(() -> findTextAnyState(list(activity), "你撤回了一条消息") != null);
        // The original text must be gone, not just joined by the notice.
        assertNull(findTextAnyState(list(activity), "oops"));
    }

    /** lily, on her own app, posts this form to the backend. */
    private JSONObject asLily(String path, String form) throws Exception {
        // Form bodies are encoded as UTF-8 so that Chinese message text reaches the backend
        // intact.
        return asLily(path, "application/x-www-form-urlencoded", form.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Posts a raw body as lily. The authorization header is her session token from
     * backend.store.login(2), and the JSON reply is returned whole.
     */
    private JSONObject asLily(String path, String type, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("authorization", backend.store.login(2));
        c.setRequestProperty("Content-Type", type);
        c.getOutputStream().write(body);
        // Reading the input stream sends the request and waits for the reply; the try block closes
        // the stream afterwards.
        try (InputStream in = c.getInputStream()) {
            return JSONObject.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** lily uploads a file as her app does; the address it is served at. */
    private String lilyUploads(String key, byte[] file) throws Exception {
        // Builds a multipart body by hand with the boundary "b": a "key" field, then a "file" part
        // whose filename is also the key, then the closing "--b--" marker.
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        body.write(("--b\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n" + key + "\r\n--b\r\n"
                + "Content-Disposition: form-data; name=\"file\"; filename=\"" + key + "\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(file);
        body.write("\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
        JSONObject data = asLily("upload/file", "multipart/form-data; boundary=b", body.toByteArray()).getJSONObject("data");
        // The served address is the reply's host joined directly to its name, so host must already
        // end where name can follow.
        return data.getString("host") + data.getString("name");
    }

    private String lilySends(String text) throws Exception {
        // to=1 addresses me, chat_type=1 is the one-to-one chat and type=1 is text. The id in the
        // reply is what chat/recall later takes as msg_id.
        return asLily("chat/send", "to=1&chat_type=1&type=1&content=" + URLEncoder.encode(text, "UTF-8"))
                .getJSONObject("data").getString("id");
    }

    @Test
    public void messagesLilySendsArriveInTheOpenChatAndHerRecallReachesIt() throws Exception {
        Activity activity = openChat();
        String id = lilySends("你好呀");
        // The main looper is paused under Robolectric; advancing it three simulated seconds lets
        // delayed main-thread work due in that span run, so lily's message can reach the open
        // chat.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        waitFor(() -> findTextAnyState(list(activity), "你好呀") != null);
        // Index 0 because the conversation started empty; direct 0 confirms it was stored as
        // received.
        assertEquals(0, ConversationManager.instance.getConversation("2", 1).getMessageList().get(0).getDirect());

        asLily("chat/recall", "msg_id=" + id);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        waitFor(() -> findTextAnyState(list(activity), "对方撤回了一条消息") != null);
    }

    @Test
    public void aBareWebAddressLilySendsOpensAsAWebLink() throws Exception {
        Activity activity = openChat();
        // The address has no scheme; the link must still be detected.
        lilySends("看看 www.example.com");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        waitFor(() -> findTextAnyState(list(activity), "看看 www.example.com") != null);
        TextView text = findTextAnyState(list(activity), "看看 www.example.com");
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        links[0].onClick(text);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.example.com", opened.getDataString());
    }

    @Test
    public void aReceivedMessageDeletedStaysDeletedWhileNewOnesAndRecallsArrive() throws Exception {
        Activity activity = openChat();
        lilySends("第一条");
        String second = lilySends("第二条");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        waitFor(() -> findTextAnyState(list(activity), "第二条") != null);
        PopupWindow popup = longPress(findTextAnyState(list(activity), "第一条"));
        popup.getContentView().findViewById(R.id.tv_delete).performClick();

        // Seven simulated seconds pass after the deletion before anything new arrives. New
        // messages and recalls arriving later must not bring the deleted message back.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
        lilySends("第三条");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        waitFor(() -> findTextAnyState(list(activity), "第三条") != null);
        asLily("chat/recall", "msg_id=" + second);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        waitFor(() -> findTextAnyState(list(activity), "对方撤回了一条消息") != null);
        assertNull(findTextAnyState(list(activity), "第一条"));

        // The first chat controller is taken out of controllers and destroyed, so tearDown does
        // not destroy it again, and the chat is reopened from the stored conversation.
        controllers.remove(0).pause().stop().destroy();
        Activity reopened = openChat();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // Two rows remain after reopening: the recalled second message, now a notice, and the
        // third message.
        waitFor(() -> list(reopened).getChildCount() == 2 && findTextAnyState(list(reopened), "第三条") != null);
        assertNull(findTextAnyState(list(reopened), "第一条"));
    }

    @Test
    public void refusedSendShowsResendAndResendingDeliversIt() throws Exception {
        // lily puts me on her blacklist from my page's share sheet
        session(2, "lily");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class);
        page.putExtra("uid", "1");
        ActivityController<PersonHomeActivity> home = Robolectric.buildActivity(PersonHomeActivity.class, page).setup();
        controllers.add(home);
        waitFor(() -> findTextAnyState(home.get().getWindow().getDecorView(), "关注") != null);
        home.get().findViewById(R.id.rl_share).performClick();
        // The share sheet and then its confirmation are read as the latest dialog each time, so
        // these clicks must happen in this order.
        findTextAnyState(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拉黑").performClick();
        findTextAnyState(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> ProfileRoutes.of(backend).isBlacklisted(2, 1));
        // Back to my own session before opening the chat; the blacklist stays stored at the
        // backend.
        session(1, "me");

        ChatRoutes routes = ChatRoutes.of(backend);
        Activity activity = openChat();
        QfMessage message = sendText(activity, "are you there");
        // Send status 3 is the failed state. The backend refuses the message, so nothing is stored
        // in routes.messages and a refusal toast is shown.
        waitFor(() -> message.getSend_status() == 3);
        assertEquals("对方拒收了你的消息", ShadowToast.getTextOfLatestToast());
        assertTrue(routes.messages.isEmpty());

        RecyclerView list = list(activity);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // A failed text gets its own row type, with a status icon to tap and a progress view that
        // stays hidden.
        ChatActivityAdapter.SentTextFailViewHolder row =
                (ChatActivityAdapter.SentTextFailViewHolder) list.findViewHolderForAdapterPosition(0);
        waitFor(() -> row.statusView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row.progress.getVisibility());

        // Unblocking at the backend first is what lets the resend below be delivered.
        routes.block(2, 1, false);
        row.statusView.performClick();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getConfirmButton().performClick();
        // The same message object goes from failed to delivered, and only one copy is stored.
        waitFor(() -> message.getSend_status() == 2);
        assertEquals(1, routes.messages.size());
        assertEquals("are you there", routes.messages.get(0).getString("content"));
    }

    @Test
    public void tappingAnImageOpensTheChatPhotoViewerOnIt() throws Exception {
        seedConversation();
        Activity activity = openChat();
        RecyclerView list = list(activity);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        ((ChatActivityAdapter.ReceivedPictureViewHolder) list.findViewHolderForAdapterPosition(1)).pictureView.performClick();

        // The picture tap starts the viewer only as an intent; the viewer is built from that
        // intent to check what it received.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveChatActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<PhotoSeeAndSaveChatActivity> viewer = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, started);
        controllers.add(viewer);
        viewer.setup();
        assertEquals("http://127.0.0.1:1/pic.png", viewer.get().getCurrentPhoto().src);
        // A single image opened as photo one of one.
        assertNotNull(findTextAnyState(viewer.get().getWindow().getDecorView(), "1/1"));
    }

    @Test
    public void viewerDownloadsTheOriginalOnRequestAndShowsIt() throws Exception {
        PhotoPreviewEntity photo = new PhotoPreviewEntity();
        File original = File.createTempFile("original", ".png");
        java.nio.file.Files.write(original.toPath(), new byte[]{1, 2, 3, 4});
        // The small image is served by the backend, while the original is a local file URI, so the
        // download can succeed or fail on the file alone.
        photo.src = backend.url() + "chat/pic-small.png";
        photo.big_src = original.toURI().toString();
        Activity chat = openChat();
        // Opens the viewer on the one photo at index 0; the viewer is then built from the intent
        // this records.
        PhotoSeeAndSaveChatActivity.navToActivity(chat, Collections.singletonList(photo), 0, true);
        Intent started = shadowOf(chat).getNextStartedActivity();
        ActivityController<PhotoSeeAndSaveChatActivity> viewer = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, started);
        controllers.add(viewer);
        Activity activity = viewer.setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // rl_orignal is the panel offering the original; it may not exist or be visible until the
        // viewer has set up the photo.
        waitFor(() -> activity.findViewById(R.id.rl_orignal) != null
                && activity.findViewById(R.id.rl_orignal).getVisibility() == View.VISIBLE);
        TextView state = activity.findViewById(R.id.tv_state);
        assertTrue(state.getText().toString().startsWith("查看原图"));

        activity.findViewById(R.id.rl_orignal).performClick();
        PhotoImageView image = activity.findViewById(R.id.image);
        // The download is done once the image view shows a local .png path that exists on disk;
        // photo state 2 is then asserted as the downloaded state.
        waitFor(() -> image.getImage() != null && image.getImage().endsWith(".png") && new File(image.getImage()).exists());
        assertEquals(2, ((PhotoSeeAndSaveChatActivity) activity).getCurrentPhoto().state);
    }

    @Test
    public void aFailedOriginalDownloadCanBeStartedAgain() throws Exception {
        PhotoPreviewEntity photo = new PhotoPreviewEntity();
        File original = File.createTempFile("late", ".png");
        // Only the temp file's name is kept; deleting it makes the first download fail.
        original.delete();
        photo.src = backend.url() + "chat/pic-small.png";
        photo.big_src = original.toURI().toString();
        Activity chat = openChat();
        PhotoSeeAndSaveChatActivity.navToActivity(chat, Collections.singletonList(photo), 0, true);
        ActivityController<PhotoSeeAndSaveChatActivity> viewer = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, shadowOf(chat).getNextStartedActivity());
        controllers.add(viewer);
        Activity activity = viewer.setup().visible().get();
        waitFor(() -> activity.findViewById(R.id.rl_orignal) != null
                && activity.findViewById(R.id.rl_orignal).getVisibility() == View.VISIBLE);
        TextView state = activity.findViewById(R.id.tv_state);

        // the original is not there yet: the download fails and the panel offers it again
        activity.findViewById(R.id.rl_orignal).performClick();
        // Right after the click the panel shows 0%, then returns to its offer text once the
        // download fails.
        assertEquals("0%", state.getText().toString());
        waitFor(() -> "查看原图".contentEquals(state.getText()));
        // Writing the file now lets the second tap succeed, proving a failed download can be
        // started again.
        java.nio.file.Files.write(original.toPath(), new byte[]{1, 2, 3, 4});
        activity.findViewById(R.id.rl_orignal).performClick();
        PhotoImageView image = activity.findViewById(R.id.image);
        waitFor(() -> image.getImage() != null && image.getImage().endsWith(".png") && new File(image.getImage()).exists());
        assertEquals(2, ((PhotoSeeAndSaveChatActivity) activity).getCurrentPhoto().state);
    }

    @Test
    public void tappingAVoicePlaysItAndAPlaceOpensTheMap() throws Exception {
        QfConversation conversation = seedConversation();
        QfLocationMessageContent place = new QfLocationMessageContent();
        place.setAddress("City Library");
        place.setLat(30.5);
        place.setLng(114.3);
        // Type 5 marks the location message; its send time 4000 puts it after the three seeded
        // rows, at position 3.
        conversation.getMessageList().add(received("l1", 5, place, 4000L));
        Activity activity = openChat();
        RecyclerView list = list(activity);
        waitFor(() -> list.getChildCount() == 4);
        // Five more simulated seconds let delayed main-thread work finish before the rows are
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));

        ChatActivityAdapter.ItemVoice_ReceivedViewHolder voice =
                (ChatActivityAdapter.ItemVoice_ReceivedViewHolder) list.findViewHolderForAdapterPosition(2);
        voice.voiceItem.performClick();
        // The listener records the id of the message it is playing, and the tap also marks the
        // voice content as listened.
        assertEquals("v1", VoicePlayClickListener.playing);
        assertTrue(((QfVoiceMessageContent) conversation.getMessageList().get(2).getContentObject()).getListened());

        ChatActivityAdapter.ReceivedLocationViewHolder row =
                (ChatActivityAdapter.ReceivedLocationViewHolder) list.findViewHolderForAdapterPosition(3);
        row.locationLayout.performClick();
        // LocationMapService.LAST[0] holds the last map request, with the address at index 2 and
        // the latitude as a string at index 0.
        assertEquals("City Library", LocationMapService.LAST[0][2]);
        assertEquals(30.5, Double.parseDouble(LocationMapService.LAST[0][0]), 0.0001);
    }

    @Test
    public void aVideoLilySendsShowsItsCoverAndPlaysUntilTheViewerLeaves() throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A real 64 by 48 PNG, so the cover can be decoded into a BitmapDrawable once downloaded.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        String cover = lilyUploads("clip.png", png.toByteArray());
        String clip = lilyUploads("clip.mp4", new byte[]{0, 0, 0, 24});
        Activity activity = openChat();
        asLily("chat/send", "to=1&chat_type=1&type=4&content=" + URLEncoder.encode(clip, "UTF-8") + "&cover="
                + URLEncoder.encode(cover, "UTF-8") + "&length=75&size=3145728&width=640&height=480");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // The video is received as a ReceivedImageHolder row, which carries the cover and the
        // video labels.
        waitFor(() -> list(activity).findViewHolderForAdapterPosition(0) instanceof ChatActivityAdapter.ReceivedImageHolder);
        ChatActivityAdapter.ReceivedImageHolder row = (ChatActivityAdapter.ReceivedImageHolder) list(activity).findViewHolderForAdapterPosition(0);
        waitFor(() -> row.coverImageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertEquals("01:15", row.videoPlayTimeView.getText().toString());
        assertEquals("3.0M", row.videoSizeView.getText().toString());
        row.coverImageView.performClick();

        // The player is not added to controllers because this test destroys it itself.
        ActivityController<VideoPlayActivity> player = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        AliyunRenderView view = player.get().findViewById(R.id.video_view);
        // The player's view is given the uploaded clip address as sent and starts playing at once.
        // Its state then follows the activity lifecycle: paused on pause, started again on resume
        // and stopped on destroy.
        assertEquals(clip, view.getUrl());
        assertEquals(AliyunRenderView.STATE_STARTED, view.getState());
        player.pause();
        assertEquals(AliyunRenderView.STATE_PAUSED, view.getState());
        player.resume();
        assertEquals(AliyunRenderView.STATE_STARTED, view.getState());
        player.pause().stop().destroy();
        assertEquals(AliyunRenderView.STATE_STOPPED, view.getState());
    }

    @Test
    public void serviceAccountPageShowsItsNameAndIntroAndAnUnknownOneFails() throws Exception {
        JSONObject service = new JSONObject();
        service.put("id", 5);
        service.put("name", "城市客服");
        service.put("avatar", "");
        service.put("intro", "为你解答出行问题");
        // Only service id 5 is stored, so the second page, for id 6, gets the backend's not-found
        // reply.
        ChatRoutes.of(backend).services.add(service);
        Activity page = serviceDetail(5);
        waitFor(() -> findTextAnyState(page.getWindow().getDecorView(), "为你解答出行问题") != null);
        assertNotNull(findTextAnyState(page.getWindow().getDecorView(), "城市客服"));

        LoadingView state = DiscoveryFeedTest.loadingView(serviceDetail(6).getWindow().getDecorView());
        // For an unknown id the page keeps its loading view showing, with the not-found text in
        // it.
        waitFor(() -> state.isShowing() && state.getText().contains("服务号不存在"));
    }

    private Activity serviceDetail(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class);
        intent.putExtra("service_id", id);
        ActivityController<ServiceDetailActivity> controller = Robolectric.buildActivity(ServiceDetailActivity.class, intent);
        controllers.add(controller);
        // setup() only, without visible(); these checks read text from the window's views.
        return controller.setup().get();
    }
}
