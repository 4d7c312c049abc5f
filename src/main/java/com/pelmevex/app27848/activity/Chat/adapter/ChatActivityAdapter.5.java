package com.pelmevex.app27848.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.PersonHomeActivity;
import com.pelmevex.app27848.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app27848.util.SmileUtils;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import lib.app.main.chat.template.adapter.ChatTemplateAdapter;
import shared.app.main.util.message.MessageChecker;
import common.app.core.router.UrlRouter;
import common.sdk.im.manager.SettingApi;
import com.pelmevex.app27848.base.ImageLoader;
import lib.base.image.ImageOptions;
import core.forum.base.util.NumberUtils;
import com.pelmevex.app27848.util.UserManager;
import com.wangjing.utilslibrary.DensityUtils;
import common.kit.util.ResourceUtil;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds share, card, template and text-with-link rows. Each bind method casts the holder to the
 * type it expects, so the view type of a position must match the holder created for it.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_FORTY = 40;
    private static final int BUBBLE_PADDING = 20;
    private static final int SMALL_SPACING = 5;
    private static final int AVATAR_SIZE = 8;
    private static final int VIEW_TYPE_SENT_CMD_PAIR = 22;
    private static final int MENU_ITEM_SEND_NOW = 23;
    private static final int VIEW_TYPE_SENT_CMD_GREET = 24;
    private static final int VIEW_TYPE_GROUP_HINT = 25;
    private static final int ITEM_TYPE_TWENTY_SEVEN = 27;
    private static final int ITEM_TYPE_TWENTY_EIGHT = 28;

    private Custom2btnDialog twoButtonDialog;
    private ProgressDialog progressDialog;
    private ChatTemplateAdapter templateAdapter = null;
    private final LayoutInflater inflater;
    private final Context context;
    private final String deleteRequested;
    private final String currentUserId;
    private final String defaultAvatar;
    private final float maxImageHeight;
    private final float maxImageWidth;
    private final Activity activity;
    private String chatId;
    private final SettingApi.Callback imageOptions;
    private final ClipboardManager clipboardManager;
        /**
         * Holder for card messages. avatar is the sender's head image, avatarImage the picture on
         * the card itself, and pictureRow takes the tap and long-press.
         */
        public static class CardMessageHolder extends RecyclerView.ViewHolder {
        /**用户头像*/
        public ImageView avatar;
        /**消息时间*/
        public TextView timeView;
        public ImageView avatarImage;
        /**用户名*/
        public TextView nameView;
        public TextView userNameView;
        public LinearLayout pictureRow;
        public TextView messageView;

        public CardMessageHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_userhead);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.smv_avatar);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            userNameView = itemView.findViewById(R.id.tv_user_name);
            pictureRow = itemView.findViewById(R.id.row_recv_pic);
            messageView = itemView.findViewById(R.id.tv_msg);
        }
    }
    /**
     * Holder for received share bubbles. pictureRow takes both the tap that opens the link and the
     * long-press menu.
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
     * Holder for received text or push text. contentView carries smiley and link spans and the
     * long-press menu.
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
        // Any failure, including a holder of the wrong type, is only logged and ends the binding
        // for this row.
        try {
            final ReceivedShareViewHolder shareViewHolder = (ReceivedShareViewHolder) holder;
            bindTime(shareViewHolder.timeView,position);
            bindAvatar(qfMessage, shareViewHolder.avatarView);
            bindSenderName(qfMessage, shareViewHolder.nameView);
            //分享的内容
            try {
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
                        // Missing or empty content shows the fixed "tap for details" text, so the
                        // subtitle is never blank.
                        if (TextUtils.isEmpty(shareContent)) {
                            shareContent = "点击查看详情";
                        }
                        shareViewHolder.titleView.setText(shareTitle);
                        shareViewHolder.contentView.setText(shareContent);
                        // Without a thumbnail URL the launcher icon is shown. The grey colour
                        // serves as both placeholder and error image.
                        if (!TextUtils.isEmpty(ShareImageURL)) {
                            ImageLoader.INSTANCE.loadImage(shareViewHolder.imageView, ShareImageURL, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(shareViewHolder.imageView, R.mipmap.ic_launcher, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        }
                        shareViewHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Prefers "shareDirect"; when it is empty the tap falls back to
                                // "shareURL".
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
                    // Mode 2 is the menu used for share and card bubbles; no extra argument is
                    // passed, hence null.
                    loadOptions(ChatActivityAdapter.this, shareViewHolder.pictureRow, null, 2, position);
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
            bindAvatar(qfMessage, shareViewHolder.avatarView);
            // Delivery state and send progress are refreshed on every bind, since a recycled
            // holder may still show another message's status.
            bindAckStatus(shareViewHolder.ackView, shareViewHolder.deliveredView, qfMessage);
            updateSendProgress(position, shareViewHolder.sendingBar, shareViewHolder.statusIcon);
            try {
                JSONObject shareInfo = null;
                if (qfMessage.containsKey("shareInfo")) {
                    shareInfo = qfMessage.getJsonObjectExt("shareInfo");
                }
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
            // Sent messages belong to the current user, so the avatar opens that user's own
            // profile with the uid passed as a string extra.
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
                    loadOptions(ChatActivityAdapter.this, shareViewHolder.pictureRow, null, 2, position);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private final List<String> messageIds = new ArrayList<>();
    private final List<String> failedIds = new ArrayList<>();

    /**
     * Returns the adapter's own list, not a copy. Callers that change it change the adapter's
     * state.
     */
    public static List getMessageIds(ChatActivityAdapter adapter){
        return adapter.messageIds;
    }
    /**
     * 名片消息
     */
    private void  bindCardMessage(final RecyclerView. ViewHolder holder,final  int position,final QfMessage qfmessage){
        try {
            final CardMessageHolder cardMessageHolder = (CardMessageHolder) holder;
            bindTime(cardMessageHolder.timeView,position);
            bindAvatar(qfmessage,cardMessageHolder.avatar);
            bindSenderName(qfmessage,cardMessageHolder.nameView);
            try{
                if(qfmessage.containsKey("shareInfo")){
                    final JSONObject shareInfo = qfmessage.getJsonObjectExt("shareInfo");
                    if (shareInfo != null) {
                        final String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                        final String ShareImageURL = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                        // A missing "is_user" counts as 1, a personal card; any other value shows
                        // the enterprise label.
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
                        cardMessageHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cards open only "shareDirect", with no fallback to "shareURL" as
                                // share bubbles have. An empty value is handed to the router
                                // unchanged.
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
                    loadOptions(ChatActivityAdapter.this,cardMessageHolder.pictureRow,null,2,position);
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
    private void  bindSentCard(final RecyclerView. ViewHolder holder, final int position, QfMessage qfmessage){
        try {
            final SentMessageViewHolder cardMessageHolder = (SentMessageViewHolder) holder;
            bindTime(cardMessageHolder.timeView,position);
            // Sent cards always show the current user's avatar rather than one read from the
            // message.
            bindSelfAvatar(cardMessageHolder.avatarView);
            // Progress is looked up by position, so it must match the position this holder is
            // bound to.
            updateSendProgress(position, cardMessageHolder.sendingBar, cardMessageHolder.statusIcon);

            try{
                if(qfmessage.containsKey("shareInfo")){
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
                    loadOptions(ChatActivityAdapter.this,cardMessageHolder.pictureRow,null,2,position);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the adapter's own list of failed ids, not a copy; changes by callers are seen by the
     * adapter.
     */
    public static List getFailedIds(ChatActivityAdapter adapter){
        return adapter.failedIds;
    }
    /**
     * 推送模板消息
     */
    private void bindTemplate(final RecyclerView. ViewHolder holder,final int position,QfMessage qfmessage) {
        TemplateHolder templateHolder = (TemplateHolder) holder;
        bindTime(templateHolder.timestampText,position);
        // The pushed template arrives as JSON in the "showData" extension and is parsed straight
        // into ServicePushTemplateEntity.
        String showData = qfmessage.getStringExt("showData");
        final ServicePushTemplateEntity spte = JSON.parseObject(showData, ServicePushTemplateEntity.class);
        templateHolder.titleText.setText(spte.getTitle());
        templateHolder.dateText.setText(spte.getDate());
        // The setting list shows only when it holds at least one entry; null and empty both hide
        // it.
        if (spte.getSetting()!=null&&spte.getSetting().size()>0){
            templateHolder.recyclerView.setVisibility(View.VISIBLE);
            templateHolder.getTemplateAdapter().setData(spte.getSetting());
        }else {
            templateHolder.recyclerView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(spte.getContent())){
            templateHolder.contentText.setVisibility(View.VISIBLE);
            templateHolder.contentText.setText(spte.getContent());
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) templateHolder.contentText.getLayoutParams();
            // This relies on the setting list's visibility having been set just above. With the
            // list hidden the content sits flush at the top. Otherwise it gets the dimension
            // resource converted with dp2px. Moving this before the list check would read a
            // visibility left over from a recycled holder.
            if (templateHolder.recyclerView.getVisibility()==View.GONE){
                lp.topMargin = 0;
            }else {
                lp.topMargin = DensityUtils.dp2px(context, ResourceUtil.getDimension(R.dimen.template_content_margin_top));
            }
        }else {
            templateHolder.contentText.setVisibility(View.GONE);
        }
        // The whole item becomes clickable only when a URL exists, and the detail row and divider
        // show or hide together with it.
        if (!TextUtils.isEmpty(spte.getUrl())){
            templateHolder.detailRow.setVisibility(View.VISIBLE);
            templateHolder.divider.setVisibility(View.VISIBLE);
            templateHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrl(getContext(ChatActivityAdapter.this), spte.getUrl(), false);
                }
            });
        }else {
            templateHolder.detailRow.setVisibility(View.GONE);
            templateHolder.divider.setVisibility(View.GONE);
        }
    }

    public static String getCurrentUserId(ChatActivityAdapter adapter){
        return adapter.currentUserId;
    }
    private void bindReceivedTextPicture(final RecyclerView. ViewHolder holder,final int position,final QfMessage qfMessage){
        try {
            final ReceivedTextPictureViewHolder shareViewHolder = (ReceivedTextPictureViewHolder) holder;
            bindTime(shareViewHolder.timeView,position);
            bindAvatar(qfMessage, shareViewHolder.avatarView);
            bindSenderName(qfMessage, shareViewHolder.nameView);
            // Replaced below in both branches; the empty builder is never shown.
            SpannableStringBuilder span = new SpannableStringBuilder();
            /**
             * 文字消息内容
             */
            String msg ="";
            // Only view type 0 is read as a QfTextMessageContent. Every other type routed here is
            // a service push whose text sits in the "showData" JSON extension. A type 0 message
            // whose content is not text leaves msg empty.
            if (getItemViewType(position)==0) {
                if (qfMessage.getContentObject() instanceof QfTextMessageContent) {
                    QfTextMessageContent messageObject = (QfTextMessageContent)qfMessage.getContentObject();
                    msg = messageObject.getMessageText();
                }
            }
            else {
                String showData = qfMessage.getStringExt("showData");
                ServicePushTextEntity spte = JSON.parseObject(showData, ServicePushTextEntity.class);
                msg = spte.getContent();
            }
            //受限或不支持的消息
            if(MessageChecker.isLimited(qfMessage)){
                msg = qfMessage.getStringExt("limitedStr");
                if (TextUtils.isEmpty(msg)){
                    msg= "暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(context, msg);
            }else {
                span = SmileUtils.getSmiledText(context, msg, shareViewHolder.contentView, R.color.color_15bfff);
            }
            JSONArray jsonArray = null;
            try {
                // The extension key is read exactly as spelled, "redirct", so the sender must use
                // the same spelling. A read failure only logs and leaves jsonArray null, so the
                // text is shown without extra links.
                jsonArray = qfMessage.getJsonArrayExt("redirct");
            }catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (jsonArray != null) {
                    String LongStringRedirectExtisJsonArrayString = jsonArray.toString();
                    List<ChatAdminDirectEntity> configList = JSON.parseArray(LongStringRedirectExtisJsonArrayString, ChatAdminDirectEntity.class);
                    // Each entry adds a coloured link for its redirect name into span. This must
                    // happen before setText below, or the links are not part of the displayed
                    // text.
                    for (ChatAdminDirectEntity ci : configList) {
                        NumberUtils.setClickableLink(context, shareViewHolder.contentView, span, ci.getRedirect_name(), ci.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            shareViewHolder.contentView.setText(span, TextView.BufferType.SPANNABLE);
            // Without LinkMovementMethod the link spans are drawn but do not react to taps.
            shareViewHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            shareViewHolder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(android.view.View v) {
                    // Text bubbles open the options menu in mode 1; share and card bubbles use
                    // mode 2.
                    loadOptions(ChatActivityAdapter.this,shareViewHolder.contentView,null,1,position);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Static entry point that only forwards to sendRefreshMessage.
     */
    public static void triggerRefresh(ChatActivityAdapter adapter) {
        adapter.sendRefreshMessage();
    }
}
