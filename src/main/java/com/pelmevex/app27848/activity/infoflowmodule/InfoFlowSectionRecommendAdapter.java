/*
 * Shows an InfoFlowSectionRecommendEntity's items as a three-column grid of image-and-title cells,
 * and each cell opens its item's link on tap. The base class sizes the grid through getItemCount
 * and creates cells through onCreateViewHolder, which caches the two views in
 * SectionRecommendViewHolder. It fills each position in onBindModuleViewHolder from the entity
 * given to the constructor.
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
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowSectionRecommendEntity;

import common.app.core.router.UrlRouter;

/**
 * Section recommend module (214): boards, three a row.
 */
public class InfoFlowSectionRecommendAdapter extends QfModuleAdapter<InfoFlowSectionRecommendEntity, InfoFlowSectionRecommendAdapter.SectionRecommendViewHolder> {
    private Context mContext;
    private InfoFlowSectionRecommendEntity entity;

    public InfoFlowSectionRecommendAdapter(Context context, InfoFlowSectionRecommendEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // There are three cells per row, so nine items give three full rows and ten add a fourth
        // row of 1.
        return new GridLayoutHelper(3);
    }

    @Override
    public InfoFlowSectionRecommendEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A null item list counts as zero, so bind is not asked to index it.
        return entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // All cells share this view type because they use one layout.
        return 1005;
    }

    @NonNull
    @Override
    public InfoFlowSectionRecommendAdapter.SectionRecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoFlowSectionRecommendAdapter.SectionRecommendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_section_recommend, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull InfoFlowSectionRecommendAdapter.SectionRecommendViewHolder holder, int position, int offset) {
        // The item is final so the click listener can capture this position's item.
        final InfoFlowSectionRecommendEntity.ItemsBean item = entity.getItems().get(position);
        ImageLoader.INSTANCE.loadImage(holder.ivImage, item.getImage());
        holder.tvTitle.setText(item.getTitle());
        // The listener is set on every bind so a recycled cell routes to the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, item.getDirect(), false);
            }
        });
    }

    public static class SectionRecommendViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvTitle;

        /**
         * Views are found once per holder, and the layout must define iv_image and tv_title or
         * bind dereferences null.
         */
        public SectionRecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
