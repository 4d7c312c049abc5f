/*
 * Shows reading records in a RecyclerView. setData replaces the adapter's own list and redraws it.
 * Each row binds a NovelRecord's cover URL through ImageLoader and its book name as text.
 * RecordViewHolder finds the two views once for each inflated row.
 */
package com.pelmevex.app27848.activity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.ImageLoader;

import lib.base.core.pangolin.novel.NovelRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The novels the user has read: cover and name.
 */
public class NovelReadRecordAdapter extends RecyclerView.Adapter<NovelReadRecordAdapter.RecordViewHolder> {

    private final Activity mContext;
    /**
     * The adapter's own list, which setData clears and refills instead of holding the caller's
     * list.
     */
    private final List<NovelRecord> records = new ArrayList<>();

    public NovelReadRecordAdapter(Activity context) {
        mContext = context;
    }

    public void setData(List<NovelRecord> list) {
        records.clear();
        // list must not be null, because addAll throws on a null collection.
        records.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_novel_read_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        NovelRecord record = records.get(position);
        // The cover is requested on every bind, so a recycled row is pointed at this record's URL
        // and not the previous one.
        ImageLoader.INSTANCE.loadImage(holder.cover, record.getCoverUrl());
        holder.name.setText(record.getBookName());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name;

        RecordViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
