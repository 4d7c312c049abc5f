/*
 * On each downward scroll, checks whether the last visible position has reached itemCount - 1 -
 * preload count, and if so calls onLoadMore. The listener must report isLoading true once loading
 * starts, or every further scroll step past that point calls onLoadMore again.
 */
package com.pelmevex.app27848.wedgit.PreLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import lib.app.base.widget.loadmore.LoadMoreListener;

/**
 * Scroll listener that asks for the next page when the last visible item comes within the listener's
 * preload count of the end of the list.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {

    private final LoadMoreListener listener;

    public RecyclerViewMoreLoader(LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Upward or horizontal-only scrolls, and states in which no load should start, return at
        // once.
        if (dy <= 0 || !listener.isLoadMoreEnabled() || listener.isLoading() || !listener.hasMore()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int last = lastVisible(layoutManager);
        // With 20 items and a preload count of 3 the threshold is 16, so a last visible position
        // of 16 or more triggers a load.
        if (last >= layoutManager.getItemCount() - 1 - listener.getPreloadCount()) {
            listener.onLoadMore();
        }
    }

    private static int lastVisible(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // For other managers this is the index of the last attached child, not an adapter
        // position.
        return layoutManager.getChildCount() - 1;
    }
}
