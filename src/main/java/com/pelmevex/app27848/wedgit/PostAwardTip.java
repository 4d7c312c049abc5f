package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The tip over the thread screen's bottom bar that tells of a reward for sharing or liking (share_tip,
 * praise_tip in SystemPostActivity's layout).
 */
public class PostAwardTip extends LinearLayout {

    public PostAwardTip(Context context) {
        super(context);
    }

    public PostAwardTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
