/*
 * Drop-down list of sort options that remembers a chosen sort for each pager position.
 * setFilterData supplies the options and setSelectPosition says which position is in front; both
 * rebuild every option row through bindOptions. A tap stores the sort for that position, repaints,
 * posts a SortSelectEvent on the app bus and dismisses the popup.
 */
package com.pelmevex.app27848.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app27848.MyApplication;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sort options of a board's thread list. Each pager position keeps its own choice; a tap posts a
 * SortSelectEvent for the position shown.
 */
public class ForumFilterPopup extends PopupWindow {

    private Activity mContext;
    private LinearLayout llOptions;
    private List<ForumPlateFilterEntity> filterList = new ArrayList<>();
    /**
     * Maps a pager position to its chosen sort value. A position with no entry shows the first
     * option as selected.
     */
    private Map<Integer, Integer> selected = new HashMap<>();
    private int selectPosition;

    public ForumFilterPopup(Activity context) {
        super(context);
        mContext = context;
        llOptions = new LinearLayout(context);
        llOptions.setOrientation(LinearLayout.VERTICAL);
        llOptions.setBackgroundColor(Color.WHITE);
        setContentView(llOptions);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with outside-touchable and focusable, lets a tap outside
        // the popup or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setFilterData(List<ForumPlateFilterEntity> list) {
        // A null list leaves the popup empty rather than keeping the old options.
        filterList.clear();
        if (list != null) {
            filterList.addAll(list);
        }
        bindOptions();
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        bindOptions();
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void bindOptions() {
        // Rows are thrown away and rebuilt on every call, so the highlight never has to be patched
        // row by row.
        llOptions.removeAllViews();
        Integer current = selected.get(selectPosition);
        // 12 dp of padding, e.g. 24 px at density 2.
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < filterList.size(); i++) {
            final ForumPlateFilterEntity entity = filterList.get(i);
            TextView option = new TextView(mContext);
            option.setText(entity.getName());
            option.setGravity(Gravity.CENTER_VERTICAL);
            option.setPadding(padding, padding, padding, padding);
            // Example: with sorts 1, 2 and 3 and position 0 mapped to 2, only the second row is
            // highlighted. An unmapped position highlights the first row whatever its sort.
            boolean isSelected = current == null ? i == 0 : current == entity.getSort();
            option.setTextColor(isSelected ? ConfigHelper.getColorMainInt(mContext) : Color.parseColor("#666666"));
            option.setSelected(isSelected);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads selectPosition at tap time, so the choice is stored under whichever
                    // position is current then.
                    selected.put(selectPosition, entity.getSort());
                    bindOptions();
                    // The event carries the same position and sort that were just stored, for the
                    // listeners on the bus.
                    MyApplication.getBus().post(new SortSelectEvent(selectPosition, entity.getSort()));
                    close();
                }
            });
            llOptions.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Value posted on the bus when a sort is picked: the pager position and the sort value.
     */
    public static class SortSelectEvent {
        private int position;
        private int sort;

        public SortSelectEvent(int position, int sort) {
            this.position = position;
            this.sort = sort;
        }

        public int getPosition() {
            return position;
        }

        public int getSort() {
            return sort;
        }
    }
}
