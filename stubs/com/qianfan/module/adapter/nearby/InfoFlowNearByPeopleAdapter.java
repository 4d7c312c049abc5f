/*
 * Stand-in for the maker's module library (com.qianfan.module): the nearby-people module of a feed, written from its
 * caller ChatNearByDelegateAdapter. One row: the person's name, signature and distance.
 */
package com.qianfan.module.adapter.nearby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;

public class InfoFlowNearByPeopleAdapter extends QfModuleAdapter<InfoFlowNearByPeople, BaseView> {
    private final Context mContext;
    private final InfoFlowNearByPeople entity;

    public InfoFlowNearByPeopleAdapter(Context context, InfoFlowNearByPeople entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowNearByPeopleAdapter setLine(int line) {
        super.setLine(line);
        return this;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowNearByPeople getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1410;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_no_image, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull BaseView holder, int position, int offset) {
        holder.setText(R.id.tv_title, entity.getUser_name());
        holder.setText(R.id.tv_desc, entity.getUser_sign_message());
        holder.setText(R.id.tv_author, entity.getNear_distance());
    }
}
