/*
 * Adds a placeholder section to the DelegateAdapter with a linear layout, no data and no rows.
 * Because getItemCount is 0, RecyclerView never asks this adapter to create or bind a holder. The
 * empty layout and the empty bind only come into play if that count changes. getModuleData returns
 * null, so any caller reading module data has to allow for that.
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

/**
 * Place holder put once before the friend recommend modules (122); it shows no row.
 */
public class InfoFlowFriendRecommendEmptyAdapter extends QfModuleAdapter<Object, InfoFlowFriendRecommendEmptyAdapter.FriendRecommendEmptyViewHolder> {
    private Context mContext;

    public InfoFlowFriendRecommendEmptyAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public Object getModuleData() {
        return null;
    }

    @Override
    public int getItemCount() {
        // Zero rows keeps the section in the adapter list while taking no space on screen.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // This fixed view type is only consulted if a row existed, and with a count of 0 it never
        // is.
        return 1151;
    }

    @NonNull
    @Override
    public FriendRecommendEmptyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FriendRecommendEmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_empty, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull FriendRecommendEmptyViewHolder holder, int position, int offset) {
    }

    public static class FriendRecommendEmptyViewHolder extends RecyclerView.ViewHolder {
        public FriendRecommendEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
