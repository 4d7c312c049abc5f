/*
 * Routes every touch through a GestureDetector. On a double tap it calls both the layout's own
 * listener, passing this view, and the shared OnDoubleClickListener, whichever of them are set.
 */
package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import common.app.core.widget.doubleclick.OnDoubleClickListener;

/**
 * RelativeLayout that reports a double tap on itself (used on title bars to scroll lists back to the top).
 */
public class DoubleTapRelativeLayout extends RelativeLayout {

    public interface OnDoubleTapListener {
        void onDoubleTap(View view);
    }

    /**
     * The two listeners are independent: either, both or neither may be set.
     */
    private OnDoubleTapListener onDoubleTapListener;
    private OnDoubleClickListener onDoubleClickListener;
    private final GestureDetector detector;

    public DoubleTapRelativeLayout(Context context) {
        this(context, null);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the first down makes onTouchEvent report it handled, so this
                // view keeps receiving the rest of the gesture and the second tap can be seen.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleTapListener != null) {
                    onDoubleTapListener.onDoubleTap(DoubleTapRelativeLayout.this);
                }
                if (onDoubleClickListener != null) {
                    onDoubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        this.onDoubleTapListener = listener;
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.onDoubleClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector gets each event first; the base class sees an event only when the detector
        // did not use it.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
