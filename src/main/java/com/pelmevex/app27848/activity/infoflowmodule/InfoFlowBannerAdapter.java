/*
 * Builds a single-row module from one post for a VirtualLayout DelegateAdapter, in a linear
 * section. The constructor keeps the context and the entity. Each bind reads that same entity
 * again: it sets the title, loads the first picture through image(0) and routes a click to the
 * post's direct link through UrlRouter. getModuleData returns the entity unchanged, so any edit
 * made to it shows on the next rebind.
 */
package com.pelmevex.app27848.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowListEntity;

import common.app.core.router.UrlRouter;

import java.util.List;

/**
 * Post shown as a banner: its first picture with the title below (114).
 */
public class InfoFlowBannerAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {
    private Context mContext;
    private InfoFlowListEntity entity;

    public InfoFlowBannerAdapter(Context context, InfoFlowListEntity entity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters, String tag) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowListEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // Exactly one row whatever the entity holds, so position is always 0 in the bind step.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The only row always has the same view type, and onCreateViewHolder ignores viewType.
        return 1124;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_banner, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull BaseView holder, int position, int offset) {
        holder.setText(R.id.tv_title, entity.getTitle());
        ImageLoader.INSTANCE.loadImage((ImageView) holder.getView(R.id.iv_image), image(0));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, entity.getDirect(), false);
            }
        });
    }

    /**
     * Returns the picture at index, or null when the list is null or too short. For example, with
     * an empty list image(0) gives null instead of throwing IndexOutOfBoundsException, and with
     * two pictures it gives the first.
     */
    private String image(int index) {
        List<String> images = entity.getImages();
        return images != null && images.size() > index ? images.get(index) : null;
    }
}
