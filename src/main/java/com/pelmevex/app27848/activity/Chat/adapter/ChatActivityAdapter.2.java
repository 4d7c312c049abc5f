package com.pelmevex.app27848.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.PersonHomeActivity;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import common.base.app.chat.media.voice.VoicePlayer;
import common.app.core.router.UrlRouter;
import common.sdk.im.manager.SettingApi;
import com.pelmevex.app27848.base.ImageLoader;
import lib.base.image.ImageOptions;
import com.pelmevex.app27848.util.UserManager;
import common.core.util.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.Logger;
import common.kit.util.StringUtils;
import shared.util.common.image.ImageUrlUtils;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter for one chat screen. Each bind method casts the holder to its own row type
 * and swallows any exception, so a holder of the wrong type leaves that row unbound instead of
 * crashing the list.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ChatActivityAdapter";

    private static final int ITEM_MARGIN = 40;
    private final Context context;
    private Custom2btnDialog dialog;
    private final LayoutInflater inflater;
    private final String currentUserId;
    private final Handler handler;
    private final Activity activity;
    private final QfConversation conversation;
    private final String chatId;
    private ProgressDialog progressDialog;

    private final float maxImageWidth;
    private final float maxImageHeight;
    private static final int TYPE_TEXT_SEND = 0;
    private static final int TYPE_TEXT_RECEIVE = 1;
    private static final int TYPE_IMAGE_SEND = 2;
    private static final int TYPE_CARD_MESSAGE = 5;
    private static final int AVATAR_SIZE = 8;
    private static final int BUBBLE_PADDING = 20;
    private final String defaultAvatar;

    private static final int MAX_VIEW_TYPE = 27;
    private static final int MENU_ITEM_FORWARD = 28;
    private static final int TYPE_FILE = 38;

    private String userId;
    private VoicePlayer voicePlayer = null;

    private final ClipboardManager clipboardManager;

    private final Drawable placeholderDrawable = ActivityUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    private AvatarLongClickListener avatarLongClickListener;
    private final SettingApi.Callback imageOptions;

    private final List<String> messageIds = new ArrayList<>();
    private final List<String> failedIds = new ArrayList<>();
    /**
     * Holds image dimensions as floats so fitImageSize can scale them before they are cast to int
     * for the layout params.
     */
    public class ImageSize {
        public float width;
        public float height;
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
            this.timeView = (TextView) itemView.findViewById(R.id.timestamp);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            this.avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            this.pictureView = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            this.percentView = (TextView) itemView.findViewById(R.id.percentage);
        }
    }

    public static class CardMessageHolder extends RecyclerView.ViewHolder {
        public TextView messageView;
        public ImageView avatarView;
        public TextView nameView;
        public ImageView avatarImage;
        public TextView userNameView;
        public TextView timeView;
        public LinearLayout pictureRow;

        public CardMessageHolder(View itemView) {
            super(itemView);
            this.avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            this.timeView = (TextView) itemView.findViewById(R.id.timestamp);
            this.avatarImage = (ImageView) itemView.findViewById(R.id.smv_avatar);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            this.userNameView = (TextView) itemView.findViewById(R.id.tv_user_name);
            this.pictureRow = (LinearLayout) itemView.findViewById(R.id.row_recv_pic);
            this.messageView = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }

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
     * Binds a card row from the "card" JSON extra. Any key that is absent stays "", so missing
     * fields show as blank text rather than failing the row.
     */
    private void bindCardMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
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
            // A JSONException here stops parsing at that key. Fields read before it keep their
            // values and later ones stay "", and the row is still bound.
            try {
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
            // The same gray color serves as placeholder and error image, so a card with no icon
            // looks like one still loading.
            ImageOptions options = ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build();
            ImageLoader.INSTANCE.loadImage(cardHolder.pictureView, img, options);
            cardHolder.giftNameView.setText(title);
            cardHolder.giftHotView.setText(desc);
            cardHolder.giftValueView.setText(right);
            // The bottom text and its divider line are shown or hidden together, so an empty
            // "bottom" leaves no stray line under the card.
            if (!TextUtils.isEmpty(bottom)){
                cardHolder.sendMoreView.setVisibility(View.VISIBLE);
                cardHolder.detailLine.setVisibility(View.VISIBLE);
                cardHolder.sendMoreView.setText(bottom);
            }else {
                cardHolder.sendMoreView.setVisibility(View.GONE);
                cardHolder.detailLine.setVisibility(View.GONE);
            }
            // An effectively final copy is needed because url is reassigned above and the
            // anonymous listener cannot capture it directly.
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
                    // Card rows pass no Uri to the menu, unlike image rows, which pass the
                    // original image URL.
                    ChatActivityAdapter.showLongClickMenu(ChatActivityAdapter.this, cardHolder.pictureRow, null, 2, position);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Marks the message as sending (status 1) before the send call, whatever its type. Only types
     * 1 to 5 reach a send method; any other type still gets the status change and the delayed
     * refresh.
     */
    private void dispatchSend(QfMessage message, int position) {
        message.setSend_status(1);
        switch(message.getType()) {
            case 1:
                SettingApi.INSTANCE.sendTextMessage(conversation.getType(), message, imageOptions);
                break;
            case 2:
                SettingApi.INSTANCE.sendImageMessage(conversation.getType(), message, imageOptions);
                break;
            case 3:
                SettingApi.INSTANCE.sendVoiceMessage(conversation.getType(), message, imageOptions);
                break;
            case 4:
                SettingApi.INSTANCE.sendVideoMessage(conversation.getType(), message, imageOptions);
                break;
            case 5:
                SettingApi.INSTANCE.sendCustomMessage(conversation.getType(), message, imageOptions);
                break;
        }
        scheduleRefreshDelayed(position);
    }
    // region 打招呼
    private void bindSayHiSendMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceivedPictureHolder sendHolder = (ReceivedPictureHolder) holder;
        try {
            bindTime(sendHolder.timestampText, position);
            bindAvatar(message, sendHolder.avatar);
            String age = "";
            String distance = "";
            String city = "";
            String image = "";
            String desc = "";
            JSONObject sayHiObj = message.getJsonObjectExt("sayHi");
            // getString throws on a missing key, and the outer catch then skips every binding
            // after this point, click listeners included.
            if (sayHiObj!=null){
                age = sayHiObj.getString("age");
                distance = sayHiObj.getString("distance");
                city = sayHiObj.getString("height");
                // The "height" key is read into city and shown in heightText below.
                image = sayHiObj.getString("image");
                desc = sayHiObj.getString("msg");
                age = age==null?"":age;
                distance = distance==null?"":distance;
                city = city==null?"":city;
                image = image==null?"":image;
                desc = desc==null?"":desc;
            }
            ImageLoader.INSTANCE.loadImage(sendHolder.pictureImage, ImageUrlUtils.formatUrl(image),
                    ImageOptions.builder().placeholder(transparentDrawable).error(R.mipmap.icon_pai_friend_failure).build());
            // A tap on the card body adds enter_type "enter_jiayou". A tap on the avatar opens the
            // same page without it.
            sendHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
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

            sendHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivityAdapter.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + ChatActivityAdapter.getUserId(ChatActivityAdapter.this));
                    ChatActivityAdapter.getContext(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            sendHolder.progressBar.setTag(position);
            sendHolder.ageText.setText(age);
            sendHolder.distanceText.setText(distance);
            sendHolder.heightText.setText(city);
            sendHolder.contentText.setText(desc);
            // INVISIBLE rather than GONE keeps the divider's space, so the layout does not shift
            // when city or distance is empty.
            if (TextUtils.isEmpty(city) || TextUtils.isEmpty(distance)){
                sendHolder.bottomDivider.setVisibility(View.INVISIBLE);
            }else {
                sendHolder.bottomDivider.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sets the voice bubble width from the clip length in seconds. Up to 2 s the width is a fixed
     * 60dp. From 3 to 60 s it is 60dp + 2dp per second, so 30 s gives 120dp and 60 s gives 180dp.
     * Above 60 s it stays at 180dp, so the width never goes past 180dp.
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
     * Binds the received-side say-hi card. The avatar comes from chatId, and both click targets
     * open the home page of the signed-in user from UserManager.
     */
    private void bindSayHiReceiveMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SayHiReceiveHolder sendHolder = (SayHiReceiveHolder) holder;
        try {
            bindTime(sendHolder.timestampText, position);
            updateSendProgress(position, sendHolder.progressBar, sendHolder.statusIcon);
            // Delivery status is bound before the JSON is parsed, so it still shows when parsing
            // throws and the rest of the row is skipped.
            bindDeliveryStatus(sendHolder.ackText, sendHolder.deliveredText, message);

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
            ImageLoader.INSTANCE.loadAvatar(sendHolder.avatar, Uri.parse("" + chatId));
            ImageLoader.INSTANCE.loadImage(sendHolder.pictureImage, ImageUrlUtils.formatUrl(image),
                    ImageOptions.builder().placeholder(transparentDrawable).error(R.mipmap.icon_pai_friend_failure).build());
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
            // An age of exactly "0岁" hides both the age text and its divider. Any other value,
            // including "", shows them.
            if (("0岁").equals(age)){
                sendHolder.ageText.setVisibility(View.GONE);
                sendHolder.divider.setVisibility(View.GONE);
            }else {
                sendHolder.ageText.setVisibility(View.VISIBLE);
                sendHolder.divider.setVisibility(View.VISIBLE);
                sendHolder.ageText.setText(age);
            }
            // Here heightText gets distance and distanceText gets city, the reverse of the
            // send-side binding.
            sendHolder.heightText.setText(distance);
            sendHolder.distanceText.setText(city);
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
        try{
            GroupNoticeHolder hold = (GroupNoticeHolder) holder;
            bindTime(hold.timeView,position);
            String content = msg.getContent();
            hold.noticeView.setText(content);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * 显示发送/接收图片
     */
    private void bindImageMessage(RecyclerView.ViewHolder holder, int position, QfMessage message){
        ReceivedPictureViewHolder pictureHolder = (ReceivedPictureViewHolder) holder;
        try {
            bindTime(pictureHolder.timeView, position);
            bindAvatar(message,pictureHolder.avatarView);
            bindTimestamp(message,pictureHolder.nameView);
            pictureHolder.progressBar.setTag(position);

            int width = 0;
            int height = 0;
            String originalUrl = "";
            String picUrl = "";
            if (getItemViewType(position) == 3){
                QfImageMessageContent imgContent = (QfImageMessageContent) message.getContentObject();
                width = imgContent.getWidth();
                height  = imgContent.getHeight();
                picUrl = imgContent.getCover();
                originalUrl = imgContent.getUrl();
                // When there is no cover, the full image URL is shown inline as well.
                if (StringUtils.isEmpty(picUrl)){
                    picUrl = originalUrl;
                }
            }else {
                // Pushed images have a single icon URL, used both for the thumbnail and for the
                // full-size view.
                ServicePushImageEntity imgContent = JSON.parseObject(message.getStringExt("showData"),ServicePushImageEntity.class);
                width = imgContent.getWidth();
                height  = imgContent.getHeight();
                picUrl = imgContent.getIcon();
                originalUrl = imgContent.getIcon();
            }
            // The view is sized from the reported width and height before loading, so the row
            // keeps its space while the image loads.
            ImageSize fitSize = new ImageSize();
            fitSize.width = width;
            fitSize.height = height;
            fitSize = fitImageSize(fitSize);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((int)fitSize.width), ((int)fitSize.height));
            pictureHolder.pictureView.setLayoutParams(params);
            // Concatenating with "" keeps Uri.parse from receiving null. A null URL turns into the
            // text "null" and falls through to the error color.
            Uri imageUri = Uri.parse("" + picUrl);
            ImageLoader.INSTANCE.loadImage(pictureHolder.pictureView, imageUri, ImageOptions.builder()
                    .cornerRadius(3).placeholder(placeholderDrawable)
                    .error(R.color.color_c3c3c3).build());
            // An effectively final copy of originalUrl, needed because it is captured by both
            // listeners below.
            String bitUrl = originalUrl;
            pictureHolder.pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.openImageMessage(ChatActivityAdapter.this, bitUrl, message);
                }
            });
            pictureHolder.pictureView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Logger.e("setOnLongClickListener", "iv_receive_Picture");
                    // Image rows pass the original image URL as a Uri and menu kind 3. Card rows
                    // pass null and kind 2.
                    ChatActivityAdapter.showLongClickMenu(ChatActivityAdapter.this, pictureHolder.pictureView, Uri.parse(bitUrl), 3, position);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
