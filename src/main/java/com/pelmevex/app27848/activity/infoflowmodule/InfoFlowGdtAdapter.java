/*
 * Holds an ad entity as the module data of a linear DelegateAdapter section that reports no rows.
 * The constructor keeps only the context and the entity. With a count of 0, RecyclerView never
 * calls onCreateViewHolder or the empty bind. GdtRemoveListener declares a callback that takes a
 * line and a gap.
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
import com.pelmevex.app27848.entity.GdtAdEntity;

/**
 * Ad module (501). No ad SDK is in this build: no ad is loaded, so the module shows no row.
 */
public class InfoFlowGdtAdapter extends QfModuleAdapter<GdtAdEntity, InfoFlowGdtAdapter.GdtViewHolder> {
    private Context mContext;
    private GdtAdEntity entity;

    public InfoFlowGdtAdapter(Context context, GdtAdEntity entity, String adType, int line, GdtRemoveListener removeListener) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public GdtAdEntity getModuleData() {
        // Returns the entity passed to the constructor unchanged, so callers can read it even
        // though no row shows.
        return entity;
    }

    @Override
    public int getItemCount() {
        // Zero rows whatever the entity holds, so the section takes no space.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1150;
    }

    @NonNull
    @Override
    public GdtViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GdtViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_empty, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull GdtViewHolder holder, int position, int offset) {
    }

    public static class GdtViewHolder extends RecyclerView.ViewHolder {
        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface GdtRemoveListener {
        void onRemove(int gdtLine, int gap);
    }
}
