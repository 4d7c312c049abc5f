package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The red packet entrance at the bottom of the thread screen (post_bottom_redPacket in SystemPostActivity's
 * layout).
 */
public class PostBottomRedPacket extends RelativeLayout {

    public PostBottomRedPacket(Context context) {
        super(context);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
