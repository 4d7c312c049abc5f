/*
 * Holds a copy of the keywords and shows each one as a plain TextView; a tap passes that row's
 * entity to the listener set on the adapter.
 */
package com.pelmevex.app27848.activity.Chat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

/** The keywords of a keyword-reply push; tapping one hands it to the listener. */
public class KeyWordReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnKeywordClickListener {
        void onClick(KeyWordReplyEntity keyword);
    }

    private final Context mContext;
    private final List<KeyWordReplyEntity> items = new ArrayList<>();
    private OnKeywordClickListener listener;

    public KeyWordReplyAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<KeyWordReplyEntity> data) {
        // Copies into the adapter's own list, so null simply clears it and later changes to the
        // caller's list do not affect the rows.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnKeywordClickListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; each row is a bare TextView
        // built in code.
        return new RecyclerView.ViewHolder(new TextView(mContext)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final KeyWordReplyEntity item = items.get(position);
        ((TextView) holder.itemView).setText(item.getKeyword());
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still gets taps; with
            // none set, taps are ignored.
            if (listener != null) {
                listener.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
