/*
 * A plain View subclass with no drawing or state of its own. Its constructors forward to View, so
 * it shows only what View itself draws, such as a background.
 */
package com.pelmevex.app27848.wedgit.listVideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress shown over a video item while it loads.
 */
public class CircleProgressView extends View {

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
