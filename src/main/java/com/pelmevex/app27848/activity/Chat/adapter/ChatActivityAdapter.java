/*
 * Renders one chat conversation in a RecyclerView. The message list comes from a QfConversation
 * and is sorted by send time, and getItemViewType turns each message into a numeric view type from
 * its content type, direction and extra fields. onCreateViewHolder inflates a row layout for that
 * type. onBindViewHolder then picks a bind method by holder class; that method fills the
 * timestamp, avatar, send status and content, and wires taps and long presses to a shared popup
 * menu. refreshHandler rebuilds the list and image index on what 0 and scrolls on what 1 and 2,
 * while resend, voice and delete paths also post codes to the handler passed in by the owner.
 * State read by many binds, such as messages, imageSources and the shared dialog, lives in adapter
 * fields, and the static accessors hand it to listeners and other callers.
 */
package com.pelmevex.app27848.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Chat.ChatActivity;
import com.pelmevex.app27848.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app27848.activity.My.PersonHomeActivity;
import com.pelmevex.app27848.activity.Pai.VideoPlayActivity;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app27848.util.AppSettings;
import com.pelmevex.app27848.util.LatLng;
import com.pelmevex.app27848.util.SmileUtils;
import com.pelmevex.app27848.util.UserManager;
import com.pelmevex.app27848.wedgit.FullyLinearLayoutManager;
import com.pelmevex.app27848.wedgit.MaxWidthRecyclerView;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.FastClickHelper;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.video.VideoUtils;
import common.app.core.router.UrlRouter;
import common.base.app.chat.media.voice.VoicePlayer;
import common.base.core.widget.dialog.DialogFactory;
import common.core.util.ActivityUtils;
import common.kit.util.ResourceUtil;
import common.kit.util.StringUtils;
import common.sdk.im.account.ImAccount;
import common.sdk.im.manager.ConversationManager;
import common.sdk.im.manager.SettingApi;
import core.forum.base.util.ImageSaver;
import core.forum.base.util.NumberUtils;
import core.platform.util.time.TimeUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import lib.app.main.chat.template.adapter.ChatTemplateAdapter;
import lib.base.app.chat.voice.listener.VoicePlayClickListener;
import lib.base.common.callback.data.DataCallback;
import lib.base.common.service.map.LocationMapService;
import lib.base.im.store.MessageStore;
import lib.base.image.ImageOptions;
import lib.main.app.util.RedPacketUtils;
import lib.utils.PathConfig;
import lib.utils.common.file.UriUtils;
import lib.utils.tools.file.FileSizeUtils;
import lib.utils.tools.path.PathUtils;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import shared.app.main.util.message.MessageChecker;
import shared.im.client.upload.file.PhoneNumberUtils;
import shared.im.client.upload.file.UploadCallback;
import shared.ui.base.widget.dialog.download.DownloadCallback;
import shared.ui.base.widget.dialog.download.DownloadManager;
import shared.util.common.image.ImageUrlUtils;

/**
 * Every adapter position is one QfMessage from messages, with no header or footer rows. Positions
 * passed to the bind methods therefore index messages directly, and getItemCount is its size, or 0
 * while it is null.
 */
