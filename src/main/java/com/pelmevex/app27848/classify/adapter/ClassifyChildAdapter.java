/*
 * Lists category names as selectable rows and reports a tap by passing the tapped row's current
 * adapter position to a single listener set from outside. The items list is kept by reference, so
 * it must be non-null, and changes to it show only after the caller notifies the adapter.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.classify.entity.CategoryDetailEntity;

import java.util.List;

public class ClassifyChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CategoryDetailEntity> items;
    public Context context;

    public ClassifyChildAdapter(Context context, List<CategoryDetailEntity> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates SelectViewHolder.
        final SelectViewHolder viewHolder = (SelectViewHolder) holder;

        viewHolder.contentView.setText(items.get(position).getName());
        viewHolder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time rather than using the captured
                // position, so the index stays correct after items move. setOnItemClickListener
                // must be called before any tap, since listener is used here without a null check.
                listener.onItemClick(v, viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_type, parent, false));
    }


    public static class SelectViewHolder extends RecyclerView.ViewHolder{
        public TextView contentView;
        public LinearLayout selectLayout;
        public SelectViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            selectLayout = itemView.findViewById(R.id.ll_select_content);
            ImageView singleSelector = itemView.findViewById(R.id.iv_select);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){

        this.listener = listener;
    }
}
