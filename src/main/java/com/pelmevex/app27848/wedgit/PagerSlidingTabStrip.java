/*
 * Builds one TextView per page of the ViewPager's adapter inside a horizontal LinearLayout, and
 * draws a bar under the current tab in onDraw. setViewPager registers a page listener and then
 * builds the tabs; the listener restyles the tabs through select and forwards every callback to
 * the optional delegate. A tab click moves the pager, whose page-selected callback then restyles
 * the tabs. The text size and bold setters take effect only on the next select, which runs on a
 * page change or a notifyDataSetChanged.
 */
package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app27848.R;

/**
 * Tab strip for a ViewPager: one title per page, the current one coloured and underlined.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds only the tab views, in page order, so a child index equals a page position in select,
     * getTitleView and onDraw.
     */
    protected final LinearLayout tabsContainer;
    protected ViewPager pager;
    /**
     * Gets each callback after the strip's own handling, so on selection it sees the tabs already
     * restyled.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float indicatorHeight;
    protected boolean textBold;
    private int currentPosition;
    private float selectTextSize = 15;
    private float unselectTextSize = 15;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to the strip's width when the tabs are narrower, so the
        // weights set in notifyDataSetChanged can share the spare width.
        setFillViewport(true);
        // Without this the scroll view skips onDraw, and the indicator would never appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 2dp in pixels, for example 6px at density 3.
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.color_main));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        // When the pager has no adapter yet, the strip stays empty until notifyDataSetChanged is
        // called again.
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // Must run after setViewPager, because pager is read here. Tabs are rebuilt from scratch,
        // so their titles and count follow the adapter's current state.
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // This base size is overridden at once by select below, with the selected or
            // unselected size.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // each tab at least as wide as its title: the strip scrolls when the titles don't fit
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        // Styles the new tabs for the pager's current page, which also points the indicator at it.
        select(pager.getCurrentItem());
    }

    protected void onTabClick(int position) {
        // Protected so a subclass can change what a click does. Here it only asks the pager, and
        // the tab restyles when the pager reports the page as selected.
        pager.setCurrentItem(position);
    }

    /** 1: the current title is bold. */
    public void setTextBold(int bold) {
        textBold = bold == 1;
    }

    /** Text size of the current title, in sp. */
    public void setTextsize(float size) {
        selectTextSize = size;
    }

    /** Text size of the other titles, in sp. */
    public void setTextUnselectSize(int size) {
        unselectTextSize = size;
    }

    public TextView getTitleView(int position) {
        // Returns null when the position has no tab, for example before the tabs are built.
        return (TextView) tabsContainer.getChildAt(position);
    }

    private void select(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            // Colour, bold and size are reapplied to every tab on each call, so the last-set
            // options reach all titles at once.
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.color_main : R.color.color_tab_normal));
            tab.getPaint().setFakeBoldText(textBold && i == position);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectTextSize : unselectTextSize);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null when currentPosition has no tab, such as when there are no pages, and then no bar
        // is drawn. Otherwise the bar covers the tab's full width along the bottom indicatorHeight
        // pixels.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
