package com.pelmevex.app27848.base;

import android.view.View;

/**
 * Base of a tab page inside a scrolling host: getScrollableView() is the view the host scrolls with;
 * initView() and initData() when the view is made, onVisible()/onInvisible() on each change.
 */
public abstract class BaseScrollHomeFragment extends BaseLazyFragment {

    public abstract View getScrollableView();

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public void onFirstUserVisible() {
        onVisible();
    }

    @Override
    public void onUserVisible() {
        onVisible();
    }

    @Override
    public void onUserInvisible() {
        onInvisible();
    }
}
