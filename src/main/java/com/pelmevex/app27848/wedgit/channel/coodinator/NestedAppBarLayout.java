package com.pelmevex.app27848.wedgit.channel.coodinator;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar of a channel page nested in another scrolling page.
 */
public class NestedAppBarLayout extends AppBarLayout {

    public NestedAppBarLayout(Context context) {
        super(context);
    }

    public NestedAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
