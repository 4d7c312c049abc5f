/*
 * Binds each CategoryDetailEntity in the list to a row of the given layout. The base adapter calls
 * convert once per row. The name goes into tv_name and the logo url into sdv_image.
 */
package com.pelmevex.app27848.classify.adapter;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app27848.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app27848.classify.entity.CategoryDetailEntity;

import common.kit.util.StringUtils;

import java.util.List;

public class SelectClassifyAdapter extends BaseQuickAdapter<CategoryDetailEntity> {
    public SelectClassifyAdapter(int layoutResId, List<CategoryDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CategoryDetailEntity entity) {
        // The name is set as returned, with no null fallback.
        baseViewHolder.setText(R.id.tv_name, entity.getName());
        // The logo is set when non-empty. Otherwise the image is cleared so a recycled row shows no previous image.
        if (!StringUtils.isEmpty(entity.getLogo())) {
            baseViewHolder.setImageUrl(R.id.sdv_image, entity.getLogo());
        } else {
            baseViewHolder.setImageUrl(R.id.sdv_image, "");
        }
    }
}
