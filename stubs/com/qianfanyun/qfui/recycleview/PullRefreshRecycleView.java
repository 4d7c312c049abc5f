// Stand-in for the qfui library's pull-to-refresh list, written from its callers in this app.
package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * A RecyclerView under a SwipeRefreshLayout that pages: addData() appends one page (page 1 replaces
 * the list), a page shorter than the page size ends paging, and scrolling to the end asks for the next.
 * A list that addData() leaves empty shows the empty view in its place.
 */
public class PullRefreshRecycleView extends SwipeRefreshLayout {

    public interface OnLoadMoreListener {
        void onLoadMore(int currentPage, int pageSize);
    }

    private final RecyclerView recyclerView;
    private final TextView emptyView;
    private RecyclerView.Adapter adapter;
    private OnLoadMoreListener loadMoreListener;
    private int mPage = 1;
    private int mPageSize = 10;
    private boolean hasMore;
    private boolean loading;
    /** transType lists: mPage is the page loaded last; scrolling to the end counts it up first. */
    private boolean pageOfRequest;

    public PullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        FrameLayout content = new FrameLayout(context);
        content.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        content.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPage();
                requestPage();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (hasMore && !loading && dy > 0 && !rv.canScrollVertically(1)) {
                    if (pageOfRequest) {
                        mPage++;
                    }
                    requestPage();
                }
            }
        });
    }

    private void requestPage() {
        if (loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore(mPage, mPageSize);
        } else {
            setRefreshing(false);
        }
    }

    @Override
    public boolean canChildScrollUp() {
        return recyclerView.canScrollVertically(-1);
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void initAdapter(BaseQuickAdapter adapter, OnLoadMoreListener listener) {
        loadMoreListener = listener;
        setAdapter(adapter);
    }

    public PullRefreshRecycleView transType(BaseQuickAdapter adapter, OnLoadMoreListener listener) {
        pageOfRequest = true;
        initAdapter(adapter, listener);
        return this;
    }

    /** true: the list is laid out at its full height inside a scrolling parent. */
    public PullRefreshRecycleView transAbsoluteHeight(boolean absoluteHeight) {
        recyclerView.setNestedScrollingEnabled(!absoluteHeight);
        return this;
    }

    public void loadComplete(List data) {
        int page = mPage;
        addData(data);
        mPage = page;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    @SuppressWarnings("unchecked")
    public void addData(List data) {
        BaseQuickAdapter quickAdapter = (BaseQuickAdapter) adapter;
        if (mPage == 1) {
            quickAdapter.getData().clear();
        }
        quickAdapter.addData(data);
        emptyView.setVisibility(quickAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        hasMore = data.size() >= mPageSize;
        mPage++;
        loading = false;
        setRefreshing(false);
    }

    public void loadMoreFailed() {
        loading = false;
        setRefreshing(false);
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public int getmPage() {
        return mPage;
    }

    public void setmPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void resetPage() {
        mPage = 1;
    }

    public void resetState() {
        loading = false;
        setRefreshing(false);
    }

    public void reset() {
        resetPage();
        resetState();
    }
}
