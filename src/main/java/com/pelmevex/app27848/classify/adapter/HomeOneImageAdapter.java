/*
 * Shows one single-picture post through ClassifyRowAdapter with view type 1316. Its holder is
 * already a BaseClassifyViewHolder, so binding needs no wrapper. setImage and setTitle rewrite the
 * entity's varInList in place, create it when it is absent, and refresh the row.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.classify.entity.ClassifyItemEntity;
import com.pelmevex.app27848.classify.entity.VarInListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A classified post with one picture (module 316), on the classified home and in lists.
 */
public class HomeOneImageAdapter extends ClassifyRowAdapter<RecyclerView.ViewHolder> {

    /**
     * Stays -1 when the two-argument constructor is used.
     */
    public int spanCount = -1;
    public int index;

    public HomeOneImageAdapter(Context context, ClassifyItemEntity entity) {
        super(context, entity, 1316);
    }

    public HomeOneImageAdapter(Context context, ClassifyItemEntity entity, int spanCount, int index) {
        this(context, entity);
        this.spanCount = spanCount;
        this.index = index;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new BaseClassifyViewHolder(itemView);
    }

    /**
     * Any images varInList held are replaced by a one-item list holding this URL.
     */
    public void setImage(String image) {
        VarInListEntity var = varInList();
        VarInListEntity.Image first = new VarInListEntity.Image();
        first.setUrl(image);
        List<VarInListEntity.Image> images = new ArrayList<>();
        images.add(first);
        VarInListEntity.Images holder = new VarInListEntity.Images();
        holder.setVal(images);
        var.setImages(holder);
        notifyDataSetChanged();
    }

    /**
     * Only the title is replaced; the other parts of varInList are kept.
     */
    public void setTitle(String title) {
        VarInListEntity var = varInList();
        VarInListEntity.Field field = new VarInListEntity.Field();
        field.setVal(title);
        var.setTitle(field);
        notifyDataSetChanged();
    }

    /**
     * Creates varInList on first use, so the setters never receive null.
     */
    private VarInListEntity varInList() {
        if (entity.getVarInList() == null) {
            entity.setVarInList(new VarInListEntity());
        }
        return entity.getVarInList();
    }
}
