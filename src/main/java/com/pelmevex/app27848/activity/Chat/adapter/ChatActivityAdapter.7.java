package com.pelmevex.app27848.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app27848.R;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.video.VideoUtils;

import common.base.app.chat.media.voice.VoicePlayer;
import shared.app.main.util.message.MessageChecker;
import shared.im.client.upload.file.PhoneNumberUtils;
import shared.im.client.upload.file.UploadCallback;
import lib.utils.PathConfig;
import common.base.core.widget.dialog.DialogFactory;
import shared.ui.base.widget.dialog.download.DownloadCallback;
import shared.ui.base.widget.dialog.download.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.jetbrains.annotations.NotNull;

/**
 * Chat rows go through three steps that must agree. getItemViewType picks a literal int code,
 * onCreateViewHolder builds a holder for that code, and onBindViewHolder binds by holder class.
 * Those switches read literal codes, not the constants declared below.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TEXT_RECEIVE = 1;
    private static final String TAG = "ChatActivityAdapter";
    private static final int VIEW_TYPE_RECEIVED_MESSAGE = 0;
    private static final int VIEW_TYPE_SENT_MESSAGE = 1;
    private static final int VIEW_TYPE_SENT_PICTURE = 2;
    private static final int VIEW_TYPE_IMAGE = 3;
    private static final int VIEW_TYPE_SENT_LOCATION = 4;
    private static final int VIEW_TYPE_RECEIVED_LOCATION = 5;
    private static final int VIEW_TYPE_SENT_VOICE = 6;
    private static final int VIEW_TYPE_RECEIVED_VOICE = 7;
    private static final int VIEW_TYPE_RECEIVED_VIDEO = 9;
    private static final int VIEW_TYPE_SENT_FILE = 10;
    private static final int ENCOUNTER_DETAIL_LINK_TYPE = 11;
    private static final int DEFAULT_SPACING = 16;
    private static final int RED_PACKET_RECEIVE_TYPE = 17;
    private static final int RED_PACKET_SEND_TYPE = 18;
    private static final int BUBBLE_PADDING = 20;
    private static final int VIEW_TYPE_SENT_CMD_PAIR = 22;
    private static final int MENU_ITEM_VIDEO = 23;
    private static final int VIEW_TYPE_SENT_CMD_GREET = 24;
    private static final int VIEW_TYPE_GROUP_HINT = 25;
    private static final int MENU_ITEM_COPY = 26;
    private static final int MENU_ITEM_RESEND = 29;
    private static final int MENU_ITEM_REPLY = 30;
    private static final int MENU_ITEM_RECALL = 31;
    private static final int MENU_ITEM_SAVE = 32;
    private static final int VIEW_TYPE_RECEIVED_CHAT_SHARE = 33;
    private static final int MENU_ITEM_SELECT = 34;
    private static final int VIEW_TYPE_RECEIVED_CHAT_SHARE_USER = 35;

    private AvatarLongClickListener avatarLongClickListener;
    private Custom2btnDialog dialog;
    // 视频下载进度对话框
    private ProgressDialog progressDialog;
    private String sessionId;

    private final Map<String, Timer> timers = new Hashtable<String, Timer>();
    private final List<String> messageIds = new ArrayList<>();
    private final List<String> failedIds = new ArrayList<>();
    private int selectedIndex = -1;

    // 结果回调接口
    private OnResultListener callback;
    private boolean hasLoaded = false;
    private VoicePlayer voicePlayer = null;

    public Map<String, ItemVoice_ReceivedViewHolder> receivedVoiceHolders = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> pendingVoiceViewHolders = new HashMap<>();

    // 消息列表
    private List<QfMessage> messages = new ArrayList<>();

    // 布局填充器（用于创建ViewHolder对应的View）
    private final LayoutInflater inflater;
    // 上下文环境
    private final Context context;
    private final Activity activity;
    private final String currentUserId;
    private final String entityId;
    private final String defaultAvatar;
    // 会话对象
    private final QfConversation conversation;
    private final float maxImageWidth;
    private final float maxImageHeight;
    private final float minImageWidth;
    private final float minHeight;

    /**
     * 判断是否已设置会话ID
     *
     * @return true: 已设置, false: 未设置
     */
    public boolean hasSessionId() {
        // Only null counts as unset. An empty string counts as a set session ID.
        return this.sessionId != null;
    }

    public class RecallViewHolder extends BaseView {

        // 消息时间文本
        public TextView timeText;

        // 撤回提示文本
        public TextView recallText;

        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);
            this.timeText = itemView.findViewById(R.id.tv_time);
            this.recallText = itemView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * 请求刷新消息列表（已有未处理的刷新请求时不再重复发送）
     */
    public void scheduleRefresh() {
        // This coalesces refreshes. While a what-0 message is still queued, further calls add
        // nothing, so a burst of calls yields one refresh.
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
        // Nothing is delayed despite the name. A what-0 message and then a what-2 message carrying
        // count in arg1 are queued at once. There is no check for messages already queued, so
        // repeated calls queue duplicates.
        handler.sendMessage(handler.obtainMessage(0));

        Message message = handler.obtainMessage(2);
        message.arg1 = count;
        handler.sendMessage(message);
    }

    /**
     * 移除待执行的刷新请求，并在50毫秒后重新发送
     */
    public void cancelPendingRefresh() {
        // This debounces refreshes. Queued what-0 and what-1 messages are dropped and both are
        // re-posted 50 ms out. Calls at 0 ms and 30 ms leave a single pair due at 80 ms.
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

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setVoicePlayer(VoicePlayer voicePlayer) {
        this.voicePlayer = voicePlayer;
    }

    public interface OnResultListener {
        void onResult(String result);
    }

    public interface AvatarLongClickListener {
        void onAction(String targetId, String targetName);
    }

    /**
     * 下载视频并保存到相册
     *
     * @param url      视频下载地址
     * @param fileName 保存的文件名（不含扩展名）
     * @param position 消息位置
     */
    private void downloadVideo(String url, String fileName, int position) {
        // fileName gets .mp4 appended, so "abc" becomes VIDEO_SAVE_DIR + "abc.mp4". If that file
        // already exists, the success toast is shown and nothing is downloaded.
        String filePath = PathConfig.VIDEO_SAVE_DIR + fileName + ".mp4";
        if (new File(filePath).exists()) {
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }

        // 初始化进度对话框
        if (progressDialog == null) {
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
                        // The percentage is truncated to an int: 512 of 2048 bytes gives 0.25 *
                        // 100 = 25. Because the division is in float, a total of 0 does not throw.
                        // The cast turns the resulting infinity into Integer.MAX_VALUE, or NaN
                        // into 0.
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
                        VideoUtils.saveVideoToGallery(getAdapterContext(ChatActivityAdapter.this), path, new VideoUtils.SaveCallback() {
                            @Override
                            public void onFail() {
                                // 失败
                                if (getProgressDialog(ChatActivityAdapter.this) != null && getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                                    getProgressDialog(ChatActivityAdapter.this).dismiss();
                                }
                                Toast.makeText(getAdapterContext(ChatActivityAdapter.this), "保存失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess() {
                                // 成功
                                if (getProgressDialog(ChatActivityAdapter.this) != null && getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                                    getProgressDialog(ChatActivityAdapter.this).dismiss();
                                }
                                Toast.makeText(getAdapterContext(ChatActivityAdapter.this), "保存成功", Toast.LENGTH_SHORT).show();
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
                        if (getProgressDialog(ChatActivityAdapter.this) != null && getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                            getProgressDialog(ChatActivityAdapter.this).dismiss();
                        }
                        Toast.makeText(getAdapterContext(ChatActivityAdapter.this), "保存失败", Toast.LENGTH_SHORT).show();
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
                // Send times are compared directly rather than subtracted, since a subtraction
                // could overflow. Collections.sort is stable, so messages with equal send_time
                // keep their existing order. The list passed in is sorted in place and the adapter
                // is not notified.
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

    public static void sendImageUri(ChatActivityAdapter adapter, Uri receivedURI) {
        adapter.saveImage(receivedURI);
    }

    public static QfConversation getConversation(ChatActivityAdapter adapter) {
        return adapter.conversation;
    }

    /**
     * 上传消息，成功后刷新对应条目
     *
     * @param message  消息
     * @param position 消息在列表中的位置
     */
    private void updateSendProgress(QfMessage message, int position) {
        PhoneNumberUtils.INSTANCE.upload(message, new UploadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(@NotNull String url) {
                // position is fixed when the upload starts, so rows inserted or removed before
                // success change which row it points at. Start, failure and progress are ignored,
                // which means only success refreshes the row.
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

    public static void downloadVideoTo(ChatActivityAdapter adapter, String url, String uid, int position) {
        adapter.downloadVideo(url, uid, position);
    }

    public Context getContext() {
        return context;
    }

    public static ProgressDialog getProgressDialog(ChatActivityAdapter adapter) {
        return adapter.progressDialog;
    }

    public static List getMessages(ChatActivityAdapter adapter) {
        return adapter.messages;
    }

    public static List setMessages(ChatActivityAdapter adapter, List messages) {
        // This replaces the list reference without notifying the adapter, so callers must refresh
        // afterwards. The list is held rather than copied, so later changes to it show up in the
        // rows.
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
        // A null list reads as empty, so RecyclerView asks for no positions and the binding
        // methods are never called against a null list.
        return messages == null ? 0 : messages.size();
    }

    /**
     * 获取消息列表中第一条消息
     *
     * @return 第一条消息对象
     */
    public QfMessage getLastMessage() {
        // This returns element 0, which after sortMessages holds the oldest send time. An empty
        // list throws IndexOutOfBoundsException.
        return messages.get(0);
    }

    @Override
    public int getItemViewType(int position) {
        QfMessage message = messages.get(position);
        if (message == null) {
            return -1; // 消息为空时返回无效类型
        }
        // Anything MessageChecker reports as text becomes plain text row 0 or 1 here, before the
        // type switch, so no extension key below can change its row.
        if (MessageChecker.showsAsText(message)) {
            if (message.getDirect() == 0) {
                return 0;
            } else {
                return 1;
            }
        }
        // Types 2 to 5, -1 and unknown types return from this switch. Only type 1, and type 0
        // without sys_msg, fall through to the extension key checks below.
        switch (message.getType()) {
            case -1:
                // Type -1 maps to row 40, which onCreateViewHolder builds as a RecallViewHolder.
                return 40;
            case 0:
                // A type 0 message carrying sys_msg takes row 27 straight away, ahead of
                // red_packet and the other keys.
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
        // The key alone is not enough. An empty sayHi string falls through to the later checks.
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            if (message.getDirect() == 0) {
                return 20;
            } else {
                return 21;
            }
        }
        // This needs a non-empty JSON object. A missing or empty encounter object falls through.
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
        // In a group chat (chat_type 2), an empty from_uid turns the message into hint row 22
        // before showType, classify and share keys are looked at.
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        // Only showType 100, 101, 200, 201 and 300 pick a row. Any other value falls through to
        // the classify and share checks. Codes 35 and 36 reuse the received text and received
        // picture holders that serve codes 0 and 3.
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
            // shareType 5 selects the user card rows 30 and 31. Every other share type uses rows
            // 28 and 29.
            boolean isUser = message.getFastJsonObjectExt("shareInfo").getInteger("shareType").intValue() == 5;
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
        // This is the second route to hint row 22: a group chat message with group_notice equal to
        // 1, reached only when nothing above matched.
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }
        if (message.getDirect() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QfMessage message = messages.get(position);
        // Binding dispatches on holder class, and the first instanceof that matches wins. A holder
        // class that extends another one in this chain must be tested before it. markRead runs
        // only in the receiving branches, after the bind.
        if (holder instanceof SentTextFailViewHolder) {
            bindTextMessage(holder, position, message);
        } else if (holder instanceof ReceivedTextPictureViewHolder) {
            bindReceivedTextPicture(holder, position, message);
            markRead(message); // 标记消息已读
        } else if (holder instanceof SentPictureViewHolder) {
            bindImageMessage2(holder, position, message);
        } else if (holder instanceof ReceivedPictureViewHolder) {
            bindImageMessage(holder, position, message);
            markRead(message); // 标记消息已读
        } else if (holder instanceof SentVoiceHolder) {
            bindVoiceSent(holder, position, message);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindVoiceReceived(holder, position, message);
        } else if (holder instanceof SentImageHolder) {
            bindVideoMessage(holder, position, message);
        } else if (holder instanceof ReceivedImageHolder) {
            bindSelfVideoMessage(holder, position, message);
        } else if (holder instanceof SentLocationViewHolder) {
            // 绑定发送方位置消息ViewHolder
            bindSendLocation(holder, position, message);
        } else if (holder instanceof ReceivedLocationViewHolder) {
            // 绑定接收方位置消息ViewHolder
            bindReceiveLocation(holder, position, message);
            markRead(message); // 标记消息已读
        } else if (holder instanceof RecallViewHolder) {
            // 撤回消息
            bindRecall(holder, position, message);
        } else if (holder instanceof ReceivedRedPacketViewHolder) {
            // 绑定接收方红包消息ViewHolder
            bindRedPacketReceived(holder, position, message);
            markRead(message);
        } else if (holder instanceof SentPacketViewHolder) {
            // 绑定发送方红包消息ViewHolder
            bindRedPacketSent(holder, position, message);
        } else if (holder instanceof ReceivedPictureHolder) {
            bindSayHiSendMessage(holder, position, message);
            markRead(message);
        } else if (holder instanceof SayHiReceiveHolder) {
            bindSayHiReceiveMessage(holder, position, message);
        } else if (holder instanceof ProfileCardHolder) {
            bindEncounter(holder, position, message);
            markRead(message);
        } else if (holder instanceof SentCmdPairViewHolder) {
            bindEncounterDetail(holder, position, message);
        } else if (holder instanceof GroupNoticeHolder) {
            bindGroupNoticeMessage(holder, position, message);
        } else if (holder instanceof GroupNoticeViewHolder) {
            bindGroupNotice(holder, position, message);
        } else if (holder instanceof ReceivedGiftViewHolder) {
            // 绑定接收方礼物消息ViewHolder
            bindReceivedGift(holder, position, message);
            markRead(message);
        } else if (holder instanceof SentGiftViewHolder) {
            bindCardMessage(holder, position, message);
        } else if (holder instanceof ReceivedShareViewHolder) {
            bindReceivedShare(holder, position, message);
            markRead(message);
        } else if (holder instanceof SentShareViewHolder) {
            // 绑定发送的分享消息ViewHolder
            bindSentShare(holder, position, message);
        } else if (holder instanceof CardMessageHolder) {
            bindReceivedShareUser(holder, position, message);
            markRead(message);
        } else if (holder instanceof SentMessageViewHolder) {
            // 绑定发送的分享用户信息ViewHolder
            bindSentShareUser(holder, position, message);
        } else if (holder instanceof LocalClassifyViewHolder) {
            bindLocalClassify(holder, position, message);
        } else if (holder instanceof ReceivedClassifyHolder) {
            bindReceivedClassify(holder, position, message);
            markRead(message);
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
        // Each code here must be one that getItemViewType can return. Codes 0 and 35 share a
        // holder and layout, and so do 3 and 36. Codes not listed reach the default branch.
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

    /**
     * 接收的分类消息ViewHolder
     */
    public static class ReceivedClassifyHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public ImageView classifyImage;
        public TextView contentText;
        public LinearLayout classifyLayout;

        public ReceivedClassifyHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            classifyImage = (ImageView) itemView.findViewById(R.id.sdv_classify);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            classifyLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * 接收位置ViewHolder
     */
    public static class ReceivedLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView timeText;
        public ImageView avatar;
        public TextView locationText;
        public RelativeLayout locationLayout;

        public ReceivedLocationViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_receive_name);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            locationText = (TextView) itemView.findViewById(R.id.tv_location);
            locationLayout = (RelativeLayout) itemView.findViewById(R.id.rel_location);
        }
    }

    public static class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;
        public ImageView avatarView;
        public ImageView pictureView;
        public ProgressBar progressBar;
        public TextView percentView;

        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            pictureView = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentView = (TextView) itemView.findViewById(R.id.percentage);
        }
    }

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView groupNoticeText;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            groupNoticeText = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }
}
