// Stand-in for com.qianfanyun.base.wedgit.slideback.SwipePanel (maker's swipe-back panel), written from its callers:
// the panel a full edge swipe is reported from; there is no touch tracking here.
package com.qianfanyun.base.wedgit.slideback;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipePanel extends FrameLayout {

    public interface OnFullSwipeListener {
        void onFullSwipe(SwipePanel swipePanel, int direction);
    }

    public SwipePanel(Context context) {
        super(context);
    }

    public void close(boolean animated) {
    }
}
