/*
 * Lays out a text topic module as a vertical run of rows, one per item of the entity. Each row
 * shows the item's title and description, and a tap opens the item's direct link through
 * UrlRouter. The row count, the view type, holder creation and binding all read the same entity.
 * Each row is inflated from item_text_topic into the nested holder, which finds its two text views
 * once.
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
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.entity.infoflowmodule.TextTopicEntiy;

import common.app.core.router.UrlRouter;

/**
 * Text topic module (217).
 */
public class TextTopicAdapter extends QfModuleAdapter<TextTopicEntiy, TextTopicAdapter.TextTopicViewHolder> {
    private Context mContext;
    /**
     * Kept for the adapter's whole life. Count and bind read its items list at each call, so they
     * follow whatever list it holds at that moment.
     */
    private TextTopicEntiy entity;

    public TextTopicAdapter(Context context, TextTopicEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public TextTopicEntiy getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so bind is never asked for a row and can read the list
        // without a null check.
        return entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the fixed type 1026, so onCreateViewHolder ignores viewType and
        // always inflates the same layout.
        return 1026;
    }

    @NonNull
    @Override
    public TextTopicAdapter.TextTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextTopicAdapter.TextTopicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_topic, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull TextTopicAdapter.TextTopicViewHolder holder, int position, int offset) {
        final TextTopicEntiy.ItemsBean item = entity.getItems().get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvDesc.setText(item.getDesc());
        // Each bind sets a new listener. A recycled row therefore opens the link of its current
        // item, which is captured as final above, never the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, item.getDirect(), false);
            }
        });
    }

    /**
     * Finds the title and description views once, when the row view is built, so each bind only
     * has to set text.
     */
    public static class TextTopicViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvDesc;

        public TextTopicViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
