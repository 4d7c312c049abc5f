/*
 * A vlayout module that renders one row per entry of the ExtItemEntity's items list, each row
 * showing that entry's title and value. The row count is read from the entity on every call, so it
 * always matches the current list.
 */
package com.pelmevex.app27848.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app27848.entity.home.ExtItemEntity;

/**
 * Dating home page info section: one title/value row per profile item.
 */
public class DatingHomeInfoAdapter extends QfModuleAdapter<ExtItemEntity, BaseView> {
    private Context mContext;
    private ExtItemEntity entity;

    public DatingHomeInfoAdapter(Context context, ExtItemEntity entity, DatingHomeHeaderEntity header, RecyclerView.RecycledViewPool pool) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ExtItemEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A null items list gives zero rows, so onBind is never reached in that case.
        return entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one fixed view type.
        return 1049;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_dating_home_info, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull BaseView holder, int position, int offset) {
        // position indexes items directly, which holds because the count is items.size().
        ExtItemEntity.InfoItem item = entity.getItems().get(position);
        holder.setText(R.id.tv_title_dating_info, item.getTitle());
        holder.setText(R.id.tv_value_dating_info, item.getValue());
    }
}
