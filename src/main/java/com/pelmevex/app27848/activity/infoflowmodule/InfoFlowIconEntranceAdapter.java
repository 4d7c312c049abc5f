/*
 * Shows an icon-entrance entity's items in a five-column VirtualLayout grid, using
 * InfoFlowIconEntranceViewHolder for the image and title views. onCreateViewHolder inflates the
 * icon layout into that holder. The bind step loads each item's image, sets its title and sends a
 * click to the item's direct link through UrlRouter. The item list drives both the cell count and
 * every bind.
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
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import common.app.core.router.UrlRouter;

/**
 * Icon entrance module (201): a grid of icons, five a row.
 */
public class InfoFlowIconEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {
    private Context mContext;
    private InfoFlowIconEntranceEntity entity;

    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Five columns: seven items give one full row of five and a second row of two.
        return new GridLayoutHelper(5);
    }

    @Override
    public InfoFlowIconEntranceEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells, so no bind ever calls get(position) on it.
        return entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for every icon, so holders can move between any of this module's cells.
        return 1000;
    }

    @NonNull
    @Override
    public InfoFlowIconEntranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoFlowIconEntranceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_icon_entrance, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull InfoFlowIconEntranceViewHolder holder, int position, int offset) {
        // The final item is what the click listener captures, so a tap opens the link of the item
        // bound last to this holder.
        final InfoFlowIconEntranceEntity.ItemsBean item = entity.getItems().get(position);
        ImageLoader.INSTANCE.loadImage(holder.ivImage, item.getImage());
        holder.tvTitle.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, item.getDirect(), false);
            }
        });
    }
}
