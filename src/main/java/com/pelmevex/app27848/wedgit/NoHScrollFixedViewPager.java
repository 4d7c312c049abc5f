/*
 * Ignores touch entirely so swipes never change the page, and turns every one-argument
 * setCurrentItem into an instant switch with no scroll animation.
 */
package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages change only through its tabs, not by a horizontal swipe.
 */
public class NoHScrollFixedViewPager extends ViewPager {

    public NoHScrollFixedViewPager(Context context) {
        super(context);
    }

    public NoHScrollFixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves horizontal drags to the child pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false refuses the gesture, so the pager never drags to another page.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
