/*
 * Shows all of the entity's items as pictures side by side in a LinearLayout, each itemWidth wide
 * and 1.33 times as tall; tapping one opens its link. The module is a single row. On every bind,
 * onBindModuleViewHolder empties the container and builds one ImageView per item, using the width
 * given to the constructor.
 */
package com.pelmevex.app27848.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import common.app.core.router.UrlRouter;

import java.util.List;

/**
 * Picture pager module (101, types 2, 3): small pictures of the given width in a row that scrolls sideways.
 */
public class InfoFlowViewpagerAdPaiAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    private Context mContext;
    private InfoFlowViewPagerAdEntity entity;
    /**
     * Width in pixels of each picture, fixed at construction. It also sets the height.
     */
    private int itemWidth;

    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity entity, int itemWidth, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        this.mContext = context;
        this.entity = entity;
        this.itemWidth = itemWidth;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getModuleData() {
        return entity.getItems();
    }

    @Override
    public int getItemCount() {
        // One row holds all the pictures; the number of pictures comes from the items instead.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1131;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_viewpager_pai, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull BaseViewHolder holder, int position, int offset) {
        LinearLayout container = holder.getView(R.id.ll_container);
        // The holder may be reused from an earlier bind. Without clearing, the new pictures would
        // be appended after the old ones.
        container.removeAllViews();
        for (final InfoFlowViewPagerAdEntity.Item item : entity.getItems()) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Height is the width times 1.33, truncated to int. For example, an itemWidth of 100
            // gives a height of 133.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, (int) (itemWidth * 1.33f)));
            ImageLoader.INSTANCE.loadImage(imageView, item.getImage());
            // The final loop variable is captured, so each picture opens its own item's link.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrl(mContext, item.getDirect(), false);
                }
            });
            container.addView(imageView);
        }
    }
}
