/*
 * Shows the entity's text entrances in a grid three columns wide, each cell with a title and a
 * description that opens its own link when tapped. The cell count comes from the items list.
 * onCreateViewHolder inflates the entrance layout into an InfoFlowTxtEntranceViewHolder, and
 * onBindModuleViewHolder fills its tvTitle and tvDesc fields with the item at the given position.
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
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.InfoFlowTxtEntranceViewHolder;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowTxtEntranceEntity;

import common.app.core.router.UrlRouter;

/**
 * Text entrance module (205): three a row.
 */
public class InfoFlowTxtEntranceAdapter extends QfModuleAdapter<InfoFlowTxtEntranceEntity, InfoFlowTxtEntranceViewHolder> {
    private Context mContext;
    private InfoFlowTxtEntranceEntity entity;

    public InfoFlowTxtEntranceAdapter(Context context, InfoFlowTxtEntranceEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Three columns: four entrances give a full row of three and a row of one.
        return new GridLayoutHelper(3);
    }

    @Override
    public InfoFlowTxtEntranceEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A null items list gives zero cells, so the bind below never runs on it.
        return entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // All cells share one view type, so any recycled holder suits any cell.
        return 1102;
    }

    @NonNull
    @Override
    public InfoFlowTxtEntranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoFlowTxtEntranceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_txt_entrance, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull InfoFlowTxtEntranceViewHolder holder, int position, int offset) {
        // The position indexes straight into items and must stay below getItemCount. The final
        // local lets the listener keep this bind's item.
        final InfoFlowTxtEntranceEntity.ItemsBean item = entity.getItems().get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvDesc.setText(item.getDesc());
        // The listener is replaced on each bind, so a reused cell opens the link of the entrance
        // now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, item.getDirect(), false);
            }
        });
    }
}
