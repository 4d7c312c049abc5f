package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of list pages.
 */
public class PaiViewPager extends ViewPager {

    /**
     * Both constructors pass straight to ViewPager and nothing is overridden, so it pages exactly
     * as a plain ViewPager.
     */
    public PaiViewPager(Context context) {
        super(context);
    }

    public PaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
