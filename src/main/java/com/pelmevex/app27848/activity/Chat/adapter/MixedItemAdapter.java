/*
 * Copies the given items and shows each title as a plain TextView; a tap opens that item's direct
 * link through UrlRouter. ItemDivider adds one pixel below every row, including the last.
 */
package com.pelmevex.app27848.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;

import java.util.ArrayList;
import java.util.List;

import common.app.core.router.UrlRouter;

/** The items below the first one of a mixed push: a title each, opening its link. */
public class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<ServicePushMixedEntity> items = new ArrayList<>();

    public MixedItemAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ServicePushMixedEntity> data) {
        items.clear();
        // data must be non-null, because addAll throws on null, and by then the list has already
        // been cleared.
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(mContext)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ServicePushMixedEntity item = items.get(position);
        ((TextView) holder.itemView).setText(item.getTitle());
        // item is captured at each bind, so a recycled view always opens the link of the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> UrlRouter.openUrl(mContext, item.getDirect(), false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One pixel of space between items. */
    public static class ItemDivider extends RecyclerView.ItemDecoration {
        public ItemDivider(Context context) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom gets the 1 pixel of space; left, top and right stay 0.
            outRect.set(0, 0, 0, 1);
        }
    }
}
