/*
 * Overrides no drawing or measuring, so it shows only its background; the three constructors pass
 * straight to View.
 */
package com.pelmevex.app27848.wedgit.RadarView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ripple drawn around an avatar on the radar.
 */
public class RippleView extends View {

    public RippleView(Context context) {
        super(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
