/*
 * Builds the dating home list from a DataEntity as a sequence of module adapters on a virtual
 * layout. bindEntity clears the modules, keeps the ext item and adds every top module. It then
 * appends a synthetic type-0 module that wraps the ext item, and refreshes. buildExtraAdapters
 * turns a type-154 module into a header adapter and the type-0 module into an info adapter. Both
 * adapters take the header and ext item held in fields, so the info adapter gets whichever header
 * was parsed most recently.
 */
package com.pelmevex.app27848.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.entity.home.DataEntity;
import com.pelmevex.app27848.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app27848.entity.home.ExtItemEntity;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app27848.base.module.QfModuleAdapter;

import java.util.List;

public class DatingHomeAdapter extends BaseQfDelegateAdapter {
    /**
     * Last header parsed from a type-154 module; the info adapter reuses it, and bindEntity does
     * not clear it.
     */
    public DatingHomeHeaderEntity header;
    /**
     * Parsed from the first top module only, whatever its type; read through getTopHeader.
     */
    public DatingHomeHeaderEntity topHeader;
    public ExtItemEntity extItem;

    public DatingHomeAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    @Override
    public void buildExtraAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        DatingHomeInfoAdapter infoAdapter;
        DatingHomeHeaderAdapter headerAdapter;
        switch (moduleItemEntity.getType()) {
            case 0:
                // No info adapter is added when getExt returned null and there is no ext section.
                if (extItem != null) {
                    infoAdapter = new DatingHomeInfoAdapter(context, extItem, header, getRecycledViewPool());
                    adapters.add(infoAdapter);
                }
                break;
            case 154:
                header = parseEntity(moduleItemEntity.getData(), DatingHomeHeaderEntity.class);
                if (header != null) {
                    //预加载一个view
                    getRecycledViewPool().setMaxRecycledViews(1048, 10);
                    headerAdapter = new DatingHomeHeaderAdapter(context, header, extItem, getRecycledViewPool());
                    adapters.add(headerAdapter);
                }
                break;
        }
    }

    public void bindEntity(DataEntity dataEntity) {
        getModuleAdapters().clear();
        //这部分的总列表信息
        extItem = dataEntity.getExt();

        //前部推荐信息，保存数据。并add to adapters
        List<ModuleItemEntity> topModuleList = dataEntity.getTop();
        if (topModuleList != null && !topModuleList.isEmpty()) {
            ModuleItemEntity topModuleItemEntity = topModuleList.get(0);
            topHeader = parseEntity(topModuleItemEntity.getData(), DatingHomeHeaderEntity.class);
            for (int i = 0; i < topModuleList.size(); i++) {
                addItem(topModuleList.get(i));
            }
        }

        dataEntity.getHead();

        // Added after all top modules; the ext item is stored both here and in extItem, and case 0
        // reads extItem.
        ModuleItemEntity item = new ModuleItemEntity();
        item.setData(extItem);
        item.setType(0);
        addItem(item);

        //给adapter设置数据
        refreshAdapters(getModuleAdapters());
        notifyDataSetChanged();
    }

    public DatingHomeHeaderEntity getTopHeader() {
        return topHeader;
    }
}