public class ChatActivityAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_MARGIN = 40;
    private static final int POPUP_OK = 0;
    /**
     * Popup kinds accepted by showMessagePopup: POPUP_CANCEL gives a dismiss-only first entry,
     * POPUP_SAVE_IMAGE a save-image entry, and MENU_ITEM_PACKET (value 5) hides the first entry.
     * Kind 1 (copy) and kind 4 (save video) are passed as bare literals by the text and video
     * binds.
     */
    private static final int POPUP_CANCEL = 2;
    private static final int VIEW_TYPE_HINT_LIMIT = 1;
    private static final int MAX_VIEW_TYPE = 27;
    private static final int TYPE_TEXT_SEND = 0;
    private static final int TYPE_TEXT_RECEIVE = 1;

    private static final int TYPE_IMAGE_SEND = 2;
    private static final int POPUP_SAVE_IMAGE = 3;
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
    private static final int MENU_ITEM_PACKET = 5;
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
    /**
     * Stored by setVoicePlayer and returned by getVoicePlayer; the adapter's own methods only keep
     * and hand out the reference.
     */
    private VoicePlayer voicePlayer = null;

    /**
     * Backing list for every position. reloadMessages replaces it with the list the conversation
     * returns and sorts it in place, and setMessages can swap it from outside. getItemViewType,
     * onBindViewHolder and the popup all index it by adapter position, so it must not change
     * without a matching notify.
     */
    private List<QfMessage> messages = new ArrayList<>();
    /**
     * Passed unchanged to every SettingApi send call made from this adapter, for both keyword
     * replies and resends.
     */
    private final SettingApi.Callback sendCallback;
    private final Context context;
    private final Activity activity;
    /**
     * Looked up once in the constructor from conversationId and chatType and never replaced. When
     * it is null, reloadMessages leaves messages as it is.
     */
    private final QfConversation conversation;
    /**
     * Used as both the recipient and the conversation id of keyword replies built in
     * sendKeywordReply.
     */
    private final String conversationId;
    /**
     * Same value as userId at construction. Only getCurrentUserId reads it, while userId is what
     * avatar and card taps put in the uid extra.
     */
    private final String currentUserId;
    /**
     * Peer name written into red packet entities when a private-chat packet was received rather
     * than sent.
     */
    private final String userName;
    /**
     * Copied into every red packet entity as its eid in openRedPacket.
     */
    private final String entityId;
    /**
     * Own avatar url used by the sent say-hi card and by red packets the local user sent.
     * bindSelfAvatar reads myAvatar instead, which the constructor fills from the same argument.
     */
    private final String ownAvatar;
    /**
     * The constructor's userIcon argument. bindAvatar falls back to it when a message has no
     * from_avatar extra, and the received profile card and received private red packets use it as
     * the peer's avatar.
     */
    private final String defaultAvatar;
    /**
     * Handler supplied by the owner. The adapter posts what 0 from scheduleRefresh and
     * scheduleRefreshDelayed, what 2 from sendRefreshMessage and scheduleRefreshDelayed, what 1
     * from cancelPendingRefresh, and what 4 from openRedPacket. That handler decides what those
     * codes do; refreshHandler below does not handle them.
     */
    private final Handler handler;
    /**
     * System clipboard, fetched once in the constructor; the copy entry of the popup writes plain
     * text to it.
     */
    private final ClipboardManager clipboardManager;
    /**
     * Base thumbnail edge of 145dp converted to pixels. fitImageSize uses it as the fitted edge
     * for moderate aspect ratios and as the size taken for a zero width or height.
     */
    private final float defaultSize;
    /**
     * Upper bound used by fitImageSize for very wide images; the constructor derives it and the
     * three fields below from defaultSize.
     */
    private final float maxImageWidth;
    private final float maxImageHeight;
    private final float minImageWidth;
    private final float minHeight;
    private String userId;
    /**
     * One dialog shared by confirmDialog and showResendDialog; whichever ran last leaves its own
     * button listeners on it.
     */
    private Custom2btnDialog dialog;
    /**
     * Created on the first video download and reused by later ones; the download callbacks reach
     * it through getProgressDialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Field initializers run before the constructor body, so this drawable comes from
     * ActivityUtils.getCurrentActivity() rather than the context argument. It is the grey
     * placeholder for image pictures and video covers.
     */
    private final Drawable placeholderDrawable = ActivityUtils.getCurrentActivity().getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * Fully transparent placeholder, so say-hi pictures show nothing until they have loaded.
     */
    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    private final Map<String, Timer> timers = new Hashtable<>();
    private final List<String> messageIds = new ArrayList<>();
    // image sources (urls or local paths) shown in the photo previewer
    private final List<String> imageSources = new ArrayList<>();
    /**
     * 存储新收到的语音消息
     */
    public List<QfMessage> unreadVoiceMessages;
    public Map<String, ItemVoice_ReceivedViewHolder> receivedVoiceHolders = new HashMap<>();
    /**
     * Id of the message whose voice animation should run. Both voice binds compare it with each
     * message id, and setSessionId, getSessionId and hasSessionId expose it.
     */
    private String sessionId;
    /**
     * -1 means no service account, and bindAvatar then opens the sender's home page instead of
     * ServiceDetailActivity.
     */
    private int serviceId = -1;
    private boolean hasLoaded = false;
    /**
     * Public map from message id to the received-voice holder bound for it, filled by
     * bindVoiceReceived so other code can reach a voice row by message id.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> pendingVoiceViewHolders = new HashMap<>();

    /**
     * Receives the strings passed to notifyResult; it may be null, which notifyResult checks.
     */
    private OnResultListener callback;
    /**
     * Called on a long press of a sender avatar in non-private chats. It may be null, which
     * bindAvatar checks.
     */
    private AvatarLongClickListener avatarLongClickListener;

    // what 0: reload the messages, 1: scroll to the last message, 2: scroll to the position in arg1
    public Handler refreshHandler = new Handler() {
        // Rebuilds the adapter's view of the conversation. It adopts and sorts the conversation's
        // messages and marks them read. It then recomputes the image index used by the photo
        // previewer and the list of unheard received voices, and notifies a full data change. The
        // no-argument Handler constructor binds this handler to the looper of the thread that
        // creates the adapter, so the rebuild runs there.
        private void reloadMessages() {
            try {
                // The derived lists are cleared and unreadVoiceMessages is replaced, so indexes
                // assigned below restart at 0 and no entry from an earlier rebuild survives.
                messageIds.clear();
                imageSources.clear();
                unreadVoiceMessages = new ArrayList<>();
                if (conversation != null) {
                    // The adapter adopts the conversation's list and sorts it in place by send
                    // time. The imagePosition values computed below follow this sorted order,
                    // which is also the order of the rows.
                    messages = conversation.getMessageList();
                    sortMessages(messages);
                    // Once the activity is destroyed, a reload still rebuilds the lists but no
                    // longer marks the conversation read.
                    if (!activity.isDestroyed()) {
                        conversation.markAllMessageRead(ImAccount.instance.getUserId());
                    }
                }
                for (QfMessage message : messages) {
                    // Type 2 is an image. Its preview source is the remote url for received
                    // messages (direct 0) and for sent ones with send_status 2; any other sent
                    // image uses its local path. For example, a sent image still at status 1
                    // previews from the file on the device.
                    if (message.getType() == 2) {
                        QfImageMessageContent contentObject = (QfImageMessageContent) message.getContentObject();
                        if (message.getDirect() != 0 && (message.getDirect() != 1 || message.getSend_status() != 2)) {
                            imageSources.add(contentObject.getLocal_path());
                        } else {
                            imageSources.add(contentObject.getUrl());
                        }
                        // This is the index just appended: 0 for the first image in the sorted
                        // list, 2 for the third. showImagePreview opens the previewer on this
                        // page.
                        message.setImagePosition(imageSources.size() - 1);
                    }
                    if (message.getType() == 1) {
                        // A type 1 message with showType 200 is a pushed image (view type 36). Its
                        // icon joins the same index, so it can be paged through together with
                        // ordinary images.
                        if (message.containsKey("showType") && message.getIntExt("showType") == 200) {
                            ServicePushImageEntity entity = JSON.parseObject(message.getStringExt("showData"),
                                    ServicePushImageEntity.class);
                            imageSources.add(entity.getIcon());
                        }
                        // Every type 1 message gets size - 1. A plain text message therefore
                        // carries the index of the latest image before it, or -1 when none
                        // precedes it, while a pushed image gets its own index.
                        message.setImagePosition(imageSources.size() - 1);
                    }
                    // Type 3 is voice. Received ones (direct 0) whose content is not yet listened
                    // go into unreadVoiceMessages.
                    if (message.getType() == 3 && message.getDirect() == 0
                            && !((QfVoiceMessageContent) message.getContentObject()).getListened()) {
                        unreadVoiceMessages.add(message);
                    }
                }
                // Reached only when the whole rebuild succeeded; an exception above is printed,
                // and the list is left without a notify.
                ChatActivityAdapter.this.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // what 1 and 2 act only when the adapter's activity is a ChatActivity, whose getListView()
        // supplies the layout manager. Each branch prints and swallows its own exceptions, so a
        // failed scroll does not reach the looper.
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 0) {
                reloadMessages();
            } else if (what == 1) {
                try {
                    if (activity instanceof ChatActivity) {
                        LinearLayoutManager layoutManager = ((ChatActivity) activity).getListView();
                        // Skipped for an empty list, where the last index would be -1.
                        if (messages.size() > 0) {
                            layoutManager.scrollToPositionWithOffset(messages.size() - 1, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (what == 2) {
                try {
                    // arg1 goes to scrollToPosition as given. The popup's delete entry sets it to
                    // the last index at click time, and scheduleRefreshDelayed uses the message
                    // position.
                    int position = msg.arg1;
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

    /**
     * context must be an Activity; it is cast to Activity below, and a ClassCastException would
     * end construction. chatType serves only the conversation lookup. userIcon becomes
     * defaultAvatar, and myAvatar fills both ownAvatar and myAvatar.
     */
    public ChatActivityAdapter(Context context, String conversationId, String userId, String userName, String userIcon, String myAvatar, int chatType, String entityId, Handler handler, SettingApi.Callback sendCallback) {
        super();
        inflater = LayoutInflater.from(context);
        this.context = context;
        activity = (Activity) context;
        this.conversationId = conversationId;
        this.currentUserId = userId;
        this.userId = userId;
        defaultAvatar = userIcon;
        this.ownAvatar = myAvatar;
        // the own avatar, which the other rows read from ownAvatar
        this.myAvatar = myAvatar;
        this.handler = handler;
        this.userName = userName;
        this.entityId = entityId;

        // The conversation is fetched and marked read once here, and reloadMessages repeats the
        // mark on each rebuild while the activity is alive. A null result is kept, and messages
        // stays the empty list from its initializer until setMessages is called.
        conversation = ConversationManager.instance.getConversation(conversationId, chatType);
        if (null != conversation) {
            conversation.markAllMessageRead(ImAccount.instance.getUserId());
        }

        this.sendCallback = sendCallback;
        clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // All image limits derive from a 145dp base. Max width is 145 × 1.094 ≈ 158.6dp, max
        // height is 145 × 1.25 = 181.25dp, and the two minimums are those divided by 2.5, ≈ 63.5dp
        // and 72.5dp. At a density of 3 that is 435, ≈ 476, ≈ 544, ≈ 190 and ≈ 218 pixels.
        defaultSize = DensityUtils.dp2px(context, 145.0f);
        maxImageWidth = defaultSize * 1.094f;
        maxImageHeight = defaultSize * 1.25f;
        minImageWidth = maxImageWidth / 2.5f;
        minHeight = maxImageHeight / 2.5f;
    }

    /**
     * Static accessors like this one let anonymous listeners and other classes reach private
     * fields by passing the adapter, as in getContext(ChatActivityAdapter.this).
     */
    static Context getContext(ChatActivityAdapter adapter) {
        return adapter.context;
    }

    /**
     * Used by upload and download callbacks to get onto the UI thread through runOnUiThread before
     * they touch views.
     */
    static Activity getActivity(ChatActivityAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Returns the userId field, which card and say-hi taps put into the uid extra for
     * PersonHomeActivity.
     */
    static String getUserId(ChatActivityAdapter adapter) {
        return adapter.userId;
    }

    // A received video counts as opened once its player starts.
    static void recordVideoOpened(ChatActivityAdapter adapter, QfMessage message) {
        // Only video content gets the flag; for any other content the call does nothing. The
        // change is made on the in-memory content object, and nothing in this method stores the
        // message.
        if (message.getContentObject() instanceof QfVideoMessageContent) {
            ((QfVideoMessageContent) message.getContentObject()).setListened(true);
        }
    }

    // download_status: 1 loading, 2 ready, 3 failed; a voice without a remote url is its local file.
    private void downloadVoiceFile(final QfMessage message, final int position) {
        final QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        // With no remote url the voice counts as ready at once (status 2), and no download starts.
        if (TextUtils.isEmpty(content.getUrl())) {
            content.setDownload_status(2);
            return;
        }
        // Status 1 is set before the request starts, so a rebind while it runs shows the spinner
        // and does not start a second download. bindVoiceReceived downloads only on status 0 or 3.
        content.setDownload_status(1);
        DownloadManager.getInstance().download(content.getUrl(), new DownloadCallback() {
            @Override
            public void onStartDownload(Object task) {
            }

            @Override
            public void onDownloadProgress(long now, long total, boolean slowNetwork) {
            }

            @Override
            public void onDownloadSuccess(String path) {
                // The downloaded file becomes the local path, and the row is rebound through
                // notifyItemChanged with the position captured when the download began, which
                // hides the spinner.
                content.setLocal_path(path);
                content.setDownload_status(2);
                notifyItemChanged(position);
            }

            @Override
            public void onDownloadFailure(String msg) {
                // Status 3 is set without a notify, so the row keeps its current look until it
                // binds again. The next bind sees 3 and starts the download again.
                content.setDownload_status(3);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    // A tapped keyword goes out as a text message in this conversation.
    private void sendKeywordReply(KeyWordReplyEntity keyword) {
        // Builds a type 1 text message whose text is the tapped keyword, and addresses it to this
        // conversation as both recipient and conversation id.
        QfMessage message = new QfMessage();
        message.setType(1);
        message.setContent(keyword.getKeyword());
        message.setContentObject(new QfTextMessageContent(keyword.getKeyword()));
        message.setTo(conversationId);
        message.setConversationId(conversationId);
        // conversation.getType() selects the chat or group channel in SettingApi. The what 0
        // posted to refreshHandler right after rebuilds the list from the conversation without
        // waiting for the send result.
        SettingApi.INSTANCE.sendTextMessage(conversation.getType(), message, sendCallback);
        refreshHandler.sendEmptyMessage(0);
    }

    // Gifts are bought through the gift dialog's payment; here the buyer is asked to confirm first.
    private void confirmDialog() {
        // The dialog is created lazily and shared with showResendDialog.
        if (dialog == null) {
            dialog = new Custom2btnDialog(context);
        }
        dialog.showInfo("\u8d2d\u4e70\u8be5\u793c\u7269\uff1f", "\u786e\u5b9a", "\u53d6\u6d88");
        // Both button listeners are set again on every call, replacing those showResendDialog may
        // have left. Here each button only dismisses the dialog.
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Private chats (chat_type 1) hide the nickname, and any other chat type shows the
     * from_nickname extra. A null message leaves the view as it was.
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
     * True only when AppSettings reports getShowNickname() as 1.
     */
    private boolean isShowNickname() {
        if (AppSettings.getInstance().getShowNickname() == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens PhotoSeeAndSaveChatActivity with every entry of imageSources as a page, starting at
     * the message's imagePosition as set by reloadMessages. Nothing opens when the list is empty
     * or the position is negative, as it is for text messages before any image.
     */
    private void showImagePreview(String path, QfMessage item) {
        if (imageSources.size() > 0) {
            if (item.getImagePosition() >= 0) {
                List<PhotoPreviewEntity> listImage = new ArrayList<>();
                // Each source string, url or local path, is wrapped as a PhotoPreviewEntity in the
                // same order, so imagePosition also indexes the new list.
                for (int i = 0; i < imageSources.size(); i++) {
                    PhotoPreviewEntity entity = new PhotoPreviewEntity();
                    entity.src = imageSources.get(i);
                    listImage.add(entity);
                }
                if (listImage.size() > 0) {
                    PhotoSeeAndSaveChatActivity.navToActivity(context, listImage, item.getImagePosition(), true);
                }
            }
        }
    }

    private void notifyResult(String result) {
        // Without a registered callback this does nothing.
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Thin wrapper over updateSendStatusViews: ackText shows when a sent private message has been
     * read, and deliveredText shows otherwise. Either view may be null.
     */
    private void bindSendStatus(@Nullable TextView ackText, @Nullable TextView deliveredText, QfMessage item) {
        updateSendStatusViews(ackText, deliveredText, item);
    }

    /**
     * Runs on every bind of a received row in a private chat whose status is not yet 2, so a row
     * bound again before its status changes asks SettingApi again. A null message is ignored.
     */
    private void sendReadReceipt(QfMessage item) {
        if (item != null && item.getStatus() != 2 && item.getChat_type() == 1) {
            SettingApi.INSTANCE.sendReadReceipt(item);
        }
    }

    /**
     * Binds a received classify card (view type 33) from the classify_info JSON extra. It sets the
     * text, the image or a fallback picture, a tap that opens classify_info_direct through
     * UrlRouter, and a long press with the dismiss-only popup. Missing keys read as empty strings.
     */
    private void bindReceivedClassify(RecyclerView.ViewHolder holder, int position, QfMessage item) {
        try {
            ReceivedClassifyHolder chatHolder = (ReceivedClassifyHolder) holder;
            bindTime(chatHolder.timestamp, position);
            bindAvatar(item, chatHolder.avatar);

            JSONObject json = null;
            try {
                // Without a classify_info extra, json stays null, and only the timestamp, avatar
                // and long press are bound.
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
                    // An empty image url loads the bg_classify_noimage picture instead. Both loads
                    // show the grey color while loading and on error.
                    if (!TextUtils.isEmpty(classify_info_image)) {
                        ImageLoader.INSTANCE.loadImage(chatHolder.classifyImage, classify_info_image, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(chatHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }

                    // Copied to a final local so the listener can capture it; an empty string is
                    // still passed to UrlRouter.openUrl.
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
            // Wired outside the inner try, so a JSONException while reading the fields above does
            // not stop the long press from being set.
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

    /**
     * Sent counterpart of bindReceivedClassify (view type 32). It first binds the own avatar, the
     * read and delivered labels, and the sending spinner or retry icon, then fills the same
     * classify_info fields.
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
            // Replaces the click listener bindSelfAvatar just set with one that opens the same
            // page, the local user's home.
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

    /**
     * Binds a received gift card (view type 23) from the card JSON extra. It sets the icon, the
     * title, desc, right and bottom texts, a tap that opens url, and an optional buy button. Each
     * missing key keeps its empty default, and type stays 0.
     */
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
            try {
                // A message without a card extra gives a null json here. json.has then throws
                // NullPointerException, which only the outer catch takes, so the rest of the row
                // is not bound.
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
            // The bottom prompt and its divider line are shown only for a non-empty prompt;
            // otherwise both are removed from layout.
            if (!TextUtils.isEmpty(prompt)) {
                chatHolder.detailView.setVisibility(View.VISIBLE);
                chatHolder.detailView.setText(prompt);
                chatHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                chatHolder.detailView.setVisibility(View.GONE);
                chatHolder.detailLine.setVisibility(View.GONE);
            }

            final String link = link_url;
            chatHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrl(context, link, false);
                }
            });
            // type 1 shows the buy layout, whose tap opens confirmDialog; any other value hides
            // it.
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
     * Holder for view type 33. Views are looked up once here, so binds only set content.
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
     * Holder for view type 30, a received share of a user or company card.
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
     * Callback for the strings passed to notifyResult.
     */
    public interface OnResultListener {
        void onResult(String result);
    }

    /**
     * Receives the from_uid and from_nickname extras of the message whose avatar was long pressed
     * in a non-private chat.
     */
    public interface AvatarLongClickListener {
        void onAction(String userId, String userName);
    }
    private static final int TYPE_CARD_MESSAGE = 5;
    /**
     * Mutable pixel width and height; fitImageSize rewrites the same object and returns it.
     * Because it is an inner class, creating one needs an adapter instance.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

    /**
     * Holder for view types 3 (received image) and 36 (pushed image), both bound by
     * bindReceivedImageMessage.
     */
    public static class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView nameView;
        public ImageView avatarView;
        public ImageView pictureView;
        public ProgressBar progressBar;
        public TextView percentView;

        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            this.timeView = (TextView) itemView.findViewById(R.id.timestamp);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            this.avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            this.pictureView = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            this.percentView = (TextView) itemView.findViewById(R.id.percentage);
        }
    }

    /**
     * Holder for view type 22, the group hint rows bound by bindGroupNoticeMessage.
     */
    public static class GroupNoticeHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView noticeView;
        public GroupNoticeHolder(View view){
            super(view);
            this.timeView = (TextView) view.findViewById(R.id.timestamp);
            this.noticeView = (TextView) view.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Sent gift card (view type 24). It reads the same card JSON fields as bindReceivedGift and
     * adds the own avatar and sending state, but has no buy button.
     */
    private void bindSentGift(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try{
            SentGiftViewHolder cardHolder = (SentGiftViewHolder) holder;
            bindTime(cardHolder.timeView, position);
            bindSelfAvatar(cardHolder.avatarView);
            updateSendProgress(position, cardHolder.sendingBar, cardHolder.statusIcon);
            String img = "";
            String title = "";
            String desc = "";
            String right = "";
            String bottom = "";
            String url = "";
            try {
                // Each field is read after a has() check, so missing keys stay empty. A missing
                // card extra makes cardObj.has throw, and the outer catch ends the binding.
                JSONObject cardObj = message.getJsonObjectExt("card");
                img = cardObj.has("icon")?cardObj.getString("icon") : "";
                title = cardObj.has("title")?cardObj.getString("title") : "";
                desc = cardObj.has("desc")?cardObj.getString("desc") : "";
                right = cardObj.has("right")?cardObj.getString("right") : "";
                bottom = cardObj.has("bottom")?cardObj.getString("bottom") : "";
                url = cardObj.has("url")?cardObj.getString("url") : "";
                // the card type is read but not used
                if (cardObj.has("type")) {
                    cardObj.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageOptions options = ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build();
            ImageLoader.INSTANCE.loadImage(cardHolder.pictureView, img, options);
            cardHolder.giftNameView.setText(title);
            cardHolder.giftHotView.setText(desc);
            cardHolder.giftValueView.setText(right);
            // bottom controls both the more text and its divider line, as the prompt does on the
            // received side.
            if (!TextUtils.isEmpty(bottom)){
                cardHolder.sendMoreView.setVisibility(View.VISIBLE);
                cardHolder.detailLine.setVisibility(View.VISIBLE);
                cardHolder.sendMoreView.setText(bottom);
            }else {
                cardHolder.sendMoreView.setVisibility(View.GONE);
                cardHolder.detailLine.setVisibility(View.GONE);
            }
            // Effectively final copy of url, captured by the click listener.
            String goUrl = url;
            cardHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrl(ChatActivityAdapter.getContext(ChatActivityAdapter.this), goUrl, false);
                }
            });
            cardHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMessagePopup(cardHolder.pictureRow, null, POPUP_CANCEL, position);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Resend path from the retry dialog. It marks the message as sending (status 1) and hands it
     * to the SettingApi call for its content type. It then asks the owner's handler to reload and
     * scroll through scheduleRefreshDelayed. Types 1 to 5 each have their own send call; any other
     * type is only marked and refreshed.
     */
    private void dispatchSend(QfMessage message, int position) {
        message.setSend_status(1);
        switch(message.getType()) {
            case 1:
                SettingApi.INSTANCE.sendTextMessage(conversation.getType(), message, sendCallback);
                break;
            case 2:
                SettingApi.INSTANCE.sendImageMessage(conversation.getType(), message, sendCallback);
                break;
            case 3:
                SettingApi.INSTANCE.sendVoiceMessage(conversation.getType(), message, sendCallback);
                break;
            case 4:
                SettingApi.INSTANCE.sendVideoMessage(conversation.getType(), message, sendCallback);
                break;
            case 5:
                SettingApi.INSTANCE.sendCustomMessage(conversation.getType(), message, sendCallback);
                break;
        }
        // position travels as arg1 of the what 2 message posted to the owner's handler.
        scheduleRefreshDelayed(position);
    }
    // region 打招呼
    private void bindSayHiReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Binds a received say-hi card (view type 20) from the sayHi JSON extra. onBindViewHolder
        // calls this only for a ReceivedPictureHolder, so the cast outside the try matches.
        ReceivedPictureHolder sayHiHolder = (ReceivedPictureHolder) holder;
        try {
            bindTime(sayHiHolder.timestampText, position);
            bindAvatar(message, sayHiHolder.avatar);
            String age = "";
            String distance = "";
            String city = "";
            String image = "";
            String desc = "";
            // org.json's getString throws JSONException for a missing key. The outer catch then
            // skips everything below, including the picture, texts and click listeners.
            JSONObject sayHiObj = message.getJsonObjectExt("sayHi");
            if (sayHiObj!=null){
                age = sayHiObj.getString("age");
                distance = sayHiObj.getString("distance");
                // The height key is read into city and later shown in heightText.
                city = sayHiObj.getString("height");
                image = sayHiObj.getString("image");
                desc = sayHiObj.getString("msg");
                age = age==null?"":age;
                distance = distance==null?"":distance;
                city = city==null?"":city;
                image = image==null?"":image;
                desc = desc==null?"":desc;
            }
            // ImageUrlUtils.formatUrl prepares the picture url; a failed load shows
            // icon_pai_friend_failure.
            ImageLoader.INSTANCE.loadImage(sayHiHolder.pictureImage, ImageUrlUtils.formatUrl(image),
                    ImageOptions.builder().placeholder(transparentDrawable).error(R.mipmap.icon_pai_friend_failure).build());
            // Tapping the card opens the home page of the constructor's userId with the
            // enter_jiayou entry type; the avatar tap below opens the same page without that
            // extra.
            sayHiHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(ChatActivityAdapter.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                        intent.putExtra("uid", ChatActivityAdapter.getUserId(ChatActivityAdapter.this));
                        intent.putExtra("enter_type", "enter_jiayou");
                        ChatActivityAdapter.getContext(ChatActivityAdapter.this).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            sayHiHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivityAdapter.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + ChatActivityAdapter.getUserId(ChatActivityAdapter.this));
                    ChatActivityAdapter.getContext(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            // The spinner is tagged with the row's position.
            sayHiHolder.progressBar.setTag(position);
            sayHiHolder.ageText.setText(age);
            sayHiHolder.distanceText.setText(distance);
            sayHiHolder.heightText.setText(city);
            sayHiHolder.contentText.setText(desc);
            // The divider between the fields becomes invisible, keeping its space, when either
            // city or distance is empty.
            if (TextUtils.isEmpty(city) || TextUtils.isEmpty(distance)){
                sayHiHolder.bottomDivider.setVisibility(View.INVISIBLE);
            }else {
                sayHiHolder.bottomDivider.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sets a sent voice bubble's width from its length in seconds: 60dp up to 2 s, then 60dp plus
     * 2dp per second up to 60 s, and 180dp beyond that. For example, 10 s gives 60 + 2 × 10 =
     * 80dp, and 60 s gives 180dp, matching the cap. The sum is computed in whole pixels, so the
     * rounding of each dp2px call carries into the result.
     */
    private void setVoiceBubbleWidth(int length, RelativeLayout view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        int averageWidth = DensityUtils.dp2px(context, 60.0f);//获取平均的长度，也就是只有几秒时的长度
        int averageWidthStep = DensityUtils.dp2px(context, 2.0f);//值设置范围：60~180

        if (length <= 2) {
            // 当时间小与2秒时，统一采用和2秒一样的长度
        } else {
            if (length <= 60) {
                // 当时间小于60秒且大与2秒时，设置averageStep为依次增加xxf，即增长
                averageWidth += averageWidthStep * length;
            } else {
                //当时间大于60秒时，设置averageWidth为180
                averageWidth = DensityUtils.dp2px(context, 180.0f);
            }
        }
        layoutParams.width = averageWidth;
        view.setLayoutParams(layoutParams);
    }
    /**
     * Binds the sent-side say-hi card. The avatar comes from ownAvatar, and both click targets
     * open the home page of the signed-in user from UserManager.
     */
    private void bindSayHiSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Type 21 rows are created as SayHiReceiveHolder in onCreateViewHolder, so that is the
        // holder this sent card receives.
        SayHiReceiveHolder sendHolder = (SayHiReceiveHolder) holder;
        try {
            bindTime(sendHolder.timestampText, position);
            // The spinner and retry icon follow send_status through updateSendProgressViews, while
            // the labels below follow read receipts.
            updateSendProgress(position, sendHolder.progressBar, sendHolder.statusIcon);
            bindSendStatus(sendHolder.ackText, sendHolder.deliveredText, message);

            String age = "";
            String distance = "";
            String city = "";
            String image = "";
            String desc = "";
            JSONObject sayHiObj = message.getJsonObjectExt("sayHi");
            if (sayHiObj!=null){
                age = sayHiObj.getString("age");
                distance = sayHiObj.getString("distance");
                city = sayHiObj.getString("height");
                image = sayHiObj.getString("image");
                desc = sayHiObj.getString("msg");
                age = age==null?"":age;
                distance = distance==null?"":distance;
                city = city==null?"":city;
                image = image==null?"":image;
                desc = desc==null?"":desc;
            }
            // String concatenation turns a null ownAvatar into the text null instead of throwing.
            ImageLoader.INSTANCE.loadAvatar(sendHolder.avatar, Uri.parse("" + ownAvatar));
            ImageLoader.INSTANCE.loadImage(sendHolder.pictureImage, ImageUrlUtils.formatUrl(image),
                    ImageOptions.builder().placeholder(transparentDrawable).error(R.mipmap.icon_pai_friend_failure).build());
            // Both the card and the avatar open the local user's home page, the card with the
            // enter_jiayou entry type.
            sendHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(ChatActivityAdapter.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        ChatActivityAdapter.getContext(ChatActivityAdapter.this).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            sendHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivityAdapter.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                    ChatActivityAdapter.getContext(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            // An age of exactly 0岁 hides the age and its divider; any other value, including an
            // empty string, is shown.
            if (("0岁").equals(age)){
                sendHolder.ageText.setVisibility(View.GONE);
                sendHolder.divider.setVisibility(View.GONE);
            }else {
                sendHolder.ageText.setVisibility(View.VISIBLE);
                sendHolder.divider.setVisibility(View.VISIBLE);
                sendHolder.ageText.setText(age);
            }
            // Here heightText gets city and distanceText gets distance, as in the send-side
            // binding.
            sendHolder.heightText.setText(city);
            sendHolder.distanceText.setText(distance);
            sendHolder.contentText.setText(desc);
            if (TextUtils.isEmpty(city) || TextUtils.isEmpty(distance)){
                sendHolder.bottomDivider.setVisibility(View.INVISIBLE);
            }else {
                sendHolder.bottomDivider.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    // endregion

    private void bindGroupNoticeMessage(RecyclerView.ViewHolder holder,int position,QfMessage msg){
        // Type 22 hint rows show the message content as plain text under the timestamp. A failure
        // is printed and leaves the row partly bound.
        try{
            GroupNoticeHolder noticeHolder = (GroupNoticeHolder) holder;
            bindTime(noticeHolder.timeView,position);
            String content = msg.getContent();
            noticeHolder.noticeView.setText(content);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * 显示发送/接收图片
     */
    private void bindReceivedImageMessage(RecyclerView.ViewHolder holder, int position, QfMessage message){
        // Handles both image view types: 3 reads QfImageMessageContent, and 36 reads a
        // ServicePushImageEntity parsed from the showData extra.
        ReceivedPictureViewHolder pictureHolder = (ReceivedPictureViewHolder) holder;
        try {
            bindTime(pictureHolder.timeView, position);
            bindAvatar(message,pictureHolder.avatarView);
            bindNickname(message, pictureHolder.nameView);
            pictureHolder.progressBar.setTag(position);

            int width = 0;
            int height = 0;
            String originalUrl = "";
            String picUrl = "";
            // The view type is recomputed from position to tell the two sources apart. An empty
            // cover falls back to the full image url.
            if (getItemViewType(position) == 3){
                QfImageMessageContent imgContent = (QfImageMessageContent) message.getContentObject();
                width = imgContent.getWidth();
                height  = imgContent.getHeight();
                picUrl = imgContent.getCover();
                originalUrl = imgContent.getUrl();
                if (StringUtils.isEmpty(picUrl)){
                    picUrl = originalUrl;
                }
            }else {
                ServicePushImageEntity imgContent = JSON.parseObject(message.getStringExt("showData"),ServicePushImageEntity.class);
                width = imgContent.getWidth();
                height  = imgContent.getHeight();
                picUrl = imgContent.getIcon();
                originalUrl = imgContent.getIcon();
            }
            // The stored width and height are scaled by fitImageSize before layout, so the bubble
            // has its final size before the picture arrives. A zero side is taken as defaultSize
            // there.
            ImageSize fitSize = new ImageSize();
            fitSize.width = width;
            fitSize.height = height;
            fitSize = fitImageSize(fitSize);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((int)fitSize.width), ((int)fitSize.height));
            pictureHolder.pictureView.setLayoutParams(params);
            // Prefixing an empty string makes a null url parse as the text null instead of
            // throwing.
            Uri imageUri = Uri.parse("" + picUrl);
            ImageLoader.INSTANCE.loadImage(pictureHolder.pictureView, imageUri, ImageOptions.builder()
                    .cornerRadius(3).placeholder(placeholderDrawable)
                    .error(R.color.color_c3c3c3).build());
            String bitUrl = originalUrl;
            pictureHolder.pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the previewer at this message's imagePosition.
                    showImagePreview(bitUrl, message);
                }
            });
            pictureHolder.pictureView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Logger.e("setOnLongClickListener", "iv_receive_Picture");
                    // A long press offers saving; the original url is parsed into the Uri that
                    // saveImage hands to ImageSaver.
                    showMessagePopup(pictureHolder.pictureView, Uri.parse(bitUrl), POPUP_SAVE_IMAGE, position);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private static final int VIEW_TYPE_LOCAL_CLASSIFY = 5;


    /**
     * Holder for view type 5, received locations.
     */
    public static class ReceivedLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView timeText;
        public ImageView avatar;
        public TextView locationText;
        public RelativeLayout locationLayout;

        public ReceivedLocationViewHolder(View v) {
            super(v);
            nameText = (TextView) v.findViewById(R.id.tv_receive_name);
            timeText = (TextView) v.findViewById(R.id.timestamp);
            avatar = (ImageView) v.findViewById(R.id.iv_userhead);
            locationText = (TextView) v.findViewById(R.id.tv_location);
            locationLayout = (RelativeLayout) v.findViewById(R.id.rel_location);
        }
    }

    /**
     * Click handler shared by both location rows; it opens LocationMapService's map for the stored
     * coordinates and address. As an inner class it can call getContext on the enclosing adapter.
     */
    public class LocationClickListener implements View.OnClickListener {

        // 用户在某个位置的经纬度信息
        public LatLng latLng;

        // 用户在某个位置的地址名称
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // Taps that FastClickHelper reports as too fast are dropped, so a quick double tap
            // opens one map.
            if (FastClickHelper.isFastClick()) {
                return;
            }

            // Coordinates are passed as decimal strings, and the callback carrying the map result
            // ignores it.
            LocationMapService.DEFAULT.openMap(getContext(ChatActivityAdapter.this),
                    latLng.latitude + "", latLng.longitude + "", address,
                    true, new DataCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData mapAddressResultData) {

                        }
                    });
        }
    }

    /**
     * Sent image rows (view type 2). A local file that still exists is measured and shown from
     * disk; otherwise the remote cover or url is loaded with Glide at the stored size. After that
     * come the long press, the spinner or retry icon, and a percent label while the upload runs.
     */
    private void bindSentImageMessage(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {

            final SentPictureViewHolder imageHolder = (SentPictureViewHolder) holder;

            bindTime(imageHolder.timeView, position);
            bindSelfAvatar(imageHolder.avatarView);

            // 发送状态
            bindSendStatus(imageHolder.ackView, imageHolder.deliveredView, message);

            final QfImageMessageContent imageBody = (QfImageMessageContent) message.getContentObject();

            final String localPath = imageBody.getLocal_path();
            // The local branch needs both a path and an existing file; a deleted file falls back
            // to the remote url below.
            if (localPath != null && new File(localPath).exists()) {
                Logger.e("\u56fe\u7247", "\u6587\u4ef6\u5b58\u5728");

                // inJustDecodeBounds makes decodeFile read only the dimensions into outWidth and
                // outHeight, without decoding pixels.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);

                ImageSize image_org = new ImageSize();
                image_org.width = options.outWidth;
                image_org.height = options.outHeight;

                Logger.e("bitmap", "bitmapWidth==>" + image_org.width);
                Logger.e("bitmap", "bitmapHeight==>" + image_org.height);

                // A file whose header cannot be read gives non-positive sizes, and a fixed 200 by
                // 200 pixel box replaces fitImageSize.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    image_org = fitImageSize(image_org);
                } else {
                    image_org.width = 200;
                    image_org.height = 200;
                }
                // Right gravity keeps the picture against the sender's side of the row.
                imageHolder.pictureLayout.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                        (int) image_org.width, (int) image_org.height);
                imageHolder.pictureView.setLayoutParams(imgParams);

                // UriUtils.fromPath turns the file path into a Uri for the image loader.
                Uri path = UriUtils.fromPath(context, localPath);

                ImageOptions options2 = ImageOptions.builder()
                        .error(R.color.color_c3c3c3)
                        .cornerRadius(3)  //圆角
                        .placeholder(placeholderDrawable)
                        .build();

                ImageLoader.INSTANCE.loadImage(imageHolder.pictureView, path, options2);

                imageHolder.pictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        showImagePreview(localPath, message);
                    }
                });
                bindSendStatus(imageHolder.ackView, imageHolder.deliveredView, message);
            } else {
                // The remote branch shows the cover when one exists and the full url otherwise; a
                // tap still previews through imagePosition.
                final String url = imageBody.getUrl();
                final String cover = imageBody.getCover();
                String finalCover = StringUtils.isEmpty(cover) ? url : cover;
                ImageSize image_org = new ImageSize();
                image_org.width = imageBody.getWidth();
                image_org.height = imageBody.getHeight();
                // fitImageSize changes image_org in place, so the fitted size applies even though
                // the return value is not used.
                fitImageSize(image_org);
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                        (int) image_org.width, (int) image_org.height);
                imageHolder.pictureView.setLayoutParams(imgParams);
                // Glide is called directly here instead of ImageLoader, so a listener can react to
                // the load result.
                Glide
                        .with(imageHolder.pictureView)
                        .load(Uri.parse(finalCover))
                        .placeholder(placeholderDrawable)
                        .error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide go on to show the error drawable.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                // The send status is bound again once the picture is ready;
                                // returning false lets Glide set the drawable itself.
                                bindSendStatus(imageHolder.ackView, imageHolder.deliveredView, message);
                                return false;
                            }
                        }).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, 3f)))).into(imageHolder.pictureView);
                imageHolder.pictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        showImagePreview(url, message);
                    }
                });

            }


            // 长按弹出操作菜单
            imageHolder.pictureView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    showMessagePopup(imageHolder.pictureView, null, POPUP_CANCEL, position);
                    return true;
                }
            });


            // The spinner and retry icon are set from send_status before the upload listener below
            // starts changing them.
            updateSendProgress(position, imageHolder.sendingBar, imageHolder.statusIcon);

            // 更新上传进度
            if (message.getSend_status() == 1) {
                // While the image is sending, the label starts at 0%, and the listener set on the
                // message updates it.
                imageHolder.percentView.setVisibility(View.VISIBLE);
                imageHolder.percentView.setText("0%");
                // Each callback switches to the UI thread through runOnUiThread before touching
                // the holder's views.
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onProgress(final int progress) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                imageHolder.percentView.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                imageHolder.sendingBar.setVisibility(View.GONE);
                                imageHolder.percentView.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // On error the spinner and percent label hide, and the status icon
                                // appears with whatever click listener updateSendProgressViews
                                // last gave it.
                                imageHolder.sendingBar.setVisibility(View.GONE);
                                imageHolder.percentView.setVisibility(View.GONE);
                                imageHolder.statusIcon.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            } else {
                imageHolder.percentView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keyword reply rows (view type 39). The showData extra is parsed as a list of
     * KeyWordReplyEntity and shown in the holder's nested list, and tapping a keyword sends it as
     * a text message.
     */
    private void bindKeywordReplies(RecyclerView.ViewHolder holder, int position, final QfMessage message) {

        KeywordReplyHolder replyHolder = (KeywordReplyHolder) holder;
        List<KeyWordReplyEntity> keywords = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);

        bindTime(replyHolder.timestampText, position);
        bindAvatar(message, replyHolder.avatar);
        bindNickname(message, replyHolder.nameText);


        if (keywords != null && keywords.size() > 0) {
            replyHolder.keywordAdapter.setData(keywords);
            // Each keyword tap calls sendKeywordReply, which sends the keyword and then posts a
            // reload.
            replyHolder.keywordAdapter.setOnKeywordClickListener(keyword -> sendKeywordReply(keyword));
        }
    }

    /**
     * Local classify prompt (view type 34), built from the classify_temp extra. It shows the text
     * and image and has a send button that posts a SendClassifyEvent on the app bus.
     */
    private void bindLocalClassify(RecyclerView.ViewHolder holder, int position, final QfMessage message) {

        LocalClassifyViewHolder classifyViewHolder = (LocalClassifyViewHolder) holder;

        bindTime(classifyViewHolder.timestampText, position);

        try {
            JSONObject classify = null;

            if (message.containsKey("classify_temp")) {
                classify = message.getJsonObjectExt("classify_temp");
            }

            if (classify != null) {

                String content = "";
                String image = "";

                if (classify.has("classify_info_content")) {
                    content = classify.getString("classify_info_content");
                }
                if (classify.has("classify_info_image")) {
                    image = classify.getString("classify_info_image");
                }
                if (classify.has("classify_info_direct")) {
                    classify.getString("classify_info_direct");
                }

                classifyViewHolder.contentText.setText("" + content);

                // Placeholder and error both use bg_classify_noimage, so an empty image string
                // shows that picture; the image is center cropped.
                ImageLoader.INSTANCE.loadImage(classifyViewHolder.contentImage, image, ImageOptions.builder().placeholder(R.mipmap.bg_classify_noimage)
                        .error(R.mipmap.bg_classify_noimage)
                        .centerCrop()
                        .build());

                classifyViewHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that FastClickHelper reports as too fast post nothing, so a double
                        // tap posts one event.
                        if (FastClickHelper.isFastClick()) {
                            return;
                        }
                        MyApplication.getBus().post(new SendClassifyEvent());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts what 2 to the owner's handler with arg1 left at 0; triggerRefresh calls it from
     * outside.
     */
    private void sendRefreshMessage() {
        handler.sendEmptyMessage(2);
    }

    /**
     * Received location (view type 5). It shows the address and opens the map on tap, and the long
     * press anchors the popup on the address text.
     */
    private void bindReceiveLocation(RecyclerView.ViewHolder holder, int position, QfMessage message) {

        final ReceivedLocationViewHolder locationViewHolder = (ReceivedLocationViewHolder) holder;

        bindTime(locationViewHolder.timeText, position);
        bindAvatar(message, locationViewHolder.avatar);
        bindNickname(message, locationViewHolder.nameText);

        QfLocationMessageContent locationBody = (QfLocationMessageContent) message.getContentObject();
        String locationAddress = locationBody.getAddress();
        double longitude = locationBody.getLng();
        double latitude = locationBody.getLat();
        locationViewHolder.locationText.setText(locationAddress);
        // LatLng takes latitude first, while the content keeps lng and lat as separate fields.
        LatLng loc = new LatLng(latitude, longitude);
        locationViewHolder.locationLayout.setOnClickListener(new LocationClickListener(loc, locationAddress));
        locationViewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showMessagePopup(locationViewHolder.locationText, null, POPUP_CANCEL, position);
                return true;
            }
        });
    }

    /**
     * Opens a red packet. It reads the id, message, status and failure text from the red_packet
     * extra, builds a ChatRedPacketEntity naming who sent the packet, and hands it to
     * RedPacketUtils.openRedPacket.
     */
    private void openRedPacket(final QfMessage message) {
        // what 4 goes to the owner's handler before the fast-click check, so it is posted even for
        // taps that go no further.
        handler.sendEmptyMessage(4);

        if (FastClickHelper.isFastClick()) {
            return;
        }

        try {
            JSONObject packetData = null;

            // A message without a red_packet extra returns below, after the handler message was
            // posted.
            if (message.containsKey("red_packet")) {
                packetData = message.getJsonObjectExt("red_packet");
            }

            if (packetData == null) {
                return;
            }

            int packetId = 0;
            String packetMsg = "";
            int packetStatus = 0;
            String failureMsg = "";


            // Each key is optional: a missing id stays 0, a missing status stays 0, and the texts
            // stay empty.
            if (packetData.has("red_packet_id")) {
                packetId = packetData.getInt("red_packet_id");
            }
            if (packetData.has("red_packet_msg")) {
                packetMsg = packetData.getString("red_packet_msg");
            }
            if (packetData.has("red_packet_status")) {
                packetStatus = packetData.getInt("red_packet_status");
            }
            if (packetData.has("red_packet_failure_msg")) {
                failureMsg = packetData.getString("red_packet_failure_msg");
            }

            ChatRedPacketEntity packetEntity = new ChatRedPacketEntity();
            packetEntity.setEmMessageId(message.getId());
            packetEntity.setEid(entityId);

            // chat_type 1 is a private chat. A packet the local user sent (direct 1) names that
            // user from UserManager with ownAvatar; a received one names the peer from
            // ChatActivity.toUserUid, userName and defaultAvatar.
            if (message.getChat_type() == 1) {
                packetEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);

                if (message.getDirect() == 1) {
                    packetEntity.setUid(UserManager.getInstance().getUid());
                    packetEntity.setUserName(UserManager.getInstance().getUserName());
                    packetEntity.setUserAvatar(ownAvatar);
                } else {
                    // Integer.parseInt throws NumberFormatException for a non-numeric or null uid;
                    // it is caught below, and no packet opens.
                    packetEntity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    packetEntity.setUserName(userName);
                    packetEntity.setUserAvatar(defaultAvatar);
                }
            } else {
                // In group chats a received packet names its sender from the message's own
                // from_uid, from_nickname and from_avatar extras.
                packetEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);

                if (message.getDirect() == 1) {
                    packetEntity.setUid(UserManager.getInstance().getUid());
                    packetEntity.setUserName(UserManager.getInstance().getUserName());
                    packetEntity.setUserAvatar(ownAvatar);
                } else {
                    packetEntity.setUid(Integer.parseInt(message.getStringExt("from_uid")));
                    packetEntity.setUserName(message.getStringExt("from_nickname"));
                    packetEntity.setUserAvatar(message.getStringExt("from_avatar"));
                }
            }

            packetEntity.setPid(packetId);
            packetEntity.setStatus(packetStatus);
            packetEntity.setMsg(packetMsg);
            packetEntity.setFailureMsg(failureMsg);

            // Only JSONException and NumberFormatException are caught here. Both red packet rows
            // reach this method from their tap through the static openRedPacket.
            RedPacketUtils.openRedPacket(packetEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent location (view type 4). Address and map tap work as on the received side, plus the own
     * avatar, read labels and the sending spinner or retry icon.
     */
    private void bindSendLocation(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final SentLocationViewHolder locationViewHolder = (SentLocationViewHolder) holder;

        bindTime(locationViewHolder.timeView, position);
        bindSelfAvatar(locationViewHolder.avatarView);
        bindSendStatus(locationViewHolder.ackView, locationViewHolder.deliveredView, message);

        QfLocationMessageContent locationBody = (QfLocationMessageContent) message.getContentObject();
        String locationAddress = locationBody.getAddress();
        double longitude = locationBody.getLng();
        double latitude = locationBody.getLat();

        locationViewHolder.locationView.setText(locationAddress);
        LatLng loc = new LatLng(latitude, longitude);
        locationViewHolder.locationLayout.setOnClickListener(new LocationClickListener(loc, locationAddress));
        locationViewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                showMessagePopup(locationViewHolder.locationView, null, POPUP_CANCEL, position);
                return true;
            }
        });
        updateSendProgress(position, locationViewHolder.sendingBar, locationViewHolder.statusIcon);
    }

    /**
     * Shows the long-press menu above the anchor view. The first entry depends on type: copy,
     * cancel, save image, save video, or hidden for red packets. A recall entry appears for the
     * local user's messages, and a delete entry for every message.
     */
    private void showMessagePopup(View v, Uri uri, final int type, final int position) {

        // The message is read by position when the menu opens. The entries capture it, and delete
        // also uses the position.
        final QfMessage message = messages.get(position);

        View popupView = LayoutInflater.from(context).inflate(R.layout.chat_popwindow_choose, null);
        View divider = popupView.findViewById(R.id.divier);
        final TextView copyView = (TextView) popupView.findViewById(R.id.tv_copy);
        TextView tvDelete = (TextView) popupView.findViewById(R.id.tv_delete);
        // Full width, content height and focusable; with a transparent background and outside
        // touch enabled, a tap outside closes the menu.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        int[] location = new int[2];
        // Screen coordinates of the anchor, used to place the popup at the anchor's left edge.
        v.getLocationOnScreen(location);
        // Type 1 copies; POPUP_CANCEL (2) and unknown values show a dismiss-only entry;
        // POPUP_SAVE_IMAGE (3) saves the passed Uri; 4 downloads the video; MENU_ITEM_PACKET (5)
        // hides the first entry and its divider.
        switch (type) {
            case 1:
                // 复制消息内容
                copyView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copying puts the message's content on the clipboard with a null label; a
                        // null content becomes the text null through string concatenation.
                        if (getClipboard(ChatActivityAdapter.this) != null) {
                            try {
                                if (message != null) {
                                    getClipboard(ChatActivityAdapter.this)
                                            .setPrimaryClip(ClipData.newPlainText(null, "" + message.getContent()));
                                    Toast.makeText(copyView.getContext(), "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        popupWindow.dismiss();
                    }
                });
                break;

            case POPUP_CANCEL:
                copyView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                copyView.setText("\u53d6\u6d88");
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;

            case POPUP_SAVE_IMAGE:
                copyView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                copyView.setText("\u4fdd\u5b58");
                copyView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // uri is the one the received image row passed with this popup kind.
                        saveImage(ChatActivityAdapter.this, uri);
                        popupWindow.dismiss();
                    }
                });
                break;

            case 4:
                copyView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                copyView.setText("\u4fdd\u5b58");
                copyView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // Only the received video row passes type 4, so this cast matches its
                        // content.
                        String videoUrl = ((QfVideoMessageContent) message.getContentObject()).getUrl();
                        // The file name carries the current time in milliseconds, so each save
                        // gets a new name under PathConfig.VIDEO_SAVE_DIR.
                        String videoName = "qf_im_video_" + System.currentTimeMillis();
                        downloadVideoTo(ChatActivityAdapter.this, videoUrl, videoName, position);
                    }
                });
                break;

            case MENU_ITEM_PACKET:
                copyView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                break;

            default:
                copyView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                copyView.setText("\u53d6\u6d88");
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }

        final View recallDivider = popupView.findViewById(R.id.divier_recall);
        TextView tv_recall = popupView.findViewById(R.id.tv_recall);
        //只有发送的消息才能撤回
        if (message.getDirect() == 1) {
            // Recall is offered for direct 1, the local user's messages. Conversation type 1 uses
            // the chat recall call, and anything else uses the group one.
            recallDivider.setVisibility(View.VISIBLE);
            tv_recall.setVisibility(View.VISIBLE);
            tv_recall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                        SettingApi.INSTANCE.recallChatMessage(message);
                    } else {
                        SettingApi.INSTANCE.recallGroupMessage(message);
                    }
                    popupWindow.dismiss();
                }
            });
        } else {
            recallDivider.setVisibility(View.GONE);
            tv_recall.setVisibility(View.GONE);
        }

        tvDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (message != null) {
                        // Delete removes the entry at position from the list the conversation
                        // returns and from MessageStore, then rebuilds.
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        MessageStore.INSTANCE.delete(message);
                    }
                    // Both messages go through refreshHandler's queue in order, so the rebuild
                    // runs before the scroll. arg1 is the item count minus one at the moment of
                    // the click.
                    refreshHandler.sendEmptyMessage(0);

                    Message msg_ = refreshHandler.obtainMessage(2);
                    msg_.arg1 = getItemCount() - 1;
                    refreshHandler.sendMessage(msg_);

                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());

    }

    /**
     * Wrapper over updateSendProgressViews; position must be a valid index into messages.
     */
    private void updateSendProgress(final int position, ProgressBar sendingBar, ImageView statusIcon) {
        updateSendProgressViews(position, sendingBar, statusIcon);
    }


    /**
     * Asks before resending a message. Confirm dismisses the dialog and goes through
     * onMessageAction to dispatchSend with the same message and position.
     */
    private void showResendDialog(final QfMessage message, final int position) {
        if (dialog == null) {
            dialog = new Custom2btnDialog(context);
        }

        dialog.showInfo("\u91cd\u53d1\u8be5\u6d88\u606f\uff1f", "\u91cd\u53d1", "\u53d6\u6d88");
        // Listeners are reset on every call because the dialog is shared with confirmDialog.
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog(ChatActivityAdapter.this).dismiss();
                onMessageAction(ChatActivityAdapter.this, message, position);
            }
        });

        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog(ChatActivityAdapter.this).dismiss();
            }
        });
    }
    /**
     * Own avatar url, set in the constructor and read by bindSelfAvatar and the two profile cards.
     */
    private final String myAvatar;

    /**
     * Pushed mixed content (view type 38): showData is parsed as a list of ServicePushMixedEntity.
     * The first entry fills the top image and title, and further entries go to the nested list.
     * For four entries, the top shows entry 0 and the list shows entries 1 to 3.
     */
    private void bindServicePush(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        MixedItemHolder mixedItemHolder = (MixedItemHolder) holder;
        List<ServicePushMixedEntity> list = JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);

        //绑定时间戳
        bindTime(mixedItemHolder.timestampText, position);

        if (list.size() > 0) {
            ServicePushMixedEntity item = list.get(0);
            ImageLoader.INSTANCE.loadImage(mixedItemHolder.topImage, item.getIcon(), ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).centerCrop(true).build());
            mixedItemHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrl(ChatActivityAdapter.getContext(ChatActivityAdapter.this), item.getDirect(), false);
                }
            });
            // A single entry uses the outer title, with its own tap, and hides the nested list.
            // More than one entry uses the inner title and shows the list.
            if (list.size() == 1) {
                mixedItemHolder.innerTitle.setVisibility(View.GONE);
                mixedItemHolder.outerTitle.setVisibility(View.VISIBLE);
                mixedItemHolder.outerTitle.setText(item.getTitle());
                mixedItemHolder.outerTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlRouter.openUrl(ChatActivityAdapter.getContext(ChatActivityAdapter.this), item.getDirect(), false);
                    }
                });

                mixedItemHolder.recyclerView.setVisibility(View.GONE);
            } else {
                mixedItemHolder.outerTitle.setVisibility(View.GONE);
                mixedItemHolder.innerTitle.setVisibility(View.VISIBLE);
                mixedItemHolder.innerTitle.setText(item.getTitle());
                mixedItemHolder.recyclerView.setVisibility(View.VISIBLE);
                // subList is a view of the parsed list, so the nested adapter sees entries 1
                // onward without a copy being made.
                mixedItemHolder.getMixedAdapter().setData(list.subList(1, list.size()));
            }
        }
    }

    /**
     * Received profile card (view type 18), read from the encounter JSON extra: age, distance and
     * height texts, three avatars, and taps that open home pages. A missing key makes getString
     * throw, and the outer catch stops the binding.
     */
    private void bindEncounter(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ProfileCardHolder profileCardHolder = (ProfileCardHolder) holder;

            //绑定时间戳
            bindTime(profileCardHolder.timestampText, position);
            String age = "", distance = "", height = "";
            JSONObject encounter = message.getJsonObjectExt("encounter");
            if (encounter != null) {
                age = encounter.getString("age");
                distance = encounter.getString("distance");
                height = encounter.getString("height");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
            }
            String from_avatar = message.getStringExt("from_avatar");
            // The row avatar is defaultAvatar, the peer's. heHeader shows from_avatar, and
            // myHeader shows the local user's myAvatar.
            ImageLoader.INSTANCE.loadImage(profileCardHolder.avatar, Uri.parse(defaultAvatar + ""));
            ImageLoader.INSTANCE.loadImage(profileCardHolder.heHeader, Uri.parse(from_avatar + ""));
            ImageLoader.INSTANCE.loadImage(profileCardHolder.myHeader, Uri.parse(myAvatar + ""));
            // myHeader opens the home page of the constructor's userId.
            profileCardHolder.myHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivityAdapter.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", ChatActivityAdapter.getUserId(ChatActivityAdapter.this) + "");
                    ChatActivityAdapter.getContext(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            // The card opens the same page with the enter_jiayou entry type.
            profileCardHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(ChatActivityAdapter.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                        intent.putExtra("uid", ChatActivityAdapter.getUserId(ChatActivityAdapter.this));
                        intent.putExtra("enter_type", "enter_jiayou");
                        ChatActivityAdapter.getContext(ChatActivityAdapter.this).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //判断有规定年龄
            if ("0岁".equals(age)) {
                // An age of 0岁 hides the age and its divider, as on the sent say-hi card.
                profileCardHolder.ageText.setVisibility(View.GONE);
                profileCardHolder.divider.setVisibility(View.GONE);
            } else {
                profileCardHolder.ageText.setVisibility(View.VISIBLE);
                profileCardHolder.divider.setVisibility(View.VISIBLE);
                profileCardHolder.ageText.setText(age);
            }

            profileCardHolder.distanceText.setText(distance);
            profileCardHolder.heightText.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the Uri as a string to ImageSaver and reports the outcome with a long toast: the
     * saver's own message on error, and a fixed text on success.
     */
    private void saveImage(Uri uri) {
        ImageSaver.save(uri.toString(), new ImageSaver.Callback() {
            @Override
            public void onError(String msg) {

                Toast.makeText(ChatActivityAdapter.getContext(ChatActivityAdapter.this), msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String path) {
                Toast.makeText(ChatActivityAdapter.getContext(ChatActivityAdapter.this), "保存成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sent variant of the profile card: it also shows send status and progress, and uses myAvatar
     * for the sender avatar.
     */
    private void bindEncounterDetail(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            // Type 19 rows are created as SentCmdPairViewHolder in onCreateViewHolder.
            SentCmdPairViewHolder profileCardHolder = (SentCmdPairViewHolder) holder;
            //绑定时间戳
            bindTime(profileCardHolder.timestampText, position);
            bindSendStatus(profileCardHolder.ackText, profileCardHolder.deliveredText, message);
            updateSendProgress(position, profileCardHolder.sendingProgress, profileCardHolder.statusIcon);
            String age = "", distance = "", height = "";
            JSONObject encounter = message.getJsonObjectExt("encounter");
            if (encounter != null) {
                age = encounter.getString("age");
                distance = encounter.getString("distance");
                height = encounter.getString("height");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
            }
            String from_avatar = message.getStringExt("from_avatar");
            // Both the row avatar and myHeader load myAvatar, while heHeader loads from_avatar.
            ImageLoader.INSTANCE.loadImage(profileCardHolder.avatar, Uri.parse(myAvatar + ""));
            ImageLoader.INSTANCE.loadImage(profileCardHolder.myHeader, Uri.parse(myAvatar + ""));
            ImageLoader.INSTANCE.loadImage(profileCardHolder.heHeader, Uri.parse(from_avatar + ""));

            profileCardHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivityAdapter.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                    ChatActivityAdapter.getContext(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            profileCardHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(ChatActivityAdapter.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                        intent.putExtra("uid", ChatActivityAdapter.getUserId(ChatActivityAdapter.this));
                        intent.putExtra("enter_type", "enter_jiayou");
                        ChatActivityAdapter.getContext(ChatActivityAdapter.this).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //判断有规定年龄
            if ("0岁".equals(age)) {
                profileCardHolder.ageText.setVisibility(View.GONE);
                profileCardHolder.divider.setVisibility(View.GONE);
            } else {
                profileCardHolder.ageText.setVisibility(View.VISIBLE);
                profileCardHolder.divider.setVisibility(View.VISIBLE);
                profileCardHolder.ageText.setText(age);
            }

            profileCardHolder.distanceText.setText(distance);
            profileCardHolder.heightText.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read receipts show only when getReadReceiptSwitch() is 1, the chat is private (chat_type 1)
     * and the message has been sent (send_status 2). Then status 2 shows the first view (ack) and
     * hides the second (delivered), and any other status does the reverse. Otherwise both are
     * hidden, keeping their space, and null views are skipped. For example, a sent private message
     * with status 1 shows delivered.
     */
    private void updateSendStatusViews(TextView statusIcon,
                                       TextView sendStatusText, QfMessage msgObj) {
        if ((AppSettings.getInstance().getReadReceiptSwitch() == 1) &&
                (msgObj.getChat_type() == 1) &&
                (msgObj.getSend_status() == 2)) {
            if (msgObj.getStatus() == 2) {
                if (sendStatusText != null) {
                    sendStatusText.setVisibility(View.INVISIBLE);
                }
                if (statusIcon != null) {
                    statusIcon.setVisibility(View.VISIBLE);
                }
            } else {
                if (statusIcon != null) {
                    statusIcon.setVisibility(View.INVISIBLE);
                }
                if (sendStatusText != null) {
                    sendStatusText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (statusIcon != null) {
                statusIcon.setVisibility(View.INVISIBLE);
            }
            if (sendStatusText != null) {
                sendStatusText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only the local user's messages (direct 1) are touched, and received rows keep their views as
     * they are. send_status 2 hides the spinner and the retry icon, and 3 hides the spinner and
     * shows retry. Any other value, such as 1 while sending, shows the spinner.
     */
    private void updateSendProgressViews(final int position,
                                         final ProgressBar progressBar,
                                         final ImageView retryButton) {
        final QfMessage message = messages.get(position);
        if (1 == message.getDirect()) {
            switch (message.getSend_status()) {
                case 2:
                    progressBar.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    break;
                case 3:
                    progressBar.setVisibility(View.GONE);
                    retryButton.setVisibility(View.VISIBLE);
                    // Retry opens the resend dialog for this message and position through
                    // resendMessage.
                    retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChatActivityAdapter.resendMessage(ChatActivityAdapter.this, message, position);
                        }
                    });
                    break;
                default:
                    progressBar.setVisibility(View.VISIBLE);
                    retryButton.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * A timestamp shows for the first row and for any row not sent in the same minute as the row
     * before it. For example, messages at 10:01:05 and 10:01:50 show one time, above the first,
     * and 10:02:00 shows one again. A null previous message also shows the time.
     */
    private void bindTimestamp(TextView timestampText, int position) {
        QfMessage message = messages.get(position);
        long sendTime = message.getSend_time();
        if (position == 0) {
            timestampText.setText(TimeUtils.format(new Date(sendTime)));
            timestampText.setVisibility(View.VISIBLE);
        } else {
            QfMessage prevMessage = messages.get(position - 1);
            if (prevMessage != null
                    && TimeUtils.isSameMinute(sendTime, prevMessage.getSend_time())) {
                timestampText.setVisibility(View.GONE);
            } else {
                timestampText.setText(TimeUtils.format(new Date(sendTime)));
                timestampText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Recalled message (view type 40). The local user's own recall shows the send_recall string,
     * and a received recall shows the content text the message carries.
     */
    private void bindRecall(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        RecallViewHolder recallViewHolder = (RecallViewHolder) holder;
        //绑定时间戳
        bindTime(recallViewHolder.timeText, position);
        if (message.getDirect() == 1) {
            recallViewHolder.recallText.setText(context.getString(R.string.send_recall));
        } else {
            String receiveContent = message.getContent();
            recallViewHolder.recallText.setText(receiveContent);
        }
    }

    /**
     * Group notice row: a "sys_msg" extra replaces the plain content and sets the icon type; any
     * exception is printed and the row falls back to the plain content.
     */
    private void bindGroupNotice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeViewHolder noticeHolder = (GroupNoticeViewHolder) holder;

            //绑定时间戳
            bindTime(noticeHolder.timeView, position);
            String content = message.getContent();
            int redpacket = 0;
            try {
                // sys_msg supplies both the icon type and the text; a JSONException keeps whatever
                // was read before it, starting from the plain content and type 0.
                if (message.containsKey("sys_msg")) {
                    JSONObject sysJson = message.getJsonObjectExt("sys_msg");
                    redpacket = sysJson.getInt("type");
                    content = sysJson.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Type 0 clears any compound drawable, and type 1 puts the red packet icon at the
            // start. Other values leave the drawables as they are.
            if (redpacket == 0) {
                noticeHolder.groupNoticeText.setCompoundDrawables(null, null, null, null);
            } else if (redpacket == 1) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                noticeHolder.groupNoticeText.setCompoundDrawables(drawable, null, null, null);
                // 14 pixels of space between the icon and the text.
                noticeHolder.groupNoticeText.setCompoundDrawablePadding(14);
            }
            // SmileUtils turns emoji codes into images and gives links the color_15bfff color.
            SpannableStringBuilder span = SmileUtils.getSmiledText(context, content, noticeHolder.groupNoticeText, R.color.color_15bfff);

            JSONArray array = null;
            // redirct holds pairs of name and url, and each name found in the text becomes a
            // clickable link in the same span.
            if (message.containsKey("redirct")) {
                try {
                    array = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (array != null) {
                List<ChatAdminDirectEntity> directs = JSON.parseArray(array.toString(), ChatAdminDirectEntity.class);
                for (int i = 0; i < directs.size(); i++) {
                    ChatAdminDirectEntity direct = directs.get(i);
                    NumberUtils.setClickableLink(context, noticeHolder.groupNoticeText, span,
                            direct.getRedirect_name(), direct.getRedirct_url(), R.color.color_15bfff);
                }
            }
            // The span is set last, so every link added above is part of the shown text.
            noticeHolder.groupNoticeText.setText(span);

        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the row falls back to the raw content.
            if (holder instanceof GroupNoticeViewHolder) {
                ((GroupNoticeViewHolder) holder).groupNoticeText.setText(message.getContent());
            }
        }
    }

    /**
     * Received red packet (view type 25). It shows the message text and a status label from the
     * red_packet extra, read with fastjson. A tap opens the packet, and a long press shows the
     * menu without its first entry.
     */
    private void bindRedPacketReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedRedPacketViewHolder packetHolder = (ReceivedRedPacketViewHolder) holder;
            bindTime(packetHolder.timeView, position);
            // A missing red_packet extra gives null here, so the getString call throws and the
            // outer catch stops the binding.
            com.alibaba.fastjson.JSONObject extObj = message.getFastJsonObjectExt("red_packet");
            String packetMsg = extObj.getString("red_packet_msg");
            int packetStatus = 0;
            if (extObj.containsKey("red_packet_status")) {
                packetStatus =
                        extObj.getIntValue("red_packet_status");
            }
            packetHolder.messageText.setText(packetMsg);
            // Status 2, 3 and 4 each set their own label and the faded color_cf3a3f_40 tint. 0 and
            // any other value show the open label with the full color_cf3a3f tint.
            switch (packetStatus) {
                case 2:
                    packetHolder.statusText.setText("已领取");
                    packetHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    packetHolder.statusText.setText("红包已领完");
                    packetHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    packetHolder.statusText.setText("红包已失效");
                    packetHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    packetHolder.statusText.setText("查看红包");
                    packetHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cf3a3f)));
                    break;

            }


            packetHolder.packetLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.openRedPacket(ChatActivityAdapter.this, message);
                }
            });
            // MENU_ITEM_PACKET hides the first entry, leaving delete and, for own packets, recall.
            packetHolder.packetLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMessagePopup(packetHolder.packetLayout, null, MENU_ITEM_PACKET, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent red packet (view type 26). It has the same labels and tints as the received side, read
     * with org.json, plus the own avatar and the sending spinner or retry icon.
     */
    private void bindRedPacketSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentPacketViewHolder sendHolder = (SentPacketViewHolder) holder;
            bindTime(sendHolder.timeView, position);
            bindSelfAvatar(sendHolder.avatarView);
            updateSendProgress(position, sendHolder.sendingBar, sendHolder.statusIcon);
            JSONObject packetJson = null;
            String packet_msg = "";
            int packetStatus = 0;
            try {
                if (message.containsKey("red_packet")) {
                    packetJson = message.getJsonObjectExt("red_packet");
                }
                // Without a red_packet extra, packetJson stays null, so has() throws
                // NullPointerException. The inner catch does not take it, and the outer catch then
                // blanks both texts.
                if (packetJson.has("red_packet_msg")) {
                    packet_msg = packetJson.getString("red_packet_msg");
                }
                if (packetJson.has("red_packet_status")) {
                    packetStatus =
                            packetJson.getInt("red_packet_status");
                }
                // Logs the raw packet JSON at debug level.
                Logger.d("绑定红包状态 -->" + packetJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            sendHolder.messageView.setText(packet_msg);
            switch (packetStatus) {
                case 2:
                    sendHolder.statusView.setText("已领取");
                    sendHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    sendHolder.statusView.setText("红包已领完");
                    sendHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    sendHolder.statusView.setText("红包已失效");
                    sendHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    sendHolder.statusView.setText("查看红包");
                    sendHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cf3a3f)));
                    break;

            }

            sendHolder.packetLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.openRedPacket(ChatActivityAdapter.this, message);
                }
            });
            sendHolder.packetLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMessagePopup(sendHolder.packetLayout, null, MENU_ITEM_PACKET, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (holder instanceof SentPacketViewHolder) {
                ((SentPacketViewHolder) holder).messageView.setText("");
                ((SentPacketViewHolder) holder).statusView.setText("");
            }
        }

    }

    /**
     * Loads myAvatar into the view and makes a tap open the local user's home page, using the uid
     * from UserManager.
     */
    private void bindSelfAvatar(ImageView avatarView) {
        ImageLoader.INSTANCE.loadImage(avatarView, Uri.parse(myAvatar + ""));
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivityAdapter.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                ChatActivityAdapter.getContext(ChatActivityAdapter.this).startActivity(intent);
            }
        });
    }

    /**
     * Holder for view type 40; unlike most holders here, it extends BaseView.
     */
    public class RecallViewHolder extends BaseView {
        public TextView timeText;
        public TextView recallText;

        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            recallText = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * Holder for view type 27, the system and red packet notices bound by bindGroupNotice.
     */
    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView groupNoticeText;

        public GroupNoticeViewHolder(View v) {
            super(v);
            timeView = (TextView) v.findViewById(R.id.timestamp);
            groupNoticeText = (TextView) v.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Holder for view type 25. The packet tap target is a LinearLayout here, but a
     * ConstraintLayout in SentPacketViewHolder; both take the status tint.
     */
    public static class ReceivedRedPacketViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView timeView;
        public TextView nameText;
        public TextView statusText;
        public TextView messageText;
        public ConstraintLayout packetBackground;
        public LinearLayout packetLayout;

        public ReceivedRedPacketViewHolder(View v) {
            super(v);
            timeView = v.findViewById(R.id.timestamp);
            avatarView = (ImageView) v.findViewById(R.id.iv_userhead);
            nameText = (TextView) v.findViewById(R.id.tv_receive_name);
            messageText = v.findViewById(R.id.tv_msg);
            packetLayout = v.findViewById(R.id.row_rec_pic);
            statusText = v.findViewById(R.id.tv_status);
            packetBackground = v.findViewById(R.id.cl_bg_packet);
        }
    }

    private static final int ITEM_TYPE_FORTY = 40;
    private static final int SMALL_SPACING = 5;
    private static final int MENU_ITEM_SEND_NOW = 23;
    private static final int ITEM_TYPE_TWENTY_SEVEN = 27;
    private static final int ITEM_TYPE_TWENTY_EIGHT = 28;

    private Custom2btnDialog twoButtonDialog;
    private ChatTemplateAdapter templateAdapter = null;
    private String deleteRequested;
    /**
     * Holder for view type 28, a received share card.
     */
    public static class ReceivedShareViewHolder extends RecyclerView.ViewHolder {

        /**用户头像*/
        public ImageView avatarView;
        /**用户名*/
        public TextView nameView;
        public LinearLayout pictureRow;
        /**主标题*/
        public TextView titleView;
        /**副标题*/
        public TextView contentView;
        public ImageView imageView;
        /**消息时间*/
        public TextView timeView;

        public ReceivedShareViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.timestamp);
            avatarView = view.findViewById(R.id.iv_userhead);
            nameView = view.findViewById(R.id.tv_receive_name);
            pictureRow = view.findViewById(R.id.row_rec_pic);
            titleView = view.findViewById(R.id.tv_share_title);
            contentView = view.findViewById(R.id.tv_share_content);
            imageView = view.findViewById(R.id.smv_image);
        }
    }
    /**
     * Holder for view types 0 and 35, both bound by bindReceivedTextPicture.
     */
    public static class ReceivedTextPictureViewHolder extends RecyclerView.ViewHolder {

        /**用户头像*/
        public ImageView avatarView;
        /**消息时间*/
        public TextView timeView;
        public RelativeLayout pictureRow;
        /**用户名*/
        public TextView nameView;
        public LinearLayout messageLayout;
        /**内容*/
        public TextView contentView;

        public ReceivedTextPictureViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.timestamp);
            avatarView = view.findViewById(R.id.iv_userhead);
            nameView = view.findViewById(R.id.tv_receive_name);
            contentView = view.findViewById(R.id.tv_chatcontent);
            pictureRow = view.findViewById(R.id.row_recv_pic);
            messageLayout = view.findViewById(R.id.ll_received_message);
        }
    }
    /**
     * 接收到的分享
     */
    private void bindReceivedShare(final RecyclerView.ViewHolder holder, final int position, final QfMessage qfMessage) {
        try {
            final ReceivedShareViewHolder shareViewHolder = (ReceivedShareViewHolder) holder;
            bindTime(shareViewHolder.timeView,position);
            bindAvatar(qfMessage, shareViewHolder.avatarView);
            bindNickname(qfMessage, shareViewHolder.nameView);
            //分享的内容
            try {
                // Without shareInfo, only the timestamp, avatar, nickname and long press are
                // bound.
                if (qfMessage.containsKey("shareInfo")) {
                    final JSONObject shareInfo = qfMessage.getJsonObjectExt("shareInfo");
                    if (shareInfo != null) {
                        //分享的标题
                        final String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                        //分享的内容
                        String shareContent = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                        //分享的缩略图
                        final String ShareImageURL = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                        //分享的跳转链接
                        final String shareDirect = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                        final String shareURL = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";
                        // An empty share text is replaced by a fixed prompt, so the card shows
                        // that prompt instead of a blank line.
                        if (TextUtils.isEmpty(shareContent)) {
                            shareContent = "点击查看详情";
                        }
                        shareViewHolder.titleView.setText(shareTitle);
                        shareViewHolder.contentView.setText(shareContent);
                        // An empty image url shows the app launcher icon instead.
                        if (!TextUtils.isEmpty(ShareImageURL)) {
                            ImageLoader.INSTANCE.loadImage(shareViewHolder.imageView, ShareImageURL, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(shareViewHolder.imageView, R.mipmap.ic_launcher, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        }
                        shareViewHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // shareDirect wins when it is set, and otherwise shareURL opens.
                                // For example, with shareDirect empty and shareURL set, the tap
                                // opens shareURL.
                                UrlRouter.openUrl(getContext(ChatActivityAdapter.this), TextUtils.isEmpty(shareDirect) ? shareURL : shareDirect, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            shareViewHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showMessagePopup(shareViewHolder.pictureRow, null, POPUP_CANCEL, position);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 发送的分享
     */
    private void bindSentShare(final RecyclerView.ViewHolder holder, final int position, QfMessage qfMessage) {
        try {
            final SentShareViewHolder shareViewHolder = (SentShareViewHolder) holder;
            bindTime(shareViewHolder.timeView,position);
            bindSelfAvatar(shareViewHolder.avatarView);
            bindSendStatus(shareViewHolder.ackView, shareViewHolder.deliveredView, qfMessage);
            updateSendProgress(position, shareViewHolder.sendingBar, shareViewHolder.statusIcon);
            try {
                JSONObject shareInfo = null;
                if (qfMessage.containsKey("shareInfo")) {
                    shareInfo = qfMessage.getJsonObjectExt("shareInfo");
                }
                // Same shareInfo fields and fallbacks as bindReceivedShare.
                if (shareInfo != null) {
                    final String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                    String shareContent = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                    final String ShareImageURL = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                    final String shareDirect = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                    final String shareURL = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";
                    //分享的内容
                    if (TextUtils.isEmpty(shareContent)) {
                        shareContent = "点击查看详情";
                    }
                    shareViewHolder.titleView.setText(shareTitle);
                    shareViewHolder.contentView.setText(shareContent);
                    if (!TextUtils.isEmpty(ShareImageURL)) {
                        ImageLoader.INSTANCE.loadImage(shareViewHolder.imageView, ShareImageURL, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(shareViewHolder.imageView, R.mipmap.ic_launcher, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    shareViewHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UrlRouter.openUrl(getContext(ChatActivityAdapter.this), TextUtils.isEmpty(shareDirect) ? shareURL : shareDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This avatar listener replaces the one bindSelfAvatar set; it opens the same page.
            shareViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                    getContext(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            shareViewHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMessagePopup(shareViewHolder.pictureRow, null, POPUP_CANCEL, position);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the adapter's own id list, which reloadMessages clears.
     */
    public static List getMessageIds(ChatActivityAdapter adapter){
        return adapter.messageIds;
    }
    /**
     * 名片消息
     */
    private void  bindReceivedShareUser(final RecyclerView. ViewHolder holder,final  int position,final QfMessage qfmessage){
        // Received user or company card (view type 30), read from shareInfo. The label follows
        // is_user, while getItemViewType picked this type from shareType 5.
        try {
            final CardMessageHolder cardMessageHolder = (CardMessageHolder) holder;
            bindTime(cardMessageHolder.timeView,position);
            bindAvatar(qfmessage,cardMessageHolder.avatarView);
            bindNickname(qfmessage,cardMessageHolder.nameView);
            try{
                if(qfmessage.containsKey("shareInfo")){
                    final JSONObject shareInfo = qfmessage.getJsonObjectExt("shareInfo");
                    if (shareInfo != null) {
                        final String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                        final String ShareImageURL = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                        // is_user defaults to 1, so a card without it shows the personal label;
                        // any other value shows the company label.
                        final int is_user = shareInfo.has("is_user") ? shareInfo.getInt("is_user") : 1;
                        if (is_user==1){
                            cardMessageHolder.messageView.setText("个人名片");
                        }else {
                            cardMessageHolder.messageView.setText("企业名片");
                        }
                        final String shareDirect = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                        cardMessageHolder.userNameView.setText(shareTitle);
                        if (!TextUtils.isEmpty(ShareImageURL)) {
                            ImageLoader.INSTANCE.loadImage(cardMessageHolder.avatarImage, ShareImageURL, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(cardMessageHolder.avatarImage, R.mipmap.ic_launcher, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        }
                        // The tap opens shareDirect only, with no shareURL fallback as the share
                        // cards have.
                        cardMessageHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UrlRouter.openUrl(getContext(ChatActivityAdapter.this), shareDirect, false);
                            }
                        });

                    }
                }

            }catch (JSONException e){
                e.printStackTrace();
            }
            cardMessageHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showMessagePopup(cardMessageHolder.pictureRow,null,POPUP_CANCEL,position);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 发送名片
     */
    private void  bindSentShareUser(final RecyclerView. ViewHolder holder, final int position, QfMessage qfmessage){
        // Sent card (view type 31). It has the same fields and labels as the received card, plus
        // the own avatar and sending state.
        try {
            final SentMessageViewHolder cardMessageHolder = (SentMessageViewHolder) holder;
            bindTime(cardMessageHolder.timeView,position);
            bindSelfAvatar(cardMessageHolder.avatarView);
            updateSendProgress(position, cardMessageHolder.sendingBar, cardMessageHolder.statusIcon);

            try{
                if(qfmessage.containsKey("shareInfo")){
                    // A null shareInfo makes has() throw NullPointerException, which the outer
                    // catch takes before the long press is wired.
                    final JSONObject shareInfo = qfmessage.getJsonObjectExt("shareInfo");
                    String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                    String ShareImageURL = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                    int is_user = shareInfo.has("is_user") ? shareInfo.getInt("is_user") : 1;
                    if (is_user==1){
                        cardMessageHolder.messageView.setText("个人名片");
                    }else {
                        cardMessageHolder.messageView.setText("企业名片");
                    }
                    String shareDirect = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                    cardMessageHolder.userNameView.setText(shareTitle);
                    if (!TextUtils.isEmpty(ShareImageURL)) {
                        ImageLoader.INSTANCE.loadImage(cardMessageHolder.avatarImage, ShareImageURL, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(cardMessageHolder.avatarImage, R.mipmap.ic_launcher, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    cardMessageHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UrlRouter.openUrl(getContext(ChatActivityAdapter.this),shareDirect,false);
                        }
                    });
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
            cardMessageHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showMessagePopup(cardMessageHolder.pictureRow,null,POPUP_CANCEL,position);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the adapter's own image source list, not a copy; changes by callers are seen by the
     * adapter.
     */
    public static List getImageSources(ChatActivityAdapter adapter){
        return adapter.imageSources;
    }
    /**
     * 推送模板消息
     */
    private void bindTemplate(final RecyclerView. ViewHolder holder,final int position,QfMessage qfmessage) {
        // Pushed template (view type 37), parsed from showData. It shows the title, date, an
        // optional settings list, optional content, and an optional detail row that makes the
        // whole item open the template url.
        TemplateHolder templateHolder = (TemplateHolder) holder;
        bindTime(templateHolder.timestampText,position);
        String showData = qfmessage.getStringExt("showData");
        final ServicePushTemplateEntity template = JSON.parseObject(showData, ServicePushTemplateEntity.class);
        templateHolder.titleText.setText(template.getTitle());
        templateHolder.dateText.setText(template.getDate());
        // The settings list is shown or hidden before the content margin below is chosen, because
        // that choice reads the list's visibility.
        if (template.getSetting()!=null&&template.getSetting().size()>0){
            templateHolder.recyclerView.setVisibility(View.VISIBLE);
            templateHolder.getTemplateAdapter().setData(template.getSetting());
        }else {
            templateHolder.recyclerView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(template.getContent())){
            templateHolder.contentText.setVisibility(View.VISIBLE);
            templateHolder.contentText.setText(template.getContent());
            // Content sits flush when the list is gone and template_content_margin_top, passed
            // through dp2px, below the list otherwise. The layout params object is changed in
            // place.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) templateHolder.contentText.getLayoutParams();
            if (templateHolder.recyclerView.getVisibility()==View.GONE){
                lp.topMargin = 0;
            }else {
                lp.topMargin = DensityUtils.dp2px(context, ResourceUtil.getDimension(R.dimen.template_content_margin_top));
            }
        }else {
            templateHolder.contentText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(template.getUrl())){
            templateHolder.detailRow.setVisibility(View.VISIBLE);
            templateHolder.divider.setVisibility(View.VISIBLE);
            templateHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrl(getContext(ChatActivityAdapter.this), template.getUrl(), false);
                }
            });
        }else {
            // Clearing the listener matters because holders are recycled; a row without a url
            // would otherwise keep the previous row's tap.
            templateHolder.itemView.setOnClickListener(null);
            templateHolder.detailRow.setVisibility(View.GONE);
            templateHolder.divider.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the constructor's userId as kept in currentUserId.
     */
    public static String getCurrentUserId(ChatActivityAdapter adapter){
        return adapter.currentUserId;
    }
    /**
     * Received text (view types 0 and 35). Type 0 reads the text content object, and 35 reads the
     * content of a ServicePushTextEntity from showData. Limited messages show limitedStr or a
     * fixed fallback, and redirct entries become links.
     */
    private void bindReceivedTextPicture(final RecyclerView. ViewHolder holder,final int position,final QfMessage qfMessage){
        try {
            final ReceivedTextPictureViewHolder textHolder = (ReceivedTextPictureViewHolder) holder;
            bindTime(textHolder.timeView,position);
            bindAvatar(qfMessage, textHolder.avatarView);
            bindNickname(qfMessage, textHolder.nameView);
            SpannableStringBuilder span = new SpannableStringBuilder();
            /**
             * 文字消息内容
             */
            String msg ="";
            // For type 0, content that is not a QfTextMessageContent leaves msg empty.
            if (getItemViewType(position)==0) {
                if (qfMessage.getContentObject() instanceof QfTextMessageContent) {
                    QfTextMessageContent messageObject = (QfTextMessageContent)qfMessage.getContentObject();
                    msg = messageObject.getMessageText();
                }
            }
            else {
                String showData = qfMessage.getStringExt("showData");
                ServicePushTextEntity pushText = JSON.parseObject(showData, ServicePushTextEntity.class);
                msg = pushText.getContent();
            }
            //受限或不支持的消息
            if(MessageChecker.isLimited(qfMessage)){
                // MessageChecker.isLimited decides. A limited message shows its limitedStr extra,
                // or the fixed fallback when that is empty, without link coloring.
                msg = qfMessage.getStringExt("limitedStr");
                if (TextUtils.isEmpty(msg)){
                    msg= "暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(context, msg);
            }else {
                // Normal text goes through SmileUtils with color_15bfff for links.
                span = SmileUtils.getSmiledText(context, msg, textHolder.contentView, R.color.color_15bfff);
            }
            JSONArray jsonArray = null;
            try {
                // A getJsonArrayExt failure is printed and leaves the text without extra links.
                jsonArray = qfMessage.getJsonArrayExt("redirct");
            }catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (jsonArray != null) {
                    List<ChatAdminDirectEntity> configList = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity ci : configList) {
                        NumberUtils.setClickableLink(context, textHolder.contentView, span, ci.getRedirect_name(), ci.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // SPANNABLE keeps the spans attached, and LinkMovementMethod makes the clickable spans
            // react to taps.
            textHolder.contentView.setText(span, TextView.BufferType.SPANNABLE);
            textHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            textHolder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(android.view.View v) {
                    // A long press opens the menu with kind 1, which offers copy.
                    showMessagePopup(textHolder.contentView,null,1,position);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Public way for other classes to post what 2 to the owner's handler.
     */
    public static void triggerRefresh(ChatActivityAdapter adapter) {
        adapter.sendRefreshMessage();
    }
    private static final int ITEM_PADDING = 5;

    /**
     * Sent text (view type 1). A text that fully matches one of the chat_file, chat_map,
     * chat_picture, chat_voice or chat_video resource strings as a regular expression gets that
     * string replaced by replace_chat_error and shows no links. Limited messages show limitedStr
     * or a fixed fallback, and anything else gets links in color_b0edff.
     */
    private void bindTextMessage(RecyclerView.ViewHolder holder, final int position, QfMessage msg) {
        try {
            final SentTextFailViewHolder textHolder =  ((SentTextFailViewHolder) holder);
            bindTime(textHolder.timeView, position);
            bindSelfAvatar(textHolder.avatarView);
            bindSendStatus(textHolder.ackedView, textHolder.deliveredView, msg);
            updateSendProgress(position, textHolder.progress, textHolder.statusView);
            QfTextMessageContent content = (QfTextMessageContent) msg.getContentObject();
            String messageText = content.getMessageText();
            final SpannableStringBuilder spannableString;
            // String.matches treats the resource text as a regular expression that must match the
            // whole text, and replace then swaps out the literal resource text.
            if(messageText.matches(context.getResources().getString(R.string.chat_file))){
                messageText = messageText.replace(context.getResources().getString(R.string.chat_file), context.getResources().getString(R.string.replace_chat_error));
                spannableString = SmileUtils.getSmiledText(context, messageText);
            }else if(messageText.matches(context.getResources().getString(R.string.chat_map))){
                messageText = messageText.replace(context.getResources().getString(R.string.chat_map), context.getResources().getString(R.string.replace_chat_error));
                spannableString = SmileUtils.getSmiledText(context, messageText);
            }else if(messageText.matches(context.getResources().getString(R.string.chat_picture))){
                messageText = messageText.replace(context.getResources().getString(R.string.chat_picture), context.getResources().getString(R.string.replace_chat_error));
                spannableString = SmileUtils.getSmiledText(context, messageText);
            }else if(messageText.matches(context.getResources().getString(R.string.chat_voice))){
                messageText = messageText.replace(context.getResources().getString(R.string.chat_voice), context.getResources().getString(R.string.replace_chat_error));
                spannableString = SmileUtils.getSmiledText(context, messageText);
            }else if(messageText.matches(context.getResources().getString(R.string.chat_video))){
                messageText = messageText.replace(context.getResources().getString(R.string.chat_video), context.getResources().getString(R.string.replace_chat_error));
                spannableString = SmileUtils.getSmiledText(context, messageText);
            }else if (MessageChecker.isLimited(msg)) {
                String limitedStr = msg.getStringExt("limitedStr");
                if (TextUtils.isEmpty(limitedStr)) {
                    limitedStr = "暂不支持此类型消息";
                }
                spannableString = SmileUtils.getSmiledText(context, limitedStr);
            }  else {
                spannableString = SmileUtils.getSmiledText(context, messageText, textHolder.contentView, R.color.color_b0edff);
            }
            textHolder.contentView.setText(spannableString, TextView.BufferType.SPANNABLE);
            textHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            textHolder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showMessagePopup(textHolder.contentView, null, 1, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Static bridge used by the red packet rows' tap listeners.
     */
    public static void openRedPacket(ChatActivityAdapter adapter, QfMessage msg) {
        adapter.openRedPacket(msg);
    }
    /**
     * Thin wrapper over bindTimestamp, used by every bind method.
     */
    private void bindTime(TextView view, int position) {
        bindTimestamp(view, position);
    }
    /**
     * Returns the shared dialog; showResendDialog's buttons read it to dismiss it.
     */
    public static Custom2btnDialog getDialog(ChatActivityAdapter adapter) {
        return adapter.dialog;
    }
    /**
     * Loads the sender's avatar (from_avatar, or defaultAvatar when it is empty) and wires its
     * taps. A tap opens the sender's home page, or the service detail page when serviceId is set.
     * In non-private chats a long press reports the sender to avatarLongClickListener.
     */
    private void bindAvatar(final QfMessage msg, ImageView view) {
        String headImgUrl = msg.getStringExt("from_avatar");
        if (TextUtils.isEmpty(headImgUrl)) {
            ImageLoader.INSTANCE.loadImage(view, Uri.parse("" + defaultAvatar));
        } else {
            ImageLoader.INSTANCE.loadImage(view, Uri.parse("" + headImgUrl));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 如果是服务号，不跳到用户主页，跳到客服介绍页
                if (getServiceId(ChatActivityAdapter.this) < 0) {
                    // serviceId below 0, which includes the default -1, means an ordinary chat.
                    Intent intent = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", msg.getStringExt("from_uid"));
                    getContext(ChatActivityAdapter.this).startActivity(intent);
                } else {
                    // For a service account the tap opens ServiceDetailActivity with service_id
                    // instead.
                    Intent intent = new Intent(getContext(ChatActivityAdapter.this), ServiceDetailActivity.class);
                    intent.putExtra("service_id", getServiceId(ChatActivityAdapter.this));
                    getContext(ChatActivityAdapter.this).startActivity(intent);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Private chats (chat_type 1) ignore the long press, but returning true still
                // consumes it.
                if (msg.getChat_type() != 1) {
                    String from_nickname = msg.getStringExt("from_nickname");
                    String from_uid = msg.getStringExt("from_uid");
                    if (getAvatarLongClickListener(ChatActivityAdapter.this) != null) {
                        getAvatarLongClickListener(ChatActivityAdapter.this).onAction(from_uid, from_nickname);
                    }
                }
                return true;
            }
        });

    }
    /**
     * Static bridge from the resend dialog to dispatchSend.
     */
    public static void onMessageAction(ChatActivityAdapter adapter, QfMessage message, int position) {
        adapter.dispatchSend(message, position);
    }
    /**
     * Received video (view type 9). It shows duration and size labels and the cover image; a tap
     * plays the remote url, and a long press shows menu kind 4, which saves the video.
     */
    private void bindReceivedVideoMessage(RecyclerView.ViewHolder holder, final int position, final QfMessage msg) {
        final ReceivedImageHolder imgHolder = ((ReceivedImageHolder) holder);
        bindTime(imgHolder.timeView, position);
        bindAvatar(msg, imgHolder.avatarView);
        bindNickname(msg, imgHolder.nicknameView);
        imgHolder.coverImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showMessagePopup(imgHolder.coverImageView, null, 4, position);
                return true;
            }
        });
        QfVideoMessageContent content = (QfVideoMessageContent) msg.getContentObject();
        String local_path = content.getLocal_path();
        String local_cover = content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();

        float length = content.getLength();
        long fileSize = content.getSize();

        // Labels are set only for a positive duration and a positive size.
        if (length > 0) {
            String time = TimeUtils.formatDuration((int) length);
            imgHolder.videoPlayTimeView.setText("" + time);
        }
        if (fileSize > 0) {
            String size = FileSizeUtils.formatSize(fileSize);
            imgHolder.videoSizeView.setText(size);
        }
        // The image view is hidden and the cover view shown, and the cover url is parsed as given.
        imgHolder.imageView.setVisibility(View.GONE);
        imgHolder.coverImageView.setVisibility(View.VISIBLE);
        //封面
        Uri uri = Uri.parse(cover);
        ImageLoader.INSTANCE.loadImage(imgHolder.coverImageView, uri, ImageOptions.builder().placeholder(placeholderDrawable).error(placeholderDrawable).cornerRadius(3).build());
        imgHolder.coverImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                // VideoPlayActivity gets the remote url, the cover, the stored size and its flags;
                // the message is marked as opened just before the activity starts.
                intent.putExtra("video_path", url);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", cover);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                recordVideoOpened(ChatActivityAdapter.this, msg);
                getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });
    }
    /**
     * Returns serviceId. Callers treat a negative result as no service id.
     */
    public static int getServiceId(ChatActivityAdapter adapter) {
        return adapter.serviceId;
    }
    /**
     * Sent video (view type 8). It prefers the local cover and file when present, falls back to
     * the remote ones, and shows the upload percent while sending.
     */
    private void bindSentVideoMessage(RecyclerView.ViewHolder holder, final int position, final QfMessage msg) {

        final SentImageHolder imgHolder = ((SentImageHolder) holder);
        bindTime(imgHolder.timeView, position);
        bindSelfAvatar(imgHolder.avatarView);
        bindSendStatus(imgHolder.ackText, imgHolder.deliveredText, msg);
        final QfVideoMessageContent content = (QfVideoMessageContent) msg.getContentObject();
        final String local_path = content.getLocal_path();
        final String local_cover = content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();
        float length = content.getLength();
        long fileSize = content.getSize();

        imgHolder.imageView.setVisibility(View.GONE);
        imgHolder.coverImageView.setVisibility(View.VISIBLE);
        //封面
        Uri uri;
        if (!TextUtils.isEmpty(local_cover)) {
            uri = Uri.parse("file://" + PathUtils.toPath(local_cover));
        } else {
            uri = Uri.parse(cover);
        }
        // fallback covers a null model and error covers a failed load; both show the grey
        // placeholder.
        ImageLoader.INSTANCE.loadImage(imgHolder.coverImageView, uri, ImageOptions.builder().error(placeholderDrawable).fallback(placeholderDrawable).cornerRadius(3).build());

        imgHolder.coverImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String temp_path;
                String temp_cover;
                // The local file plays when its path is non-empty, and the remote url otherwise;
                // the cover follows the same rule.
                if (!TextUtils.isEmpty(local_path)) {
                    temp_path = local_path;
                } else {
                    temp_path = url;
                }
                if (!TextUtils.isEmpty(local_cover)) {
                    temp_cover = local_cover;
                } else {
                    temp_cover = cover;
                }
                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", temp_path);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", temp_cover);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });

        if (length > 0) {
            String time = TimeUtils.formatDuration((int) length);
            imgHolder.videoPlayTimeView.setText(time);
        }
        if (fileSize > 0) {
            String size = FileSizeUtils.formatSize(fileSize);
            imgHolder.videoSizeView.setText(size);
        }
        imgHolder.coverImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showMessagePopup(imgHolder.coverImageView, null, POPUP_CANCEL, position);
                return true;
            }
        });

        updateSendProgress(position, imgHolder.progressView, imgHolder.statusView);
        // Percent tracking works as in bindSentImageMessage: 0% at the start, updates on the UI
        // thread, and the spinner and label hidden on success or error, with the status icon shown
        // on error.
        if (msg.getSend_status() == 1) {
            imgHolder.percentView.setVisibility(View.VISIBLE);
            imgHolder.percentView.setText("0%");
            msg.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int i, String s) {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imgHolder.progressView.setVisibility(View.GONE);
                            imgHolder.percentView.setVisibility(View.GONE);
                            imgHolder.statusView.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(final int i) {

                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imgHolder.percentView.setText(i + "%");
                        }
                    });

                }

                @Override
                public void onSuccess() {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imgHolder.progressView.setVisibility(View.GONE);
                            imgHolder.percentView.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            imgHolder.percentView.setVisibility(View.GONE);
        }
    }
    /**
     * May return null; bindAvatar checks before calling it.
     */
    public static AvatarLongClickListener getAvatarLongClickListener(ChatActivityAdapter adapter) {
        return adapter.avatarLongClickListener;
    }
     private void bindVoiceReceived(final RecyclerView.ViewHolder holder, final int position, final QfMessage msg) {
        final ItemVoice_ReceivedViewHolder voiceHolder = ((ItemVoice_ReceivedViewHolder) holder);
         if (!pendingVoiceViewHolders.containsValue(msg.getId())){
             pendingVoiceViewHolders.put(msg.getId(),voiceHolder);
         }
        bindTime(voiceHolder.timeView, position);
        bindAvatar(msg, voiceHolder.avatarView);
        bindNickname(msg, voiceHolder.nicknameView);
         // The avatar's top margin follows the nickname visibility that bindNickname just set: 7dp
         // when shown and 0 otherwise. This must therefore run after bindNickname, and the params
         // object is changed in place.
         RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) voiceHolder.avatarView.getLayoutParams();
         if (voiceHolder.nicknameView.getVisibility()  ==  View.VISIBLE){
            lp.topMargin = DensityUtils.dp2px(context,7);
        }else {
            lp.topMargin = DensityUtils.dp2px(context,0);
        }

        final QfVoiceMessageContent content = (QfVoiceMessageContent) msg.getContentObject();
        // A positive length shows as seconds with a trailing double quote, for example 12", while
        // 0 hides the label but keeps its space.
        int length = content.getLength();
        if (length > 0) {
            voiceHolder.voiceLengthView.setText(length + "\"");
            voiceHolder.voiceLengthView.setVisibility(View.VISIBLE);
        } else {
            voiceHolder.voiceLengthView.setVisibility(View.INVISIBLE);
        }
        boolean isListened = content.getListened();
        // The click listener gets the message, the icon, the unread dot, this adapter, and whether
        // the voice is still unheard.
        voiceHolder.voiceItem.setOnClickListener(new VoicePlayClickListener(msg, voiceHolder.voiceImageView, voiceHolder.voiceUnreadView, this, !isListened));
        voiceHolder.voiceItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showMessagePopup(voiceHolder.voiceItem, null, POPUP_CANCEL, position);
                return true;
            }
        });
        AnimationDrawable voiceAnimation;
        // The playing row, the one whose id equals sessionId, gets the animated drawable and
        // starts it; other rows show the static frame.
        if (getSessionId()!=null && getSessionId().equals(msg.getId())) {
            voiceHolder.voiceImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.voice_from_icon));
            voiceAnimation = (AnimationDrawable) voiceHolder.voiceImageView.getDrawable();
            voiceAnimation.start();
        } else {
            voiceHolder.voiceImageView.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }
        // The unread dot hides once the content is marked as listened.
        if (content.getListened()) {
            voiceHolder.voiceUnreadView.setVisibility(View.INVISIBLE);
        } else {
            voiceHolder.voiceUnreadView.setVisibility(View.VISIBLE);
        }

        // download_status 0 (not started) and 3 (failed) start a download from this bind, 1 shows
        // the spinner, and 2 means ready.
        int download_status = content.getDownload_status();
        switch (download_status) {
            case 0:
            case 3:
                voiceHolder.voiceProgressView.setVisibility(View.GONE);
                downloadVoiceFile(msg, position);
                break;
            case 1:
                voiceHolder.voiceProgressView.setVisibility(View.VISIBLE);
                break;
            case 2:
                voiceHolder.voiceProgressView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    /**
     * Static bridge from the retry icon to showResendDialog.
     */
    public static void resendMessage(ChatActivityAdapter adapter, QfMessage message, int position) {
        adapter.showResendDialog(message, position);
    }
    /**
     * Sent voice (view type 6). It sets the length label, a bubble width from the length, the
     * playback click, the animation for the playing row, and the spinner or retry icon from
     * send_status.
     */
    private void bindVoiceSent(RecyclerView.ViewHolder holder, final int position, QfMessage msg) {

        final SentVoiceHolder voiceHolder = ((SentVoiceHolder) holder);
        bindTime(voiceHolder.timeView, position);
        bindSelfAvatar(voiceHolder.avatarView);
        bindSendStatus(voiceHolder.ackText, voiceHolder.deliveredText, msg);

        final QfVoiceMessageContent content = (QfVoiceMessageContent) msg.getContentObject();
        int length = content.getLength();
        if (length > 0) {
            voiceHolder.voiceLengthView.setText(length + "\"");
            voiceHolder.voiceLengthView.setVisibility(View.VISIBLE);
        } else {
            voiceHolder.voiceLengthView.setVisibility(View.INVISIBLE);
        }
        // Only sent bubbles are resized here; received bubbles keep their layout width.
        setVoiceBubbleWidth(length, voiceHolder.voiceItem);
        // The playback listener gets statusView where the received row passes its unread dot, and
        // false for the unheard flag.
        voiceHolder.voiceItem.setOnClickListener(new VoicePlayClickListener(msg, voiceHolder.voiceImageView, voiceHolder.statusView, this, false));
        voiceHolder.voiceItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showMessagePopup(voiceHolder.voiceItem, null, POPUP_CANCEL, position);
                return true;
            }
        });


        AnimationDrawable voiceAnimation;
        if (getSessionId()!=null && getSessionId().equals(msg.getId())) {
            voiceHolder.voiceImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.voice_to_icon));
            voiceAnimation = (AnimationDrawable) voiceHolder.voiceImageView.getDrawable();
            voiceAnimation.start();
        } else {
            voiceHolder.voiceImageView.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }

        updateSendProgress(position, voiceHolder.sendingProgress, voiceHolder.statusView);
        // While sending, every status callback asks for a refresh. scheduleRefresh drops requests
        // while a what 0 is already queued, so a burst of progress events leads to one refresh.
        if (msg.getSend_status() == 1) {
            msg.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int i, String s) {
                    scheduleRefresh();
                }

                @Override
                public void onProgress(int i) {
                    scheduleRefresh();
                }

                @Override
                public void onSuccess() {
                    scheduleRefresh();
                }
            });
        }

    }
    /**
     * System clipboard used by the copy entry of the popup.
     */
    public static ClipboardManager getClipboard(ChatActivityAdapter adapter) {
        return adapter.clipboardManager;
    }

    /**
     * Holder for view type 1, sent text.
     */
    public static class SentTextFailViewHolder extends RecyclerView.ViewHolder {


        public TextView timeView;
        public ImageView avatarView;
        public TextView contentView;
        public ImageView statusView;
        public TextView ackedView;
        public TextView deliveredView;
        public ProgressBar progress;


        public SentTextFailViewHolder(View itemView) {
            super(itemView);

            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
            this.avatarView = (ImageView) itemView.findViewById(R.id.sdv_head);
            this.contentView = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            this.statusView = (ImageView) itemView.findViewById(R.id.imv_send_fail);
            this.ackedView = (TextView) itemView.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) itemView.findViewById(R.id.tv_delivered);
            this.progress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
        }
    }
    private static final int VIEW_TYPE_RECEIVED_MESSAGE = 0;
    private static final int VIEW_TYPE_SENT_MESSAGE = 1;
    private static final int VIEW_TYPE_SENT_PICTURE = 2;
    private static final int VIEW_TYPE_SENT_LOCATION = 4;
    private static final int VIEW_TYPE_RECEIVED_LOCATION = 5;
    private static final int VIEW_TYPE_SENT_VOICE = 6;
    private static final int VIEW_TYPE_RECEIVED_VOICE = 7;
    private static final int VIEW_TYPE_RECEIVED_VIDEO = 9;
    private static final int VIEW_TYPE_SENT_FILE = 10;

    /**
     * 判断是否已设置会话ID
     *
     * @return true: 已设置, false: 未设置
     */
    public boolean hasSessionId() {
        return this.sessionId != null;
    }

    /**
     * 请求刷新消息列表（已有未处理的刷新请求时不再重复发送）
     */
    public void scheduleRefresh() {
        if (handler.hasMessages(0)) {
            return; // 已有未执行的刷新请求，直接返回
        }

        Message message = handler.obtainMessage(0);
        handler.sendMessage(message);
    }

    /**
     * 请求刷新消息列表，并发送携带数量参数的消息
     *
     * @param count 随消息发送的数量
     */
    public void scheduleRefreshDelayed(int count) {
        // Posts what 0 and then what 2 with count in arg1 to the owner's handler. Unlike
        // scheduleRefresh, it does not check for a queued what 0. dispatchSend passes the message
        // position as count.
        handler.sendMessage(handler.obtainMessage(0));

        Message message = handler.obtainMessage(2);
        message.arg1 = count;
        handler.sendMessage(message);
    }

    /**
     * 移除待执行的刷新请求，并在50毫秒后重新发送
     */
    public void cancelPendingRefresh() {
        // Removes any queued what 0 and what 1 and posts each again after 50 ms, so calls made
        // closer together than that yield one of each.
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(0, 50L);
        handler.sendEmptyMessageDelayed(1, 50L);
    }

    /**
     * 设置结果回调监听器
     *
     * @param callback 回调对象（null表示取消监听）
     */
    public void setCallback(OnResultListener callback) {
        this.callback = callback;
    }

    /**
     * 设置头像长按监听器
     *
     * @param listener 长按监听器
     */
    public void setAvatarLongClickListener(AvatarLongClickListener listener) {
        this.avatarLongClickListener = listener;
    }

    /**
     * A value of 0 or more makes avatar taps open ServiceDetailActivity with this id.
     */
    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setVoicePlayer(VoicePlayer voicePlayer) {
        this.voicePlayer = voicePlayer;
    }

    /**
     * 下载视频并保存到相册
     *
     * @param url      视频下载地址
     * @param fileName 保存的文件名（不含扩展名）
     * @param position 消息位置
     */
    private void downloadVideo(String url, String fileName, int position) {
        // The target is the passed file name plus .mp4 under PathConfig.VIDEO_SAVE_DIR. When that
        // file already exists, the save is reported as done without downloading.
        String filePath = PathConfig.VIDEO_SAVE_DIR + fileName + ".mp4";
        if (new File(filePath).exists()) {
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }

        // 初始化进度对话框
        if (progressDialog == null) {
            // Created once with the spinner style and reused; its text restarts at 0% for each
            // download.
            progressDialog = DialogFactory.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中" + 0 + "%");

        // 启动下载任务
        DownloadManager.getInstance().download(url, new DownloadCallback() {
            @Override
            public void onStartDownload(Object task) {
                // 显示进度对话框
                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is shown on the UI thread once the download task starts.
                        getProgressDialog(ChatActivityAdapter.this).show();
                    }
                });
            }

            @Override
            public void onDownloadProgress(final long now, final long total, boolean slowNetwork) {
                // 更新下载进度百分比
                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The percent is now / total × 100 in float, cut to an int; for example,
                        // 512000 of 2048000 bytes shows 25%.
                        getProgressDialog(ChatActivityAdapter.this).setMessage("正在下载中" + (int) (now * 1.0f / total * 100) + "%");
                    }
                });
            }

            @Override
            public void onDownloadSuccess(String path) {
                // 下载成功后保存到相册
                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // VideoUtils saves the downloaded file at path to the gallery. Both
                        // outcomes close the dialog if it is showing and toast the result.
                        VideoUtils.saveVideoToGallery(getContext(ChatActivityAdapter.this), path, new VideoUtils.SaveCallback() {
                            @Override
                            public void onFail() {
                                // 失败
                                if (getProgressDialog(ChatActivityAdapter.this) != null && getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                                    getProgressDialog(ChatActivityAdapter.this).dismiss();
                                }
                                Toast.makeText(getContext(ChatActivityAdapter.this), "保存失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess() {
                                // 成功
                                if (getProgressDialog(ChatActivityAdapter.this) != null && getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                                    getProgressDialog(ChatActivityAdapter.this).dismiss();
                                }
                                Toast.makeText(getContext(ChatActivityAdapter.this), "保存成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }

            @Override
            public void onDownloadFailure(String error) {
                // 下载失败处理
                getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed download closes the dialog if it is showing and shows the
                        // failure toast.
                        if (getProgressDialog(ChatActivityAdapter.this) != null && getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                            getProgressDialog(ChatActivityAdapter.this).dismiss();
                        }
                        Toast.makeText(getContext(ChatActivityAdapter.this), "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * 将消息列表按发送时间正序排列
     *
     * @param messages 需要排序的消息列表
     */
    public void sortMessages(List<QfMessage> messages) {
        // 按发送时间升序排列
        Collections.sort(messages, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage o1, QfMessage o2) {
                // Sorts by ascending send time. Equal times compare as 0, and Collections.sort is
                // stable, so such messages keep their previous order.
                if (o1.getSend_time() > o2.getSend_time()) {
                    return 1;
                } else if (o1.getSend_time() == o2.getSend_time()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Static bridge used by the popup's save-image entry.
     */
    public static void saveImage(ChatActivityAdapter adapter, Uri receivedURI) {
        adapter.saveImage(receivedURI);
    }

    /**
     * May return null when the constructor's lookup found nothing.
     */
    public static QfConversation getConversation(ChatActivityAdapter adapter) {
        return adapter.conversation;
    }

    /**
     * 上传消息，成功后刷新对应条目
     *
     * @param message  消息
     * @param position 消息在列表中的位置
     */
    private void uploadMessage(QfMessage message, int position) {
        // Uploads through PhoneNumberUtils.INSTANCE and rebinds the row at the given position on
        // success; start, progress and failure are ignored.
        PhoneNumberUtils.INSTANCE.upload(message, new UploadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(@NotNull String url) {
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(@NotNull String msg) {

            }

            @Override
            public void onProgress(int i) {

            }
        });
    }

    /**
     * Static bridge used by the popup's save-video entry.
     */
    public static void downloadVideoTo(ChatActivityAdapter adapter, String url, String fileName, int position) {
        adapter.downloadVideo(url, fileName, position);
    }

    public Context getContext() {
        return context;
    }

    public static ProgressDialog getProgressDialog(ChatActivityAdapter adapter) {
        return adapter.progressDialog;
    }

    /**
     * Returns the live list, not a copy.
     */
    public static List getMessages(ChatActivityAdapter adapter) {
        return adapter.messages;
    }

    /**
     * Replaces the list and returns it. Nothing is notified here, so the caller must notify the
     * adapter for the change to show.
     */
    public static List setMessages(ChatActivityAdapter adapter, List messages) {
        return adapter.messages = messages;
    }

    /**
     * 设置当前会话ID
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messages == null ? 0 : messages.size();
    }

    /**
     * 获取消息列表中第一条消息
     *
     * @return 第一条消息对象
     */
    public QfMessage getFirstMessage() {
        // List.get(0) throws IndexOutOfBoundsException on an empty list.
        return messages.get(0);
    }

    /**
     * Maps a message to a view type. Messages that MessageChecker.showsAsText accepts are text
     * rows (0 received, 1 sent). Otherwise the content type decides: -1 recall (40), 2 image
     * (3/2), 3 voice (7/6), 4 video (9/8), 5 location (5/4), and unknown types become text. Types
     * 0 and 1 fall through to the extras checks below, each of which also has a received/sent
     * pair.
     */
    @Override
    public int getItemViewType(int position) {
        QfMessage message = messages.get(position);
        // -1 has no case in onCreateViewHolder, which returns null for it.
        if (message == null) {
            return -1; // 消息为空时返回无效类型
        }
        if (MessageChecker.showsAsText(message)) {
            if (message.getDirect() == 0) {
                return 0;
            } else {
                return 1;
            }
        }
        switch (message.getType()) {
            case -1:
                return 40;
            case 0:
                // Type 0 with a sys_msg extra is a notice row (27); without one, the extras below
                // decide.
                if (message.containsKey("sys_msg")) {
                    return 27;
                }
                break;
            case 1:
                break;
            case 2:
                if (message.getDirect() == 0) {
                    return 3;
                } else {
                    return 2;
                }
            case 3:
                if (message.getDirect() == 0) {
                    return 7;
                } else {
                    return 6;
                }
            case 4:
                if (message.getDirect() == 0) {
                    return 9;
                } else {
                    return 8;
                }
            case 5:
                if (message.getDirect() == 0) {
                    return 5;
                } else {
                    return 4;
                }
            default:
                if (message.getDirect() == 0) {
                    return 0;
                } else {
                    return 1;
                }
        }
        // 类型 0 和 1 按扩展字段区分
        if (message.containsKey("red_packet")) {
            // Extras are tested in a fixed order, and the first match wins: red_packet, card,
            // sayHi, encounter, sys_msg, group rows without a sender, showType, classify_temp,
            // classify_info, shareInfo, group_notice. A message with both red_packet and card is
            // therefore a red packet row.
            if (message.getDirect() == 0) {
                return 25;
            } else {
                return 26;
            }
        }
        if (message.containsKey("card")) {
            if (message.getDirect() == 0) {
                return 23;
            } else {
                return 24;
            }
        }
        // sayHi must be present and must be non-empty when read as a string.
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            if (message.getDirect() == 0) {
                return 20;
            } else {
                return 21;
            }
        }
        // encounter must parse to a JSON object with at least one key.
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null && message.getJsonObjectExt("encounter").length() > 0) {
            if (message.getDirect() == 0) {
                return 18;
            } else {
                return 19;
            }
        }
        if (message.containsKey("sys_msg")) {
            return 27;
        }
        // In a group (chat_type 2), a message with no from_uid is a hint row (22).
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        // showType picks pushed content: 100 text (35), 101 template (37), 200 image (36), 201
        // mixed (38), 300 keyword reply (39). Other values continue to the checks below.
        if (message.containsKey("showType")) {
            int type = message.getIntExt("showType");
            if (type == 100) {
                return 35;
            }
            if (type == 101) {
                return 37;
            }
            if (type == 200) {
                return 36;
            }
            if (type == 201) {
                return 38;
            }
            if (type == 300) {
                return 39;
            }
        }
        // classify_temp is a local prompt with no sent or received variant.
        if (message.containsKey("classify_temp")) {
            return 34;
        }
        if (message.containsKey("classify_info")) {
            if (message.getDirect() == 0) {
                return 33;
            } else {
                return 32;
            }
        }
        if (message.containsKey("shareInfo")) {
            // shareType 5 marks a user card (30/31), and any other share is a link card (28/29). A
            // missing shareType reads as 0 through fastjson's getIntValue.
            boolean isUser = message.getFastJsonObjectExt("shareInfo").getIntValue("shareType") == 5;
            if (isUser) {
                if (message.getDirect() == 0) {
                    return 30;
                } else {
                    return 31;
                }
            } else {
                if (message.getDirect() == 0) {
                    return 28;
                } else {
                    return 29;
                }
            }
        }
        // Group messages flagged with group_notice 1 also become hint rows.
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }
        // Everything left is shown as text.
        if (message.getDirect() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than view type, so view types that share a holder (0
        // and 35, 3 and 36) reach the same bind method, which then rereads the view type. Holders
        // made for types 10 to 15 match no branch.
        QfMessage message = messages.get(position);
        if (holder instanceof SentTextFailViewHolder) {
            bindTextMessage(holder, position, message);
        } else if (holder instanceof ReceivedTextPictureViewHolder) {
            bindReceivedTextPicture(holder, position, message);
            // Read receipts are sent when received rows bind: text, image, location, red packet,
            // say-hi, profile, gift, share, card and classify rows. Received voice and video rows
            // do not send one here.
            sendReadReceipt(message); // 标记消息已读
        } else if (holder instanceof SentPictureViewHolder) {
            bindSentImageMessage(holder, position, message);
        } else if (holder instanceof ReceivedPictureViewHolder) {
            bindReceivedImageMessage(holder, position, message);
            sendReadReceipt(message); // 标记消息已读
        } else if (holder instanceof SentVoiceHolder) {
            bindVoiceSent(holder, position, message);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindVoiceReceived(holder, position, message);
        } else if (holder instanceof SentImageHolder) {
            bindSentVideoMessage(holder, position, message);
        } else if (holder instanceof ReceivedImageHolder) {
            bindReceivedVideoMessage(holder, position, message);
        } else if (holder instanceof SentLocationViewHolder) {
            // 绑定发送方位置消息ViewHolder
            bindSendLocation(holder, position, message);
        } else if (holder instanceof ReceivedLocationViewHolder) {
            // 绑定接收方位置消息ViewHolder
            bindReceiveLocation(holder, position, message);
            sendReadReceipt(message); // 标记消息已读
        } else if (holder instanceof RecallViewHolder) {
            // 撤回消息
            bindRecall(holder, position, message);
        } else if (holder instanceof ReceivedRedPacketViewHolder) {
            // 绑定接收方红包消息ViewHolder
            bindRedPacketReceived(holder, position, message);
            sendReadReceipt(message);
        } else if (holder instanceof SentPacketViewHolder) {
            // 绑定发送方红包消息ViewHolder
            bindRedPacketSent(holder, position, message);
        } else if (holder instanceof ReceivedPictureHolder) {
            bindSayHiReceived(holder, position, message);
            sendReadReceipt(message);
        } else if (holder instanceof SayHiReceiveHolder) {
            bindSayHiSent(holder, position, message);
        } else if (holder instanceof ProfileCardHolder) {
            bindEncounter(holder, position, message);
            sendReadReceipt(message);
        } else if (holder instanceof SentCmdPairViewHolder) {
            bindEncounterDetail(holder, position, message);
        } else if (holder instanceof GroupNoticeHolder) {
            bindGroupNoticeMessage(holder, position, message);
        } else if (holder instanceof GroupNoticeViewHolder) {
            bindGroupNotice(holder, position, message);
        } else if (holder instanceof ReceivedGiftViewHolder) {
            // 绑定接收方礼物消息ViewHolder
            bindReceivedGift(holder, position, message);
            sendReadReceipt(message);
        } else if (holder instanceof SentGiftViewHolder) {
            bindSentGift(holder, position, message);
        } else if (holder instanceof ReceivedShareViewHolder) {
            bindReceivedShare(holder, position, message);
            sendReadReceipt(message);
        } else if (holder instanceof SentShareViewHolder) {
            // 绑定发送的分享消息ViewHolder
            bindSentShare(holder, position, message);
        } else if (holder instanceof CardMessageHolder) {
            bindReceivedShareUser(holder, position, message);
            sendReadReceipt(message);
        } else if (holder instanceof SentMessageViewHolder) {
            // 绑定发送的分享用户信息ViewHolder
            bindSentShareUser(holder, position, message);
        } else if (holder instanceof LocalClassifyViewHolder) {
            bindLocalClassify(holder, position, message);
        } else if (holder instanceof ReceivedClassifyHolder) {
            bindReceivedClassify(holder, position, message);
            sendReadReceipt(message);
        } else if (holder instanceof SentClassifyHolder) {
            bindSentClassify(holder, position, message);
        } else if (holder instanceof TemplateHolder) {
            bindTemplate(holder, position, message);
        } else if (holder instanceof MixedItemHolder) {
            bindServicePush(holder, position, message);
        } else if (holder instanceof KeywordReplyHolder) {
            bindKeywordReplies(holder, position, message);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout, and the pairs 0/35 and 3/36 share a holder. Unknown
        // types, including -1, return null.
        switch (viewType) {
            case 0:
            case 35: {
                // 文本消息(接收)
                return new ReceivedTextPictureViewHolder(inflater.inflate(R.layout.row_received_message, parent, false));
            }
            case 1: {
                // 文本消息(发送)
                return new SentTextFailViewHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
            }
            case 36:
            case 3: {
                // 图片消息(接收)
                return new ReceivedPictureViewHolder(inflater.inflate(R.layout.row_received_picture, parent, false));
            }
            case 2: {
                // 图片消息(发送)
                return new SentPictureViewHolder(inflater.inflate(R.layout.row_sent_picture, parent, false));
            }
            case 4: {
                // 位置消息(发送)
                return new SentLocationViewHolder(inflater.inflate(R.layout.row_sent_location, parent, false));
            }
            case 5: {
                // 位置消息(接收)
                return new ReceivedLocationViewHolder(inflater.inflate(R.layout.row_received_location, parent, false));
            }
            case 6: {
                // 语音消息(发送)
                return new SentVoiceHolder(inflater.inflate(R.layout.row_sent_voice, parent, false));
            }
            case 7: {
                // 语音消息(接收)
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, parent, false));
            }
            case 8: {
                // 视频消息(发送)
                return new SentImageHolder(inflater.inflate(R.layout.row_sent_video, parent, false));
            }
            case 9: {
                // 视频消息(接收)
                return new ReceivedImageHolder(inflater.inflate(R.layout.row_received_video, parent, false));
            }
            case 10: {
                // 文件消息(发送)
                return new SentFileHolder(inflater.inflate(R.layout.row_sent_file, parent, false));
            }
            case 11:
                // 文件消息(接收)
                return new ReceivedFileHolder(inflater.inflate(R.layout.row_received_file, parent, false));
            case 12: {
                // 语音通话(发送)
                return new SentTextStatusViewHolder(inflater.inflate(R.layout.row_sent_voice_call, parent, false));
            }
            case 13: {
                // 语音通话(接收)
                return new ReceivedPlainTextViewHolder(inflater.inflate(R.layout.row_received_voice_call, parent, false));
            }
            case 14: {
                // 视频通话(发送)
                return new SentVideoCallViewHolder(inflater.inflate(R.layout.row_sent_video_call, parent, false));
            }
            case 15: {
                // 视频通话(接收)
                return new ReceivedVideoCallViewHolder(inflater.inflate(R.layout.row_received_video_call, parent, false));
            }
            case 18: {
                // 遭遇信息命令(接收)
                return new ProfileCardHolder(inflater.inflate(R.layout.row_received_cmd_pair, parent, false));
            }
            case 19: {
                // 遭遇信息命令(发送)
                return new SentCmdPairViewHolder(inflater.inflate(R.layout.row_sent_cmd_pair, parent, false));
            }
            case 20: {
                // 打招呼命令(接收)
                return new ReceivedPictureHolder(inflater.inflate(R.layout.row_received_cmd_greet, parent, false));
            }
            case 21: {
                // 打招呼命令(发送)
                return new SayHiReceiveHolder(inflater.inflate(R.layout.row_sent_cmd_greet, parent, false));
            }
            case 22: {
                // 群聊提示
                return new GroupNoticeHolder(inflater.inflate(R.layout.row_group_hint, parent, false));
            }
            case 23: {
                // 礼物消息(接收)
                return new ReceivedGiftViewHolder(inflater.inflate(R.layout.row_received_gift, parent, false));
            }
            case 24: {
                // 礼物消息(发送)
                return new SentGiftViewHolder(inflater.inflate(R.layout.row_sent_gift, parent, false));
            }
            case 25: {
                // 红包消息(接收)
                return new ReceivedRedPacketViewHolder(inflater.inflate(R.layout.row_received_packet, parent, false));
            }
            case 26: {
                // 红包消息(发送)
                return new SentPacketViewHolder(inflater.inflate(R.layout.row_sent_packet, parent, false));
            }
            case 27: {
                // 红包提示
                return new GroupNoticeViewHolder(inflater.inflate(R.layout.row_hint_red_packet, parent, false));
            }
            case 28: {
                // 分享消息(接收)
                return new ReceivedShareViewHolder(inflater.inflate(R.layout.row_received_chat_share, parent, false));
            }
            case 29: {
                // 分享消息(发送)
                return new SentShareViewHolder(inflater.inflate(R.layout.row_sent_chat_share, parent, false));
            }
            case 30: {
                // 分享消息(接收) 用户
                return new CardMessageHolder(inflater.inflate(R.layout.row_received_chat_share_user, parent, false));
            }
            case 31: {
                // 分享消息(发送) 用户
                return new SentMessageViewHolder(inflater.inflate(R.layout.row_sent_chat_share_user, parent, false));
            }
            case 32: {
                // 分类消息(发送)
                return new SentClassifyHolder(inflater.inflate(R.layout.row_send_classify_item, parent, false));
            }
            case 33: {
                // 分类消息(接收)
                return new ReceivedClassifyHolder(inflater.inflate(R.layout.row_recv_classify_item, parent, false));
            }
            case 34: {
                // 分类消息(本地)
                return new LocalClassifyViewHolder(inflater.inflate(R.layout.raw_local_classify_info, parent, false));
            }
            case 37: {
                // 模板
                return new TemplateHolder(inflater.inflate(R.layout.row_push_template, parent, false));
            }
            case 38: {
                // mix
                return new MixedItemHolder(inflater.inflate(R.layout.row_mixed_push, parent, false));
            }
            case 39: {
                // keyword reply
                return new KeywordReplyHolder(inflater.inflate(R.layout.row_keyword_reply, parent, false));
            }
            case 40:
                // 消息撤回
                return new RecallViewHolder(inflater.inflate(R.layout.row_recall, parent, false));
            default:
                return null; // 未知类型视图
        }
    }

    private static final int MAX_ITEM_COUNT = 5;

    /**
     * Id of the message whose voice should show as playing; it may be null.
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Instance getter for the same conversation that getConversation(adapter) returns.
     */
    public QfConversation getConversation() {
        return conversation;
    }

    public interface OnTextPairListener {
        void onTextPair(String first, String second);
    }

    /**
     * Scales stored image sizes to the bubble box, taking a zero side as defaultSize. Wide images
     * (width greater than height) use defaultSize as width when the ratio is at most 2; otherwise
     * they use maxImageWidth, with height raised to at least minImageWidth. Other images use
     * defaultSize as height when the ratio is below 2; otherwise they use maxImageHeight, with
     * width raised to at least minHeight. The passed object is changed and returned.
     */
    public ImageSize fitImageSize(ImageSize imgSize) {

        float w = imgSize.width;
        float h = imgSize.height;
        if (w == 0) {
            w = defaultSize;
        }
        if (h == 0) {
            h = defaultSize;
        }
        float targetW;
        float targetH;
        // 宽高比例大于2, 以缩略图宽度为基准按一定比例缩小
        if (w > h) {
            // Example at density 3 (defaultSize 435): 1200×800 has rate 1.5 and gives 435×290.
            // 3000×500 has rate 6 and gives 475.9 wide by 79.3 tall, and the height is then raised
            // to 190.4.
            float rate = w / h;
            if (rate <= 2) {
                targetW = defaultSize;
                targetH = targetW / rate;
            } else {
                targetW = maxImageWidth;
                targetH = targetW / rate;
                if (targetH < minImageWidth) {
                    targetH = minImageWidth;
                }
            }
        } else {
            // Example at density 3: 500×500 has rate 1 and gives 435×435. 400×2000 has rate 5 and
            // gives 543.75 tall by 108.75 wide, and the width is then raised to 217.5. A ratio of
            // exactly 2 takes the tall branch here, while a wide image with ratio 2 stays in its
            // first branch.
            float rate = h / w;
            if (rate < 2) {
                targetH = defaultSize;
                targetW = targetH / rate;
            } else {
                targetH = maxImageHeight;
                targetW = targetH / rate;
                if (targetW < minHeight) {
                    targetW = minHeight;
                }
            }
        }
        // Width and height are written back into the caller's object.
        imgSize.height = targetH;
        imgSize.width = targetW;
        return imgSize;
    }

    /**
     * Clickable span drawn in the paint's link color without an underline; its click does nothing.
     */
    public class NoUnderlineSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Holder for view type 34, the local classify prompt with its send button.
     */
    public static class LocalClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public ImageView contentImage;
        public TextView contentText;
        public Button sendButton;

        public LocalClassifyViewHolder(View itemView) {
            super(itemView);
            timestampText = itemView.findViewById(R.id.timestamp);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            contentImage = itemView.findViewById(R.id.imageView);
            contentText = itemView.findViewById(R.id.tv_content);
            sendButton = itemView.findViewById(R.id.btn_send);
        }
    }

    /**
     * Holder for view type 19, the sent profile card.
     */
    public class SentCmdPairViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampText;
        public ImageView avatar;
        public ImageView myHeader;
        public ImageView heHeader;
        public TextView ageText;
        public TextView heightText;
        public TextView distanceText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public View divider;
        public RelativeLayout pictureRow;

        public SentCmdPairViewHolder(View itemView) {
            super(itemView);
            timestampText = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            myHeader = itemView.findViewById(R.id.smv_my_header);
            heHeader = itemView.findViewById(R.id.smv_he_header);
            ageText = itemView.findViewById(R.id.tv_age);
            heightText = itemView.findViewById(R.id.tv_height);
            distanceText = itemView.findViewById(R.id.tv_distance);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            divider = itemView.findViewById(R.id.line1);
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Holder for view type 20, the received say-hi card.
     */
    public class ReceivedPictureHolder extends RecyclerView.ViewHolder {
        public TextView timestampText;
        public ImageView avatar;
        public ImageView pictureImage;
        public TextView ageText;
        public TextView heightText;
        public TextView distanceText;
        public TextView contentText;
        public ProgressBar progressBar;
        public TextView percentText;
        public View bottomDivider;
        public RelativeLayout pictureRow;

        public ReceivedPictureHolder(View itemView) {
            super(itemView);
            timestampText = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            pictureImage = itemView.findViewById(R.id.iv_receive_Picture);
            ageText = itemView.findViewById(R.id.tv_age);
            heightText = itemView.findViewById(R.id.tv_height);
            distanceText = itemView.findViewById(R.id.tv_distance);
            contentText = itemView.findViewById(R.id.tv_content);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentText = itemView.findViewById(R.id.percentage);
            bottomDivider = itemView.findViewById(R.id.line2);
            pictureRow = itemView.findViewById(R.id.row_recv_pic);
        }
    }

    /**
     * Holder for view type 18, the received profile card.
     */
    public class ProfileCardHolder extends RecyclerView.ViewHolder {
        public TextView timestampText;
        public ImageView avatar;
        public ImageView myHeader;
        public ImageView heHeader;
        public TextView ageText;
        public TextView heightText;
        public TextView distanceText;
        public RelativeLayout pictureRow;
        public View divider;

        public ProfileCardHolder(View itemView) {
            super(itemView);
            timestampText = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            myHeader = itemView.findViewById(R.id.smv_my_header);
            heHeader = itemView.findViewById(R.id.smv_he_header);
            ageText = itemView.findViewById(R.id.tv_age);
            divider = itemView.findViewById(R.id.line1);
            heightText = itemView.findViewById(R.id.tv_height);
            distanceText = itemView.findViewById(R.id.tv_distance);
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Holder for view type 21, the sent say-hi card.
     */
    public class SayHiReceiveHolder extends RecyclerView.ViewHolder {
        public TextView timestampText;
        public ImageView avatar;
        public ImageView pictureImage;
        public TextView ageText;
        public TextView heightText;
        public TextView distanceText;
        public TextView contentText;
        public ProgressBar progressBar;
        public TextView percentText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public View divider;
        public View bottomDivider;
        public RelativeLayout pictureRow;

        public SayHiReceiveHolder(View itemView) {
            super(itemView);
            timestampText = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            pictureImage = itemView.findViewById(R.id.iv_send_Picture);
            ageText = itemView.findViewById(R.id.tv_age);
            heightText = itemView.findViewById(R.id.tv_height);
            distanceText = itemView.findViewById(R.id.tv_distance);
            contentText = itemView.findViewById(R.id.tv_content);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentText = itemView.findViewById(R.id.percentage);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            bottomDivider = itemView.findViewById(R.id.line2);
            divider = itemView.findViewById(R.id.line1);
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Holder for view type 32, the sent classify card.
     */
    public static class SentClassifyHolder extends RecyclerView.ViewHolder {
        public TextView timestampText;
        public ImageView avatar;
        public LinearLayout classifyRow;
        public ImageView classifyImage;
        public TextView contentText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;

        public SentClassifyHolder(View itemView) {
            super(itemView);
            timestampText = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            classifyRow = itemView.findViewById(R.id.row_sent_classify);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            contentText = itemView.findViewById(R.id.tv_content);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Holder for view type 11. onBindViewHolder has no branch for it, so its views keep the
     * layout's own content.
     */
    public static class ReceivedFileHolder extends RecyclerView.ViewHolder {
        public TextView timestampText;
        public TextView nameText;
        public ImageView avatar;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ProgressBar sendingProgress;
        public ImageView gifImage;

        public ReceivedFileHolder(View itemView) {
            super(itemView);
            timestampText = itemView.findViewById(R.id.timestamp);
            nameText = itemView.findViewById(R.id.tv_receive_name);
            avatar = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            fileState = itemView.findViewById(R.id.tv_file_state);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * 发送图片的holder
     */
    public static class SentImageHolder extends RecyclerView.ViewHolder {
        /**
         * 头像
         */
        public ImageView avatarView;

        /**
         * 图片内容，需要根据图片大小调整
         */
        public ImageView imageView;

        /**
         * 图片大小
         */
        public TextView videoSizeView;

        public TextView videoPlayTimeView;

        public ImageView statusButton;

        /**
         * 时间
         */
        public TextView timeView;

        public ImageView coverImageView;

        /**
         * 进度条
         */
        public ProgressBar progressView;
        /**
         * 进度
         */
        public TextView percentView;
        /**
         * 消息的状态
         */
        public ImageView statusView;
        /**
         * 消息已读
         */
        public TextView ackText;
        /**
         * 消息送达
         */
        public TextView deliveredText;

        /**
         * Created for view type 8 and bound by bindSentVideoMessage.
         */
        public SentImageHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            avatarView = itemView.findViewById(R.id.sdv_head);
            imageView = itemView.findViewById(R.id.chatting_content_iv);
            videoSizeView = itemView.findViewById(R.id.chatting_size_iv);
            videoPlayTimeView = itemView.findViewById(R.id.chatting_length_iv);
            statusButton = (ImageView) itemView.findViewById(R.id.chatting_status_btn);
            progressView = itemView.findViewById(R.id.progressBar);
            percentView = itemView.findViewById(R.id.percentage);
            statusView = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            coverImageView = itemView.findViewById(R.id.sdv_cover);
        }
    }

    /**
     * Holder for view type 9, bound by bindReceivedVideoMessage.
     */
    public static class ReceivedImageHolder extends RecyclerView.ViewHolder {
        public TextView nicknameView;
        public TextView timeView;
        public ImageView avatarView;
        /**
         * 图片内容，需要根据图片大小调整
         */
        public ImageView imageView;

        /**
         * 图片大小
         */
        public TextView videoSizeView;

        public TextView videoPlayTimeView;
        public ImageView coverImageView;

        public ImageView statusButton;

        public ReceivedImageHolder(View itemView) {
            super(itemView);
            nicknameView = itemView.findViewById(R.id.tv_receive_name);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            imageView = itemView.findViewById(R.id.chatting_content_iv);
            videoSizeView = itemView.findViewById(R.id.chatting_size_iv);
            videoPlayTimeView = itemView.findViewById(R.id.chatting_length_iv);
            statusButton = (ImageView) itemView.findViewById(R.id.chatting_status_btn);
            coverImageView = itemView.findViewById(R.id.sdv_cover);
        }
    }

    /**
     * Holder for view type 10; like type 11, it matches no branch in onBindViewHolder.
     */
    public static class SentFileHolder extends RecyclerView.ViewHolder {
        public TextView timestampText;
        public ImageView avatar;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public TextView percentText;
        public LinearLayout gifContainer;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ImageView gifImage;

        public SentFileHolder(View itemView) {
            super(itemView);
            timestampText = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            fileState = itemView.findViewById(R.id.tv_file_state);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            percentText = itemView.findViewById(R.id.percentage);
            gifContainer = itemView.findViewById(R.id.fl_gif);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * Holder for view type 6, bound by bindVoiceSent.
     */
    public static class SentVoiceHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;

        public RelativeLayout voiceItem;
        public ImageView voiceImageView;
        public TextView voiceLengthView;
        public ImageView statusView;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;

        public SentVoiceHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            avatarView = itemView.findViewById(R.id.sdv_head);
            voiceItem = itemView.findViewById(R.id.ll_voice);
            voiceImageView = itemView.findViewById(R.id.iv_voice);
            voiceLengthView = itemView.findViewById(R.id.tv_length);
            statusView = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Holder for view type 37. Its nested list and adapter are made once per holder, and binds
     * only swap their data.
     */
    public class TemplateHolder extends RecyclerView.ViewHolder {
        public TextView timestampText;
        public TextView titleText;
        public TextView dateText;
        public RecyclerView recyclerView;
        private final TemplateItemAdapter templateAdapter;
        public TextView contentText;
        public RelativeLayout detailRow;
        public View divider;

        public TemplateHolder(@NonNull View itemView) {
            super(itemView);
            timestampText = itemView.findViewById(R.id.tv_timestamp);
            titleText = itemView.findViewById(R.id.tv_title);
            dateText = itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            contentText = itemView.findViewById(R.id.tv_content);
            detailRow = itemView.findViewById(R.id.rl_detail);
            divider = itemView.findViewById(R.id.divider);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(ChatActivityAdapter.getContext(ChatActivityAdapter.this)));
            recyclerView.setNestedScrollingEnabled(false);
            // The item adapter is created here once, so a recycled holder keeps it and
            // bindTemplate only calls setData.
            templateAdapter = new TemplateItemAdapter(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            recyclerView.setAdapter(templateAdapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }

    }

    /**
     * Holder for view type 39; its views come from BaseView's getView.
     */
    public class KeywordReplyHolder extends BaseView {
        public TextView timestampText;
        public ImageView avatar;
        public TextView nameText;
        public RelativeLayout pictureRow;
        public LinearLayout messageRow;
        public MaxWidthRecyclerView keywordList;
        public LinearLayoutManager keywordLayoutManager;
        public KeyWordReplyAdapter keywordAdapter;

        public KeywordReplyHolder(@NonNull View itemView) {
            super(itemView);

            timestampText = getView(R.id.timestamp);
            avatar = getView(R.id.iv_userhead);
            nameText = getView(R.id.tv_receive_name);
            pictureRow = getView(R.id.row_recv_pic);
            messageRow = getView(R.id.ll_received_message);
            keywordList = getView(R.id.rlv_keyword_list);
            // The keyword list gets its layout manager and adapter once here; bindKeywordReplies
            // only sets data and the click listener.
            keywordLayoutManager = new LinearLayoutManager(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            keywordList.setLayoutManager(keywordLayoutManager);
            keywordAdapter = new KeyWordReplyAdapter(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            keywordList.setAdapter(keywordAdapter);
        }


    }

    /**
     * Holder for view type 38; its nested list is set up once per holder.
     */
    public class MixedItemHolder extends RecyclerView.ViewHolder {


        public TextView timestampText;
        public ImageView topImage;
        public TextView innerTitle;
        public TextView outerTitle;
        public RecyclerView recyclerView;
        public MixedItemAdapter mixedAdapter;

        public MixedItemHolder(@NonNull View itemView) {
            super(itemView);

            timestampText = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            innerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            outerTitle = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(ChatActivityAdapter.getContext(ChatActivityAdapter.this)));
            mixedAdapter = new MixedItemAdapter(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            // The divider decoration is added in the constructor, once per holder; adding it
            // during binding would stack another one on each rebind.
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(ChatActivityAdapter.getContext(ChatActivityAdapter.this)));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedAdapter);
        }

        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }

    public VoicePlayer getVoicePlayer() {
        return voicePlayer;
    }

    /**
     * 发送分享消息
     */
    public static class SentShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView, deliveredView;
        public ProgressBar sendingBar;
        public ImageView avatarView;
        public TextView ackView;
        public TextView contentView, titleView;
        public ImageView imageView;
        public LinearLayout pictureRow;
        public ImageView statusIcon;

        /**
         * Created for view type 29, the sent share card.
         */
        public SentShareViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackView = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredView = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingBar = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            pictureRow = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
            titleView = (TextView) itemView.findViewById(R.id.tv_share_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_share_content);
            imageView = (ImageView) itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * 发送图片消息
     */
    public static class SentPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView, deliveredView;
        public ProgressBar sendingBar;
        public ImageView avatarView;
        public TextView ackView;
        public ImageView pictureView;
        public LinearLayout contentLayout, pictureLayout;
        public ImageView statusIcon;
        public TextView percentView;

        /**
         * Created for view type 2 and bound by bindSentImageMessage.
         */
        public SentPictureViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_sent_message);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            avatarView = (ImageView) itemView.findViewById(R.id.sdv_head);
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.rl_picture);
            pictureView = (ImageView) itemView.findViewById(R.id.iv_sendPicture);
            sendingBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentView = (TextView) itemView.findViewById(R.id.percentage);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackView = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredView = (TextView) itemView.findViewById(R.id.tv_delivered);
        }
    }

    /**
     * Holder for view type 7. bindVoiceReceived also records it in pendingVoiceViewHolders under
     * the message id.
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView nicknameView;
        public TextView timeView;
        public ImageView avatarView;
        public RelativeLayout voiceItem;
        public TextView voiceLengthView;
        public ImageView voiceImageView;
        public ImageView voiceUnreadView;
        public ProgressBar voiceProgressView;

        public ItemVoice_ReceivedViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            nicknameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            voiceItem = (RelativeLayout) itemView.findViewById(R.id.ll_voice);
            voiceImageView = (ImageView) itemView.findViewById(R.id.iv_voice);
            voiceLengthView = (TextView) itemView.findViewById(R.id.tv_length);
            voiceUnreadView = (ImageView) itemView.findViewById(R.id.iv_unread_voice);
            voiceProgressView = (ProgressBar) itemView.findViewById(R.id.pb_sending);
        }
    }

    public static class SentTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public TextView contentView;
        public ImageView statusIcon;
        public TextView ackView;

        public SentTextViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            contentView = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackView = (TextView) itemView.findViewById(R.id.tv_ack);
        }
    }

    public static class ReceivedTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public TextView contentView;

        public ReceivedTextViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            contentView = (TextView) itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    public static class SentMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView messageView;
        public TextView timeView;
        public ImageView avatarView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingBar;
        public LinearLayout pictureRow;
        public ImageView avatarImage;
        public TextView userNameView;

        public SentMessageViewHolder(View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.tv_msg);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackView = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredView = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingBar = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            pictureRow = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
            avatarImage = (ImageView) itemView.findViewById(R.id.smv_avatar);
            userNameView = (TextView) itemView.findViewById(R.id.tv_user_name);
        }
    }

    public static class SentLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingBar;
        public TextView locationView;
        public RelativeLayout locationLayout;

        public SentLocationViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            avatarView = (ImageView) itemView.findViewById(R.id.sdv_head);
            locationView = (TextView) itemView.findViewById(R.id.tv_location);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackView = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredView = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingBar = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            locationLayout = (RelativeLayout) itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * Holder for view type 13; onBindViewHolder has no branch for it.
     */
    public static class ReceivedPlainTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public TextView contentView;

        public ReceivedPlainTextViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            contentView = (TextView) itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    public static class SentPlainTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public TextView contentView;
        public ImageView statusIcon;
        public TextView ackView;

        public SentPlainTextViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            contentView = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackView = (TextView) itemView.findViewById(R.id.tv_ack);
        }
    }

    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView noticeView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            noticeView = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Holder for view type 26. packetLayout is the ConstraintLayout that takes the status tint and
     * the taps.
     */
    public static class SentPacketViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout packetLayout;

        public LinearLayout pictureRow;
        public TextView messageView, statusView;
        public TextView timeView, deliveredView, ackView;
        public ImageView avatarView, statusIcon;
        public ProgressBar sendingBar;

        public SentPacketViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackView = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredView = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingBar = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            messageView = (TextView) itemView.findViewById(R.id.tv_msg);
            pictureRow = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
            packetLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Holder for view type 24, bound by bindSentGift.
     */
    public static class SentGiftViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingBar;
        public LinearLayout pictureRow;
        public ImageView pictureView;
        public TextView giftNameView;
        public TextView giftHotView;
        public TextView giftValueView;
        public TextView sendMoreView;
        public View detailLine;

        public SentGiftViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackView = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredView = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingBar = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            pictureView = (ImageView) itemView.findViewById(R.id.iv_send_Picture);

            giftNameView = (TextView) itemView.findViewById(R.id.tv_gift_name);
            giftHotView = (TextView) itemView.findViewById(R.id.tv_gift_hot);
            giftValueView = (TextView) itemView.findViewById(R.id.tv_gift_value);
            sendMoreView = (TextView) itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            pictureRow = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Holder for view type 23. buyGiftLayout is shown only for card type 1.
     */
    public static class ReceivedGiftViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public TextView nameView;
        public TextView contentView;
        public ImageView pictureView;
        public LinearLayout pictureRow;
        public TextView giftNameView;
        public TextView giftHotView;
        public TextView giftValueView;
        public TextView detailView;
        public TextView buyGiftView;
        public View detailLine;
        public FrameLayout buyGiftLayout;
        public LinearLayout ll_received_message;

        public ReceivedGiftViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            ll_received_message = (LinearLayout) itemView.findViewById(R.id.ll_received_message);
            pictureView = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            pictureRow = (LinearLayout) itemView.findViewById(R.id.row_recv_pic);
            giftNameView = (TextView) itemView.findViewById(R.id.tv_gift_name);
            giftHotView = (TextView) itemView.findViewById(R.id.tv_gift_hot);
            giftValueView = (TextView) itemView.findViewById(R.id.tv_gift_value);

            detailView = (TextView) itemView.findViewById(R.id.tv_detail);
            buyGiftView = (TextView) itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            buyGiftLayout = (FrameLayout) itemView.findViewById(R.id.fl_buy_gift);
        }
    }

    public interface OnTextListener {
        void onText(String text);
    }

    // Call rows (view types 10 to 15): no message type maps to them, so they stay unbound.
    public static class SentTextStatusViewHolder extends RecyclerView.ViewHolder {
        public SentTextStatusViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class SentVideoCallViewHolder extends RecyclerView.ViewHolder {
        public SentVideoCallViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ReceivedVideoCallViewHolder extends RecyclerView.ViewHolder {
        public ReceivedVideoCallViewHolder(View itemView) {
            super(itemView);
        }
    }
}
