/*
 * Lists an InfoFlowRollNoticeEntity's notices one per line, and each row shows a title and a
 * description and opens its notice's link when tapped. getItemCount takes the count from the
 * entity's list, and onCreateViewHolder inflates a row and caches its two text views in
 * RollNoticeViewHolder. onBindModuleViewHolder fills them for a position.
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
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowRollNoticeEntity;

import common.app.core.router.UrlRouter;

/**
 * Notice module (206): one notice a line.
 */
public class InfoFlowRollNoticeAdapter extends QfModuleAdapter<InfoFlowRollNoticeEntity, InfoFlowRollNoticeAdapter.RollNoticeViewHolder> {
    private Context mContext;
    private InfoFlowRollNoticeEntity entity;

    public InfoFlowRollNoticeAdapter(Context context, InfoFlowRollNoticeEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Each notice takes its own line, so three notices give three stacked rows.
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowRollNoticeEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // There are no rows when the list is null, so bind is not asked to index a missing list.
        return entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type for every row, since each uses the same layout.
        return 1103;
    }

    @NonNull
    @Override
    public InfoFlowRollNoticeAdapter.RollNoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoFlowRollNoticeAdapter.RollNoticeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_roll_notice, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull InfoFlowRollNoticeAdapter.RollNoticeViewHolder holder, int position, int offset) {
        // The notice is final so the listener captures the notice bound here.
        final InfoFlowRollNoticeEntity.ItemsBean item = entity.getItems().get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvDesc.setText(item.getDesc());
        // The listener is replaced on each bind so a reused row opens its current notice.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, item.getDirect(), false);
            }
        });
    }

    public static class RollNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvDesc;

        /**
         * The text views are found once per holder, and both ids must exist in the layout or bind
         * hits null.
         */
        public RollNoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
