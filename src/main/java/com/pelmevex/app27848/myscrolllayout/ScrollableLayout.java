package com.pelmevex.app27848.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import lib.app.home.scroll.ScrollHelper;

/**
 * A vertical page of a header over a tab pager. It reports its scroll position to its listener
 * (0 at the top, up to the header height less the toolbar height) and holds the helper that knows
 * the current inner page. A drag up scrolls the header away before the inner page scrolls; a drag down brings it
 * back once the inner page is at its top. The children below the header are measured as if it had scrolled away.
 */
public class ScrollableLayout extends LinearLayout {
    private final ScrollHelper helper = new ScrollHelper();
    private boolean canScroll = true;
    private int toolbarHeight;
    private OnScrollListener onScrollListener;
    private final int touchSlop;
    private float downY;
    private float lastY;

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int maxY() {
        return getChildCount() > 0 ? Math.max(0, getChildAt(0).getHeight() - toolbarHeight) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int extra = getChildCount() > 0 ? Math.max(0, getChildAt(0).getMeasuredHeight() - toolbarHeight) : 0;
        if (extra > 0) {
            int height = getMeasuredHeight();
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + extra, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canScroll && Math.abs(ev.getY() - downY) > touchSlop) {
            boolean up = ev.getY() < downY;
            return up ? getScrollY() < maxY() : getScrollY() > 0 && helper.isTop();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollTo(0, getScrollY() + (int) (lastY - ev.getY()));
            lastY = ev.getY();
        }
        return true;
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
        int maxY = maxY();
        int target = canScroll ? Math.max(0, Math.min(y, maxY)) : 0;
        super.scrollTo(x, target);
        if (onScrollListener != null) {
            onScrollListener.onScroll(target, maxY);
        }
    }
}
