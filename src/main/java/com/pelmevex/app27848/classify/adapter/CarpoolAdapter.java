/*
 * Shows a single carpool entry as a one-row module in a virtual-layout list.
 * onBindModuleViewHolder fills in the departure time, remarks, tags, route title with an optional
 * category badge, pin label and done badge, and wires a call button and a row click. The clicked
 * flag and the lazily created PhoneDialer live on the adapter, so they persist across rebinds of
 * this one entry. A row click sets clicked, posts a CarpoolEvent on the application bus and
 * requests a rebind, which then draws the title grey.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.classify.entity.ClassifyItemEntity;
import com.pelmevex.app27848.classify.entity.VarInListEntity;
import com.pelmevex.app27848.wedgit.UserLevelLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.util.UserManager;
import common.kit.util.StringUtils;
import common.base.core.event.classify.CarpoolEvent;
import shared.common.util.time.DateUtils;
import support.core.app.util.DisplayUtils;
import support.core.app.widget.dialog.PhoneDialer;
import common.base.core.widget.drawable.TagDrawable;
import support.core.app.widget.span.ColorSpan;

public class CarpoolAdapter extends QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> {
    public Context context;
    public ClassifyItemEntity entity;
    /**
     * Set once the row is opened and never reset here; each bind reads it alongside the entity's
     * own flag to grey the title.
     */
    public boolean clicked;
    /**
     * Created on the first call tap and reused for later taps.
     */
    public PhoneDialer phoneDialer;


    public CarpoolAdapter(Context context, ClassifyItemEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_carpool, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public ClassifyItemEntity getModuleData() {
        return entity;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one row, because this adapter stands for exactly the entity passed to the
        // constructor.
        return 1;
    }

    @Override
    public void onBindModuleViewHolder(@NonNull final BaseViewHolder holder, final int position, int viewType) {
        // The whole bind sits in a try block, so a missing sub-field such as an absent start or
        // remarks object stops the bind and prints the stack trace instead of crashing the list.
        try {
            VarInListEntity varInListEntity = entity.getVarInList();

            if (varInListEntity != null) {
                /**
                 * 出发时间
                 */
                String startTime = StringUtils.isEmpty(varInListEntity.getStart().getVal()) ? ""
                        : DateUtils.formatDate(varInListEntity.getStart().getVal(), "yyyy-MM-dd HH:mm");
                String company = varInListEntity.getStart().getName() + ("：" +
                        (startTime != null ? startTime : ""));
                holder.setText(R.id.tv_company, company);


                /**
                 * 备注
                 */

                String bak = varInListEntity.getRemarks().getVal();
                String bakName = varInListEntity.getRemarks().getName();
                final TextView bakTv = holder.getView(R.id.tv_bak);
                // Remarks are hidden when empty; otherwise they show as name, full-width colon,
                // value.
                if (StringUtils.isEmpty(bak)) {
                    bakTv.setVisibility(View.GONE);
                } else {
                    bakTv.setVisibility(View.VISIBLE);
                    bakTv.setText(bakName + "：" + bak);
                }

                /**
                 * 标签
                 */

                UserLevelLayout layout = holder.getView(R.id.ull_tags);
                layout.showTags(varInListEntity.getTags() != null ? varInListEntity.getTags().getVal() : null,
                        entity.getRedpackage() != null , false);

                /**
                 * 地址
                 */

                String address = varInListEntity.getSrc().getVal() + "\u2014" + varInListEntity.getDest().getVal();

                // With a category name, a "# " prefix is added and its first character is covered
                // by a span built from a tag drawable, so the badge appears where the "#" was,
                // followed by a space.
                if (entity.getCategory() != null && !TextUtils.isEmpty(entity.getCategory().getName())) {
                    SpannableStringBuilder builder = new SpannableStringBuilder("# " + address);
                    TagDrawable tagDrawable = new TagDrawable(context,
                            entity.getCategory().getName(), Color.WHITE, ConfigHelper.getColorMainInt(context), true);
                    // The drawable's bounds start empty, so it must be sized to its intrinsic
                    // width and height before the span can draw it.
                    tagDrawable.setBounds(0, 0, tagDrawable.getIntrinsicWidth(), tagDrawable.getIntrinsicHeight());
                    builder.setSpan(new ColorSpan(tagDrawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_title, builder);
                } else {
                    holder.setText(R.id.tv_title, address);
                }

                if(!clicked && !entity.isClicked()){
                    holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.color_333333));
                }else{
                    holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.color_8e8e8e));
                }

                ImageView doneIcon = holder.getView(R.id.iv_done);
                if(entity.getDone() == 1){
                    doneIcon.setVisibility(View.VISIBLE);
                }else{
                    doneIcon.setVisibility(View.GONE);
                }

                /**
                 * 手机号
                 */
                final String mobile = varInListEntity.getMobile().getVal();
                ImageView callPhone = holder.getView(R.id.iv_phone);
                callPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A guest is sent to the login screen instead of dialing; a logged-in user
                        // whose entry has an empty number gets no action.
                        if(!UserManager.getInstance().isLogin()){
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        if (!StringUtils.isEmpty(mobile)) {
                            if (phoneDialer == null) {
                                phoneDialer = new PhoneDialer(context);
                            }
                            phoneDialer.dial(mobile);
                        }
                    }
                });

                if (entity.isTop_effective()) {
                    holder.getView(R.id.tv_set_top).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_set_top).setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row without a link ignores taps, and rapid repeated taps are dropped
                        // by the fast-click check. The value passed to openLink is getDirect().
                        if (!StringUtils.isEmpty(entity.getLink())) {
                            if (DisplayUtils.isFastClick()) {
                                return;
                            }
                            DisplayUtils.openLink(context, entity.getDirect(), false);
                            clicked = true;
                            MyApplication.getBus().post(new CarpoolEvent(entity.getInfo_id()));
                            // Setting the grey colour directly gives immediate feedback;
                            // notifyItemChanged then rebinds with clicked true, which keeps the
                            // title grey. The position is the one captured at bind time.
                            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.color_8e8e8e));
                            notifyItemChanged(position);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 316, the same number ClassifyHomeAdapter matches for item modules.
        return 316;
    }
}
