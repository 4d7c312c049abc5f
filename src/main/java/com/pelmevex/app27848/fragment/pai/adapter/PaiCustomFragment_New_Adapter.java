/*
 * A RecyclerView adapter that always reports zero items, so its list stays empty.
 */
package com.pelmevex.app27848.fragment.pai.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The custom Pai list: its fragment gives it no data yet, so it holds no rows.
 */
public class PaiCustomFragment_New_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;

    public PaiCustomFragment_New_Adapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With getItemCount fixed at 0, RecyclerView never asks for a holder, so reaching this
        // line throws to flag it.
        throw new IllegalStateException("no rows");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
