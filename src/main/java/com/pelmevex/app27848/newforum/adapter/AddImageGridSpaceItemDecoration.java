/*
 * Adds dp-based right and bottom gaps between cells of a four-column grid, with no right gap on
 * the last cell of each row.
 */
package com.pelmevex.app27848.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.utilslibrary.DensityUtils;

public class AddImageGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public AddImageGridSpaceItemDecoration(Context context, int space) {
        this.space = DensityUtils.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Shifted to 1-based, so adapter indices 3, 7, 11… end a row; e.g. index 3 gives 4 % 4 ==
        // 0 and a zero right offset.
        int position = parent.getChildAdapterPosition(view) + 1;
        //每行4个，行末的item右侧不留间距
        if (position % 4 == 0) {
            outRect.right = 0;
        } else {
            outRect.right = space;
        }
        outRect.bottom = space;
    }
}
