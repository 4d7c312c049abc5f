/*
 * Holds a BaiduInfolEntity as module data for a vlayout feed while adding no rows to that feed.
 * The module still reports a layout helper, a view type and its entity through getModuleData, but
 * its zero count keeps the holder methods idle.
 */
package com.pelmevex.app27848.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.entity.BaiduInfolEntity;

/**
 * Baidu content module (2202). The Baidu content SDK is not in this build, so the module shows no row.
 */
public class InfoFlowBaiduInfoAdapter extends QfModuleAdapter<BaiduInfolEntity, InfoFlowBaiduInfoAdapter.BaiduInfoViewHolder> {
    private Context mContext;
    private BaiduInfolEntity entity;

    public InfoFlowBaiduInfoAdapter(Context context, BaiduInfolEntity entity, RecyclerView.RecycledViewPool recycledViewPool, BaseQfDelegateAdapter delegateAdapter) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single-column helper for a module that currently lays out nothing.
        return new LinearLayoutHelper();
    }

    @Override
    public BaiduInfolEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A fixed count of zero means RecyclerView never asks this adapter for a holder or a bind,
        // whatever the entity holds.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1036;
    }

    @NonNull
    @Override
    public BaiduInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // If a row were ever requested, it would be the empty item layout.
        return new BaiduInfoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_empty, parent, false));
    }

    /**
     * There is nothing to bind, because the holder keeps no views of its own.
     */
    @Override
    public void onBindModuleViewHolder(@NonNull BaiduInfoViewHolder holder, int position, int offset) {
    }

    public static class BaiduInfoViewHolder extends RecyclerView.ViewHolder {
        public BaiduInfoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
