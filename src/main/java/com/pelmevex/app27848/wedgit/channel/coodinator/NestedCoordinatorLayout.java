/*
 * A CoordinatorLayout subclass with no behaviour of its own. Its three constructors only forward
 * to the matching superclass ones, and the AttributeSet forms let layouts declare it in XML.
 */
package com.pelmevex.app27848.wedgit.channel.coodinator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Coordinator of a channel page nested in another scrolling page.
 */
public class NestedCoordinatorLayout extends CoordinatorLayout {

    public NestedCoordinatorLayout(Context context) {
        super(context);
    }

    public NestedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
