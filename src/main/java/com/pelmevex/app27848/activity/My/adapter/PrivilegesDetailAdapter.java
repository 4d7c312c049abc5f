/*
 * Shows each string of its list as a bare text row created in code. getItemCount and
 * onBindViewHolder read the same list, which starts empty, so the RecyclerView asks for one row
 * per element present.
 */
package com.pelmevex.app27848.activity.My.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The membership's privileges, one line each (the screen gives it none). */
public class PrivilegesDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<String> list = new ArrayList<>();

    public PrivilegesDetailAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No padding or layout params are set here, so the row takes whatever params its layout
        // manager supplies.
        return new RecyclerView.ViewHolder(new TextView(mContext)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position));
    }
}
