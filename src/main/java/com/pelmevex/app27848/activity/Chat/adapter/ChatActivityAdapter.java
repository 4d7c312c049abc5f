package com.pelmevex.app27848.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Chat.ChatActivity;
import com.pelmevex.app27848.activity.My.PersonHomeActivity;
import com.pelmevex.app27848.activity.photo.PhotoSeeAndSaveChatActivity;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import common.base.app.chat.media.voice.VoicePlayer;
import common.app.core.router.UrlRouter;
import com.pelmevex.app27848.util.AppSettings;
import common.sdk.im.account.ImAccount;
import common.sdk.im.manager.ConversationManager;
import common.sdk.im.manager.SettingApi;
import com.pelmevex.app27848.base.ImageLoader;
import lib.base.image.ImageOptions;
import com.pelmevex.app27848.util.UserManager;
import common.core.util.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_MARGIN = 40;
    private static final int POPUP_OK = 0;
    private static final int POPUP_CANCEL = 2;
    private static final int VIEW_TYPE_HINT_LIMIT = 1;
    private static final int MAX_VIEW_TYPE = 27;
    private static final int TYPE_TEXT_SEND = 0;
    private static final int TYPE_TEXT_RECEIVE = 1;

    private static final int TYPE_IMAGE_SEND = 2;
    private static final int VIEW_TYPE_IMAGE = 3;
    private static final int VIEW_TYPE_KEYWORD_REPLY = 4;
    private static final int VIEW_TYPE_SHARE = 5;
    private static final int VIEW_TYPE_LOCATION_RECEIVE = 6;
    private static final int VIEW_TYPE_LOCATION_SEND = 7;

    private static final int AVATAR_SIZE = 8;
    private static final int SERVICE_PUSH_TYPE = 9;
    private static final int ENCOUNTER_TYPE = 10;
    private static final int ENCOUNTER_DETAIL_LINK_TYPE = 11;
    private static final int RECALL_TYPE = 12;
    private static final int SEND_STATUS_TYPE = 13;
    private static final int TIMESTAMP_TYPE = 14;
    private static final int VIEW_TYPE_CARD = 15;

    private static final int DEFAULT_SPACING = 16;
    private static final int RED_PACKET_RECEIVE_TYPE = 17;
    private static final int RED_PACKET_SEND_TYPE = 18;
    private static final int VIEW_TYPE_PICTURE_RECEIVE = 19;
    private static final int BUBBLE_PADDING = 20;
    private static final int VIEW_TYPE_ENCOUNTER_HINT = 21;
    private static final int VIEW_TYPE_SENT_CMD_PAIR = 22;
    private static final int MENU_ITEM_VIDEO = 23;
    private static final int VIEW_TYPE_SENT_CMD_GREET = 24;
    private static final int VIEW_TYPE_GROUP_HINT = 25;
    private static final int MENU_ITEM_COPY = 26;
    private static final int MENU_ITEM_FORWARD = 28;
    private static final int MENU_ITEM_RESEND = 29;
    private static final int MENU_ITEM_REPLY = 30;
    private static final int MENU_ITEM_RECALL = 31;
    private static final int MENU_ITEM_SAVE = 32;
    private static final int VIEW_TYPE_RECEIVED_CHAT_SHARE = 33;
    private static final int MENU_ITEM_SELECT = 34;
    private static final int VIEW_TYPE_RECEIVED_CHAT_SHARE_USER = 35;
    private static final int MENU_ITEM_SHARE = 36;
    private static final int TYPE_VOICE = 37;
    private static final int TYPE_FILE = 38;
    private static final int TYPE_GIF = 39;
    private final static String TAG = "ChatActivityAdapter";
    private VoicePlayer voicePlayer = null;

    private List<QfMessage> messages = new ArrayList<>();
    private final SettingApi.Callback imageOptions;
    private final Context context;
    private final Activity activity;
    private final QfConversation conversation;
    private final String remarkName;
    private final String currentUserId;
    private final String userName;
    private final String entityId;
    private final String chatId;
    private final String defaultAvatar;
    private final Handler handler;
    private final ClipboardManager clipboardManager;
    private final float defaultSize;
    private final float maxImageWidth;
    private final float maxImageHeight;
    private final float minImageWidth;
    private final float minHeight;
    private String userId;
    private Custom2btnDialog dialog;
    private ProgressDialog progressDialog;

    /**
     * Taken from whatever activity is current when the adapter is built, not from the context
     * passed in, so a current activity must exist at that moment.
     */
    private final Drawable placeholderDrawable = ActivityUtils.getCurrentActivity().getDrawable(R.drawable.corner_3_c3c3c3);
    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    private final Map<String, Timer> timers = new Hashtable<>();
    private final List<String> messageIds = new ArrayList<>();
    // image sources (urls or local paths) shown in the photo previewer
    private final List<String> failedIds = new ArrayList<>();
    /**
     * 存储新收到的语音消息
     */
    public List<QfMessage> unreadVoiceMessages;
    public Map<String, ItemVoice_ReceivedViewHolder> receivedVoiceHolders = new HashMap<>();
    private String sessionId;
    private int selectedIndex = -1;
    private boolean hasLoaded = false;
    public Map<String, ItemVoice_ReceivedViewHolder> pendingVoiceViewHolders = new HashMap<>();

    private OnResultListener callback;
    private AvatarLongClickListener avatarLongClickListener;

    // what 0: reload the messages, 1: scroll to the last message, 2: scroll to the position in arg1
    public Handler refreshHandler = new Handler() {
        // Rebuilds all derived state from the conversation. The image list and each message's
        // image position are rebuilt together, so positions always index the current list and
        // never a stale one.
        private void reloadMessages() {
            try {
                messageIds.clear();
                failedIds.clear();
                unreadVoiceMessages = new ArrayList<>();
                if (conversation != null) {
                    messages = conversation.getMessageList();
                    // Sorting must come before the loop below, because image positions are taken
                    // from the order in which sources are appended.
                    sortMessages(messages);
                    // Messages are marked read only while the activity is alive, so a reload that
                    // arrives after teardown changes no read state.
                    if (!activity.isDestroyed()) {
                        conversation.markAllMessageRead(ImAccount.instance.getUserId());
                    }
                }
                for (QfMessage message : messages) {
                    if (message.getType() == 2) {
                        QfImageMessageContent contentObject = (QfImageMessageContent) message.getContentObject();
                        // Type-2 messages take the remote url when direct is 0, or when direct is
                        // 1 and send_status is 2; every other combination takes the local path.
                        if (message.getDirect() != 0 && (message.getDirect() != 1 || message.getSend_status() != 2)) {
                            failedIds.add(contentObject.getLocal_path());
                        } else {
                            failedIds.add(contentObject.getUrl());
                        }
                        // The position is the index just appended, e.g. the third image message in
                        // sorted order gets position 2.
                        message.setImagePosition(failedIds.size() - 1);
                    }
                    if (message.getType() == 1) {
                        // Only type-1 messages with showType 200 add an entry: the pushed icon
                        // parsed from showData.
                        if (message.containsKey("showType") && message.getIntExt("showType") == 200) {
                            ServicePushImageEntity entity = JSON.parseObject(message.getStringExt("showData"),
                                    ServicePushImageEntity.class);
                            failedIds.add(entity.getIcon());
                        }
                        message.setImagePosition(failedIds.size() - 1);
                    }
                    // Collects type-3 messages with direct 0 whose voice content is not yet
                    // listened to; the list is recreated on every reload.
                    if (message.getType() == 3 && message.getDirect() == 0
                            && !((QfVoiceMessageContent) message.getContentObject()).getListened()) {
                        unreadVoiceMessages.add(message);
                    }
                }
                // Not reached if anything above throws, so the partly rebuilt lists are then not
                // shown until the next successful reload.
                ChatActivityAdapter.this.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // Every branch runs on the thread that owns this handler; exceptions are printed and
            // dropped, so a failed reload or scroll leaves the list as it was.
            if (what == 0) {
                reloadMessages();
            } else if (what == 1) {
                try {
                    if (activity instanceof ChatActivity) {
                        LinearLayoutManager layoutManager = ((ChatActivity) activity).getListView();
                        if (messages.size() > 0) {
                            // Scrolls so the last message sits at the top edge of its slot; with
                            // an empty list nothing happens.
                            layoutManager.scrollToPositionWithOffset(messages.size() - 1, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (what == 2) {
                try {
                    // arg1 is passed to the layout manager as is, with no bounds check here.
                    int position = msg.arg1;
                    // Scrolling is done only when the host is a ChatActivity; any other host
                    // ignores codes 1 and 2.
                    if (activity instanceof ChatActivity) {
                        ((ChatActivity) activity).getListView().scrollToPosition(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private final LayoutInflater inflater;

    public ChatActivityAdapter(Context context, String remarkName, String userId, String userName, String userIcon, String sessionId, int chatType, String entityId, Handler handler, SettingApi.Callback imageOptions) {
        super();
        inflater = LayoutInflater.from(context);
        this.context = context;
        // The context must be an Activity, otherwise construction fails with a ClassCastException.
        activity = (Activity) context;
        this.remarkName = remarkName;
        this.currentUserId = userId;
        defaultAvatar = userIcon;
        this.chatId = sessionId;
        this.handler = handler;
        this.userName = userName;
        this.entityId = entityId;

        // May return null; reloads then skip the conversation and keep the current message list.
        conversation = ConversationManager.instance.getConversation(remarkName, chatType);
        if (null != conversation) {
            conversation.markAllMessageRead(ImAccount.instance.getUserId());
        }

        this.imageOptions = imageOptions;
        clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Image bounds derive from 145dp: max width 145 × 1.094 ≈ 158.6dp, max height 145 × 1.25 =
        // 181.25dp, and the minimums are each divided by 2.5, giving ≈ 63.4dp and 72.5dp.
        defaultSize = DensityUtils.dp2px(context, 145.0f);
        maxImageWidth = defaultSize * 1.094f;
        maxImageHeight = defaultSize * 1.25f;
        minImageWidth = maxImageWidth / 2.5f;
        minHeight = maxImageHeight / 2.5f;
    }

    /**
     * Chat type 1 hides the nickname; any other type shows from_nickname. A null item leaves the
     * view untouched, so a recycled view keeps its previous state.
     */
    private void bindNickname(QfMessage item, TextView nicknameText) {
        if (item != null && item.getChat_type() == 1) {
            nicknameText.setVisibility(View.GONE);
        } else if (item != null) {
            nicknameText.setVisibility(View.VISIBLE);
            nicknameText.setText(item.getStringExt("from_nickname"));
        }
    }

    /**
     * Only a setting value of exactly 1 turns nicknames on.
     */
    private boolean isShowNickname() {
        if (AppSettings.getInstance().getShowNickname() == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the previewer over every collected image source, starting at this message's position.
     * Nothing opens when the list is empty or the position is negative.
     */
    private void showImagePreview(String path, QfMessage item) {
        if (failedIds.size() > 0) {
            if (item.getImagePosition() >= 0) {
                List<PhotoPreviewEntity> listImage = new ArrayList<>();
                for (int i = 0; i < failedIds.size(); i++) {
                    PhotoPreviewEntity entity = new PhotoPreviewEntity();
                    entity.src = failedIds.get(i);
                    listImage.add(entity);
                }
                if (listImage.size() > 0) {
                    PhotoSeeAndSaveChatActivity.navToActivity(context, listImage, item.getImagePosition(), true);
                }
            }
        }
    }

    /**
     * Does nothing until a listener is set.
     */
    private void notifyResult(String result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    private void bindSendStatus(@Nullable TextView ackText, @Nullable TextView deliveredText, QfMessage item) {
        updateSendStatusViews(ackText, deliveredText, item);
    }

    /**
     * A receipt goes out only for chat type 1 and status other than 2; a null item is ignored.
     */
    private void sendReadReceipt(QfMessage item) {
        if (item != null && item.getStatus() != 2 && item.getChat_type() == 1) {
            SettingApi.INSTANCE.sendReadReceipt(item);
        }
    }

    /**
     * Binds a received classify card from the classify_info extra. Each absent field falls back to
     * an empty string, and an absent image shows the bundled no-image resource.
     */
    private void bindReceivedClassify(RecyclerView.ViewHolder holder, int position, QfMessage item) {
        try {
            ReceivedClassifyHolder chatHolder = (ReceivedClassifyHolder) holder;
            bindTime(chatHolder.timestamp, position);
            bindAvatar(item, chatHolder.avatar);

            JSONObject json = null;
            // The inner catch keeps a JSON error from skipping the long-click setup below.
            try {
                if (item.containsKey("classify_info")) {
                    json = item.getJsonObjectExt("classify_info");
                }
                if (null != json) {
                    String classify_info_content = "";
                    if (json.has("classify_info_content")) {
                        classify_info_content = json.getString("classify_info_content");
                    }

                    String classify_info_image = "";
                    if (json.has("classify_info_image")) {
                        classify_info_image = json.getString("classify_info_image");
                    }

                    String classify_info_direct = "";
                    if (json.has("classify_info_direct")) {
                        classify_info_direct = json.getString("classify_info_direct");
                    }
                    chatHolder.contentText.setText(classify_info_content);
                    if (!TextUtils.isEmpty(classify_info_image)) {
                        ImageLoader.INSTANCE.loadImage(chatHolder.classifyImage, classify_info_image, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(chatHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }

                    final String link_url = classify_info_direct;
                    // Click listeners are set only when classify_info is present.
                    chatHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlRouter.openUrl(context, link_url, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            chatHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long press opens the message popup in POPUP_CANCEL mode, with no text for
                    // this card.
                    showMessagePopup(chatHolder.classifyRow, null, POPUP_CANCEL, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same card binding as the received side, plus send status, send progress and the user's own
     * avatar.
     */
    private void bindSentClassify(RecyclerView.ViewHolder holder, int position, QfMessage item) {
        try {
            SentClassifyHolder chatHolder = (SentClassifyHolder) holder;
            bindTime(chatHolder.timestampText, position);
            bindSelfAvatar(chatHolder.avatar);
            bindSendStatus(chatHolder.ackText, chatHolder.deliveredText, item);
            updateSendProgress(position, chatHolder.sendingProgress, chatHolder.statusIcon);
            JSONObject json = null;
            try {
                if (item.containsKey("classify_info")) {
                    json = item.getJsonObjectExt("classify_info");
                }
                if (null != json) {

                    String classify_info_content = "";
                    if (json.has("classify_info_content")) {
                        classify_info_content = json.getString("classify_info_content");
                    }

                    String classify_info_image = "";
                    if (json.has("classify_info_image")) {
                        classify_info_image = json.getString("classify_info_image");
                    }

                    String classify_info_direct = "";
                    if (json.has("classify_info_direct")) {
                        classify_info_direct = json.getString("classify_info_direct");
                    }
                    chatHolder.contentText.setText(classify_info_content);
                    if (!TextUtils.isEmpty(classify_info_image)) {
                        ImageLoader.INSTANCE.loadImage(chatHolder.classifyImage, classify_info_image, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(chatHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    final String link_url = classify_info_direct;
                    chatHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlRouter.openUrl(context, link_url, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The sender's avatar always opens the profile of the logged-in user, not of the chat
            // partner.
            chatHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                    context.startActivity(intent);
                }
            });
            chatHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMessagePopup(chatHolder.classifyRow, null, POPUP_CANCEL, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindReceivedGift(RecyclerView.ViewHolder holder, final int position, QfMessage item) {
        try {
            ReceivedGiftViewHolder chatHolder = (ReceivedGiftViewHolder) holder;
            bindTime(chatHolder.timeView, position);
            bindAvatar(item, chatHolder.avatarView);
            JSONObject json = null;
            String picture = "";
            String pictureText = "";
            String pictureHot = "";
            String pictureValue = "";
            String prompt = "";
            String link_url = "";
            //type爲1，展示購買按鈕。爲0，不顯示
            int type = 0;
            // Fields are read in order; a JSONException stops reading, and every field not yet
            // read keeps its default.
            try {
                json = item.getJsonObjectExt("card");
                if (json.has("icon")) {
                    picture = json.getString("icon");
                }

                if (json.has("title")) {
                    pictureText = json.getString("title");
                }

                if (json.has("desc")) {
                    pictureHot = json.getString("desc");
                }

                if (json.has("right")) {
                    pictureValue = json.getString("right");
                }

                if (json.has("bottom")) {
                    prompt = json.getString("bottom");
                }
                if (json.has("url")) {
                    link_url = json.getString("url");
                }
                if (json.has("type")) {
                    type = json.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ImageLoader.INSTANCE.loadImage(chatHolder.pictureView, picture, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            chatHolder.giftNameView.setText(pictureText);
            chatHolder.giftHotView.setText(pictureHot);
            chatHolder.giftValueView.setText(pictureValue);
            // The detail line is shown and hidden together with the bottom prompt text.
            if (!TextUtils.isEmpty(prompt)) {
                chatHolder.detailView.setVisibility(View.VISIBLE);
                chatHolder.detailView.setText(prompt);
                chatHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                chatHolder.detailView.setVisibility(View.GONE);
                chatHolder.detailLine.setVisibility(View.GONE);
            }

            // Copied into a final local so the click listener can capture it.
            final String link = link_url;
            chatHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrl(context, link, false);
                }
            });
            // Only type 1 shows the buy button; any other value, or a missing type, hides its
            // layout.
            if (type == 1) {
                chatHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                chatHolder.buyGiftView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog();
                    }
                });
            } else {
                chatHolder.buyGiftLayout.setVisibility(View.GONE);
            }
            chatHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMessagePopup(chatHolder.pictureRow, null, POPUP_CANCEL, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the views of a received classify row; all ids must exist in the inflated layout.
     */
    public static class ReceivedClassifyHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public ImageView classifyImage;
        public TextView contentText;
        public LinearLayout classifyRow;

        public ReceivedClassifyHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            contentText = itemView.findViewById(R.id.tv_content);
            classifyRow = itemView.findViewById(R.id.row_recv_classify);

        }
    }

    /**
     * Holds the views of a card message row, looked up once per inflated view.
     */
    public static class CardMessageHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public ImageView avatarView;
        public ImageView avatarImage;
        public TextView nameView;
        public TextView userNameView;
        public LinearLayout pictureRow;
        public TextView messageView;

        public CardMessageHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.iv_userhead);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.smv_avatar);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            userNameView = itemView.findViewById(R.id.tv_user_name);
            pictureRow = itemView.findViewById(R.id.row_recv_pic);
            messageView = itemView.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Receives the strings passed to notifyResult.
     */
    public interface OnResultListener {
        void onResult(String result);
    }

    /**
     * Called with the user id and name of the avatar that was long-pressed.
     */
    public interface AvatarLongClickListener {
        void onAction(String userId, String userName);
    }
}
