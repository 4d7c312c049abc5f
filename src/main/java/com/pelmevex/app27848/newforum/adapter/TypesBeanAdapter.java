/*
 * Shows each TypesBean as a plain TextView chip, coloured by the bean's select flag. A tap sets
 * the flag on the tapped bean only, redraws every chip and sends that bean's type id to the
 * callback. The flags live on the beans in the caller's list, so the selection survives rebinding.
 */
package com.pelmevex.app27848.newforum.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import lib.base.common.callback.data.DataCallback;

/**
 * The board's thread types as chips; one is selected at a time and its id goes to the callback.
 */
public class TypesBeanAdapter extends RecyclerView.Adapter<TypesBeanAdapter.ViewHolder> {
    private final List<TypesBean> mList;
    private final DataCallback<Integer> mCallback;

    public TypesBeanAdapter(List<TypesBean> list, DataCallback<Integer> callback) {
        this.mList = list;
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // These padding values are raw pixels, not dp.
        textView.setPadding(24, 8, 24, 8);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TypesBean bean = mList.get(position);
        holder.textView.setText(bean.getTypename());
        holder.textView.setTextColor(bean.isSelect() ? Color.parseColor("#1E90FF") : Color.parseColor("#666666"));
        holder.textView.setOnClickListener(v -> {
            for (TypesBean item : mList) {
                // Beans are compared by reference, so exactly one bean ends up selected even if
                // two share a type id.
                item.setSelect(item == bean);
            }
            notifyDataSetChanged();
            mCallback.getData(bean.getTypeid());
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no chips, so onBindViewHolder is never reached with it.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
