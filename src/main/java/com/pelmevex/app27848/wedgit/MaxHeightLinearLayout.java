/*
 * Caps the height the LinearLayout may measure at maxHeight pixels, and leaves measurement
 * untouched while maxHeight is 0 or negative.
 */
package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A vertical LinearLayout that measures no taller than its max height (0: no limit). */
public class MaxHeightLinearLayout extends LinearLayout {

    private int maxHeight;

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Forces a new measure pass so the new cap takes effect at once.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            // The parent's limit still applies when it is smaller. An EXACTLY or AT_MOST spec of
            // 800 with maxHeight 500 becomes AT_MOST 500, one of 300 stays 300, and UNSPECIFIED
            // becomes AT_MOST 500; since the result is always AT_MOST, the content may end up
            // shorter than an EXACTLY size.
            int limit = mode == View.MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
