/*
 * Gives a page one root view, built once and reused whenever the fragment's view is recreated. It
 * merges four lifecycle signals into one visible state: onResume, onPause, onHiddenChanged and
 * setUserVisibleHint all call dispatchVisible. dispatchVisible compares the result with the last
 * stored value and calls the subclass hooks only on a change. The two flags are the only state
 * kept between calls, so lazyLoad fires once per fragment instance, not once per view.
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
 * Fragment base: inflates getLayoutId() under a LoadingView, binds ButterKnife, calls init(); lazyLoad() runs
 * the first time the page is visible, onVisible()/onInvisible() on each change.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Both this and context get the attached context in onAttach and stay null until then.
     */
    protected Context mContext;
    protected Context context;
    protected LoadingView loadingView;
    protected View rootView;
    private boolean isFirstVisible = true;
    /**
     * Last combined visibility; a hook runs only when a new result differs from it.
     */
    private boolean isUserVisible;

    public abstract int getLayoutId();

    protected abstract void init();

    public void lazyLoad() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public void scrollToTopAndRefresh() {
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        mContext = ctx;
        context = ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so inflation, ButterKnife binding and init() run once
        // per instance. A reused root may still sit in its old container, and it is detached first
        // because a view can have only one parent.
        if (rootView == null) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            inflater.inflate(getLayoutId(), root, true);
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

    /** Replaces this fragment in its container with another one. */
    public void switchFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).commitAllowingStateLoss();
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
        // The page counts as visible only if all four conditions hold. For example,
        // setUserVisibleHint(true) before onCreateView gives false, because rootView is still
        // null.
        boolean now = rootView != null && isResumed() && !isHidden() && getUserVisibleHint();
        if (now == isUserVisible) {
            return;
        }
        isUserVisible = now;
        if (now) {
            // On the first gain, lazyLoad runs before onVisible, so data loaded there is already
            // requested when onVisible runs.
            if (isFirstVisible) {
                isFirstVisible = false;
                lazyLoad();
            }
            onVisible();
        } else {
            onInvisible();
        }
    }
}
