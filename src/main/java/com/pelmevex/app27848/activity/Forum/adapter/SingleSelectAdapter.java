/*
 * Lists the given MultiLevelEntity items as text rows and reports a tapped row's position to an
 * optional listener. The list is kept by reference, so the count and content follow whatever it
 * holds when the RecyclerView asks.
 */
package com.pelmevex.app27848.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.qianfanyun.base.entity.forum.MultiLevelEntity;

import java.util.List;

/**
 * The options of a single-choice field, one row each.
 */
public class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.SelectViewHolder> {

    private Context mContext;
    private List<MultiLevelEntity> items;
    /**
     * Optional, and it may be set at any time, since it is read when a row is tapped rather than
     * when the row is bound.
     */
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public SingleSelectAdapter(Context context, List<MultiLevelEntity> items) {
        mContext = context;
        this.items = items;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_single_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectViewHolder holder, int position) {
        // Each row shows only the item's content text.
        holder.tv_content.setText(items.get(position).getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read from the holder at tap time, not taken from the bind
                    // argument, so it stays correct after rows move; for a row already removed,
                    // RecyclerView reports NO_POSITION (-1).
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public static class SelectViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;

        public SelectViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
