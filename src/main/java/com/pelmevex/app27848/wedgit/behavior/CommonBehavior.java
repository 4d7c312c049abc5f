/*
 * Slides a view in a CoordinatorLayout off screen once a vertical nested scroll has moved far
 * enough one way, and back once it has moved far enough the other way. from creates the behaviour
 * and attaches it, and the chained setters tune it. onNestedPreScroll keeps a running scroll total
 * and calls hide or show from it. The hidden flag stops each threshold crossing from restarting
 * the same animation.
 */
package com.pelmevex.app27848.wedgit.behavior;

import android.animation.TimeInterpolator;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * CoordinatorLayout behaviour of a floating header (a column's board or topic entrance): scrolling the list
 * down past the threshold slides it out, scrolling back up slides it in.
 */
public class CommonBehavior extends CoordinatorLayout.Behavior<View> {

    private View child;
    private int gravity = Gravity.TOP;
    private boolean inChannel;
    private int scrollThreshold;
    private int maxOffset;
    private long duration = 300;
    private TimeInterpolator interpolator;
    private int scrolled;
    private boolean hidden;

    public static CommonBehavior from(View view) {
        CommonBehavior behavior = new CommonBehavior();
        behavior.child = view;
        // Only CoordinatorLayout params can carry a behaviour. For other params the instance is
        // still returned, but it never receives scroll callbacks.
        if (view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).setBehavior(behavior);
        }
        return behavior;
    }

    public CommonBehavior setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CommonBehavior setInChannel(boolean inChannel) {
        this.inChannel = inChannel;
        return this;
    }

    public CommonBehavior setScrollThreshold(int scrollThreshold) {
        this.scrollThreshold = scrollThreshold;
        return this;
    }

    public CommonBehavior setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        return this;
    }

    public CommonBehavior setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public CommonBehavior setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Only vertical nested scrolls are accepted; for any other scroll, onNestedPreScroll is
        // never called.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // A change of direction restarts the total. With a threshold of 50, dy values of 20, 20
        // and 20 reach 60 and hide the view; a following dy of -10 resets the total to 0 and then
        // makes it -10. Nothing is written to consumed, so the list still scrolls the full
        // distance.
        if ((dy > 0) != (scrolled > 0)) {
            scrolled = 0;
        }
        scrolled += dy;
        if (scrolled > scrollThreshold && !hidden) {
            hide();
        } else if (scrolled < -scrollThreshold && hidden) {
            show();
        }
    }

    public void show() {
        hidden = false;
        animateTo(0);
    }

    private void hide() {
        hidden = true;
        // The view moves by its full height plus maxOffset. A 120 px header with maxOffset 20 goes
        // to -140 at the top, or to 140 at the bottom.
        int offset = child.getHeight() + maxOffset;
        animateTo(gravity == Gravity.BOTTOM ? offset : -offset);
    }

    private void animateTo(float translation) {
        if (child == null) {
            return;
        }
        // Cancelling first lets a reversal start from the current translation instead of waiting
        // for the running slide to finish.
        child.animate().cancel();
        child.animate().translationY(translation).setDuration(duration).setInterpolator(interpolator).start();
    }
}
