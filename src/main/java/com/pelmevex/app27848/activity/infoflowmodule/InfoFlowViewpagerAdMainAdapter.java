/*
 * Shows the entity's items as a swipeable pager, one centre-cropped picture per page, with a text
 * view below that tracks the current page's title. The module is one row. onBindModuleViewHolder
 * gives the ViewPager a fresh PagerAdapter over the items, swaps in a single page-change listener
 * that rewrites the title, and sets the title for the first page. Tapping a page opens that item's
 * link. getModuleData exposes the items list rather than the entity.
 */
package com.pelmevex.app27848.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
 * Picture pager module (101, types 1, 4, 5): one picture a page, the title of the current page below.
 */
public class InfoFlowViewpagerAdMainAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    private Context mContext;
    private InfoFlowViewPagerAdEntity entity;

    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getModuleData() {
        // Returns the item list itself, so the module data is the same list the pager pages
        // through.
        return entity.getItems();
    }

    @Override
    public int getItemCount() {
        // The whole pager is one row. The pages are counted by the PagerAdapter instead.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1130;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_viewpager, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull BaseViewHolder holder, int position, int offset) {
        // A final local so the anonymous adapter and listener below read this bind's list.
        final List<InfoFlowViewPagerAdEntity.Item> items = entity.getItems();
        ViewPager viewPager = holder.getView(R.id.vp_banner);
        final TextView tvTitle = holder.getView(R.id.tv_title);
        // A new adapter on each bind makes the pager rebuild its pages from the current items when
        // a holder is reused.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a plain
                // identity check matches a page to its view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                // Each page builds its own ImageView rather than inflating a layout. Its listener
                // keeps this page's item, so each page opens its own link.
                final InfoFlowViewPagerAdEntity.Item item = items.get(index);
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.INSTANCE.loadImage(imageView, item.getImage());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlRouter.openUrl(mContext, item.getDirect(), false);
                    }
                });
                // The page view must be added to the container here, because ViewPager expects
                // instantiateItem to attach it.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                // Removes the same view that instantiateItem added, so pages that fall out of
                // range do not pile up in the container.
                container.removeView((View) object);
            }
        });
        // Clearing first keeps one listener per pager. Otherwise each rebind would add another,
        // each writing titles from its own list.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // The index is the newly selected page. For example, swiping to the third page
                // shows the title of items.get(2).
                tvTitle.setText(items.get(index).getTitle());
            }
        });
        // The listener only fires on later page changes, so page 0's title is set here. An empty
        // list gets empty text instead of items.get(0) throwing.
        tvTitle.setText(items.isEmpty() ? "" : items.get(0).getTitle());
    }
}
