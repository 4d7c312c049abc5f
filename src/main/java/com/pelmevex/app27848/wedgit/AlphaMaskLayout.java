/*
 * Turns a plain frame into a dim layer that catches taps, and back again.
 */
package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout that dims what lies under a popup with a half-transparent mask.
 */
public class AlphaMaskLayout extends FrameLayout {

    public AlphaMaskLayout(Context context) {
        super(context);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showMask() {
        // Alpha 0x66 is 102 of 255, about 40% black.
        setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        // Being clickable makes the mask consume taps so they don't reach the views beneath it.
        setClickable(true);
    }

    public void hideMask() {
        setBackgroundColor(Color.TRANSPARENT);
        setClickable(false);
    }
}
