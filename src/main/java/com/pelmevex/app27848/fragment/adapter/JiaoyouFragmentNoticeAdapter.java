/*
 * Feeds a single row into a vlayout page: a plain linear layout helper, one item of view type 2108
 * inflated from item_jiaoyou_notice, and the entity's text set on the notice view when bound.
 * getModuleData hands back the same entity the adapter was given.
 */
package com.pelmevex.app27848.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.entity.home.DatingAnnouncementEntity;

/**
 * The dating page's announcement block (module 2108).
 */
public class JiaoyouFragmentNoticeAdapter extends QfModuleAdapter<DatingAnnouncementEntity, BaseView> {
    private Context mContext;
    private DatingAnnouncementEntity entity;

    public JiaoyouFragmentNoticeAdapter(Context context, DatingAnnouncementEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public DatingAnnouncementEntity getModuleData() {
        // The constructor's entity is returned without change; it is also what binding reads the
        // text from.
        return entity;
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the entity holds; binding calls entity.getText(), so the entity
        // has to be non-null.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same fixed view type, since there is only one row.
        return 2108;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_jiaoyou_notice, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull BaseView holder, int position, int offset) {
        holder.setText(R.id.tv_notice_jiaoyou, entity.getText());
    }
}
