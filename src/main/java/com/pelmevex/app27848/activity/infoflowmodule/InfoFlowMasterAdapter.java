/*
 * Renders an InfoFlowMasterEntity's items as a four-column grid of picture-and-title cells, and
 * each cell routes to its own link on tap. The base class calls onCreateLayoutHelper for the grid
 * and getItemCount to size it. It then calls onCreateViewHolder to inflate a cell and
 * onBindModuleViewHolder to fill the cell at a position, and all of them read the one entity given
 * to the constructor.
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
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowMasterEntity;

import common.app.core.router.UrlRouter;

/**
 * Master module (211): recommended users, four a row.
 */
public class InfoFlowMasterAdapter extends QfModuleAdapter<InfoFlowMasterEntity, InfoFlowMasterAdapter.MasterViewHolder> {
    private Context mContext;
    private InfoFlowMasterEntity entity;

    public InfoFlowMasterAdapter(Context context, InfoFlowMasterEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Cells fill rows four at a time, so ten items make rows of 4, 4 and 2.
        return new GridLayoutHelper(4);
    }

    @Override
    public InfoFlowMasterEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A null item list counts as zero cells, so the module shows nothing and bind is not asked
        // for a position.
        return entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1003;
    }

    @NonNull
    @Override
    public InfoFlowMasterAdapter.MasterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoFlowMasterAdapter.MasterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_master, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull InfoFlowMasterAdapter.MasterViewHolder holder, int position, int offset) {
        final InfoFlowMasterEntity.ItemsBean item = entity.getItems().get(position);
        ImageLoader.INSTANCE.loadImage(holder.ivImage, item.getImage());
        holder.tvTitle.setText(item.getTitle());
        // The listener is replaced on every bind so a recycled cell opens the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, item.getDirect(), false);
            }
        });
    }

    public static class MasterViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvTitle;

        /**
         * Both views are found once per holder, and the layout must contain both ids or binding
         * hits a null field.
         */
        public MasterViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
