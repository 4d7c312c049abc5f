package com.pelmevex.app27848.activity.Chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.util.LatLng;
import com.qianfanyun.base.entity.MapAddressResultData;
import lib.base.common.callback.data.DataCallback;
import lib.base.common.service.map.LocationMapService;
import common.base.app.chat.media.voice.VoicePlayer;
import com.wangjing.utilslibrary.FastClickHelper;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

/**
 * RecyclerView adapter for chat rows. Each nested holder calls findViewById once when its row is
 * inflated, so binding reuses the cached views. A lookup for an id missing from the layout leaves
 * its field null, and a view of a different class makes the cast throw.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int DEFAULT_SPACING = 16;

    /**
     * Final with no initializer, so every constructor must assign it exactly once.
     */
    private final float maxImageWidth;
    /**
     * Hashtable synchronizes every call, so Timer threads and the UI thread can share it, but it
     * throws NullPointerException on a null key or value. Each Timer keeps its own background
     * thread until cancel() is called.
     */
    private final Map<String, Timer> timers = new Hashtable<String, Timer>();
    /**
     * Stays null until one is assigned, so code that plays audio must check it first.
     */
    private VoicePlayer voicePlayer = null;

    /**
     * 接收自定义红包消息
     */
    public static class ReceivedRedPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView txtMsgView;
        public ImageView avatarView;
        public TextView timeView;
        public LinearLayout packetLayout;
        public TextView packetStatusView;
        public ConstraintLayout rlPacket;

        public ReceivedRedPacketViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            txtMsgView = (TextView) itemView.findViewById(R.id.tv_msg);
            // row_rec_pic is a LinearLayout here and in ReceivedShareViewHolder, which must stay
            // consistent across both layouts.
            packetLayout = (LinearLayout) itemView.findViewById(R.id.row_rec_pic);
            packetStatusView = (TextView) itemView.findViewById(R.id.tv_status);
            // Same id and cast as packetLayout in SentPacketViewHolder.
            rlPacket = (ConstraintLayout) itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * 发送分享消息
     */
    public static class SentShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView, deliveredView;
        public ProgressBar sendingView;
        public ImageView avatarView;
        public TextView ackView;
        public TextView contentView, titleView;
        public ImageView imageView;
        public LinearLayout pictureRow;
        public ImageView statusIcon;

        public SentShareViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackView = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredView = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingView = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            pictureRow = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
            titleView = (TextView) itemView.findViewById(R.id.tv_share_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_share_content);
            // smv_image is cast to ImageView here and in ReceivedShareViewHolder.
            imageView = (ImageView) itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * 发送图片消息
     */
    public static class SentPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView, deliveredView;
        public ProgressBar sendingView;
        public ImageView avatarView;
        public TextView ackView;
        public ImageView pictureView;
        public LinearLayout contentLayout, pictureLayout;
        public ImageView statusIcon;
        public TextView percentageView;

        public SentPictureViewHolder(View itemView) {
            super(itemView);
            // Like the sent location and failed-text holders, this one reads tv_time and sdv_head,
            // and the layout must define them.
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_sent_message);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            avatarView = (ImageView) itemView.findViewById(R.id.sdv_head);
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.rl_picture);
            pictureView = (ImageView) itemView.findViewById(R.id.iv_sendPicture);
            sendingView = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentageView = (TextView) itemView.findViewById(R.id.percentage);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackView = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredView = (TextView) itemView.findViewById(R.id.tv_delivered);
        }
    }

    /**
     * Reads the picture from iv_receive_Picture, the id ReceivedGiftViewHolder also casts to
     * ImageView.
     */
    public static class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;
        public ImageView avatarView;
        public ImageView pictureView;
        public ProgressBar progressView;
        public TextView percentageView;

        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            pictureView = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            progressView = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentageView = (TextView) itemView.findViewById(R.id.percentage);
        }
    }

    /**
     * Received voice row. Although the row is received, it still looks up pb_sending, so the
     * layout must provide it.
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timeView;
        public ImageView avatarView;
        public RelativeLayout voiceLayout;
        public TextView lengthView;
        public ImageView voiceIcon;
        public ImageView unreadView;
        public ProgressBar sendingView;

        public ItemVoice_ReceivedViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            voiceLayout = (RelativeLayout) itemView.findViewById(R.id.ll_voice);
            voiceIcon = (ImageView) itemView.findViewById(R.id.iv_voice);
            lengthView = (TextView) itemView.findViewById(R.id.tv_length);
            unreadView = (ImageView) itemView.findViewById(R.id.iv_unread_voice);
            sendingView = (ProgressBar) itemView.findViewById(R.id.pb_sending);
        }
    }

    public static class SentTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public TextView contentView;
        public ImageView statusIcon;
        public TextView ackView;

        /**
         * Same lookups as SentPlainTextViewHolder, so both layouts must carry the same five ids.
         */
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

        /**
         * Same lookups as ReceivedPlainTextViewHolder.
         */
        public ReceivedTextViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            contentView = (TextView) itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    public static class SentCardViewHolder extends RecyclerView.ViewHolder {
        public TextView messageView;
        public TextView timeView;
        public ImageView avatarView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingView;
        public LinearLayout pictureRow;
        public ImageView cardAvatarView;
        public TextView userNameView;

        public SentCardViewHolder(View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.tv_msg);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackView = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredView = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingView = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            pictureRow = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
            cardAvatarView = (ImageView) itemView.findViewById(R.id.smv_avatar);
            userNameView = (TextView) itemView.findViewById(R.id.tv_user_name);
        }
    }

    public static class CardMessageHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public TextView nameView;
        public LinearLayout pictureRow;
        public TextView userNameView;
        public ImageView avatarImage;
        public TextView messageView;

        public CardMessageHolder(View itemView) {
            super(itemView);
            // This holder keeps two images: avatarView from iv_userhead and avatarImage from
            // smv_avatar.
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarImage = (ImageView) itemView.findViewById(R.id.smv_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            userNameView = (TextView) itemView.findViewById(R.id.tv_user_name);
            pictureRow = (LinearLayout) itemView.findViewById(R.id.row_recv_pic);
            messageView = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }

    public static class SentLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingView;
        public TextView locationView;
        public RelativeLayout locationLayout;

        public SentLocationViewHolder(View itemView) {
            super(itemView);
            // This holder reads tv_time and sdv_head, not the timestamp and iv_userhead ids most
            // holders use, so its layout must supply those ids.
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            avatarView = (ImageView) itemView.findViewById(R.id.sdv_head);
            locationView = (TextView) itemView.findViewById(R.id.tv_location);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackView = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredView = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingView = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            locationLayout = (RelativeLayout) itemView.findViewById(R.id.rel_location);
        }
    }

    public static class ReceivedLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView nameText;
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

    public static class SentTextFailViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public ImageView avatarView;

        public TextView contentText;
        public ImageView failIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingBar;

        public SentTextFailViewHolder(View itemView) {
            super(itemView);
            // Uses tv_time and sdv_head, like the sent picture and location holders. Apart from
            // tv_chatcontent, it looks up none of the ids used by the other text holders.
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            avatarView = (ImageView) itemView.findViewById(R.id.sdv_head);
            contentText = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            failIcon = (ImageView) itemView.findViewById(R.id.imv_send_fail);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingBar = (ProgressBar) itemView.findViewById(R.id.pb_sending);

        }
    }

    public static class GroupNoticeHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView noticeView;

        /**
         * Binds the same two ids as NoticeViewHolder, so a layout that lacks tv_group_notice
         * leaves noticeView null in either holder.
         */
        public GroupNoticeHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            noticeView = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView noticeView;

        /**
         * Identical lookups to GroupNoticeHolder. The two differ only in which view type the
         * adapter maps to them.
         */
        public NoticeViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            noticeView = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Not static, because onClick needs ChatActivityAdapter.this, so every listener holds a
     * reference to the adapter. Both fields are public and can be changed after the listener is
     * created.
     */
    public class LocationClickListener implements View.OnClickListener {
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // ignore repeated fast clicks
            if (FastClickHelper.isFastClick()) {
                // A repeated click is consumed here and the map is not opened.
                return;
            }
            ((LocationMapService) null)
                    .openMap(ChatActivityAdapter.getContext(ChatActivityAdapter.this), "" + latLng.latitude, "" + latLng.longitude, address, true,
                    new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {

                }
            });
        }
    }

    public static class ReceivedClassifyHolder extends RecyclerView.ViewHolder {
        public TextView timeView, messageView;
        public ImageView avatarView;
        public RelativeLayout pictureRow;
        public TextView contentText;
        public LinearLayout ll_received_message;

        public ReceivedClassifyHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            // Reads tv_receive_name, the id that other received holders store as nameView.
            messageView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            contentText = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            // row_recv_pic is cast to RelativeLayout here but to LinearLayout in CardMessageHolder
            // and ReceivedGiftViewHolder, so each layout using this holder must declare that id as
            // a RelativeLayout, or the cast throws ClassCastException.
            pictureRow = (RelativeLayout) itemView.findViewById(R.id.row_recv_pic);
            ll_received_message = (LinearLayout) itemView.findViewById(R.id.ll_received_message);
        }
    }

    public static class SentPacketViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout packetLayout;

        public LinearLayout pictureRow;
        public TextView messageView, statusView;
        public TextView timeView, deliveredView, ackView;
        public ImageView avatarView, statusIcon;
        public ProgressBar sendingView;

        public SentPacketViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackView = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredView = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingView = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            messageView = (TextView) itemView.findViewById(R.id.tv_msg);
            pictureRow = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
            // cl_bg_packet must be a ConstraintLayout, as in ReceivedRedPacketViewHolder.
            packetLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    public static class ReceivedShareViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout pictureRow;

        public TextView contentView, titleView;
        public ImageView imageView;
        public TextView timeView;
        public ImageView avatarView;

        public ReceivedShareViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            pictureRow = (LinearLayout) itemView.findViewById(R.id.row_rec_pic);

            titleView = (TextView) itemView.findViewById(R.id.tv_share_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_share_content);
            imageView = (ImageView) itemView.findViewById(R.id.smv_image);
        }
    }

    public static class SentGiftViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingView;
        public LinearLayout pictureRow;
        public ImageView pictureView;
        public TextView giftNameView;
        public TextView giftHotView;
        public TextView giftValueView;
        public TextView sendMoreView;
        public View detail_line;

        public SentGiftViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackView = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredView = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingView = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            pictureView = (ImageView) itemView.findViewById(R.id.iv_send_Picture);

            giftNameView = (TextView) itemView.findViewById(R.id.tv_gift_name);
            giftHotView = (TextView) itemView.findViewById(R.id.tv_gift_hot);
            giftValueView = (TextView) itemView.findViewById(R.id.tv_gift_value);
            sendMoreView = (TextView) itemView.findViewById(R.id.tv_send_more);
            // Not cast, so any view class is accepted for the divider.
            detail_line = itemView.findViewById(R.id.detail_line);
            pictureRow = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
        }
    }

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
        public View detail_line;
        public FrameLayout buy_gift;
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
            // Not cast, the same as in SentGiftViewHolder.
            detail_line = itemView.findViewById(R.id.detail_line);
            buy_gift = (FrameLayout) itemView.findViewById(R.id.fl_buy_gift);
        }
    }

    /**
     * Single-method interface, so a lambda can implement it.
     */
    public interface OnTextListener {
        void onText(String text);
    }
}
