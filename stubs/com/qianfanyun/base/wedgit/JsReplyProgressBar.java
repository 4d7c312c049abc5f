// Stand-in for the qianfanyun base library's reply progress bar, written from its callers in this app (a view-binding field only).
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class JsReplyProgressBar extends ProgressBar {

    public JsReplyProgressBar(Context context) {
        super(context);
    }

    public JsReplyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JsReplyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
