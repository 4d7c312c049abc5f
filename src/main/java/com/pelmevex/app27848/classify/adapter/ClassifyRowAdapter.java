/*
 * Base for single-post modules: each instance shows one ClassifyItemEntity as a one-row vlayout
 * section, uses the view type its subclass passes in, and inflates item_classify_info for every
 * type. Subclasses only choose the holder class, and binding always goes through
 * BaseClassifyViewHolder. A tap opens the post, sets clicked, posts a CarpoolEvent carrying the
 * post's info id and redraws the row.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.classify.entity.ClassifyItemEntity;

import common.base.core.event.classify.CarpoolEvent;
import common.kit.util.StringUtils;
import support.core.app.util.DisplayUtils;

/**
 * One classified post as one row (BaseClassifyViewHolder's views). A tap opens the post's link, marks the
 * row as read and tells the lists through a CarpoolEvent.
 */
public abstract class ClassifyRowAdapter<VH extends RecyclerView.ViewHolder> extends QfModuleAdapter<ClassifyItemEntity, VH> {

    public Context context;
    public ClassifyItemEntity entity;
    /**
     * Set by the first accepted tap and never reset here; it is handed to bind so the row can be
     * drawn as read.
     */
    public boolean clicked;
    /**
     * Passed to bind unchanged, and stays -1 unless a caller sets it.
     */
    public int categoryType = -1;
    /**
     * RecyclerView pools holders by view type, so each subclass's number keeps its holders apart
     * from those of other subclasses.
     */
    private final int viewType;

    public ClassifyRowAdapter(Context context, ClassifyItemEntity entity, int viewType) {
        this.context = context;
        this.entity = entity;
        this.viewType = viewType;
    }

    public abstract VH createHolder(View itemView);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(context).inflate(R.layout.item_classify_info, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ClassifyItemEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindModuleViewHolder(@NonNull VH holder, final int position, int offset) {
        // When a subclass's holder is not a BaseClassifyViewHolder, a new wrapper is built over
        // the same view on every bind.
        BaseClassifyViewHolder row = holder instanceof BaseClassifyViewHolder ? (BaseClassifyViewHolder) holder
                : new BaseClassifyViewHolder(holder.itemView);
        row.bind(context, entity, clicked, categoryType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on posts without a link are ignored, and rapid repeat taps are dropped by
                // isFastClick.
                if (StringUtils.isEmpty(entity.getLink()) || DisplayUtils.isFastClick()) {
                    return;
                }
                // The link only decides whether the tap counts; the target that is opened is the
                // post's direct value.
                DisplayUtils.openLink(context, entity.getDirect(), false);
                clicked = true;
                MyApplication.getBus().post(new CarpoolEvent(entity.getInfo_id()));
                // Rebinding the row lets bind see clicked as true.
                notifyItemChanged(position);
            }
        });
    }
}
