package com.pelmevex.app27848.activity.Chat.adapter;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.FullyLinearLayoutManager;
import com.pelmevex.app27848.wedgit.MaxWidthRecyclerView;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import common.base.app.chat.media.voice.VoicePlayer;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MAX_ITEM_COUNT = 5;
    private static final int MENU_ITEM_SHARE = 36;
    private static final int TYPE_VOICE = 37;
    private static final int TYPE_FILE = 38;
    private static final int TYPE_GIF = 39;
    private final float defaultSize;
    private final float maxImageWidth;
    private final float maxImageHeight;
    private final float minImageWidth;
    private final float minHeight;
    private String sessionId;
    /**
     * 会话的对象
     */
    private final QfConversation conversation;
    /**
     * Starts as null, so getReplyHelper returns null until this field is assigned; callers must
     * check.
     */
    private VoicePlayer voicePlayer = null;

    public String getSessionId() {
        return sessionId;
    }

    public QfConversation getConversation() {
        return conversation;
    }

    /**
     * Callback that hands over two related strings together, first and second, in that order.
     */
    public interface OnTextPairListener {
        void onTextPair(String first, String second);
    }

    /**
     * A non-static inner class, so creating one needs an adapter instance (adapter.new
     * ImageSize()). Width and height are in the same units that fitImageSize compares against
     * defaultSize and the max/min limits.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

    /**
     * Fits a picture's pixel size into the chat bubble, keeping its aspect ratio. It writes the
     * result back into the same ImageSize and returns that object, so the caller's instance is
     * changed. Landscape pictures are sized by width and portrait or square ones by height.
     * Negative sizes are not handled.
     */
    public ImageSize fitImageSize(ImageSize imgSize) {

        float w = imgSize.width;
        float h = imgSize.height;
        // A zero width or height is replaced by defaultSize, so the ratio below never divides by
        // zero. With both zero the picture is treated as a square of defaultSize.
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
            float rate = w / h;
            // The cutoff is inclusive here but exclusive in the portrait branch. A 400x200 picture
            // (ratio exactly 2) stays at defaultSize width, while a 200x400 picture switches to
            // maxImageHeight.
            if (rate <= 2) {
                targetW = defaultSize;
                // Example: with defaultSize 200, a 300x200 picture has ratio 1.5 and becomes 200
                // wide by about 133 high.
                targetH = targetW / rate;
            } else {
                // Very wide pictures take the full maxImageWidth. Example: with maxImageWidth 240,
                // a 400x100 picture has ratio 4, so its height is 60.
                targetW = maxImageWidth;
                targetH = targetW / rate;
                // The height is raised to at least minImageWidth, so a thin strip stays tappable.
                // After this the aspect ratio is no longer kept.
                if (targetH < minImageWidth) {
                    targetH = minImageWidth;
                }
            }
        } else {
            // Square pictures land here with ratio 1, so both sides become defaultSize.
            float rate = h / w;
            if (rate < 2) {
                targetH = defaultSize;
                targetW = targetH / rate;
            } else {
                // Example: with maxImageHeight 240, a 100x500 picture has ratio 5, so its width is
                // 48 before the minHeight floor below.
                targetH = maxImageHeight;
                targetW = targetH / rate;
                // The width is raised to at least minHeight. Like the height floor above, this can
                // distort very tall pictures.
                if (targetW < minHeight) {
                    targetW = minHeight;
                }
            }
        }
        // Writes into the argument rather than a new object, so a caller reusing one ImageSize
        // across items must read it before the next call.
        imgSize.height = targetH;
        imgSize.width = targetW;
        return imgSize;
    }

    /**
     * A clickable span that keeps the theme's link color but removes the underline. onClick here
     * does nothing, so a click only has an effect if a subclass overrides it.
     */
    public class NoUnderlineSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            // Uses the paint's own linkColor, so the text follows the current theme's link color.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Every holder looks its views up by id in the inflated row layout. An id that is not in that
     * layout leaves its field null, so each holder must be paired with the layout that defines all
     * its ids.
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

    public class RecallViewHolder extends BaseView {
        public TextView timeText;
        public TextView recallText;

        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            recallText = itemView.findViewById(R.id.tv_recall);
        }
    }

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
            // Uses row_sent_pic like SentCmdPairViewHolder, so both layouts must share that id.
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
        }
    }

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
            // This received-side holder reads iv_send_Picture and row_sent_pic, so its layout must
            // define those ids, not the receive-side ones used by ReceivedPictureHolder.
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

    public static class ReceivedFileHolder extends RecyclerView.ViewHolder {
        public TextView timestampText;
        public TextView nameText;
        public ImageView avatar;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ProgressBar sendingProgress;
        /**
         * Also filled from sdv_gif, the same id as in SentFileHolder; it is null if the
         * received-file layout lacks that view.
         */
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
        public ImageView headImage;

        /**
         * 图片内容，需要根据图片大小调整
         */
        public ImageView contentImage;

        /**
         * 图片大小
         */
        public TextView sizeText;

        public TextView lengthText;

        public ImageView statusButton;

        /**
         * 时间
         */
        public TextView timeText;

        public ImageView coverImage;

        /**
         * 进度条
         */
        public ProgressBar progressBar;
        /**
         * 进度
         */
        public TextView percentText;
        /**
         * 消息的状态
         */
        public ImageView statusIcon;
        /**
         * 消息已读
         */
        public TextView ackText;
        /**
         * 消息送达
         */
        public TextView deliveredText;

        public SentImageHolder(View itemView) {
            super(itemView);
            // This layout uses tv_time and sdv_head where most other rows use timestamp and
            // iv_userhead. Binding code must use this holder's field names, not assume the shared
            // ids.
            timeText = itemView.findViewById(R.id.tv_time);
            headImage = itemView.findViewById(R.id.sdv_head);
            contentImage = itemView.findViewById(R.id.chatting_content_iv);
            sizeText = itemView.findViewById(R.id.chatting_size_iv);
            lengthText = itemView.findViewById(R.id.chatting_length_iv);
            statusButton = (ImageView) itemView.findViewById(R.id.chatting_status_btn);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentText = itemView.findViewById(R.id.percentage);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            coverImage = itemView.findViewById(R.id.sdv_cover);
        }
    }

    public static class ReceivedImageHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView timestampText;
        public ImageView avatar;
        /**
         * 图片内容，需要根据图片大小调整
         */
        public ImageView contentImage;

        /**
         * 图片大小
         */
        public TextView sizeText;

        public TextView lengthText;
        public ImageView coverImage;

        public ImageView statusButton;

        public ReceivedImageHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_receive_name);
            timestampText = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            contentImage = itemView.findViewById(R.id.chatting_content_iv);
            sizeText = itemView.findViewById(R.id.chatting_size_iv);
            lengthText = itemView.findViewById(R.id.chatting_length_iv);
            statusButton = (ImageView) itemView.findViewById(R.id.chatting_status_btn);
            coverImage = itemView.findViewById(R.id.sdv_cover);
        }
    }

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

    public static class SentVoiceHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView headImage;

        public RelativeLayout voiceRow;
        public ImageView voiceIcon;
        public TextView lengthText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;

        public SentVoiceHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            headImage = itemView.findViewById(R.id.sdv_head);
            voiceRow = itemView.findViewById(R.id.ll_voice);
            voiceIcon = itemView.findViewById(R.id.iv_voice);
            lengthText = itemView.findViewById(R.id.tv_length);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Non-static because it needs the enclosing adapter to get a Context for its inner list.
     * KeywordReplyHolder and MixedItemHolder rely on the same thing.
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
            // The inner list does not scroll on its own, and nested scrolling is turned off, so a
            // drag moves the outer chat list. The layout manager is set before the adapter so the
            // first layout pass has one.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(ChatActivityAdapter.getContext(ChatActivityAdapter.this)));
            recyclerView.setNestedScrollingEnabled(false);
            // One item adapter is created per holder and kept for its whole life. Binding should
            // update it through getTemplateAdapter instead of replacing it, so recycled holders
            // keep their wiring.
            templateAdapter = new TemplateItemAdapter(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            recyclerView.setAdapter(templateAdapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }

    }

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

            // Views are looked up through BaseView.getView, unlike RecallViewHolder, which extends
            // BaseView but calls findViewById directly.
            timestampText = getView(R.id.timestamp);
            avatar = getView(R.id.iv_userhead);
            nameText = getView(R.id.tv_receive_name);
            pictureRow = getView(R.id.row_recv_pic);
            messageRow = getView(R.id.ll_received_message);
            keywordList = getView(R.id.rlv_keyword_list);
            // Each holder gets its own layout manager and adapter. A RecyclerView's layout manager
            // cannot be shared with another list.
            keywordLayoutManager = new LinearLayoutManager(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            keywordList.setLayoutManager(keywordLayoutManager);
            keywordAdapter = new KeyWordReplyAdapter(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            keywordList.setAdapter(keywordAdapter);
        }


    }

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
            // The divider decoration is added once here. Decorations add up on a RecyclerView, so
            // adding it again during bind would stack extra dividers on recycled holders.
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(ChatActivityAdapter.getContext(ChatActivityAdapter.this)));
            // Turned off so the inner list lays out fully inside the message and does not take
            // scroll gestures from the chat list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedAdapter);
        }

        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }

    /**
     * May return null; see voicePlayer.
     */
    public VoicePlayer getReplyHelper() {
        return voicePlayer;
    }

}
