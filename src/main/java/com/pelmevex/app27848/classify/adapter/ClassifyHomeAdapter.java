/*
 * Extends the delegate adapter to turn two module types from the module data into list sections.
 * Type 301 becomes a statistics section and type 316 a single-image item section, each given its
 * module's line value. The adapter also owns a search-bar adapter, recreated on every
 * setDataEntity, and a list of clicked info ids that marks item entities as read when they are
 * built. Position-based setters let the caller patch the image or title of an item section already
 * in the list.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.classify.entity.ClassifyItemEntity;
import com.pelmevex.app27848.classify.entity.ClassifyStatisticsEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassifyHomeAdapter extends BaseQfDelegateAdapter {
    public ClassifyHomeSearchAdapter searchAdapter;
    /**
     * Stays -1 when the three-argument constructor is used, and is passed unchanged to each item
     * section.
     */
    public int spanCount = -1;
    public List<Integer> clickedIds;

    public ClassifyHomeAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager virtualLayoutManager) {
        super(context, pool, virtualLayoutManager);
        clickedIds = new ArrayList<>();
    }


    public ClassifyHomeAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager virtualLayoutManager, int spanCount) {
        super(context, pool, virtualLayoutManager);
        this.spanCount = spanCount;
        clickedIds = new ArrayList<>();
    }

    public void setSearchCompact(final boolean compact){
        if(searchAdapter != null){
            searchAdapter.setCompact(compact);
        }
    }

    @Override
    public void setDataEntity(ModuleDataEntity.DataEntity data) {
        // A fresh search adapter is made before the data is handed to the parent, so its compact
        // flag starts false again and any setSearchCompact call has to be repeated after new data.
        searchAdapter = new ClassifyHomeSearchAdapter(context);
        super.setDataEntity(data);
    }

    @Override
    public void buildExtraAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity entity) {
        if (entity == null) {
            return;
        }
        // Types other than 301 and 316 are ignored here, and an entry whose parsed entity is null
        // adds nothing.
        switch (entity.getType()) {
            case 301:
                ClassifyStatisticsEntity statisticsEntity = parseEntity(entity.getData(), ClassifyStatisticsEntity.class);
                if (statisticsEntity != null) {
                    ClassifyStatisticsAdapter statisticsAdapter = new ClassifyStatisticsAdapter(context,
                            statisticsEntity);
                    statisticsAdapter.setLine(entity.getLine());
                    adapters.add(statisticsAdapter);
                }
                break;
            case 316:
                ClassifyItemEntity itemEntity = parseEntity(entity.getData(),
                        ClassifyItemEntity.class);
                if (itemEntity != null) {
                    // The clicked state is copied when the section is built, so clicked ids must
                    // be set before this runs; later setClickedIds calls do not touch sections
                    // already built.
                    itemEntity.setClicked(isClicked(itemEntity.getInfo_id()));
                    // adapters.size() gives the new section's index in the list being built, for
                    // example 0 for the first section added.
                    HomeOneImageAdapter imageAdapter = new HomeOneImageAdapter(context, itemEntity, spanCount, adapters.size());
                    imageAdapter.setLine(entity.getLine());
                    adapters.add(imageAdapter);
                }
                break;
        }
    }

    /**
     * Copies the given ids into the existing list rather than keeping the caller's list; a null
     * argument throws from addAll.
     */
    public void setClickedIds(List<Integer> clickedIds){
        this.clickedIds.clear();
        this.clickedIds.addAll(clickedIds);
    }

    /**
     * position indexes the module adapter list, and entries that are not item sections are left
     * alone.
     */
    public void setItemImage(int position, String image){
        if(getModuleAdapters().get(position) instanceof HomeOneImageAdapter){
            ((HomeOneImageAdapter)getModuleAdapters().get(position)).setImage(image);
        }
    }

    public void setItemTitle(int position, String title){
        if(getModuleAdapters().get(position) instanceof HomeOneImageAdapter){
            ((HomeOneImageAdapter)getModuleAdapters().get(position)).setTitle(title);
        }
    }

    /**
     * contains boxes infoId to an Integer and compares by value, so an id present in clickedIds
     * returns true, while an empty or null list returns false.
     */
    public final boolean isClicked(int infoId){
        if(clickedIds != null && clickedIds.size() > 0){
            if(clickedIds.contains(infoId)){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }
}
