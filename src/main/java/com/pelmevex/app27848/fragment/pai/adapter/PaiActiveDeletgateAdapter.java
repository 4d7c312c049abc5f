/*
 * Builds on BaseQfDelegateAdapter, passing the activity, the shared view pool and the layout
 * manager straight through, and adds no adapters of its own.
 */
package com.pelmevex.app27848.fragment.pai.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/** The module list of a tab's 24-hour active page. */
public class PaiActiveDeletgateAdapter extends BaseQfDelegateAdapter {

    public PaiActiveDeletgateAdapter(Activity activity, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(activity, recycledViewPool, layoutManager);
    }

    /**
     * Adds nothing to moduleAdapters for any item.
     */
    @Override
    public void buildExtraAdapters(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity itemEntity) {
    }

    /** Shows a tab's reloaded list. */
    public void updateItem(int tabId, ModuleDataEntity.DataEntity data) {
        // Passes data to the base's setDataEntity, which decides how it is shown.
        setDataEntity(data);
    }
}
