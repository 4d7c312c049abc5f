/*
 * Shows one advertisement row at the top of a classify list. Its data comes from the ad inside the
 * entity's ext, and the row is laid out by vlayout inside a DelegateAdapter. The constructor
 * receives the owning DelegateAdapter and the list of module adapters it shares with its owner.
 * Tapping close removes this adapter from both, so the row disappears. The ad image opens the ad's
 * direct link and records click statistics.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.classify.entity.ClassifyExtEntity;
import com.pelmevex.app27848.classify.entity.ClassifyListEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import common.kit.util.StringUtils;
import support.core.app.util.DisplayUtils;
import common.app.core.util.StatisticsUtils;

import java.util.List;

public class ClassifyListAdAdapter extends QfModuleAdapter<ClassifyListEntity.DataEntity, ClassifyListAdAdapter.AdViewHolder> {
    /**
     * Held as given and returned from getModuleData; it may be null, in which case binding leaves
     * the row untouched.
     */
    public ClassifyListEntity.DataEntity entity;
    public Context context;
    public DelegateAdapter delegateAdapter;
    /**
     * This is the same list object the owner builds its modules from, so the removal on close also
     * drops this adapter from later rebuilds of that list.
     */
    public List<QfModuleAdapter> adapters;

    public ClassifyListAdAdapter(Context context, ClassifyListEntity.DataEntity entity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        this.context = context;
        this.entity = entity;
        this.delegateAdapter = delegateAdapter;
        this.adapters = adapters;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A LinearLayoutHelper stacks the single row as a plain vertical block.
        LayoutHelper layoutHelper = new LinearLayoutHelper();
        return layoutHelper;
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_classify_list_ad, parent, false);
        return new AdViewHolder(v);
    }

    @Override
    public void onBindModuleViewHolder(@NonNull AdViewHolder holder, int position, int offsetTotal) {
        // When entity or its ext is null, no visibility is set, so the views keep whatever state
        // the inflated layout or an earlier bind gave them.
        if (entity != null && entity.getExt() != null) {
            final ClassifyExtEntity.AdEntity ad = entity.getExt().getAd();
            if (ad != null) {
                holder.adLayout.setVisibility(View.VISIBLE);
                holder.adImage.setVisibility(View.VISIBLE);
                holder.adTag.setVisibility(View.VISIBLE);

                // The three views are made visible above and hidden again here when the image URL
                // is empty. For example, an ad with image "" ends with the layout, image and tag
                // all GONE.
                if (!StringUtils.isEmpty(ad.getImage())) {
                    holder.adImage.setImageURI(ad.getImage());
                    // Only an advert_show value of exactly 1 shows the tag and the close button;
                    // any other value, such as 0 or 2, hides both.
                    if (ad.getAdvert_show() == 1) {
                        holder.adTag.setVisibility(View.VISIBLE);
                        holder.closeButton.setVisibility(View.VISIBLE);
                    } else {
                        holder.adTag.setVisibility(View.GONE);
                        holder.closeButton.setVisibility(View.GONE);
                    }
                } else {
                    holder.adLayout.setVisibility(View.GONE);
                    holder.adImage.setVisibility(View.GONE);
                    holder.adTag.setVisibility(View.GONE);
                }

                // The listener is attached even when the image is empty, but the image is GONE in
                // that case, so it cannot be tapped.
                holder.adImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DisplayUtils.openLink(context, ad.getDirect(), false);
                        //统计点击量
                        StatisticsUtils.recordClick(context, 0, "4_1", String.valueOf(ad.getId()));
                        StatisticsUtils.recordClickTitle(Integer.valueOf(ad.getId()), "4_1", ad.getTitle());
                    }
                });

                holder.closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter is removed from the shared list first, then from the
                        // DelegateAdapter, so both stop holding this row.
                        adapters.remove(ClassifyListAdAdapter.this);
                        delegateAdapter.removeAdapter(ClassifyListAdAdapter.this);
                    }
                });
            } else {
                holder.adImage.setVisibility(View.GONE);
                holder.adLayout.setVisibility(View.GONE);
                holder.adTag.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public ClassifyListEntity.DataEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, even when the entity holds no ad; in that case the row is bound
        // hidden.
        return 1;
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView adImage;
        public ConstraintLayout adLayout;
        public ImageView adTag, closeButton;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adImage = itemView.findViewById(R.id.sdv_ad);
            adLayout = itemView.findViewById(R.id.cl_ad);
            adTag = itemView.findViewById(R.id.iv_ad);
            closeButton = itemView.findViewById(R.id.image_close_ad);
        }
    }
}
