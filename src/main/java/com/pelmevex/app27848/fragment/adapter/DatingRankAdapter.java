/*
 * Keeps its own copy of the rows, which setData replaces all at once. It binds each row's rank,
 * avatar, username, desc and num into item_dating_rank through BaseView.
 */
package com.pelmevex.app27848.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.entity.DatingRankEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the dating charm, gift and popularity pages: place, avatar, name, gift name and amount.
 */
public class DatingRankAdapter extends RecyclerView.Adapter<BaseView> {
    private final Context mContext;
    /**
     * setData copies the caller's list into this one, so later changes to the caller's list only
     * show after another setData call.
     */
    private final List<DatingRankEntity.Item> items = new ArrayList<>();

    public DatingRankAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list clears all rows; either way the whole list is redrawn through
     * notifyDataSetChanged.
     */
    public void setData(List<DatingRankEntity.Item> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_dating_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        DatingRankEntity.Item item = items.get(position);
        // The numbers are turned into text with String.valueOf, so rank 3 shows as "3".
        holder.setText(R.id.tv_rank_dating, String.valueOf(item.getRank()));
        ImageLoader.INSTANCE.loadAvatar((ImageView) holder.getView(R.id.iv_avatar_dating_rank), item.getAvatar());
        holder.setText(R.id.tv_name_dating_rank, item.getUsername());
        // A null desc is bound as an empty string.
        holder.setText(R.id.tv_desc_dating_rank, item.getDesc() == null ? "" : item.getDesc());
        holder.setText(R.id.tv_num_dating_rank, String.valueOf(item.getNum()));
    }
}
