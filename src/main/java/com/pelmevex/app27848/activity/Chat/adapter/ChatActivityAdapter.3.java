package com.pelmevex.app27848.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Chat.ChatActivity;
import com.pelmevex.app27848.util.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import common.sdk.im.manager.SettingApi;
import lib.base.im.store.MessageStore;
import com.pelmevex.app27848.base.ImageLoader;
import lib.base.image.ImageOptions;
import lib.base.common.callback.data.DataCallback;
import lib.base.common.service.map.LocationMapService;
import lib.main.app.util.RedPacketUtils;
import common.base.app.chat.media.voice.VoicePlayer;
import com.pelmevex.app27848.util.UserManager;
import common.core.util.ActivityUtils;
import com.wangjing.utilslibrary.FastClickHelper;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.Logger;
import common.kit.util.StringUtils;
import lib.utils.common.file.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_MARGIN = 40;
    private static final int POPUP_CANCEL = 2;
    private static final int VIEW_TYPE_IMAGE = 3;
    private static final int VIEW_TYPE_KEYWORD_REPLY = 4;
    private static final int VIEW_TYPE_LOCAL_CLASSIFY = 5;
    private static final int VIEW_TYPE_LOCATION_RECEIVE = 6;
    private static final int VIEW_TYPE_LOCATION_SEND = 7;
    private static final int AVATAR_SIZE = 8;
    private static final int SEND_STATUS_TYPE = 13;
    private static final int VIEW_TYPE_SENT_CMD_GREET = 24;
    private static final int MAX_VIEW_TYPE = 27;
    private static final int MENU_ITEM_FORWARD = 28;
    private static final int TYPE_FILE = 38;

    private final LayoutInflater inflater;
    private final Activity activity;
    private final Context context;

    private Custom2btnDialog dialog;

    private String sessionId;
    private final String currentUserId;
    private String userId;

    /**
     * Hashtable is synchronized and rejects null keys and values, so every timer needs a non-null
     * key and a non-null Timer.
     */
    private final Map<String, Timer> timers = new Hashtable<String, Timer>();

    private final List<String> messageIds = new ArrayList<String>();
    private final List<String> failedIds = new ArrayList<String>();

    private final ClipboardManager clipboardManager;
    private ProgressDialog progressDialog;

    private boolean hasLoaded = false;

    private VoicePlayer voicePlayer = null;

    public Map<String, ItemVoice_ReceivedViewHolder> receivedVoiceHolders = new HashMap<String, ItemVoice_ReceivedViewHolder>();
    public Map<String, ItemVoice_ReceivedViewHolder> pendingVoiceViewHolders = new HashMap<String, ItemVoice_ReceivedViewHolder>();

    private final float maxImageWidth;
    private final float maxImageHeight;
    private List<QfMessage> messages = new ArrayList<>();

    private final String chatId;
    private final String entityId;
    private final String userName;
    private final String defaultAvatar;
    private final Drawable placeholderDrawable = ActivityUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    private final Handler handler;

    private final SettingApi.Callback imageOptions;


    /**
     * Caches the views of a received location item so binding does not search the tree again.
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
     * Opens the map for a shared location. The coordinates are passed on as decimal strings.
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
            // Rapid repeat taps are dropped so the map is opened only once per burst.
            if (FastClickHelper.isFastClick()) {
                return;
            }

            ((LocationMapService) null).openMap(getAdapterContext(ChatActivityAdapter.this),
                    latLng.latitude + "", latLng.longitude + "", address,
                    true, new DataCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData mapAddressResultData) {

                        }
                    });
        }
    }

    /**
     * Binds a sent image message. Any exception, such as a holder or content of the wrong type, is
     * caught, and the holder may then be left only partly bound.
     */
    private void bindImageMessage2(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {

            // The cast assumes the view type chosen for this position produced a
            // SentPictureViewHolder.
            final SentPictureViewHolder imageHolder = (SentPictureViewHolder) holder;

            bindTime(imageHolder.timeView, position);
            bindSelfAvatar(imageHolder.avatarView);

            // 发送状态
            bindSendStatus(imageHolder.ackView, imageHolder.deliveredView, message);

            final QfImageMessageContent imageBody = (QfImageMessageContent) message.getContentObject();

            final String localPath = imageBody.getLocal_path();
            // The sender's own image is shown from the local file while it still exists. Once it
            // is gone, the remote cover or url is used instead.
            if (localPath != null && new File(localPath).exists()) {
                Logger.e("\u56fe\u7247", "\u6587\u4ef6\u5b58\u5728");

                // inJustDecodeBounds reads only the image dimensions, without allocating pixels,
                // so measuring a large local photo stays cheap.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);

                ImageSize image_org = new ImageSize();
                image_org.width = Float.valueOf(options.outWidth);
                image_org.height = Float.valueOf(options.outHeight);

                Logger.e("bitmap", "bitmapWidth==>" + image_org.width);
                Logger.e("bitmap", "bitmapHeight==>" + image_org.height);

                // The bounds pass leaves outWidth and outHeight at or below zero when the file
                // cannot be decoded, so a fixed 200 x 200 box is used instead of scaling a
                // zero-size image.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    image_org = fitImageSize(image_org);
                } else {
                    image_org.width = 200;
                    image_org.height = 200;
                }
                imageHolder.pictureLayout.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                        (int) image_org.width, (int) image_org.height);
                imageHolder.pictureView.setLayoutParams(imgParams);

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
                        openImageMessage(ChatActivityAdapter.this, localPath, message);
                    }
                });
                bindSendStatus(imageHolder.ackView, imageHolder.deliveredView, message);
            } else {
                final String url = imageBody.getUrl();
                final String cover = imageBody.getCover();
                // An empty cover falls back to the full image url, so a message with only a url
                // still shows a picture.
                String finalCover = StringUtils.isEmpty(cover) ? url : cover;
                ImageSize image_org = new ImageSize();
                // Remote images are sized from the width and height stored in the message body,
                // not from the downloaded bitmap.
                image_org.width = imageBody.getWidth();
                image_org.height = imageBody.getHeight();
                fitImageSize(image_org);
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                        (int) image_org.width, (int) image_org.height);
                imageHolder.pictureView.setLayoutParams(imgParams);
                Glide
                        .with(imageHolder.pictureView)
                        .load(Uri.parse(finalCover))
                        .placeholder(placeholderDrawable)
                        .error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide apply its own error handling to the
                                // view.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                // Send status is rebound only once the remote image is ready.
                                // Returning false still lets Glide put the drawable into the view.
                                bindImageStatus(ChatActivityAdapter.this, imageHolder.ackView, imageHolder.deliveredView, message);
                                return false;
                            }
                        }).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, 3f)))).into(imageHolder.pictureView);
                imageHolder.pictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        openImageMessage(ChatActivityAdapter.this, url, message);
                    }
                });

            }


            // 长按弹出操作菜单
            imageHolder.pictureView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the click listener does not also
                    // fire and open the image.
                    showPopupMenu(ChatActivityAdapter.this, imageHolder.pictureView, null, 2, position);
                    return true;
                }
            });


            updateSendProgress(position, imageHolder.sendingBar, imageHolder.statusIcon);

            // 更新上传进度
            if (message.getSend_status() == 1) {
                imageHolder.percentView.setVisibility(View.VISIBLE);
                imageHolder.percentView.setText("0%");
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onProgress(final int progress) {
                        // Each callback goes through runOnUiThread so the holder's views are
                        // touched on the main thread, whatever thread reports progress.
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                String str2 = progress + "%";
                                imageHolder.percentView.setText(str2);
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
                        // On failure the spinner and percentage are hidden and the status icon is
                        // shown, so the sending state is replaced by the failed state.
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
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

    private void bindKeywordReplies(RecyclerView.ViewHolder holder, int position, final QfMessage message) {

        KeywordReplyHolder replyHolder = (KeywordReplyHolder) holder;
        // showData is parsed as a JSON array of keyword replies. A null or empty result leaves the
        // keyword adapter and its listener unchanged.
        List<KeyWordReplyEntity> keywords = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);

        bindTime(replyHolder.timestampText, position);
        bindAvatar(message, replyHolder.avatar);
        bindName(message, replyHolder.nameText);


        if (keywords != null && keywords.size() > 0) {
            replyHolder.keywordAdapter.setData(keywords);
            replyHolder.keywordAdapter.setOnKeywordClickListener(keyword -> sendKeywordReply(keyword));
        }
    }

    private void bindLocalClassify(RecyclerView.ViewHolder holder, int position, final QfMessage message) {

        LocalClassifyViewHolder classifyViewHolder = (LocalClassifyViewHolder) holder;

        bindTime(classifyViewHolder.timestampText, position);

        try {
            JSONObject classify = null;

            // Without a classify_temp extra, only the time is bound and the content, image and
            // button keep whatever they held before.
            if (message.containsKey("classify_temp")) {
                classify = message.getJsonObjectExt("classify_temp");
            }

            if (classify != null) {

                String content = "";
                String image = "";

                // Each field is optional. An absent content or image stays an empty string.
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

                ImageLoader.INSTANCE.loadImage(classifyViewHolder.contentImage, image, ImageOptions.builder().placeholder(R.mipmap.bg_classify_noimage)
                        .error(R.mipmap.bg_classify_noimage)
                        .centerCrop()
                        .build());

                classifyViewHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fast-click guard drops rapid repeat taps, so a burst of taps posts
                        // the event at most once.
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
     * Asks the handler to refresh, using message code 2.
     */
    private void sendRefreshMessage() {
        handler.sendEmptyMessage(2);
    }

    private void bindReceiveLocation(RecyclerView.ViewHolder holder, int position, QfMessage message) {

        final ReceivedLocationViewHolder locationViewHolder = (ReceivedLocationViewHolder) holder;

        bindTime(locationViewHolder.timeText, position);
        bindAvatar(message, locationViewHolder.avatar);
        bindName(message, locationViewHolder.nameText);

        // The cast assumes the message content for this view type is a location.
        QfLocationMessageContent locationBody = (QfLocationMessageContent) message.getContentObject();
        String locationAddress = locationBody.getAddress();
        double longitude = locationBody.getLng();
        double latitude = locationBody.getLat();
        locationViewHolder.locationText.setText(locationAddress);
        LatLng loc = new LatLng(latitude, longitude);
        locationViewHolder.locationLayout.setOnClickListener(new LocationClickListener(loc, locationAddress));
        locationViewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopupMenu(ChatActivityAdapter.this, locationViewHolder.locationText, null, 2, position);
                return true;
            }
        });
    }

    private void saveRedPacket(final QfMessage message) {
        // This is posted before the fast-click check, so it is sent on every call, even when the
        // rest of the method is skipped.
        handler.sendEmptyMessage(4);

        if (FastClickHelper.isFastClick()) {
            return;
        }

        try {
            JSONObject packetData = null;

            if (message.containsKey("red_packet")) {
                packetData = message.getJsonObjectExt("red_packet");
            }

            // A message without a red_packet extra has nothing to open.
            if (packetData == null) {
                return;
            }

            // Absent fields keep these defaults: id 0, status 0 and empty texts.
            int packetId = 0;
            String packetMsg = "";
            int packetStatus = 0;
            String failureMsg = "";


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

            // Chat type 1 is treated as a one-to-one chat and anything else as a group. Direct 1
            // marks a message sent by the current user.
            if (message.getChat_type() == 1) {
                packetEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);

                if (message.getDirect() == 1) {
                    packetEntity.setUid(UserManager.getInstance().getUid());
                    packetEntity.setUserName(UserManager.getInstance().getUserName());
                    packetEntity.setUserAvatar(chatId);
                } else {
                    // The peer uid comes from ChatActivity.toUserUid. A null or non-numeric value
                    // throws NumberFormatException, which is caught below and abandons opening the
                    // packet.
                    packetEntity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    packetEntity.setUserName(userName);
                    packetEntity.setUserAvatar(defaultAvatar);
                }
            } else {
                packetEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);

                if (message.getDirect() == 1) {
                    packetEntity.setUid(UserManager.getInstance().getUid());
                    packetEntity.setUserName(UserManager.getInstance().getUserName());
                    packetEntity.setUserAvatar(chatId);
                } else {
                    // In a group, a received packet takes its sender from the from_uid,
                    // from_nickname and from_avatar extras of the message.
                    packetEntity.setUid(Integer.parseInt(message.getStringExt("from_uid")));
                    packetEntity.setUserName(message.getStringExt("from_nickname"));
                    packetEntity.setUserAvatar(message.getStringExt("from_avatar"));
                }
            }

            packetEntity.setPid(packetId);
            packetEntity.setStatus(packetStatus);
            packetEntity.setMsg(packetMsg);
            packetEntity.setFailureMsg(failureMsg);

            // The packet is opened only after every field has been filled. A JSON or number
            // failure above means it is never opened.
            RedPacketUtils.openRedPacket(packetEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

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
                showPopupMenu(ChatActivityAdapter.this, locationViewHolder.locationView, null, 2, position);
                return true;
            }
        });
        updateSendProgress(position, locationViewHolder.sendingBar, locationViewHolder.statusIcon);
    }

    /**
     * Shows the long-press menu for the message at position. The type chooses the first button: 1
     * copies text, 2 cancels, 3 saves the given uri, 4 saves the video, 5 hides the button. Any
     * other value cancels.
     */
    private void showMessagePopup(View v, Uri uri, final int type, final int position) {

        // The message is read once here, so the delete and recall handlers act on the message that
        // was at this position when the menu opened.
        final QfMessage message = messages.get(position);

        View popupView = LayoutInflater.from(context).inflate(R.layout.chat_popwindow_choose, null);
        View divier = popupView.findViewById(R.id.divier);
        final TextView copyView = (TextView) popupView.findViewById(R.id.tv_copy);
        TextView tvDelete = (TextView) popupView.findViewById(R.id.tv_delete);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable, even a transparent one, is what lets touches outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        switch (type) {
            case 1:
                // 复制消息内容
                copyView.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                divier.setVisibility(View.VISIBLE);
                copyView.setText("\u53d6\u6d88");
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;

            case VIEW_TYPE_IMAGE:
                copyView.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copyView.setText("\u4fdd\u5b58");
                copyView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        sendImageUri(ChatActivityAdapter.this, uri);
                        popupWindow.dismiss();
                    }
                });
                break;

            case 4:
                copyView.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copyView.setText("\u4fdd\u5b58");
                copyView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The popup is dismissed before the download starts, so it does not stay
                        // on screen during the save.
                        popupWindow.dismiss();
                        // The cast assumes a type 4 menu is shown only for video messages.
                        String videoUrl = ((QfVideoMessageContent) message.getContentObject()).getUrl();
                        // The current time in milliseconds keeps the names of repeated saves
                        // distinct, for example qf_im_video_1700000000000.
                        String videoName = "qf_im_video_" + System.currentTimeMillis();
                        downloadVideoTo(ChatActivityAdapter.this, videoUrl, videoName, position);
                    }
                });
                break;

            case 5:
                copyView.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;

            default:
                copyView.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                copyView.setText("\u53d6\u6d88");
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }

        final View divier_recall = popupView.findViewById(R.id.divier_recall);
        TextView tv_recall = popupView.findViewById(R.id.tv_recall);
        //只有发送的消息才能撤回
        if (message.getDirect() == 1) {
            divier_recall.setVisibility(View.VISIBLE);
            tv_recall.setVisibility(View.VISIBLE);
            tv_recall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Conversation type 1 recalls through the one-to-one API. Every other type
                    // goes through the group API.
                    if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                        SettingApi.INSTANCE.recallChatMessage(message);
                    } else {
                        SettingApi.INSTANCE.recallGroupMessage(message);
                    }
                    popupWindow.dismiss();
                }
            });
        } else {
            divier_recall.setVisibility(View.GONE);
            tv_recall.setVisibility(View.GONE);
        }

        tvDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (message != null) {
                        // The message is removed from the conversation list by its captured
                        // position and then deleted from the store. The UI is refreshed even when
                        // the message is null.
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        MessageStore.INSTANCE.delete(message);
                    }
                    uiHandler.sendEmptyMessage(0);

                    Message msg_ = uiHandler.obtainMessage(2);
                    // arg1 carries getItemCount() - 1. For example, 10 items gives 9.
                    msg_.arg1 = getItemCount() - 1;
                    uiHandler.sendMessage(msg_);

                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());

    }

    private void updateSendProgress(final int position, ProgressBar sendingBar, ImageView statusIcon) {
        updateSendProgress2(position, sendingBar, statusIcon);
    }


    /**
     * One dialog is created and reused. Its buttons get new listeners on every call, so they
     * always act on the latest message and position.
     */
    private void showResendDialog(final QfMessage message, final int position) {
        if (dialog == null) {
            dialog = new Custom2btnDialog(context);
        }

        dialog.showInfo("\u91cd\u53d1\u8be5\u6d88\u606f\uff1f", "\u91cd\u53d1", "\u53d6\u6d88");
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog(ChatActivityAdapter.this).dismiss();
                // The dialog is dismissed before the resend runs, so a second tap cannot hit the
                // same dialog.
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
     * A mutable width and height pair in floats. The caller truncates both to int for the layout
     * params, so 120.7 becomes 120.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

}
