/*
 * A TextureView subclass that adds nothing. Its constructors forward unchanged, so surface setup
 * and playback are left to the code that uses it.
 */
package com.pelmevex.app27848.wedgit.listVideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Surface a list video item plays on.
 */
public class TextureVideoView extends TextureView {

    public TextureVideoView(Context context) {
        super(context);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
