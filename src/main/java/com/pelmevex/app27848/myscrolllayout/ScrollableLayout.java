package com.pelmevex.app27848.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import lib.app.home.scroll.ScrollHelper;

/**
 * A vertical page of a header over a tab pager. It reports its scroll position to its listener
 * (0 at the top, up to the header height less the toolbar height) and holds the helper that knows
 * the current inner page.
 */
public class ScrollableLayout extends LinearLayout {
    private final ScrollHelper helper = new ScrollHelper();
    private boolean canScroll = true;
    private int toolbarHeight;
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public ScrollHelper getHelper() {
        return helper;
    }

    @Override
    public void scrollTo(int x, int y) {
        int maxY = getChildCount() > 0 ? Math.max(0, getChildAt(0).getHeight() - toolbarHeight) : 0;
        int target = canScroll ? Math.max(0, Math.min(y, maxY)) : 0;
        super.scrollTo(x, target);
        if (onScrollListener != null) {
            onScrollListener.onScroll(target, maxY);
        }
    }
}
