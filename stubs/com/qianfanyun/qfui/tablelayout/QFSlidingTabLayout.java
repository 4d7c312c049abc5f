/*
 * Stand-in for the qfui library's sliding tab layout (com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout),
 * written from its callers: a tab strip for a ViewPager with indicator settings and a tab listener.
 */
package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;

import lib.base.ui.tab.TabSelectListener;

public class QFSlidingTabLayout extends PagerSlidingTabStrip {

    private TabSelectListener tabSelectListener;

    public QFSlidingTabLayout(Context context) {
        super(context);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    @Override
    protected void onTabClick(int position) {
        int previous = pager.getCurrentItem();
        super.onTabClick(position);
        if (tabSelectListener == null) {
            return;
        }
        if (position == previous) {
            tabSelectListener.onTabReselect(position);
        } else {
            tabSelectListener.onTabUnselect(previous);
            tabSelectListener.onTabSelect(position);
        }
    }

    public void setTextBold(int textBold) {
        this.textBold = textBold != 0;
    }

    public void setIndicatorHeight(float height) {
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
        invalidate();
    }

    /**
     * These indicator setters (style, corner radius, width matching or half the title, margins)
     * have empty bodies here, so the strip keeps its own indicator drawing, whereas the qfui
     * layout applies each setting.
     */
    public void setIndicatorStyle(int style) {
    }

    public void setIndicatorCornerRadius(float radius) {
    }

    public void setIndicatorWidthEqualTitle(boolean equal) {
    }

    public void setIndicatorWidthHalfTitle(boolean half) {
    }

    public void setIndicatorMargin(float left, float top, float right, float bottom) {
    }
}
