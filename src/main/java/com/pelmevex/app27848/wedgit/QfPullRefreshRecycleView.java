/*
 * Wraps a RecyclerView with a VirtualLayoutManager in a SwipeRefreshLayout and pages it through
 * one request path. A pull resets to page 1. A downward scroll that reaches the bottom while the
 * adapter reports more, or a tap on a failed footer, asks for mPage. Each request goes to one of
 * the two listeners, and the caller must answer with onLoadSuccess or onLoadFailed, which clear
 * the loading flag. mPage grows only on success, so a failed page is asked for again on retry.
 */
package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * A module feed (vlayout) under a SwipeRefreshLayout that pages: pulling asks for page 1, scrolling to the
 * end asks for the next page while the adapter's footer says there is more; onLoadSuccess/onLoadFailed
 * take the answer.
 */
public class QfPullRefreshRecycleView extends SwipeRefreshLayout {

    public interface OnRefreshOrLoadMoreListener {
        void refrishOrLoadMore(int page);
    }

    public interface OnLoadListener {
        void onLoad(int page);
    }

    /**
     * Footer state codes of BaseQfDelegateAdapter, set before a request and checked in the footer
     * click.
     */
    private static final int FOOTER_LOADING = 1103;
    private static final int FOOTER_FAILED = 1106;

    private final RecyclerView recyclerView;
    private final VirtualLayoutManager mLayoutManager;
    private BaseQfDelegateAdapter adapter;
    private LoadingView loadingView;
    private String emptyText;
    private OnRefreshOrLoadMoreListener refreshOrLoadMoreListener;
    private OnLoadListener loadListener;
    /**
     * The page the next request asks for: 1 after a pull, then one past each successful page.
     */
    private int mPage = 1;
    /**
     * True from request until onLoadSuccess or onLoadFailed; it stops the scroll and footer
     * triggers from sending a second request for the same page.
     */
    private boolean loading;

    public QfPullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        mLayoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPage();
                request();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) returning false means the list is at its bottom, and dy >
                // 0 limits this to downward scrolls.
                if (adapter != null && adapter.hasLoadMore() && !loading && dy > 0 && !rv.canScrollVertically(1)) {
                    adapter.setFooterState(FOOTER_LOADING);
                    request();
                }
            }
        });
    }

    private void request() {
        loading = true;
        // refreshOrLoadMoreListener wins when both listeners are set. With neither, the flag and
        // the spinner are cleared at once, so the view does not stay stuck loading.
        if (refreshOrLoadMoreListener != null) {
            refreshOrLoadMoreListener.refrishOrLoadMore(mPage);
        } else if (loadListener != null) {
            loadListener.onLoad(mPage);
        } else {
            loading = false;
            setRefreshing(false);
        }
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public VirtualLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    public int getmPage() {
        return mPage;
    }

    public void resetPage() {
        mPage = 1;
    }

    public void attachAdapter(BaseQfDelegateAdapter adapter) {
        setAdapter(adapter);
    }

    public QfPullRefreshRecycleView setAdapter(BaseQfDelegateAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // Only a tap on a failed footer, and only while no request runs, retries the same page.
        adapter.setFooterClickListener(new BaseQfDelegateAdapter.FooterClickListener() {
            @Override
            public void onFooterClick(int currentState) {
                if (currentState == FOOTER_FAILED && !loading) {
                    QfPullRefreshRecycleView.this.adapter.setFooterState(FOOTER_LOADING);
                    request();
                }
            }
        });
        return this;
    }

    public void bindLoadingView(LoadingView loadingView) {
        setLoadingView(loadingView);
    }

    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    public QfPullRefreshRecycleView setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    public QfPullRefreshRecycleView setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    public QfPullRefreshRecycleView setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
        return this;
    }

    public void setOnRefreshOrLoadMoreListener(OnRefreshOrLoadMoreListener listener) {
        refreshOrLoadMoreListener = listener;
    }

    public void onLoadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        loading = false;
        setRefreshing(false);
        if (adapter == null) {
            return;
        }
        ModuleDataEntity.DataEntity data = entity == null ? null : entity.getData();
        // Empty means there is no data, or head and feed are both null or empty.
        boolean empty = data == null || ((data.getHead() == null || data.getHead().isEmpty())
                && (data.getFeed() == null || data.getFeed().isEmpty()));
        // Page 1 replaces the adapter's data and shows the empty view when empty. Later pages
        // append, and missing data on them leaves the list unchanged.
        if (mPage == 1) {
            if (data != null) {
                adapter.setDataEntity(data);
            }
            if (empty && loadingView != null) {
                loadingView.showEmpty(emptyText, false);
            }
        } else if (data != null) {
            adapter.appendDataEntity(data);
        }
        // The adapter is handed null when data is missing, otherwise the full entity.
        adapter.updateFooterState(data == null ? null : entity);
        // Advances even when the page brought no data, so the next request asks for the page after
        // it.
        mPage++;
    }

    public void onLoadFailed(int code) {
        loading = false;
        setRefreshing(false);
        // A failed first page with a loading view shows a full-page error; tapping it shows
        // loading and asks for page 1 again. Any other failure marks the footer as failed, so a
        // footer tap retries.
        if (mPage == 1 && loadingView != null) {
            loadingView.showFailed(false, code);
            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingView.showLoading(false);
                    request();
                }
            });
        } else if (adapter != null) {
            adapter.setFooterState(FOOTER_FAILED);
        }
    }

    public void stopRefresh() {
        setRefreshing(false);
    }
}
