/*
 * Builds a tag's feed through BaseQfDelegateAdapter, passing the context, the shared view pool and
 * the VirtualLayoutManager straight to it.
 */
package com.pelmevex.app27848.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/** The module feed of a tag: the common modules only. */
public class TagDetailAdapter extends BaseQfDelegateAdapter {

    public TagDetailAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /**
     * The body is empty, so this class adds no adapter to moduleAdapters for any ModuleItemEntity.
     */
    @Override
    public void buildExtraAdapters(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity itemEntity) {
    }
}
