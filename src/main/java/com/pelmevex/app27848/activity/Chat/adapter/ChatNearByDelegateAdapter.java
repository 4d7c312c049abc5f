/*
 * Builds feed modules for the nearby-people screen on top of BaseQfDelegateAdapter. It returns
 * false from shouldBuildAdapters, and in buildExtraAdapters it appends one
 * InfoFlowNearByPeopleAdapter for a module entity of type 141 whose data parses. Entities of any
 * other type add nothing here.
 */
package com.pelmevex.app27848.activity.Chat.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.qianfan.module.adapter.nearby.InfoFlowNearByPeopleAdapter;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app27848.base.module.QfModuleAdapter;

import java.util.List;

public class ChatNearByDelegateAdapter extends BaseQfDelegateAdapter {
    public ChatNearByDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    @Override
    public boolean shouldBuildAdapters() {
        return false;
    }

    @Override
    public void buildExtraAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        // 141 为附近的人列表类型
        if (moduleItemEntity.getType() == 141) {
            // If parsing yields null, the module is skipped without adding an adapter.
            InfoFlowNearByPeople item = parseEntity(moduleItemEntity.getData(), InfoFlowNearByPeople.class);
            if (item != null) {
                InfoFlowNearByPeopleAdapter nearByPeopleAdapter = new InfoFlowNearByPeopleAdapter(context, item)
                        .setLine(moduleItemEntity.getLine());
                adapters.add(nearByPeopleAdapter);
            }
        }
    }
}
