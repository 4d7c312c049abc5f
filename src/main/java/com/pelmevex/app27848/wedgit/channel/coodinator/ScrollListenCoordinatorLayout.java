/*
 * Acts exactly like CoordinatorLayout. Each of its three constructors passes its arguments
 * unchanged to the superclass, and the AttributeSet forms allow inflation from XML.
 */
package com.pelmevex.app27848.wedgit.channel.coodinator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Coordinator of a channel page.
 */
public class ScrollListenCoordinatorLayout extends CoordinatorLayout {

    public ScrollListenCoordinatorLayout(Context context) {
        super(context);
    }

    public ScrollListenCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
