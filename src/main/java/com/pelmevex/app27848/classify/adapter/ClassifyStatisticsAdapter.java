/*
 * Shows one statistics module as a single row in a vlayout list. It holds one
 * ClassifyStatisticsEntity, reports view type 301, and on bind writes one sentence built from the
 * entity's total, today and views counts into the row's text view.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.classify.entity.ClassifyStatisticsEntity;

/**
 * One line of counts (module 301): posts in all, new today, views.
 */
public class ClassifyStatisticsAdapter extends QfModuleAdapter<ClassifyStatisticsEntity, ClassifyStatisticsAdapter.ViewHolder> {

    public Context context;
    /**
     * Read on every bind, so replacing it and refreshing the adapter updates the sentence.
     */
    public ClassifyStatisticsEntity entity;

    public ClassifyStatisticsAdapter(Context context, ClassifyStatisticsEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_classify_statistics, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ClassifyStatisticsEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // The module is always a single line, whatever the counts are.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets type 301; the count of 1 means only position 0 exists.
        return 301;
    }

    @Override
    public void onBindModuleViewHolder(@NonNull ViewHolder holder, int position, int offset) {
        // The counts are concatenated unformatted: total 120, today 5 and views 3400 read as 120
        // posts, 5 new today, 3400 views.
        holder.content.setText("共" + entity.getTotal() + "条信息，今日新增" + entity.getToday() + "条，浏览"
                + entity.getViews() + "次");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
