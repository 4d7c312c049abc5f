/*
 * Lists one entity's tasks as stacked rows, each with a title and a description, and opens an
 * item's own link when its row is tapped. getItemCount sizes the list from the entity's items.
 * onCreateViewHolder builds a TasksViewHolder that looks up its two text views once, and
 * onBindModuleViewHolder copies the item at the given position into them. Binding relies on the
 * position staying below getItemCount, which holds while the items list is unchanged.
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
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowTasksEntity;

import common.app.core.router.UrlRouter;

/**
 * Tasks module (216).
 */
public class InfoFlowTasksAdapter extends QfModuleAdapter<InfoFlowTasksEntity, InfoFlowTasksAdapter.TasksViewHolder> {
    private Context mContext;
    private InfoFlowTasksEntity entity;

    public InfoFlowTasksAdapter(Context context, InfoFlowTasksEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowTasksEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A null items list gives zero rows, so nothing is bound. For example, three items give
        // three rows at positions 0 to 2.
        return entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one view type, so any recycled TasksViewHolder fits any position.
        return 1104;
    }

    @NonNull
    @Override
    public InfoFlowTasksAdapter.TasksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoFlowTasksAdapter.TasksViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_tasks, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull InfoFlowTasksAdapter.TasksViewHolder holder, int position, int offset) {
        // The item is kept in a final local so the click listener below holds the item of this
        // bind, not a later one.
        final InfoFlowTasksEntity.ItemsBean item = entity.getItems().get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvDesc.setText(item.getDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, item.getDirect(), false);
            }
        });
    }

    /**
     * Holds the views of one row. The fields are filled once in the constructor, so each bind only
     * sets text.
     */
    public static class TasksViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvDesc;

        public TasksViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
