/*
 * Renders an InfoFlowSmallPicCardEntity's items as a two-column grid of cards with an image, title
 * and description, and each card opens its item's link when tapped. getItemCount sizes the grid
 * from the entity's list, and onCreateViewHolder inflates a card and caches its three views in
 * SmallPicCardViewHolder. onBindModuleViewHolder fills the card at a position from that same list.
 */
package com.pelmevex.app27848.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowSmallPicCardEntity;

import common.app.core.router.UrlRouter;

/**
 * Small picture card module (2042): two a row.
 */
public class InfoFlowSmallPicCardAdapter extends QfModuleAdapter<InfoFlowSmallPicCardEntity, InfoFlowSmallPicCardAdapter.SmallPicCardViewHolder> {
    private Context mContext;
    private InfoFlowSmallPicCardEntity entity;

    public InfoFlowSmallPicCardAdapter(Context context, InfoFlowSmallPicCardEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // There are two cards per row, so five items give rows of 2, 2 and 1.
        return new GridLayoutHelper(2);
    }

    @Override
    public InfoFlowSmallPicCardEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no card is created and bind does not index it.
        return entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every card shares this view type, since all of them use one layout.
        return 1032;
    }

    @NonNull
    @Override
    public InfoFlowSmallPicCardAdapter.SmallPicCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoFlowSmallPicCardAdapter.SmallPicCardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_small_pic_card, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull InfoFlowSmallPicCardAdapter.SmallPicCardViewHolder holder, int position, int offset) {
        // The item is final so the listener below captures the item for this card.
        final InfoFlowSmallPicCardEntity.ItemsBean item = entity.getItems().get(position);
        ImageLoader.INSTANCE.loadImage(holder.ivImage, item.getImage());
        holder.tvTitle.setText(item.getTitle());
        holder.tvDesc.setText(item.getDesc());
        // The listener is replaced on each bind so a reused card opens the item it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, item.getDirect(), false);
            }
        });
    }

    public static class SmallPicCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvTitle;
        public TextView tvDesc;

        /**
         * Each view is looked up once per holder, and the layout must contain iv_image, tv_title
         * and tv_desc or binding hits a null field.
         */
        public SmallPicCardViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
