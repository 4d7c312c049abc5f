/*
 * Keeps the head modules of a forum board page on BaseQfDelegateAdapter. cleanData passes straight
 * to clearModules, and setData hands the given list as a whole to setItems. buildExtraAdapters
 * adds nothing, so no item type gets an adapter from this class; every row comes from what the
 * base builds.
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
 * The head modules of a forum board page.
 */
public class ForumPlateHeadDelegateAdapter extends BaseQfDelegateAdapter {

    public ForumPlateHeadDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledPool, VirtualLayoutManager layoutManager) {
        super(context, recycledPool, layoutManager);
    }

    public void cleanData() {
        clearModules();
    }

    public void setData(List<ModuleItemEntity> head) {
        setItems(head);
    }

    /**
     * Adds no adapter for any item, whatever its type.
     */
    @Override
    public void buildExtraAdapters(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity itemEntity) {
    }
}
