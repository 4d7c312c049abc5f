/*
 * Messages are drawn by the adapter, which owns a handler that refresh() pokes after every send,
 * every send result and every store change. newMessage builds each outgoing message with a local
 * id, the partner's uid as target and conversation, and the current user as sender; it is then
 * handed to SettingApi together with sendCallback. onResume registers the activity as SettingApi's
 * listener and starts a 3-second poll, and onPause undoes both, so only a visible chat refreshes
 * and fetches.
 */
package com.pelmevex.app27848.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Chat.adapter.BaiduMapAdapter;
import com.pelmevex.app27848.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app27848.activity.Chat.adapter.ChatMoreOptionAdapter;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.util.UserManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfanyun.base.entity.PoisEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;

import common.sdk.im.manager.SettingApi;
import lib.base.common.service.map.NearbyPlaces;

/**
 * The chat with one user (extras uid, nickname, headimagename, as the person pages pass them): the messages of
 * the conversation kept in the IM store, shown by ChatActivityAdapter, and a text input that sends through the
 * IM send manager. The adapter's resend goes through the same send callback. The "more" panel lists what can
 * be attached (ChatMoreOptionAdapter); its location entry lists the places around the current one
 * (BaiduMapAdapter) and sends the one picked. While it shows, the partner's messages are fetched every few seconds.
 */
public class ChatActivity extends BaseActivity {
    public static final int CHAT_TYPE_SINGLE = 1;

    /** The uid of the user this chat is with (the adapter reads it for red packets). */
    public static String toUserUid;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private EditText contentEdit;
    private ChatActivityAdapter adapter;
    private String uid;
    private RecyclerView moreList;
    private RecyclerView placeList;
    private final List<PoisEntity> places = new ArrayList<>();

    /**
     * Main-looper handler that is shared with the adapter and drives the poll, so each fetch call
     * is made on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Fetches the partner's messages, then re-posts itself to run again 3000 ms later; it keeps
     * going until onPause removes it.
     */
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            SettingApi.INSTANCE.fetchMessages(CHAT_TYPE_SINGLE, uid);
            handler.postDelayed(this, 3000);
        }
    };

    private final SettingApi.Callback sendCallback = new SettingApi.Callback() {
        @Override
        public void onSuccess(QfMessage msg) {
            refresh();
        }

        @Override
        public void onFailure(QfMessage msg, int code, String info) {
            // Both outcomes refresh the list; a failure also shows the info text that the send
            // manager passed.
            refresh();
            Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        uid = getIntent().getStringExtra("uid");
        // Also stored in the static field the adapter reads, which therefore holds the uid of the
        // chat opened last.
        toUserUid = uid;
        String nickname = getIntent().getStringExtra("nickname");
        String avatar = getIntent().getStringExtra("headimagename");
        ((TextView) findViewById(R.id.tv_chat_title)).setText(nickname);
        recyclerView = findViewById(R.id.rv_chat_list);
        contentEdit = findViewById(R.id.et_chat_content);
        Button sendButton = findViewById(R.id.btn_chat_send);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatActivityAdapter(this, uid, uid, nickname, avatar, UserManager.getInstance().getAvatar(),
                CHAT_TYPE_SINGLE, uid, handler, sendCallback);
        recyclerView.setAdapter(adapter);
        refresh();

        sendButton.setOnClickListener(v -> sendText());

        moreList = findViewById(R.id.rv_chat_more);
        placeList = findViewById(R.id.rv_chat_places);
        ChatMoreOptionAdapter moreAdapter = new ChatMoreOptionAdapter(this);
        // Four columns, so the seven options fill two rows: four, then three.
        moreList.setLayoutManager(new GridLayoutManager(this, 4));
        moreList.setAdapter(moreAdapter);
        moreAdapter.setData(Arrays.asList("位置", "图片", "拍摄", "文件", "视频", "礼物", "红包"));
        moreAdapter.setListener(option -> {
            // Only the location option acts; taps on the other six options reach this listener and
            // do nothing.
            if ("位置".equals(option)) {
                showPlaces();
            }
        });
        findViewById(R.id.btn_chat_more).setOnClickListener(v -> {
            // Toggles the options panel and always hides the place list, so at most one of the two
            // panels is open after a tap.
            moreList.setVisibility(moreList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            placeList.setVisibility(View.GONE);
        });
    }

    private void showPlaces() {
        places.clear();
        // The list is refilled on each open and the same list is given to the adapter, so the
        // position the adapter reports indexes this list.
        places.addAll(NearbyPlaces.around());
        if (places.isEmpty()) {
            // When no places come back, only the failed-location toast shows and both panels stay
            // as they were.
            Toast.makeText(mContext, "定位失败", Toast.LENGTH_SHORT).show();
            return;
        }
        BaiduMapAdapter placeAdapter = new BaiduMapAdapter(this, places);
        placeAdapter.setListener(this::sendPlace);
        placeList.setLayoutManager(new LinearLayoutManager(this));
        placeList.setAdapter(placeAdapter);
        moreList.setVisibility(View.GONE);
        placeList.setVisibility(View.VISIBLE);
    }

    private void sendPlace(int position) {
        PoisEntity poi = places.get(position);
        QfLocationMessageContent content = new QfLocationMessageContent();
        // The place's name and address joined by a space become both the address and the message's
        // text content; the coordinates travel only in the content object.
        content.setAddress(poi.getName() + " " + poi.getAddr());
        content.setLat(poi.getLat());
        content.setLng(poi.getLng());
        // Type 5 is passed as given, as 1 is for text.
        QfMessage message = newMessage(5);
        message.setContent(content.getAddress());
        message.setContentObject(content);
        placeList.setVisibility(View.GONE);
        // The list is refreshed right away as well as in sendCallback, so it is redrawn when the
        // send starts and again when it ends.
        SettingApi.INSTANCE.sendCustomMessage(CHAT_TYPE_SINGLE, message, sendCallback);
        refresh();
    }

    private QfMessage newMessage(int type) {
        QfMessage message = new QfMessage();
        // The local id comes from System.nanoTime, so messages created at different moments in
        // this process get different ids.
        message.setId("local_" + System.nanoTime());
        message.setType(type);
        message.setTo(uid);
        // In a single chat, the partner's uid serves as both the target and the conversation id.
        message.setConversationId(uid);
        message.setFrom(String.valueOf(UserManager.getInstance().getUid()));
        return message;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SettingApi.INSTANCE.setListener(this::refresh);
        // Fetches at once rather than waiting three seconds after the page shows.
        poll.run();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(poll);
        // Cleared so that SettingApi calls no refresh on a paused page.
        SettingApi.INSTANCE.setListener(null);
    }

    /** The list's layout manager, which the adapter scrolls. */
    public LinearLayoutManager getListView() {
        return layoutManager;
    }

    private void refresh() {
        // Sends two messages, what 0 and then what 1, to the adapter's own handler; what each one
        // does is decided there.
        adapter.refreshHandler.sendEmptyMessage(0);
        adapter.refreshHandler.sendEmptyMessage(1);
    }

    private void sendText() {
        String text = contentEdit.getText().toString().trim();
        // Input that is empty, or only whitespace after trimming, sends nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        QfMessage message = newMessage(1);
        message.setContent(text);
        message.setContentObject(new QfTextMessageContent(text));
        // The input is cleared before sending, and nothing here puts the text back if the send
        // fails.
        contentEdit.setText("");
        SettingApi.INSTANCE.sendTextMessage(CHAT_TYPE_SINGLE, message, sendCallback);
        refresh();
    }
}
