/*
 * Presents an InfoFlowPictureMixEntity's items as a three-column grid in which each cell shows an
 * image, a title and a description and opens its item's link when tapped. The base class calls
 * getItemCount to size the grid and onBindModuleViewHolder for each position, and both read the
 * entity passed to the constructor. PictureMixViewHolder caches the three views, so binding only
 * sets content.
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
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowPictureMixEntity;

import common.app.core.router.UrlRouter;

/**
 * Picture mix module (203): three a row.
 */
public class InfoFlowPictureMixAdapter extends QfModuleAdapter<InfoFlowPictureMixEntity, InfoFlowPictureMixAdapter.PictureMixViewHolder> {
    private Context mContext;
    private InfoFlowPictureMixEntity entity;

    public InfoFlowPictureMixAdapter(Context context, InfoFlowPictureMixEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Cells fill three per row, so eight items give rows of 3, 3 and 2.
        return new GridLayoutHelper(3);
    }

    @Override
    public InfoFlowPictureMixEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // There are zero cells when the list is null, so bind is not asked to index a missing
        // list.
        return entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type suits every cell, as all of them inflate the same layout.
        return 1101;
    }

    @NonNull
    @Override
    public InfoFlowPictureMixAdapter.PictureMixViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoFlowPictureMixAdapter.PictureMixViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_picture_mix, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull InfoFlowPictureMixAdapter.PictureMixViewHolder holder, int position, int offset) {
        final InfoFlowPictureMixEntity.ItemsBean item = entity.getItems().get(position);
        ImageLoader.INSTANCE.loadImage(holder.ivImage, item.getImage());
        holder.tvTitle.setText(item.getTitle());
        holder.tvDesc.setText(item.getDesc());
        // The listener is set anew on each bind so a reused cell opens the item it now displays.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, item.getDirect(), false);
            }
        });
    }

    public static class PictureMixViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvTitle;
        public TextView tvDesc;

        /**
         * Finding the views here, once, spares each bind a search, and all three ids must exist in
         * the layout.
         */
        public PictureMixViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
