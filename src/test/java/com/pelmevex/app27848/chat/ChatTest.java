package com.pelmevex.app27848.chat;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Chat.ChatActivity;
import com.pelmevex.app27848.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app27848.util.UserManager;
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

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.ChatRoutes;
import common.sdk.im.manager.ConversationManager;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private Backend backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        UserManager.getInstance().clearUserInfo();
        ConversationManager.instance.clear();
        logIn(backend, 1, "me");
        JSONObject other = new JSONObject();
        other.put("uid", 2);
        other.put("username", "lily");
        backend.store.users.add(other);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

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
        conversation.getMessageList().add(received("t1", 0, new QfTextMessageContent("hello there"), 1000L));
        QfImageMessageContent image = new QfImageMessageContent();
        image.setUrl("http://127.0.0.1:1/pic.png");
        image.setWidth(200);
        image.setHeight(100);
        conversation.getMessageList().add(received("i1", 2, image, 2000L));
        QfVoiceMessageContent voice = new QfVoiceMessageContent();
        voice.setLength(7);
        voice.setLocal_path("/tmp/voice.amr");
        conversation.getMessageList().add(received("v1", 3, voice, 3000L));
        return conversation;
    }

    private Activity openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("uid", "2");
        intent.putExtra("nickname", "lily");
        intent.putExtra("headimagename", "");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent);
        controllers.add(controller);
        return controller.setup().visible().get();
    }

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
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        assertNotNull(findTextAnyState(list, "hello there"));
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof ChatActivityAdapter.ReceivedPictureViewHolder);
        assertNotNull(findTextAnyState(list, "7\""));
        // opening the chat marks what was received as read
        assertEquals(2, ConversationManager.instance.getConversation("2", 1).getMessageList().get(0).getStatus());
    }

    @Test
    public void sentTextIsStoredByTheBackendAndShown() throws Exception {
        Activity activity = openChat();
        ((EditText) activity.findViewById(R.id.et_chat_content)).setText("see you");
        activity.findViewById(R.id.btn_chat_send).performClick();
        ChatRoutes routes = ChatRoutes.of(backend);
        waitFor(() -> routes.messages.size() == 1);
        assertEquals("see you", routes.messages.get(0).getString("content"));
        assertEquals(1, routes.messages.get(0).getIntValue("from"));
        QfMessage sent = ConversationManager.instance.getConversation("2", 1).getMessageList().get(0);
        waitFor(() -> sent.getSend_status() == 2);
        RecyclerView list = list(activity);
        waitFor(() -> findTextAnyState(list, "see you") != null);
    }
}
