/*
 * Shows the head row of a special module: its picture and title, both taken from one entity, with
 * a tap opening the special's link. onCreateViewHolder inflates the top layout into a BaseView,
 * and onBindModuleViewHolder fills it. getItemCount pins the module to one row, and getModuleData
 * exposes the entity the adapter was built with.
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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowSpecialEntity;

import common.app.core.router.UrlRouter;

/**
 * Head of a special module (115): its picture and title above the nested modules.
 */
public class InfoFlowSpecialTopAdapter extends QfModuleAdapter<InfoFlowSpecialEntity, BaseView> {
    private Context mContext;
    private InfoFlowSpecialEntity entity;

    public InfoFlowSpecialTopAdapter(Context context, InfoFlowSpecialEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowSpecialEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A single row, whatever the entity contains.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type for the one row. It differs from the value the foot adapter returns,
        // so the head and foot rows are never given each other's holders.
        return 1140;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_special_top, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull BaseView holder, int position, int offset) {
        // The image URL goes to the shared ImageLoader instance to fill iv_image. The title is set
        // next, without waiting on the load.
        ImageLoader.INSTANCE.loadImage((ImageView) holder.getView(R.id.iv_image), entity.getImage());
        holder.setText(R.id.tv_title, entity.getTitle());
        // The listener is replaced on each bind, so a reused holder always opens the link of the
        // entity bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, entity.getDirect(), false);
            }
        });
    }
}
