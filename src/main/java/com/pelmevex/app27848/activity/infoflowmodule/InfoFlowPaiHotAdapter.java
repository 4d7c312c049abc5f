/*
 * Renders an InfoFlowPaiHotEntity's items as a three-column grid of cells with a picture, title
 * and description, and each cell opens its item's link on tap. The base class sizes the grid from
 * getItemCount and asks onBindModuleViewHolder to fill each position from the same entity passed
 * in at construction.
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
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowPaiHotEntity;

import common.app.core.router.UrlRouter;

/**
 * Hot pai module (213): three a row.
 */
public class InfoFlowPaiHotAdapter extends QfModuleAdapter<InfoFlowPaiHotEntity, BaseView> {
    private Context mContext;
    private InfoFlowPaiHotEntity entity;

    public InfoFlowPaiHotAdapter(Context context, InfoFlowPaiHotEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // There are three cells per row, so seven items give rows of 3, 3 and 1.
        return new GridLayoutHelper(3);
    }

    @Override
    public InfoFlowPaiHotEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A null item list means zero cells, so bind is not asked to index a missing list.
        return entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one view type, since every cell uses the same layout.
        return 1011;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_pai_hot, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull BaseView holder, int position, int offset) {
        final InfoFlowPaiHotEntity.ItemsBean item = entity.getItems().get(position);
        // The cast assumes the view with id iv_image in this layout is an ImageView.
        ImageLoader.INSTANCE.loadImage((ImageView) holder.getView(R.id.iv_image), item.getImage());
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_desc, item.getDesc());
        // The listener is set on each bind so a reused cell routes to the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, item.getDirect(), false);
            }
        });
    }
}
