/*
 * Shows one ClassifyItemEntity as a single listing row in a vlayout module. On bind it fills in
 * the title, address, price, tags, first image, category tag, top or operate-time label and done
 * marker from the entity and its VarInListEntity. A tap opens the entity's direct link and posts a
 * CarpoolEvent with the info id. The tap also records a click statistic and sets isClick, which
 * later binds read to keep the title grey.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.classify.entity.ClassifyItemEntity;
import com.pelmevex.app27848.classify.entity.VarInListEntity;
import com.pelmevex.app27848.wedgit.UserLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import common.kit.util.StringUtils;
import common.base.core.event.classify.CarpoolEvent;
import support.core.app.util.DisplayUtils;
import common.app.core.util.StatisticsUtils;
import common.base.core.widget.drawable.TagDrawable;

public class SecondHouseAdapter extends QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> {
    /**
     * The only entity this module shows. getModuleData returns it, and every bind and tap reads
     * from it.
     */
    public ClassifyItemEntity item;
    public Context context;
    /**
     * Set to true by the first tap that opens the link. Together with item.isClicked(), it makes
     * each later bind colour the title grey. It is kept only in this adapter instance.
     */
    public boolean isClick = false;

    public SecondHouseAdapter(Context context, ClassifyItemEntity item) {
        this.context = context;
        this.item = item;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context stored in the constructor, not the parent's context.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_classify_price, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper lays the module's rows out one under another, and this module has one
        // row.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // view type of the second-house module (CarpoolAdapter's rows are 316)
        return 312;
    }

    @Override
    public ClassifyItemEntity getModuleData() {
        return item;
    }

    @Override
    public int getItemCount() {
        // Always one row, so bind sees position 0 and the tap handler notifies position 0.
        return 1;
    }

    @Override
    public void onBindModuleViewHolder(@NonNull BaseViewHolder holder, int position, int dataIndex) {
        // Any other exception while binding is printed and leaves the row partly bound instead of
        // crashing the list.
        try {
            VarInListEntity varInListEntity = item.getVarInList();
            if (varInListEntity != null) {
                // Text is set even when the title is missing, using an empty string, so a recycled
                // row keeps no old title.
                holder.setText(R.id.tv_content, varInListEntity.getTitle() == null ? "" : varInListEntity.getTitle().getVal());
                // Grey (8e8e8e) marks an item already opened, either in this adapter or as
                // reported by the entity. Otherwise the title is dark (333333).
                if (isClick || item.isClicked()) {
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
                } else {
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_333333));
                }
                holder.setText(R.id.tv_location, varInListEntity.getAddress() == null ? "" : varInListEntity.getAddress().getVal());
                holder.setText(R.id.tv_price, varInListEntity.getPrice() == null ? "" : varInListEntity.getPrice().getVal());
                final UserLevelLayout layoutUserlevel = (UserLevelLayout) holder.getView(R.id.userLayout);
                // Tags show only when the wrapper is non-null and its list is non-empty. INVISIBLE
                // keeps the layout's space, unlike GONE. The second argument to setTags is whether
                // the entity has a red package.
                if (varInListEntity.getTags() != null && varInListEntity.getTags().getVal().size() > 0) {
                    layoutUserlevel.setVisibility(View.VISIBLE);
                    layoutUserlevel.setTags(varInListEntity.getTags().getVal(), item.getRedpackage() != null, false);
                } else {
                    layoutUserlevel.setVisibility(View.INVISIBLE);
                }
                SimpleDraweeView sdvIcon = (SimpleDraweeView) holder.getView(R.id.smv_image);
                // Only the first image is used, and its url is loaded only when it is non-empty.
                if (varInListEntity.getImages() != null && varInListEntity.getImages().getVal().size() > 0) {
                    if (!StringUtils.isEmpty(varInListEntity.getImages().getVal().get(0).getUrl())) {
                        sdvIcon.setImageURI(varInListEntity.getImages().getVal().get(0).getUrl());
                    }
                }
            }

            if (item.getCategory() != null && !StringUtils.isEmpty(item.getCategory().getName())) {
                holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                // The category name is drawn as a tag with white text on the configured main
                // colour. Its bounds are set to its intrinsic size before it becomes the
                // background.
                TagDrawable tagDrawable = new TagDrawable(context, item.getCategory().getName(), Color.WHITE, ConfigHelper.getColorMainInt(context), true);
                tagDrawable.setBounds(0, 0, tagDrawable.getIntrinsicWidth(), tagDrawable.getIntrinsicHeight());
                holder.getView(R.id.iv_tag).setBackgroundDrawable(tagDrawable);
            } else {
                holder.getView(R.id.iv_tag).setVisibility(View.GONE);
            }
            TextView tvTop = (TextView) holder.getView(R.id.tv_set_top);
            // An effective top wins and shows the fixed label in orange. Otherwise the operate
            // time is shown in grey. With neither, the text is emptied and the colour is left as
            // it was.
            if (item.isTop_effective()) {
                tvTop.setText("置顶");
                tvTop.setTextColor(context.getResources().getColor(R.color.color_ffa103));
            } else {
                if (!StringUtils.isEmpty(item.getOperate_time())) {
                    tvTop.setText(item.getOperate_time());
                    tvTop.setTextColor(context.getResources().getColor(R.color.color_999999));
                } else {
                    tvTop.setText("");
                }
            }
            ImageView ivDone = (ImageView) holder.getView(R.id.iv_done);
            // The done marker is shown only for getDone() == 1, and any other value hides it.
            if (item.getDone() == 1) {
                ivDone.setVisibility(View.VISIBLE);
            } else {
                ivDone.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on an entity with an empty link do nothing. The navigation itself uses
                    // getDirect(), not getLink().
                    if (!StringUtils.isEmpty(item.getLink())) {
                        // Taps that DisplayUtils counts as too fast are dropped, so one quick
                        // double tap opens the link once.
                        if (DisplayUtils.isFastClick()) {
                            return;
                        }
                        DisplayUtils.openLink(context, item.getDirect(), false);
                        // isClick is set before the rebind below so the rebind keeps the title
                        // grey.
                        isClick = true;
                        MyApplication.getBus().post(new CarpoolEvent(item.getInfo_id()));
                        // Colours the title right away. notifyItemChanged then rebinds the row,
                        // and the rebind reads isClick.
                        holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
                        notifyItemChanged(position);
                        StatisticsUtils.recordClick(getModuleIndex(), item.getInfo_id(), dataIndex, item.getInfo_id());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
