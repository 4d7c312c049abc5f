/*
 * Lays the entity's items out in a grid three columns wide. Each cell shows a title and a
 * description and opens that item's link when tapped. getItemCount takes the cell count from the
 * items list, onCreateViewHolder inflates the text grid layout into a BaseView, and
 * onBindModuleViewHolder fills the cell at the given position by view id.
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
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowTextGridEntity;

import common.app.core.router.UrlRouter;

/**
 * Text grid module (2106): three a row.
 */
public class InfoFlowTextGridAdapter extends QfModuleAdapter<InfoFlowTextGridEntity, BaseView> {
    private Context mContext;
    private InfoFlowTextGridEntity entity;

    public InfoFlowTextGridAdapter(Context context, InfoFlowTextGridEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Three columns: seven items fill rows of 3, 3 and 1, and the last row is left partly
        // empty.
        return new GridLayoutHelper(3);
    }

    @Override
    public InfoFlowTextGridEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A null items list counts as no cells, so onBindModuleViewHolder is never asked to read
        // it.
        return entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1108;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_text_grid, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull BaseView holder, int position, int offset) {
        // The position indexes straight into items, so it must stay below getItemCount. The final
        // local lets the listener keep this bind's item.
        final InfoFlowTextGridEntity.ItemsBean item = entity.getItems().get(position);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_desc, item.getDesc());
        // Each rebind replaces the listener, so a reused cell opens the link of the item now
        // shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, item.getDirect(), false);
            }
        });
    }
}
