/*
 * Collects the feed items of each loaded page and shows them in a two-column staggered grid,
 * followed by one footer that spans both columns. setData starts over and addData appends, while
 * setFooterState redraws only the footer row. Each item's data is read as a fastjson JSONObject
 * for its title, author and cover. The footer text follows the state codes 1103 to 1106.
 */
package com.pelmevex.app27848.fragment.adapter.column;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

import common.kit.util.StringUtils;

/**
 * The topic column's two-column grid: one card (cover, title, author) per feed item, then a footer.
 */
public class ColumnTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private final Context mContext;
    /**
     * Feed items from every page loaded since the last setData.
     */
    private final List<ModuleItemEntity> items = new ArrayList<>();
    /**
     * Starts at 1104, which the default branch shows as the load-more text.
     */
    private int footerState = 1104;

    public ColumnTopicAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ModuleDataEntity.DataEntity data) {
        items.clear();
        addData(data);
    }

    public void addData(ModuleDataEntity.DataEntity data) {
        if (data != null && data.getFeed() != null) {
            items.addAll(data.getFeed());
        }
        // Notifies even when the page has no feed, so setData(null) still clears the grid.
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer always sits at index items.size(): with 10 items it is position 10 of 11.
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty grid still shows it at position 0.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(inflater.inflate(R.layout.item_column_topic, parent, false));
        }
        View footer = inflater.inflate(R.layout.item_column_footer, parent, false);
        // Wrapping the inflated parameters keeps the layout's width and height; setting full span
        // makes the footer stretch across both columns instead of filling just one.
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(footer.getLayoutParams());
        params.setFullSpan(true);
        footer.setLayoutParams(params);
        return new FooterViewHolder(footer);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            Object data = items.get(position).getData();
            // Data may already be a JSONObject; otherwise JSON.toJSON turns it into its JSON form,
            // so the same keys can be read either way.
            JSONObject item = data instanceof JSONObject ? (JSONObject) data : (JSONObject) JSON.toJSON(data);
            itemHolder.tv_title.setText(item.getString("title"));
            itemHolder.tv_user.setText(item.getString("author"));
            String cover = item.getString("cover");
            // An empty cover skips the image load.
            if (!StringUtils.isEmpty(cover)) {
                ImageLoader.INSTANCE.loadImage(itemHolder.iv_cover, cover);
            }
        } else {
            TextView footer = ((FooterViewHolder) holder).tv_footer;
            // 1103 shows loading, 1105 no more, 1106 the retry text; any other code, 1104
            // included, shows load more.
            switch (footerState) {
                case 1103:
                    footer.setText(R.string.footer_loading);
                    break;
                case 1105:
                    footer.setText(R.string.footer_nomore);
                    break;
                case 1106:
                    footer.setText(R.string.footer_again);
                    break;
                default:
                    footer.setText(R.string.footer_loadmore);
                    break;
            }
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_title;
        TextView tv_user;

        ItemViewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_user = itemView.findViewById(R.id.tv_user);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tv_footer;

        FooterViewHolder(View itemView) {
            super(itemView);
            tv_footer = itemView.findViewById(R.id.tv_footer);
        }
    }
}
