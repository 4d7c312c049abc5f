/*
 * Shows the saved keywords of one search origin. setData keeps only the entries whose searchFrom
 * equals the origin given to the constructor, in their incoming order. Each row hands its keyword
 * to the listener on tap, so the caller can run that search again.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.wangjing.dbhelper.model.ClassifySearchHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved keywords of one search origin, newest first; a tap searches the keyword again.
 */
public class ClassifySearchHistoryAdapter extends RecyclerView.Adapter<ClassifySearchHistoryAdapter.HistoryHolder> {

    private final Context context;
    /**
     * Compared with each entry's searchFrom in setData; entries from any other origin are dropped.
     */
    private final int searchFrom;
    /**
     * Must be non-null, since every row's click handler calls it directly.
     */
    private final OnHistoryClickListener listener;
    private final List<ClassifySearchHistoryEntity> data = new ArrayList<>();

    public ClassifySearchHistoryAdapter(Context context, int searchFrom, OnHistoryClickListener listener) {
        this.context = context;
        this.searchFrom = searchFrom;
        this.listener = listener;
    }

    /**
     * Replaces the rows rather than appending; an empty list, or one with no entry for this
     * origin, leaves no rows.
     */
    public void setData(List<ClassifySearchHistoryEntity> history) {
        data.clear();
        for (ClassifySearchHistoryEntity entity : history) {
            if (entity.getSearchFrom() == searchFrom) {
                data.add(entity);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(context).inflate(R.layout.item_classify_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        // The keyword is captured at bind time, so a tap searches the text the row shows.
        final String keyword = data.get(position).getKeyword();
        holder.name.setText(keyword);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHistoryClick(keyword);
            }
        });
    }

    public static class HistoryHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public HistoryHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnHistoryClickListener {
        void onHistoryClick(String keyword);
    }
}
