/*
 * An ImageView that adds nothing: its three constructors pass straight to ImageView, so it works
 * when created in code or inflated from a layout.
 */
package com.pelmevex.app27848.activity.photo.editpic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One picture page of the picture editor.
 */
public class EditCollectView extends ImageView {

    public EditCollectView(Context context) {
        super(context);
    }

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditCollectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
