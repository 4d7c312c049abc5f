/*
 * Keeps a single root view across view recreations: the first onCreateView inflates the layout
 * into a FrameLayout with a LoadingView on top and binds ButterKnife, and later calls detach and
 * return that same root. initData runs once per built root, in onViewCreated. Visibility is
 * recomputed on resume, pause, hidden changes and user-visible hints; each switch to visible calls
 * onColumnShown, preceded once by onFirstVisible. The remaining hooks default to no-op, null, 0 or
 * false for the hosting channel to override.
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
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import butterknife.ButterKnife;

/**
 * Base of a home channel column: initData() when the view is made, onFirstVisible() the first time the
 * column is shown; the channel asks it for its title, header and float entrance.
 */
public abstract class BaseColumnFragment extends Fragment {

    /**
     * Set in onAttach; null until the fragment is attached.
     */
    protected Context context;
    protected LoadingView loadingView;
    /**
     * Null until the first onCreateView; reused afterwards.
     */
    protected View rootView;
    protected boolean isInChannel;
    protected int tabId;
    protected int channelId;
    protected View tabView;
    protected String title;
    protected FloatEntrance floatEntrance;
    private boolean isFirstVisible = true;
    /**
     * The visibility last computed by dispatchVisible, used to detect changes.
     */
    private boolean isUserVisible;

    public abstract int getLayoutId();

    public void onFirstVisible() {
    }

    public void initData() {
    }

    public void clearCache() {
    }

    public int getRefreshViewHeight() {
        return 0;
    }

    public View getHeaderView() {
        return null;
    }

    public void onModuleChanged(Module module) {
    }

    public FloatEntrance getFloatEntrance() {
        return null;
    }

    public String getPageTitle() {
        return title;
    }

    public void onTabClicked() {
    }

    public void onColumnShown() {
    }

    public void onScrollToTop() {
    }

    public View getRootLayout() {
        return rootView;
    }

    /** True where the hosting channel shows a header, which takes the pull-to-refresh. */
    public boolean isRefreshDisabled() {
        return false;
    }

    /** Called with a column's first page, for the hosting channel. */
    public void onDataLoaded(Object data) {
    }

    /** Called when a page request has finished, either way. */
    public void updateFooterVisibilityPlaceholder() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the ids stay 0 and isInChannel false.
        if (getArguments() != null) {
            tabId = getArguments().getInt("tab_id");
            channelId = getArguments().getInt("channel_id");
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
    }

    /**
     * True only when onCreateView builds a new root, cleared in onViewCreated, so a reused root
     * never runs initData again.
     */
    private boolean needInitData;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call builds the view; rootView survives onDestroyView because the
        // fragment keeps the field.
        if (rootView == null) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            // attachToRoot true keeps the layout's own LayoutParams under the FrameLayout.
            inflater.inflate(getLayoutId(), root, true);
            loadingView = new LoadingView(inflater.getContext());
            // Added after the content, so it is drawn above it.
            root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView = root;
            // Binds once per built root, since the same views are reused afterwards.
            ButterKnife.bind(this, rootView);
            needInitData = true;
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // subclasses look their views up through getView(), which is set only now
        if (needInitData) {
            needInitData = false;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle and visibility callback re-evaluates through dispatchVisible, which
        // ignores calls that change nothing.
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
        // All four must hold; a ViewPager page with a false user-visible hint, or a fragment
        // hidden through a transaction, counts as not visible.
        boolean now = rootView != null && isResumed() && !isHidden() && getUserVisibleHint();
        // Repeated calls with an unchanged result do nothing, so onColumnShown fires only on a
        // switch from not visible to visible.
        if (now == isUserVisible) {
            return;
        }
        isUserVisible = now;
        // A switch to not visible only updates the field; no hook is called.
        if (now) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstVisible();
            }
            onColumnShown();
        }
    }
}
