/*
 * Builds its view tree once per fragment instance, reuses it, and runs init() only on the first
 * build. It merges resume state, hidden state and the user-visible hint into one visibility value.
 * Unlike the other page bases it has no lazyLoad. The first gain calls onFirstUserVisible, later
 * gains call onUserVisible, and every loss calls onUserInvisible.
 */
package com.pelmevex.app27848.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app27848.wedgit.LoadingView;

import butterknife.ButterKnife;

/**
 * Base of a page inside a scrolling host (a person's home): getScrollableView() is the view the host
 * scrolls with; init() when the view is made, then the visible hooks.
 */
public abstract class BaseScrollFragment extends Fragment {

    protected Context context;
    protected LoadingView loadingView;
    protected View rootView;
    /**
     * Cleared on the first gain, so onFirstUserVisible runs once and every later gain goes to
     * onUserVisible.
     */
    private boolean isFirstVisible = true;
    private boolean isUserVisible;

    public abstract int getLayoutResId();

    public abstract void init();

    public abstract View getScrollableView();

    /** Hook run when the host activity is created; the views are already set up in init(). */
    public void setUpViews() {
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because rootView outlives onDestroyView, ButterKnife binding and init() happen once. A
        // root still attached to a previous container is removed from it first, as a view may have
        // only one parent.
        if (rootView == null) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            inflater.inflate(getLayoutResId(), root, true);
            loadingView = new LoadingView(inflater.getContext());
            root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView = root;
            ButterKnife.bind(this, rootView);
            init();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisible();
    }

    private void dispatchVisible() {
        // Each of the four lifecycle hooks recomputes this value. For example,
        // onHiddenChanged(true) on a visible page makes it false, so onUserInvisible runs once.
        boolean now = rootView != null && isResumed() && !isHidden() && getUserVisibleHint();
        // Equal results are dropped, so several signals in a row yield at most one callback per
        // actual change.
        if (now == isUserVisible) {
            return;
        }
        isUserVisible = now;
        if (now) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else {
            onUserInvisible();
        }
    }
}
