/*
 * Shows a paged list of MyLikeData for the uid passed in the intent, loaded through MyLikeRequest.
 * loadData asks for the current page. A non-empty success appends the items, or replaces them when
 * a pull-to-refresh is pending, then advances page and sets the adapter footer. An empty success
 * sets another footer and may show an empty-state view, and failures show a retryable error view.
 * loadData is started from init, from swipe refresh (which resets page to 1), from scrolling to
 * rest on the last row, and from ReloadHandler, which the adapter receives.
 */
package com.pelmevex.app27848.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.api.MyLikeRequest;
import com.pelmevex.app27848.activity.My.adapter.MyLikeStrangerAdapter;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.callback.JsonCallback;
import com.pelmevex.app27848.entity.my.MyLikeEntity;
import com.squareup.okhttp.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MyLikeStrangerActiivty extends BaseActivity {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private MyLikeStrangerAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<MyLikeEntity.MyLikeData> likeList;
    private MyLikeRequest<MyLikeEntity> request;
    /**
     * Must be true for the scroll listener to request another page.
     */
    private boolean hasMore = true;
    /**
     * Handed to the adapter so that it can post a reload request back to this activity.
     */
    private ReloadHandler reloadHandler = new ReloadHandler(this);
    /**
     * One-based page sent with the next request; it advances only after a non-empty successful
     * response, so a failed or empty response leaves the same page to be asked for again.
     */
    private int page = 1;
    private int uid = 0;
    /**
     * Set by swipe refresh so that the next non-empty response replaces the list instead of
     * appending to it.
     */
    private boolean refreshing = false;
    /**
     * True from the start of loadData until onAfter; the scroll listener will not start a load
     * while it is set.
     */
    private boolean loading = false;
    private LinearLayout finishLayout;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_like_stranger);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        finishLayout = (LinearLayout) findViewById(R.id.rl_finish);
        if (getIntent() != null) {
            // A missing extra yields 0.
            uid = getIntent().getIntExtra("uid", 0);
        }
        // A uid of 0, including a missing extra, shows a toast and finishes the activity.
        if (uid == 0) {
            Toast.makeText(mContext, "uid不能为空", Toast.LENGTH_SHORT).show();
            finish();
        }
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        likeList = new ArrayList<>();
        // The adapter is given likeList itself, so loadData changes the list in place and then
        // calls notifyDataSetChanged.
        adapter = new MyLikeStrangerAdapter(this, likeList, reloadHandler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        setListeners();

        loadData();
        // Only shown when the base class supplies mLoadingView; a successful response dismisses
        // it.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void initData() {

    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is not cleared here, so the old rows stay visible until a non-empty
                // response arrives.
                refreshing = true;
                page = 1;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll and read when scrolling stops.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the list rests on its last item
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) &&
                        (lastVisiblePosition + 1 == adapter.getItemCount())) {
                    // Skips the request if one is already running, so one scroll-stop cannot start
                    // overlapping loads.
                    if (hasMore && !loading) {
                        adapter.setFooterState(1103);
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadData() {
        loading = true;
        // Created on the first load and reused for every later page.
        if (request == null) {
            request = new MyLikeRequest<>();
        }
        request.getMyLikeList(uid, page, new JsonCallback<MyLikeEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onSuccess(MyLikeEntity myLikeEntity) {
                super.onSuccess(myLikeEntity);
                // A nonzero ret counts as failure; it is passed to showFailed as the error code,
                // with a click-to-retry, or else the footer is set when there is no loading view.
                if (myLikeEntity.getRet() != 0) {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(myLikeEntity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadData();
                            }
                        });
                    } else {
                        adapter.setFooterState(1106);
                    }
                } else {
                    if (mLoadingView != null && mLoadingView.isShown()) mLoadingView.dismissLoadingView();
                    // A null or empty data list takes the else branch and leaves page unchanged.
                    if (myLikeEntity.getData() != null && myLikeEntity.getData().size() > 0) {
                        // On an empty refresh response refreshing stays set, so the clear happens
                        // with the next non-empty response.
                        if (refreshing) {
                            likeList.clear();
                            refreshing = false;
                        }
                        likeList.addAll(myLikeEntity.getData());
                        adapter.notifyDataSetChanged();
                        // After page 1 succeeds, the next scroll-triggered load asks for page 2.
                        page++;
                        adapter.setFooterState(1104);
                    } else {
                        adapter.setFooterState(1105);
                        // The empty-state view appears only when the adapter's single remaining
                        // item has view type 1203.
                        if (mLoadingView != null && adapter.getItemCount() == 1 &&
                                adapter.getItemViewType(0) == 1203) {
                            mLoadingView.showEmpty(R.mipmap.draft_empty, "成为第一次喜欢TA的人吧～", true);
                        }
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                // Network failures get the same handling as a nonzero ret, using the callback's
                // code.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Clears the flag so that the scroll listener can load again, and stops the swipe
                // spinner if it is running.
                loading = false;
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the adapter from the RecyclerView as the screen is destroyed.
        recyclerView.setAdapter(null);
    }

    /**
     * Holds the activity through a WeakReference; a message whose what is 1103 calls loadData, and
     * any other code is ignored.
     */
    public class ReloadHandler extends Handler {

        private WeakReference<MyLikeStrangerActiivty> activityRef;

        ReloadHandler(MyLikeStrangerActiivty activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (activityRef == null) return;
            switch (message.what) {
                case 1103:
                    loadData();
                    break;
            }
        }
    }
}
