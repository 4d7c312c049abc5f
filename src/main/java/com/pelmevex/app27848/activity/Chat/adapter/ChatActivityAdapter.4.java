package com.pelmevex.app27848.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.PersonHomeActivity;
import com.pelmevex.app27848.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app27848.util.SmileUtils;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import common.base.app.chat.media.voice.VoicePlayer;
import core.platform.util.time.TimeUtils;
import common.app.core.router.UrlRouter;
import com.pelmevex.app27848.base.ImageLoader;
import core.forum.base.util.ImageSaver;
import core.forum.base.util.NumberUtils;
import com.pelmevex.app27848.util.AppSettings;
import common.sdk.im.manager.SettingApi;
import lib.base.image.ImageOptions;
import com.pelmevex.app27848.util.UserManager;
import com.wangjing.utilslibrary.Logger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter for the chat screen; each bind method casts the holder to its own type, so
 * a holder must only reach the bind method that matches it.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MENU_ITEM_COPY = 5;
    private static final int AVATAR_SIZE = 8;
    private static final int SERVICE_PUSH_TYPE = 9;
    private static final int ENCOUNTER_TYPE = 10;
    private static final int ENCOUNTER_DETAIL_LINK_TYPE = 11;
    private static final int RECALL_TYPE = 12;
    private static final int SEND_STATUS_TYPE = 13;
    private static final int TIMESTAMP_TYPE = 14;
    private static final int DEFAULT_SPACING = 16;
    private static final int RED_PACKET_RECEIVE_TYPE = 17;
    private static final int RED_PACKET_SEND_TYPE = 18;
    private static final int MAX_VIEW_TYPE = 27;
    private final LayoutInflater inflater;
    private final SettingApi.Callback imageOptions;
    private final ClipboardManager clipboardManager;
    private final float maxImageWidth;
    private final float maxImageHeight;
    private final List<String> messageIds = new ArrayList<>();
    private final Context context;
    private final String myAvatar;
    private final String chatId;
    private final Activity activity;
    private final List<String> failedIds = new ArrayList<>();
    private final String defaultAvatar;
    private boolean hasLoaded = false;
    private ProgressDialog progressDialog;
    private String userId;
    private Custom2btnDialog dialog;

    private VoicePlayer voicePlayer = null;
    private List<QfMessage> messages = new ArrayList<>();

    /**
     * The first parsed entry drives the top image and title; any further entries go to the nested
     * list; an empty list returns without touching the views, so they keep what they were last
     * bound with.
     */
    private void bindServicePush(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        MixedItemHolder mixedItemHolder = (MixedItemHolder) holder;
        List<ServicePushMixedEntity> list = JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);

        //绑定时间戳
        bindTime(mixedItemHolder.timestampText, position);

        // This guard keeps list.get(0) from throwing when showData parses to no entries.
        if (list.size() > 0) {
            ServicePushMixedEntity item = list.get(0);
            ImageLoader.INSTANCE.loadImage(mixedItemHolder.topImage, item.getIcon(), ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).centerCrop(true).build());
            mixedItemHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrl(ChatActivityAdapter.getContext(ChatActivityAdapter.this), item.getDirect(), false);
                }
            });
            // One entry shows the outer title and hides the nested list; more than one moves the
            // title inside and shows the list.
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
                // With three entries, subList(1, 3) hands entries 1 and 2 to the nested adapter;
                // subList is a view backed by list, not a copy.
                mixedItemHolder.getMixedAdapter().setData(list.subList(1, list.size()));
            }
        }
    }

    /**
     * Fills the received profile card from the "encounter" extra; missing values fall back to
     * empty strings, and any exception is printed and ends binding, leaving later views as
     * previously bound.
     */
    private void bindEncounter(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ProfileCardHolder profileCardHolder = (ProfileCardHolder) holder;

            //绑定时间戳
            bindTime(profileCardHolder.timestampText, position);
            String age = "", dictance = "", height = "";
            JSONObject encounter = message.getJsonObjectExt("encounter");
            if (encounter != null) {
                // org.json getString throws when a key is absent, which sends control to the outer
                // catch and skips everything below.
                age = encounter.getString("age");
                dictance = encounter.getString("distance");
                height = encounter.getString("height");
                if (age == null) {
                    age = "";
                }
                if (dictance == null) {
                    dictance = "";
                }
                if (height == null) {
                    height = "";
                }
            }
            String from_avatar = message.getStringExt("from_avatar");
            // Appending "" turns a null field into the string "null", so Uri.parse never receives
            // null.
            ImageLoader.INSTANCE.loadImage(profileCardHolder.avatar, Uri.parse(defaultAvatar + ""));
            ImageLoader.INSTANCE.loadImage(profileCardHolder.heHeader, Uri.parse(from_avatar + ""));
            ImageLoader.INSTANCE.loadImage(profileCardHolder.myHeader, Uri.parse(defaultAvatar + ""));
            profileCardHolder.myHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivityAdapter.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                    // The + "" makes this extra a String, while the picture-row click below passes
                    // getUserId unchanged.
                    intent.putExtra("uid", ChatActivityAdapter.getUserId(ChatActivityAdapter.this) + "");
                    ChatActivityAdapter.getContext(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            // Same target as the header click, plus the "enter_jiayou" entry type.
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

            profileCardHolder.distanceText.setText(dictance);
            profileCardHolder.heightText.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both outcomes are reported by a long toast; on error, the message comes from ImageSaver.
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
     * for myHeader where the received card uses defaultAvatar.
     */
    private void bindEncounterDetail(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentCmdPairViewHolder profileCardHolder = (SentCmdPairViewHolder) holder;
            //绑定时间戳
            bindTime(profileCardHolder.timestampText, position);
            showSendStatus(profileCardHolder.statusIcon, profileCardHolder.ackText, message);
            updateSendProgress(position, profileCardHolder.sendingProgress, profileCardHolder.deliveredText);
            String age = "", dictance = "", height = "";
            JSONObject encounter = message.getJsonObjectExt("encounter");
            if (encounter != null) {
                age = encounter.getString("age");
                dictance = encounter.getString("distance");
                height = encounter.getString("height");
                if (age == null) {
                    age = "";
                }
                if (dictance == null) {
                    dictance = "";
                }
                if (height == null) {
                    height = "";
                }
            }
            String from_avatar = message.getStringExt("from_avatar");
            ImageLoader.INSTANCE.loadImage(profileCardHolder.avatar, Uri.parse(defaultAvatar + ""));
            ImageLoader.INSTANCE.loadImage(profileCardHolder.myHeader, Uri.parse(myAvatar + ""));
            ImageLoader.INSTANCE.loadImage(profileCardHolder.heHeader, Uri.parse(from_avatar + ""));

            // Tapping the avatar opens the current session user's page, not the chat partner's.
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

            profileCardHolder.distanceText.setText(dictance);
            profileCardHolder.heightText.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The read tick shows only when read receipts are on (switch 1), the chat type is 1 and the
     * message has sent (send_status 2); in every other case both views are hidden.
     */
    private void updateSendStatusViews(TextView statusIcon,
                                       TextView sendStatusText, QfMessage msgObj) {
        if ((AppSettings.getInstance().getReadReceiptSwitch() == 1) &&
                (msgObj.getChat_type() == 1) &&
                (msgObj.getSend_status() == 2)) {
            // status 2 shows the icon and hides the text; any other status does the reverse.
            if (msgObj.getStatus() == 2) {
                if (sendStatusText != null) {
                    // INVISIBLE rather than GONE keeps the row's layout width steady as the state
                    // flips; null checks allow layouts that lack either view.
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
     * Only messages with direct 1 are handled; for others the progress bar and retry button are
     * left as previously bound.
     */
    private void updateSendProgressViews(final int position,
                                         final ProgressBar progressBar,
                                         final ImageView retryButton) {
        final QfMessage message = messages.get(position);
        if (1 == message.getDirect()) {
            // send_status 2 hides both, 3 shows only the retry button, and any other value shows
            // only the spinner.
            switch (message.getSend_status()) {
                case 2:
                    progressBar.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    break;
                case 3:
                    progressBar.setVisibility(View.GONE);
                    retryButton.setVisibility(View.VISIBLE);
                    // The listener captures the message and position as they were when this row
                    // was bound.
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
     * The first row always shows its time; later rows hide it when TimeUtils.isSameMinute reports
     * the same minute as the row above.
     */
    private void bindTimestamp(TextView timestampText, int position) {
        QfMessage message = messages.get(position);
        long sendTime = message.getSend_time();
        if (position == 0) {
            timestampText.setText(TimeUtils.format(new Date(sendTime)));
            timestampText.setVisibility(View.VISIBLE);
        } else {
            QfMessage prevMessage = messages.get(position - 1);
            // A null previous entry counts as a time break, so the time is shown.
            if (prevMessage != null
                    && TimeUtils.isSameMinute(sendTime, prevMessage.getSend_time())) {
                timestampText.setVisibility(View.GONE);
            } else {
                timestampText.setText(TimeUtils.format(new Date(sendTime)));
                timestampText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindRecall(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        RecallViewHolder recallViewHolder = (RecallViewHolder) holder;
        //绑定时间戳
        bindTime(recallViewHolder.timeText, position);
        // A recall of one's own message (direct 1) shows a fixed string; other recalls show the
        // message content as stored.
        if (message.getDirect() == 1) {
            recallViewHolder.recallText.setText(context.getString(R.string.send_recall));
        } else {
            String receiveContent = message.getContent();
            recallViewHolder.recallText.setText(receiveContent);
        }
    }

    /**
     * Group notice row: a "sys_msg" extra replaces the plain content and sets the icon type; any
     * exception is swallowed and leaves the row partly bound.
     */
    private void bindGroupNotice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeViewHolder gholder = (GroupNoticeViewHolder) holder;

            //绑定时间戳
            bindTime(gholder.timeView, position);
            String content = message.getContent();
            int redpacket = 0;
            try {
                if (message.containsKey("sys_msg")) {
                    JSONObject sysJson = message.getJsonObjectExt("sys_msg");
                    redpacket = sysJson.getInt("type");
                    content = sysJson.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Type 0 clears the icon and type 1 sets the red packet icon; any other type leaves
            // whatever drawables the recycled view already had.
            if (redpacket == 0) {
                gholder.groupNoticeText.setCompoundDrawables(null, null, null, null);
            } else if (redpacket == 1) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables draws using the drawable's own bounds, so they must be set
                // first or the icon has no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                gholder.groupNoticeText.setCompoundDrawables(drawable, null, null, null);
                // This padding is in pixels, not dp.
                gholder.groupNoticeText.setCompoundDrawablePadding(14);
            }
            // Links are added to this same span, and the span is set on the view only at the end
            // so that they take effect.
            SpannableStringBuilder span = SmileUtils.getSmiledText(context, content, gholder.groupNoticeText, R.color.color_15bfff);

            JSONArray array = null;
            // The key is spelled "redirct" here and in the entity getter; a lookup with the usual
            // spelling would find nothing.
            if (message.containsKey("redirct")) {
                try {
                    array = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (array != null) {
                List<ChatAdminDirectEntity> directs = JSON.parseArray(array.toString(), ChatAdminDirectEntity.class);
                // Each entry makes its redirect name inside the text clickable, pointing to its
                // URL.
                for (int i = 0; i < directs.size(); i++) {
                    ChatAdminDirectEntity direct = directs.get(i);
                    NumberUtils.setClickableLink(context, gholder.groupNoticeText, span,
                            direct.getRedirect_name(), direct.getRedirct_url(), R.color.color_15bfff);
                }
            }
            gholder.groupNoticeText.setText(span);

        } catch (Exception e) {

        }
    }

    /**
     * Received red packet; the status is read with fastjson, and a missing status counts as 0.
     */
    private void bindRedPacketReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedRedPacketViewHolder heldedR = (ReceivedRedPacketViewHolder) holder;
            bindTime(heldedR.timeView, position);
            com.alibaba.fastjson.JSONObject extObj = message.getFastJsonObjectExt("red_packet");
            String packetMsg = extObj.getString("red_packet_msg");
            int packetStatus = 0;
            if (extObj.containsKey("red_packet_status")) {
                packetStatus =
                        extObj.getIntValue("red_packet_status");
            }
            heldedR.messageText.setText(packetMsg);
            // Statuses 2, 3 and 4 use the faded color_cf3a3f_40 tint with their own label; every
            // other value, 0 included, gets the full tint and the default label.
            switch (packetStatus) {
                case 2:
                    heldedR.statusText.setText("已领取");
                    heldedR.packetLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    heldedR.statusText.setText("红包已领完");
                    heldedR.packetLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    heldedR.statusText.setText("红包已失效");
                    heldedR.packetLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    heldedR.statusText.setText("查看红包");
                    heldedR.packetLayout.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cf3a3f)));
                    break;

            }


            heldedR.packetLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.refreshSendStatus(ChatActivityAdapter.this, message);
                }
            });
            // Returning true consumes the long press, so the click listener does not also fire on
            // release.
            heldedR.packetLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showMessageMenu(ChatActivityAdapter.this, heldedR.packetLayout, null, MENU_ITEM_COPY, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent red packet: it also binds the sender avatar and send progress, and uses org.json with
     * has() checks so that absent keys keep their defaults instead of throwing.
     */
    private void bindRedPacketSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentPacketViewHolder sendHolder = (SentPacketViewHolder) holder;
            bindTime(sendHolder.timeView, position);
            bindSelfAvatar(sendHolder.avatarView);
            updateSendProgress(position, sendHolder.sendingBar, sendHolder.statusIcon);
            JSONObject extobjc = null;
            String packet_msg = "";
            int packetStatus = 0;
            try {
                if (message.containsKey("red_packet")) {
                    extobjc = message.getJsonObjectExt("red_packet");
                }
                if (extobjc.has("red_packet_msg")) {
                    packet_msg = extobjc.getString("red_packet_msg");
                }
                if (extobjc.has("red_packet_status")) {
                    packetStatus =
                            extobjc.getInt("red_packet_status");
                }
                Logger.d("绑定红包状态 -->" + extobjc.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            sendHolder.messageView.setText(packet_msg);
            // Same status-to-label and tint mapping as the received red packet.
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
                    ChatActivityAdapter.refreshSendStatus(ChatActivityAdapter.this, message);
                }
            });
            sendHolder.packetLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatActivityAdapter.showMessageMenu(ChatActivityAdapter.this, sendHolder.packetLayout, null, MENU_ITEM_COPY, position);
                    return true;
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Always shows myAvatar, and a tap opens the session user's own page.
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
     * Unlike the other holders this one is an inner class, so each instance holds a reference to
     * the adapter.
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

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView groupNoticeText;

        public GroupNoticeViewHolder(View v) {
            super(v);
            timeView = (TextView) v.findViewById(R.id.timestamp);
            groupNoticeText = (TextView) v.findViewById(R.id.tv_group_notice);
        }
    }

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
}
