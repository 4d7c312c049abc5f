/*
 * Shortens the measured height of multi-line text by one line-spacing extra, to drop the extra
 * space below the last line.
 */
package com.pelmevex.app27848.wedgit.lineSpacetextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that keeps no extra line spacing under its last line.
 */
public class LineSpaceExtraTextView extends AppCompatTextView {

    public LineSpaceExtraTextView(Context context) {
        super(context);
    }

    public LineSpaceExtraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The extra is truncated to an int, so three lines with an 8.5 px extra lose 8 px of
        // height. One-line text keeps its measured size.
        if (getLineCount() > 1 && getLineSpacingExtra() > 0) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - (int) getLineSpacingExtra());
        }
    }
}
