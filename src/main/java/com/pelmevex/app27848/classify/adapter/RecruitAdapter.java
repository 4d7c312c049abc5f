/*
 * Shows one job post as a single row of view type 314. ClassifyRowAdapter supplies layout, binding
 * and taps, and wraps this plain BaseViewHolder at bind.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;
import android.view.View;

import com.pelmevex.app27848.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app27848.classify.entity.ClassifyItemEntity;

/**
 * A job post (module 314).
 */
public class RecruitAdapter extends ClassifyRowAdapter<BaseViewHolder> {

    public RecruitAdapter(Context context, ClassifyItemEntity entity) {
        super(context, entity, 314);
    }

    @Override
    public BaseViewHolder createHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }
}
