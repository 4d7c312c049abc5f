/*
 * Stand-in for ru.noties.scrollable.ScrollableLayout (Scrollable library), written from its caller: a vertical
 * layout whose header scrolls away (up to getMaxScrollY(), the header's height) before its scrolling child
 * (asked through the CanScrollVerticallyDelegate) scrolls.
 */
package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class ScrollableLayout extends LinearLayout {

    private CanScrollVerticallyDelegate canScrollVerticallyDelegate;
    private float lastY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        this.canScrollVerticallyDelegate = delegate;
    }

    public int getMaxScrollY() {
        View header = getChildCount() > 1 ? getChildAt(0) : null;
        return header == null ? 0 : header.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // the scrolling child takes the whole height, so it fills the screen once the header has scrolled away
        if (getChildCount() > 1) {
            View content = getChildAt(getChildCount() - 1);
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, getMaxScrollY())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = lastY - ev.getY();
            boolean childAtTop = canScrollVerticallyDelegate == null || !canScrollVerticallyDelegate.canScrollVertically(-1);
            return (dy > 0 && getScrollY() < getMaxScrollY()) || (dy < 0 && getScrollY() > 0 && childAtTop);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, (int) (lastY - event.getY()));
        }
        lastY = event.getY();
        return true;
    }
}
