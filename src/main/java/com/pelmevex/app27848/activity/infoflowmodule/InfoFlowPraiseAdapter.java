/*
 * Lists an InfoFlowPraiseEntity's items one per line as text rows of title and description, and
 * each row opens its item's link when tapped. Rows are counted from the entity's item list and
 * bound through BaseView by view id, with no image.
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
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowPraiseEntity;

import common.app.core.router.UrlRouter;

/**
 * Praise module (141).
 */
public class InfoFlowPraiseAdapter extends QfModuleAdapter<InfoFlowPraiseEntity, BaseView> {
    private Context mContext;
    private InfoFlowPraiseEntity entity;

    public InfoFlowPraiseAdapter(Context context, InfoFlowPraiseEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear layout puts each item on its own row.
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowPraiseEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so bind is not asked to index it.
        return entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share this view type, since they inflate one layout.
        return 1106;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated layout must contain tv_title and tv_desc, the ids bound below.
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_praise, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull BaseView holder, int position, int offset) {
        // The item is final so the listener below captures this row's item.
        final InfoFlowPraiseEntity.ItemsBean item = entity.getItems().get(position);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_desc, item.getDesc());
        // The listener is set anew on each bind so a recycled row opens the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, item.getDirect(), false);
            }
        });
    }
}
