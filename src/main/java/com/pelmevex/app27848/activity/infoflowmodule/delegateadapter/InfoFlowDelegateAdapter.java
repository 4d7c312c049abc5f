/*
 * Runs the info-flow module list entirely on BaseQfDelegateAdapter. buildExtraAdapters adds no
 * adapters of its own, and canLoadMore passes the base's hasLoadMore on to outside callers
 * unchanged.
 */
package com.pelmevex.app27848.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * The info-flow module list: the module types of the base switch, nothing extra, and the footer.
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter {

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    @Override
    public void buildExtraAdapters(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity itemEntity) {
    }

    public boolean canLoadMore() {
        return hasLoadMore();
    }
}
