/*
 * Builds the classify list screen out of vlayout module adapters. appendDataEntity resets the
 * module list, puts the ad adapter first and then adds each feed item. appendFeed adds further
 * pages without clearing. buildExtraAdapters turns one feed module into its typed adapter by type
 * code. It marks items already viewed using clickedIds, so setClickedIds must run before the items
 * are built for those marks to apply. Each append ends by handing the module list to
 * refreshAdapters and notifying a full data change.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.classify.entity.ClassifyItemEntity;
import com.pelmevex.app27848.classify.entity.ClassifyListEntity;
import com.pelmevex.app27848.classify.entity.ClassifyStatisticsEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表适配器
 */

public class ClassifyListAdapter extends BaseQfDelegateAdapter {

    public ClassifyListAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /**
     * mDataEntity must be non-null, because getFeed is called on it directly. The ad adapter gets
     * this adapter and the same module list, so its close button can remove itself from both.
     */
    public void appendDataEntity(ClassifyListEntity.DataEntity mDataEntity) {
        // Clearing first guarantees that the ad adapter sits at index 0, ahead of every feed item.
        getModuleAdapters().clear();
        //add ad adapter
        ClassifyListAdAdapter adAdapter = new ClassifyListAdAdapter(context, mDataEntity, this, getModuleAdapters());
        getModuleAdapters().add(adAdapter);

        // A null or empty feed still leaves the ad row in place, and it sets the footer state
        // directly.
        if (mDataEntity.getFeed() != null && mDataEntity.getFeed().size() > 0) {
            List<ModuleItemEntity> entities = mDataEntity.getFeed();
            for (int i = 0; i < entities.size(); i++) {
                addItem(entities.get(i));
            }
        } else {
            // no more data
            setFooterState(1105);
        }

        refreshAdapters(getModuleAdapters());
        notifyDataSetChanged();
    }

    /**
     * A null list adds nothing but still refreshes and notifies. Unlike appendDataEntity, an empty
     * page does not change the footer state.
     */
    public void appendFeed(List<ModuleItemEntity> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                addItem(list.get(i));
            }
        }
        refreshAdapters(getModuleAdapters());
        notifyDataSetChanged();
    }

    /**
     * Ids of items the user has already viewed. These are read only while item adapters are built,
     * so already built items are not re-marked when this list changes.
     */
    public List<Integer> clickedIds = new ArrayList<>();

    //已浏览过的帖子
    public void setClickedIds(List<Integer> ids) {
        // The list is replaced rather than merged. For example, a call with [5, 9] after an
        // earlier call with [1] leaves exactly [5, 9].
        clickedIds.clear();
        clickedIds.addAll(ids);
    }

    public final boolean isClicked(int id) {
        // The null and size checks only shortcut contains; an empty list gives false for every id.
        if (clickedIds != null && clickedIds.size() > 0 && clickedIds.contains(id)) {
            return true;
        }
        return false;
    }
    @Override
    public void buildExtraAdapters(List<QfModuleAdapter> list, ModuleItemEntity moduleItemEntity) {
        // module types: 301 statistics, 311-316 classify items
        switch (moduleItemEntity.getType()) {
            // A type code outside 301 and 311 to 316 adds no adapter, and so does data that
            // parseEntity returns as null; such modules are silently dropped. Each built adapter
            // takes the module's line value and is appended in feed order.
            case 301:
                ClassifyStatisticsEntity statisticsEntity = parseEntity(moduleItemEntity.getData(), ClassifyStatisticsEntity.class);
                if (statisticsEntity != null) {
                    QfModuleAdapter<ClassifyStatisticsEntity, ClassifyStatisticsAdapter.ViewHolder> statisticsAdapter =
                            new ClassifyStatisticsAdapter(context, statisticsEntity);
                    statisticsAdapter.setLine(moduleItemEntity.getLine());
                    getModuleAdapters().add(statisticsAdapter);
                }
                break;
            case 311:
                ClassifyItemEntity pai = parseEntity(moduleItemEntity.getData(), ClassifyItemEntity.class);
                if (pai != null) {
                    // The viewed flag is set on the entity before it is wrapped, so the adapter
                    // sees it at bind time. For example, with clickedIds [42], an item whose
                    // info_id is 42 is built with clicked set to true.
                    pai.setClicked(isClicked(pai.getInfo_id()));
                    QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> paiAdapter = new ClassifyPaiAdapter(context, pai);
                    paiAdapter.setLine(moduleItemEntity.getLine());
                    getModuleAdapters().add(paiAdapter);
                }
                break;
            case 312:
                ClassifyItemEntity secondHouse = parseEntity(moduleItemEntity.getData(), ClassifyItemEntity.class);
                if (secondHouse != null) {
                    secondHouse.setClicked(isClicked(secondHouse.getInfo_id()));
                    QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> secondHouseAdapter = new SecondHouseAdapter(context, secondHouse);
                    secondHouseAdapter.setLine(moduleItemEntity.getLine());
                    getModuleAdapters().add(secondHouseAdapter);
                }
                break;
            case 314:
                ClassifyItemEntity recruit = parseEntity(moduleItemEntity.getData(), ClassifyItemEntity.class);
                if (recruit != null) {
                    recruit.setClicked(isClicked(recruit.getInfo_id()));
                    QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> recruitAdapter = new RecruitAdapter(context, recruit);
                    recruitAdapter.setLine(moduleItemEntity.getLine());
                    getModuleAdapters().add(recruitAdapter);
                }
                break;
            // This case is listed after 314, but switch order does not matter here; code 313 still
            // maps to HouseKeepAdapter.
            case 313:
                ClassifyItemEntity houseKeep = parseEntity(moduleItemEntity.getData(), ClassifyItemEntity.class);
                if (houseKeep != null) {
                    houseKeep.setClicked(isClicked(houseKeep.getInfo_id()));
                    QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> houseKeepAdapter = new HouseKeepAdapter(context, houseKeep);
                    houseKeepAdapter.setLine(moduleItemEntity.getLine());
                    getModuleAdapters().add(houseKeepAdapter);
                }
                break;
            case 315:
                ClassifyItemEntity carpool = parseEntity(moduleItemEntity.getData(), ClassifyItemEntity.class);
                if (carpool != null) {
                    carpool.setClicked(isClicked(carpool.getInfo_id()));
                    QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> carpoolAdapter = new CarpoolAdapter(context, carpool);
                    carpoolAdapter.setLine(moduleItemEntity.getLine());
                    getModuleAdapters().add(carpoolAdapter);
                }
                break;
            case 316:
                ClassifyItemEntity oneImage = parseEntity(moduleItemEntity.getData(), ClassifyItemEntity.class);
                if (oneImage != null) {
                    oneImage.setClicked(isClicked(oneImage.getInfo_id()));
                    QfModuleAdapter<ClassifyItemEntity,
                            RecyclerView.ViewHolder> oneImageAdapter =
                            new HomeOneImageAdapter(context, oneImage);
                    oneImageAdapter.setLine(moduleItemEntity.getLine());
                    getModuleAdapters().add(oneImageAdapter);
                }
                break;
        }
    }
}
