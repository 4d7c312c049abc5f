/*
 * Lists greeting texts as plain text rows and turns a tap on a row into an event on the app bus.
 * setData swaps in the target uid and the greetings together. Each row's click reads the adapter's
 * current uid and source, plus the id of the greeting bound to that row.
 */
package com.pelmevex.app27848.wedgit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;

import java.util.List;

/**
 * Greeting texts to send to one user (uid); tapping one posts a PaiGreetEvent tagged with the
 * screen (source) that opened the list.
 */
public class PaiGreetAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * The caller's list object is used directly, so setData clears and refills that same list.
     */
    private final List<PaiHiEntity.PaiHiData> entries;
    private final String source;
    /**
     * This field is read at click time, so after setData even rows that are already bound post the
     * new uid.
     */
    private int uid;

    public PaiGreetAdpater(Context context, List<PaiHiEntity.PaiHiData> entries, String source) {
        this.mContext = context;
        this.entries = entries;
        this.source = source;
    }

    public void setData(int uid, List<PaiHiEntity.PaiHiData> data) {
        this.uid = uid;
        entries.clear();
        // A null data list leaves the adapter empty.
        if (data != null) {
            entries.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(mContext);
        // This is 12 dp converted to pixels and truncated; at density 2.5 it is 30 px on every
        // side.
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The subclass is empty and anonymous because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PaiHiEntity.PaiHiData data = entries.get(position);
        ((TextView) holder.itemView).setText(data.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getBus().post(new PaiGreetEvent(source, uid, data.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
