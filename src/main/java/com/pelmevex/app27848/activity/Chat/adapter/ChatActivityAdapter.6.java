package com.pelmevex.app27848.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app27848.activity.My.PersonHomeActivity;
import com.pelmevex.app27848.activity.Pai.VideoPlayActivity;
import com.pelmevex.app27848.util.SmileUtils;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import lib.base.app.chat.voice.listener.VoicePlayClickListener;
import shared.app.main.util.message.MessageChecker;
import common.sdk.im.manager.SettingApi;
import lib.base.image.ImageOptions;
import com.pelmevex.app27848.base.ImageLoader;
import common.core.util.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtils;
import lib.utils.tools.file.FileSizeUtils;
import lib.utils.tools.path.PathUtils;
import core.platform.util.time.TimeUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final Activity activity;
    private final LayoutInflater inflater;
    private final String chatId;
    private final String defaultAvatar;
    private final String currentUserId;
    private final String entityId;
    private final float maxImageWidth;
    private final float maxImageHeight;
    private final float defaultSize;
    private final SettingApi.Callback imageOptions;
    private final Handler handler;
    private final ClipboardManager clipboardManager;
    /**
     * Loaded once per adapter from the application context. The same drawable serves as
     * placeholder, error and fallback for every video cover.
     */
    private final Drawable placeholderDrawable = ActivityUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    private AvatarLongClickListener avatarLongClickListener;
    private ProgressDialog progressDialog;
    private List<QfMessage> messages = new ArrayList<>();
    private final List<String> messageIds = new ArrayList<>();
    private final List<String> failedIds = new ArrayList<>();
    private String userId;
    private String sessionId;
    /**
     * Starts at -1, which getServiceId treats as not a service account.
     */
    private int selectedIndex = -1;
    private boolean hasLoaded = false;
    private OnResultListener callback;
    private Custom2btnDialog dialog;
    /**
     * Keyed by message id, and filled as received voice rows are bound.
     */
    public Map<String,ItemVoice_ReceivedViewHolder> pendingVoiceViewHolders = new HashMap<String,ItemVoice_ReceivedViewHolder>();

    private static final int ITEM_MARGIN = 40;
    private static final int ITEM_PADDING = 5;
    private static final int AVATAR_SIZE = 8;
    private static final int TIMESTAMP_TYPE = 14;
    private static final int BUBBLE_PADDING = 20;

    private static final int MENU_ITEM_VIDEO = 23;
    private static final int MENU_ITEM_COPY = 26;
    private static final int MAX_VIEW_TYPE = 27;
    private static final int MENU_ITEM_FORWARD = 28;
    private static final int MENU_ITEM_RESEND = 29;
    private static final int MENU_ITEM_REPLY = 30;
    private static final int MENU_ITEM_RECALL = 31;
    private static final int MENU_ITEM_SAVE = 32;
    private static final int MENU_ITEM_SELECT = 34;
    private static final int MENU_ITEM_SHARE = 36;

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
            // matches() compares the whole text against the resource string read as a regular
            // expression, while replace() below swaps it literally. Only a message that is exactly
            // one of these placeholder strings is rewritten to the replace_chat_error text.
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
                // The content view and colour are passed to getSmiledText only for ordinary text.
                // Placeholder and limited messages use the two-argument form.
                spannableString = SmileUtils.getSmiledText(context, messageText, textHolder.contentView, R.color.color_b0edff);
            }
            textHolder.contentView.setText(spannableString, TextView.BufferType.SPANNABLE);
            textHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            textHolder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The fourth argument differs per message kind: 1 for text, 2 for sent video
                    // and both voice directions, 4 for received video.
                    showMessageMenu(ChatActivityAdapter.this, textHolder.contentView, null, 1, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static void refreshSendStatus(ChatActivityAdapter adapter, QfMessage msg) {
        adapter.saveRedPacket(msg);
    }
    private void bindTime(TextView view, int position) {
        bindTimestamp(view, position);
    }
    public static Custom2btnDialog getDialog(ChatActivityAdapter adapter) {
        return adapter.dialog;
    }
    private void bindAvatar(final QfMessage msg, ImageView view) {
        String headImgUrl = msg.getStringExt("from_avatar");
        // A null or empty from_avatar falls back to defaultAvatar. Prefixing "" keeps Uri.parse
        // from receiving a null reference.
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
                    Intent intent = new Intent(avatarWidth(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", msg.getStringExt("from_uid"));
                    avatarWidth(ChatActivityAdapter.this).startActivity(intent);
                } else {
                    Intent intent = new Intent(avatarWidth(ChatActivityAdapter.this), ServiceDetailActivity.class);
                    intent.putExtra("service_id", getServiceId(ChatActivityAdapter.this));
                    avatarWidth(ChatActivityAdapter.this).startActivity(intent);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The uid and nickname are forwarded only when chat_type is not 1 and a listener
                // is set. Returning true consumes the press either way, so the click handler does
                // not also fire.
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
    public static void onMessageAction(ChatActivityAdapter adapter, QfMessage message, int position) {
        adapter.dispatchSend(message, position);
    }
    private void bindSelfVideoMessage(RecyclerView.ViewHolder holder, final int position, final QfMessage msg) {
        final ReceivedImageHolder imgHolder = ((ReceivedImageHolder) holder);
        bindTime(imgHolder.timeView, position);
        bindAvatar(msg, imgHolder.avatarView);
        bindName(msg, imgHolder.nicknameView);
        imgHolder.coverImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showMessageMenu(ChatActivityAdapter.this, imgHolder.imageView, null, 4, position);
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

        // The float length is truncated before formatting, so 12.9 becomes 12. Duration and size
        // labels are set only for positive values.
        if (length > 0) {
            String time = TimeUtils.formatDuration((int) length);
            imgHolder.videoPlayTimeView.setText("" + time);
        }
        if (fileSize > 0) {
            String size = FileSizeUtils.formatSize(fileSize);
            imgHolder.videoSizeView.setText(size);
        }
        imgHolder.imageView.setVisibility(View.GONE);
        imgHolder.coverImageView.setVisibility(View.VISIBLE);
        //封面
        Uri uri = Uri.parse(cover);
        ImageLoader.INSTANCE.loadImage(imgHolder.coverImageView, uri, ImageOptions.builder().placeholder(placeholderDrawable).error(placeholderDrawable).cornerRadius(3).build());
        imgHolder.coverImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp_path = url;
                String temp_cover = cover;
                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", temp_path);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", temp_cover);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                // Only received videos record the open before the player starts.
                recordVideoOpened(ChatActivityAdapter.this, msg);
                getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });
    }
    /**
     * Returns selectedIndex. Callers treat a negative result as no service id.
     */
    public static int getServiceId(ChatActivityAdapter adapter) {
        return adapter.selectedIndex;
    }
    private void bindVideoMessage(RecyclerView.ViewHolder holder, final int position, final QfMessage msg) {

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
        ImageLoader.INSTANCE.loadImage(imgHolder.coverImageView, uri, ImageOptions.builder().error(placeholderDrawable).fallback(placeholderDrawable).cornerRadius(3).build());

        imgHolder.coverImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String temp_path;
                String temp_cover;
                // Playback prefers the local file and cover and falls back to the remote url and
                // cover when the local values are null or empty.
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
                showMessageMenu(ChatActivityAdapter.this, imgHolder.imageView, null, 2, position);
                return true;
            }
        });

        updateSendProgress(position, imgHolder.progressView, imgHolder.statusView);
        // The progress listener is attached only while send_status is 1. The label starts at "0%"
        // so a recycled row never shows the percent of an earlier message.
        if (msg.getSend_status() == 1) {
            imgHolder.percentView.setVisibility(View.VISIBLE);
            imgHolder.percentView.setText("0%");
            msg.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int i, String s) {
                    // Each callback is posted through runOnUiThread, so the holder's views are
                    // changed on the main thread whichever thread reports the status.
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
            // Recycled holders may still show a percent label, so every other status must hide it
            // explicitly.
            imgHolder.percentView.setVisibility(View.GONE);
        }
    }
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
        bindName(msg, voiceHolder.nicknameView);
         RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) voiceHolder.avatarView.getLayoutParams();
         // Both branches set the margin because the layout params belong to a recycled view. The
         // avatar moves down 7dp only when a nickname is shown above it.
         if (voiceHolder.nicknameView.getVisibility()  ==  View.VISIBLE){
            lp.topMargin = DensityUtils.dp2px(context,7);
        }else {
            lp.topMargin = DensityUtils.dp2px(context,0);
        }

        final QfVoiceMessageContent content = (QfVoiceMessageContent) msg.getContentObject();
        int length = content.getLength();
        // INVISIBLE rather than GONE keeps the label's space in the layout. A length of 12 is
        // shown as 12".
        if (length > 0) {
            voiceHolder.voiceLengthView.setText(length + "\"");
            voiceHolder.voiceLengthView.setVisibility(View.VISIBLE);
        } else {
            voiceHolder.voiceLengthView.setVisibility(View.INVISIBLE);
        }
        boolean isListened = content.getListened();
        // The last argument is !isListened for received voice, while sent voice always passes
        // false.
        voiceHolder.voiceItem.setOnClickListener(new VoicePlayClickListener(msg, voiceHolder.voiceImageView, voiceHolder.voiceUnreadView, this, !isListened));
        voiceHolder.voiceItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showMessageMenu(ChatActivityAdapter.this, voiceHolder.voiceItem, null, 2, position);
                return true;
            }
        });
        AnimationDrawable voiceAnimation;
        // Only the message whose id equals getSessionId() gets the animated drawable, which is
        // started here. Every other row gets the static frame, so a rebind stops the animation on
        // rows no longer playing.
        if (getSessionId()!=null && getSessionId().equals(msg.getId())) {
            voiceHolder.voiceImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.voice_from_icon));
            voiceAnimation = (AnimationDrawable) voiceHolder.voiceImageView.getDrawable();
            voiceAnimation.start();
        } else {
            voiceHolder.voiceImageView.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }
        if (content.getListened()) {
            voiceHolder.voiceUnreadView.setVisibility(View.INVISIBLE);
        } else {
            voiceHolder.voiceUnreadView.setVisibility(View.VISIBLE);
        }

        int download_status = content.getDownload_status();
        // Statuses 0 and 3 start downloadVoiceFile on every bind with that status, and 1 shows the
        // spinner. 2 hides it, and any other value leaves the spinner as the recycled row had it.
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
    public static void resendMessage(ChatActivityAdapter adapter, QfMessage message, int position) {
        adapter.showResendDialog(message, position);
    }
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
        // Only sent voice bubbles have their width set from the length.
        setVoiceBubbleWidth(length, voiceHolder.voiceItem);
        voiceHolder.voiceItem.setOnClickListener(new VoicePlayClickListener(msg, voiceHolder.voiceImageView, voiceHolder.statusView, this, false));
        voiceHolder.voiceItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showMessageMenu(ChatActivityAdapter.this, voiceHolder.voiceItem, null, 2, position);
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
        if (msg.getSend_status() == 1) {
            // Sent voice rows do not touch their views from the callback. Error, progress and
            // success each call scheduleRefresh instead.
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
    public static ClipboardManager getClipboard(ChatActivityAdapter adapter) {
        return adapter.clipboardManager;
    }

    /**
     * Holder for the sent text row. Views are looked up once here so binding does not search the
     * tree again.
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

    /**
     * Receives from_uid and from_nickname when an avatar is long-pressed in a chat whose type is
     * not 1.
     */
    public interface AvatarLongClickListener {

        void onAction(String uid, String nickname);
    }
}
