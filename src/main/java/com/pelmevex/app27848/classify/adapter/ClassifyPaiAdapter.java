/*
 * Shows one picture-sharing post as a single row of view type 311. Layout, binding and taps come
 * from ClassifyRowAdapter, which wraps this plain BaseViewHolder for binding.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;
import android.view.View;

import com.pelmevex.app27848.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app27848.classify.entity.ClassifyItemEntity;

/**
 * A classified post of the picture-sharing kind (module 311).
 */
public class ClassifyPaiAdapter extends ClassifyRowAdapter<BaseViewHolder> {

    public ClassifyPaiAdapter(Context context, ClassifyItemEntity entity) {
        super(context, entity, 311);
    }

    @Override
    public BaseViewHolder createHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }
}
