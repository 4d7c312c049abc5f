/*
 * Draws a content module's items as a two-column grid of cards in a vlayout-backed feed. Each card
 * shows an image, a title and a description, and opens its link when tapped. The entity passed in
 * is both the data source and what getModuleData returns, so counting and binding read its item
 * list on every call. onCreateLayoutHelper sets the grid, getItemViewType gives every cell one
 * fixed type, and onBindModuleViewHolder fills the views that ContentGridViewHolder found once.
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
import com.pelmevex.app27848.entity.infoflowmodule.ContentListEntiy;

import common.app.core.router.UrlRouter;

/**
 * Content module (2201) style 1: a grid, two a row.
 */
public class ContentGridAdapter extends QfModuleAdapter<ContentListEntiy, ContentGridAdapter.ContentGridViewHolder> {
    private Context mContext;
    private ContentListEntiy entity;

    public ContentGridAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Items fill each row left to right, so 5 items make 3 rows and the last cell stands
        // alone.
        return new GridLayoutHelper(2);
    }

    @Override
    public ContentListEntiy getModuleData() {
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
        // Every position returns the same constant, so all cells come from one holder kind and one
        // layout.
        return 1028;
    }

    @NonNull
    @Override
    public ContentGridAdapter.ContentGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContentGridAdapter.ContentGridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_content_grid, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull ContentGridAdapter.ContentGridViewHolder holder, int position, int offset) {
        final ContentListEntiy.ItemsBean item = entity.getItems().get(position);
        ImageLoader.INSTANCE.loadImage(holder.ivImage, item.getImage());
        holder.tvTitle.setText(item.getTitle());
        holder.tvDesc.setText(item.getDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole card is the tap target, and it routes by the item's direct string.
                UrlRouter.openUrl(mContext, item.getDirect(), false);
            }
        });
    }

    public static class ContentGridViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvTitle;
        public TextView tvDesc;

        public ContentGridViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
