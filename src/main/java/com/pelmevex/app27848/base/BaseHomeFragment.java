/*
 * Shares the reusable root and the combined visibility check of the other page bases, but reacts
 * only when the page becomes visible. The first gain runs lazyLoad and then onFirstUserVisible,
 * and each later gain runs onUserVisible. A loss of visibility only records the new state.
 * applySkin, scrollToTop and the refresh methods do nothing unless a subclass overrides them.
 */
package com.pelmevex.app27848.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app27848.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.bean.config.Module;

import butterknife.ButterKnife;

/**
 * Base of the main-tab pages: initViews() when the view is made, lazyLoad() and onFirstUserVisible() the
 * first time the page is visible, onUserVisible() later; applySkin(Module) takes the tab's module.
 */
public abstract class BaseHomeFragment extends Fragment {

    protected Context mContext;
    protected LoadingView mLoadingView;
    protected View rootView;
    private boolean isFirstVisible = true;
    /**
     * Storing false on a loss is what lets the next gain count as a change and reach
     * onUserVisible.
     */
    private boolean isUserVisible;

    public abstract int getLayoutId();

    public abstract void initViews();

    public void lazyLoad() {
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void applySkin(Module module) {
    }

    public void scrollToTop() {
    }

    public void scrollToTopAndRefresh() {
    }

    public void refreshData() {
    }

    /**
     * A page shown with a title of its own (as a module) puts it in titleView.
     */
    public void initPageTitle(TextView titleView, String title) {
        // A null view, a null title or an empty title leaves the view's current text as it is.
        if (titleView != null && title != null && title.length() > 0) {
            titleView.setText(title);
        }
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        mContext = ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root survives view destruction, so inflation, ButterKnife binding and initViews()
        // happen once per instance. A reused root is detached from any old parent first, since a
        // view cannot be added to two parents.
        if (rootView == null) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            inflater.inflate(getLayoutId(), root, true);
            mLoadingView = new LoadingView(inflater.getContext());
            root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView = root;
            ButterKnife.bind(this, rootView);
            initViews();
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
        // Requires a created view, a resumed fragment, a shown page and the user-visible hint. For
        // example, a tab that is resumed but hidden still evaluates to false.
        boolean now = rootView != null && isResumed() && !isHidden() && getUserVisibleHint();
        if (now == isUserVisible) {
            return;
        }
        isUserVisible = now;
        // There is no branch for false here, so a hidden or paused tab gets no callback.
        if (now) {
            if (isFirstVisible) {
                isFirstVisible = false;
                lazyLoad();
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        }
    }
}
