/*
 * Copies the given lines and shows each one as a plain TextView reading key, a full-width colon,
 * then value.
 */
package com.pelmevex.app27848.activity.Chat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/** The labelled lines of a template push, one "key: value" row each. */
public class TemplateItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<ServicePushTemplateEntity.SettingEntity> items = new ArrayList<>();

    public TemplateItemAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ServicePushTemplateEntity.SettingEntity> data) {
        items.clear();
        // data must be non-null, because addAll throws on null after the list has already been
        // cleared.
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Empty anonymous subclass because ViewHolder is abstract; rows have no layout file.
        return new RecyclerView.ViewHolder(new TextView(mContext)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServicePushTemplateEntity.SettingEntity item = items.get(position);
        ((TextView) holder.itemView).setText(item.getKey() + "\uff1a" + item.getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
