/*
 * Shows four cover-style rows (0 no picture, 1 single picture, 2 three pictures, 3 video) and
 * enables each one based on the post's attachments. It marks the current style as selected and
 * reports taps through ChooseStyleListener. dealWithData rebuilds the row list on every call. The
 * adapter is created on the first call; later calls swap its rows in place.
 */
package com.pelmevex.app27848.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.newforum.entity.CoverStyleEntity;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoverStyleRecycleView extends LinearLayout {
    public Context mContext;
    private RecyclerView recycleview_choose_style;
    /**
     * Replaced on every dealWithData call. The click handler reads this field, not the method
     * parameter, so an adapter built once still reports to the newest listener.
     */
    private ChooseStyleListener listener;
    private BaseQuickAdapter chooseStyleAdapter;

    public ChooseCoverStyleRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }


    private void initView(Context context) {
        this.mContext = context;
        View view = View.inflate(mContext, R.layout.layout_choose_cover_style, this);
        recycleview_choose_style = view.findViewById(R.id.recycleview_choose_style);
    }

    /**
     * Receives the style code, 0 to 3, of an enabled row the user tapped.
     */
    public interface ChooseStyleListener {
        void getChooseStyle(int chooseStyle);
    }

    /**
     * attaches must be non-null. A selectStyle outside 0 to 3 leaves every row unselected.
     */
    public void dealWithData(List<CommonAttachEntity> attaches, int selectStyle, final ChooseStyleListener listener) {
        this.listener = listener;
        final List<CoverStyleEntity> dataSource = new ArrayList<>();
        CoverStyleEntity coverStyleNormal = new CoverStyleEntity();
        coverStyleNormal.name = "无图模式";
        coverStyleNormal.isEnable = true;
        coverStyleNormal.style = 0;
        coverStyleNormal.isSelect = false;
        // Rows 1 to 3 keep the entity's default isEnable unless the attachment checks below switch
        // them on. Nothing here switches a row off.
        CoverStyleEntity coverStyleOne = new CoverStyleEntity();
        coverStyleOne.style = 1;
        coverStyleOne.name = "单图模式";
        coverStyleOne.isSelect = false;
        CoverStyleEntity coverStyleThree = new CoverStyleEntity();
        coverStyleThree.style = 2;
        coverStyleThree.name = "三图模式";
        coverStyleThree.isSelect = false;
        CoverStyleEntity coverStyleVideo = new CoverStyleEntity();
        coverStyleVideo.style = 3;
        coverStyleVideo.name = "视频模式";
        coverStyleVideo.isSelect = false;
        if (selectStyle == 0) {
            coverStyleNormal.isSelect = true;
        }
        if (1 == selectStyle) {
            coverStyleOne.isSelect = true;
        }
        if (2 == selectStyle) {
            coverStyleThree.isSelect = true;
        }
        if (3 == selectStyle) {
            coverStyleVideo.isSelect = true;
        }
        coverStyleNormal.isEnable = true;

        // For example, two attachments, one of type 2, enable single-picture and video but do not
        // switch on three-picture.
        if (attaches.size() > 0) {
            coverStyleOne.isEnable = true;
        }

        if (attaches.size() >= 3) {
            coverStyleThree.isEnable = true;
        }

        for (CommonAttachEntity attach : attaches) {
            // Any single attachment of type 2 is enough to enable the video row.
            if (attach.getType() == 2) {
                coverStyleVideo.isEnable = true;
            }
        }
        dataSource.add(coverStyleNormal);
        dataSource.add(coverStyleOne);
        dataSource.add(coverStyleThree);
        dataSource.add(coverStyleVideo);
        // The adapter is built once from the first call's list. Later calls replace its rows and redraw.
        if (recycleview_choose_style.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recycleview_choose_style.setLayoutManager(layoutManager);
            chooseStyleAdapter = new BaseQuickAdapter<CoverStyleEntity, BaseView>(R.layout.item_cover_style,
                    dataSource) {
                @Override
                public void convert(@NonNull BaseView helper, final CoverStyleEntity item) {
                    // indexOf finds the row's position in the adapter data. The last row hides its
                    // bottom divider.
                    if (mData.indexOf(item) == (mData.size() - 1)) {
                        helper.setVisible(R.id.bottom_line, false);
                    } else {
                        helper.setVisible(R.id.bottom_line, true);
                    }
                    helper.setText(R.id.iv_name, item.name);
                    helper.setVisible(R.id.iv_select, item.isSelect);
                    TextView textView = helper.getView(R.id.iv_name);
                    // Disabled rows are drawn at half opacity, and their clicks return early.
                    if (item.isEnable) {
                        textView.setAlpha(1f);
                    } else {
                        textView.setAlpha(0.5f);
                    }
                    helper.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!item.isEnable) {
                                return;
                            }
                            // Clearing every row before marking the tapped one keeps exactly one
                            // row selected, then the whole list is redrawn.
                            for (CoverStyleEntity each : mData) {
                                each.isSelect = false;
                            }
                            item.isSelect = true;
                            notifyDataSetChanged();
                            if (ChooseCoverStyleRecycleView.this.listener != null) {
                                ChooseCoverStyleRecycleView.this.listener.getChooseStyle(item.style);
                            }
                        }
                    });
                }
            };
            recycleview_choose_style.setAdapter(chooseStyleAdapter);
        } else {
            // The adapter's list is the one passed on the first call. It is emptied and refilled
            // here instead of being replaced.
            chooseStyleAdapter.getData().clear();
            chooseStyleAdapter.getData().addAll(dataSource);
            chooseStyleAdapter.notifyDataSetChanged();
        }
    }
}
