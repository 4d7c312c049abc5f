/*
 * Keeps a selection of goods rows for a BaseQuickAdapter, seeded with the ids of goods chosen
 * earlier. Those ids wait in chosenIds until a matching row is bound or selectPendingGoods sweeps
 * the whole data list. Each match is then moved into selectedGoods. A tap toggles one row's
 * membership, redraws every row and hands the same live list to the listener. getSelectedGoods
 * also returns that live list, after its own sweep.
 */
package com.pelmevex.app27848.newforum.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.entity.live.LiveGoodsEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods rows; a tap selects or unselects one (at most 10), goods already chosen start selected.
 */
public class AddGoodsAdapter extends BaseQuickAdapter<ForumItemEntity, BaseView> {

    /**
     * Only a tap checks this cap. With 10 goods selected, tapping an unselected row changes
     * nothing, but the rows are still redrawn and the listener is still called.
     */
    private static final int MAX_COUNT = 10;
    private final List<ForumItemEntity> selectedGoods = new ArrayList<>();
    private final List<String> chosenIds = new ArrayList<>();
    private final GoodsSelectListener goodsSelectListener;

    public AddGoodsAdapter(List<LiveGoodsEntity> hasChooseList, int layoutResId, List<ForumItemEntity> data, GoodsSelectListener listener) {
        super(layoutResId, data);
        goodsSelectListener = listener;
        if (hasChooseList != null) {
            for (LiveGoodsEntity goods : hasChooseList) {
                chosenIds.add(goods.id);
            }
        }
    }

    public List<ForumItemEntity> getSelectedGoods() {
        selectPendingGoods();
        return selectedGoods;
    }

    private void selectPendingGoods() {
        for (ForumItemEntity entity : getData()) {
            // remove returns true only while the id is still pending, so a good that convert has
            // already moved in is not added a second time.
            if (chosenIds.remove(entity.id)) {
                selectedGoods.add(entity);
            }
        }
    }

    @Override
    public void convert(@NonNull BaseView helper, final ForumItemEntity item) {
        // Binding a row whose id is pending selects it and reports the grown list at once, so the
        // listener can be called from inside binding.
        if (chosenIds.remove(item.id)) {
            selectedGoods.add(item);
            goodsSelectListener.goodsSelect(selectedGoods);
        }
        helper.setText(R.id.tv_goods_title, item.content);
        helper.setVisible(R.id.iv_goods_select, selectedGoods.contains(item));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sweep runs first so that pending goods on rows not yet bound are in the list
                // before the count is compared with MAX_COUNT.
                selectPendingGoods();
                if (selectedGoods.contains(item)) {
                    selectedGoods.remove(item);
                } else if (selectedGoods.size() < MAX_COUNT) {
                    selectedGoods.add(item);
                }
                notifyDataSetChanged();
                goodsSelectListener.goodsSelect(selectedGoods);
            }
        });
    }

    public interface GoodsSelectListener {
        void goodsSelect(List<ForumItemEntity> selectedGoods);
    }
}
