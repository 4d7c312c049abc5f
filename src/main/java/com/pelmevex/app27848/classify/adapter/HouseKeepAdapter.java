/*
 * Shows one housekeeping post as a single row of view type 313. ClassifyRowAdapter supplies
 * layout, binding and taps, and wraps this plain BaseViewHolder at bind.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;
import android.view.View;

import com.pelmevex.app27848.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app27848.classify.entity.ClassifyItemEntity;

/**
 * A housekeeping-service post (module 313).
 */
public class HouseKeepAdapter extends ClassifyRowAdapter<BaseViewHolder> {

    public HouseKeepAdapter(Context context, ClassifyItemEntity entity) {
        super(context, entity, 313);
    }

    @Override
    public BaseViewHolder createHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }
}
