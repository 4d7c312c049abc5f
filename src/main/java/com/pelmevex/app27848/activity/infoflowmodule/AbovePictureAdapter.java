/*
 * Draws a module's items as single-column picture rows in a vlayout-backed feed. Each row shows an
 * image, a title and a description, and opens its link when tapped. The entity passed in is both
 * the data source and what getModuleData returns, so counting and binding read its item list on
 * every call. onCreateLayoutHelper picks the one-column layout, getItemViewType gives every row
 * one fixed type, and onBindModuleViewHolder fills the views that AbovePictureViewHolder found
 * once.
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
import com.pelmevex.app27848.entity.infoflowmodule.AbovePictureEntiy;

import common.app.core.router.UrlRouter;

/**
 * Above picture module (2041).
 */
public class AbovePictureAdapter extends QfModuleAdapter<AbovePictureEntiy, AbovePictureAdapter.AbovePictureViewHolder> {
    private Context mContext;
    private AbovePictureEntiy entity;

    public AbovePictureAdapter(Context context, AbovePictureEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One item per row, in the order of the entity's items.
        return new LinearLayoutHelper();
    }

    @Override
    public AbovePictureEntiy getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A null item list counts as empty, so binding, which calls getItems() without a check, is
        // never reached for such a module.
        return entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same constant, so all of this module's rows come from one
        // holder kind and one layout.
        return 1025;
    }

    @NonNull
    @Override
    public AbovePictureAdapter.AbovePictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AbovePictureAdapter.AbovePictureViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_above_picture, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull AbovePictureAdapter.AbovePictureViewHolder holder, int position, int offset) {
        final AbovePictureEntiy.ItemsBean item = entity.getItems().get(position);
        ImageLoader.INSTANCE.loadImage(holder.ivImage, item.getImage());
        holder.tvTitle.setText(item.getTitle());
        holder.tvDesc.setText(item.getDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row is the tap target, and it routes by the item's direct string.
                UrlRouter.openUrl(mContext, item.getDirect(), false);
            }
        });
    }

    public static class AbovePictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvTitle;
        public TextView tvDesc;

        public AbovePictureViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
