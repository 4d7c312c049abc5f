package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame around the short-video feed; its content can be dragged down to leave the page.
 */
public class DragOutLayout extends FrameLayout {

    public DragOutLayout(Context context) {
        super(context);
    }

    public DragOutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragOutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
