/*
 * Shows the chat panel's extra options as icon-and-title cells built from a list of option strings
 * given to setData, and passes the tapped option string to the OptionClickListener set with
 * setListener. The option string itself chooses the icon in onBindViewHolder. For the gift option,
 * a per-user boolean in KeyValueStore, keyed by "chat_gift" plus the current uid, decides whether
 * the red dot shows. The first click on that option stores true, so the dot stays hidden for that
 * user afterwards.
 */
package com.pelmevex.app27848.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;

import java.util.List;

import com.pelmevex.app27848.util.UserManager;
import common.kit.util.store.KeyValueStore;

/**
 * 聊天更多选项适配器
 *
 */

public class ChatMoreOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setData is called; getItemCount reports zero items for null, so onBindViewHolder
     * never runs against a null list.
     */
    private List<String> data; //数据列表
    private Context context;
    /**
     * Optional. When it is null, clicks still update the gift flag; only the callback is skipped.
     */
    private OptionClickListener listener;
    public ChatMoreOptionAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The same string is both the visible title and the switch key, matched by exact equality.
        // An option not named in any case gets its title, but no icon background is set here.
        final String option = data.get(position);
        OptionViewHolder optionHolder = (OptionViewHolder) holder;
        optionHolder.titleText.setText(option);
        switch (option) {
            case "位置":
                optionHolder.itemIcon.setBackground(context.getResources().getDrawable(R.drawable.chat_location_selector));
                break;
            case "图片":
                optionHolder.itemIcon.setBackground(context.getResources().getDrawable(R.drawable.chat_image_selector));
                break;
            case "拍摄":
                optionHolder.itemIcon.setBackground(context.getResources().getDrawable(R.drawable.chat_takepic_selector));
                break;
            case "文件":
                optionHolder.itemIcon.setBackground(context.getResources().getDrawable(R.drawable.chat_file_selector));
                break;
            case "视频":
                optionHolder.itemIcon.setBackground(context.getResources().getDrawable(R.drawable.chat_video_selector));
                break;
            case "礼物":
                optionHolder.itemIcon.setBackground(context.getResources().getDrawable(R.drawable.chat_gift_selector));
                // 每个用户首次看到礼物入口时显示红点
                if (!KeyValueStore.getInstance().getBoolean("chat_gift" + UserManager.getInstance().getUid(), false)) {
                    optionHolder.redCircle.setVisibility(View.VISIBLE);
                } else {
                    optionHolder.redCircle.setVisibility(View.GONE);
                }
                break;
            case "红包":
                optionHolder.itemIcon.setBackground(context.getResources().getDrawable(R.drawable.chat_red_packet_selector));
                break;
        }


        // A new listener is set on every bind, replacing the one from the holder's previous
        // position, so the captured option always belongs to the row now shown.
        optionHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (option.equals("礼物")) {
                    // The flag is read again at click time, so the write and the hiding of the dot
                    // happen only on the first click; later clicks only forward the option.
                    if (!KeyValueStore.getInstance().getBoolean("chat_gift" + UserManager.getInstance().getUid(), false)) {
                        KeyValueStore.getInstance().putBoolean("chat_gift" + UserManager.getInstance().getUid(), true);
                        optionHolder.redCircle.setVisibility(View.GONE);
                    }
                }
                // Runs after the flag update, so a listener that reads the gift flag already sees
                // true.
                if (listener != null) {
                    listener.onOptionSelected(option);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against parent for its layout params but not attached (false),
        // because RecyclerView attaches it itself.
        return new OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_more_option, parent, false));
    }

    /**
     * Keeps the given list reference and redraws every cell; passing null empties the panel.
     */
    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Looks up the icon, title and red-dot views once per inflated cell so binds reuse them.
     */
    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemIcon;
        public TextView titleText;
        public ImageView redCircle;
        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            itemIcon = itemView.findViewById(R.id.iv_item_chat_more_option);
            titleText = itemView.findViewById(R.id.tv_item_chat_more_option);
            redCircle = itemView.findViewById(R.id.red_circle_item_chat_more_option);
        }
    }

    /**
     * Receives the exact option string that was shown and tapped.
     */
    public interface OptionClickListener {
        void onOptionSelected(String option);
    }
}
