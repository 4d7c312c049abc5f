/*
 * Shows a pull-to-refresh, paged list of red-packet share records in one of two kinds, chosen by
 * listType 1 or 2. Every fetch goes through loadData, which requests the current listType and
 * page; on success it replaces the adapter's data on page 1 or appends to it on later pages.
 * Pull-to-refresh, a bus RefreshEvent and the handler's messages reset or reuse page before
 * calling loadData, while scrolling to the bottom advances it. The idle and hasMore flags are set
 * by loadData's callbacks and read by the scroll listener, so a next page is not requested while a
 * request is in flight or after a short page.
 */
package com.pelmevex.app27848.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.fragment.adapter.RedPacketShareAdapter;
import com.pelmevex.app27848.base.BaseFragment;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;
import com.pelmevex.app27848.wedgit.LoadingView;

import common.app.core.event.RefreshEvent;
import shared.base.net.service.RedPacketService;
import lib.base.core.callback.HttpCallback;
import common.kit.http.HttpClient;

import retrofit2.Call;

public class RedPacketShareFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    private RedPacketShareAdapter adapter;
    /**
     * One-based page number sent with each request; every path that starts over sets it back to 1.
     */
    private int page = 1;
    private LinearLayoutManager layoutManager;
    /**
     * False from the start of a request until its onAfter callback, so the scroll listener cannot
     * fire a second page request meanwhile.
     */
    private boolean idle;
    /**
     * Set only in onSuc from the size of the returned list, and read by the scroll listener before
     * it loads another page.
     */
    private boolean hasMore = false;
    // 默认1
    private int listType = 1;

    /**
     * Receives messages on behalf of the adapter, which is built with this handler in
     * setupRecyclerView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 切换不同的接口去获取对应的tab数据，连动设置page为1，动态改变listType的值
                    if (listType == 1) {
                        listType = 2;
                    } else {
                        listType = 1;
                    }
                    page = 1;
                    loadData();
                    break;
                // Reloads with the current page and listType unchanged, so after a failed
                // load-more the page that was already advanced is requested again.
                case 1103:
                    loadData();
                    break;
            }
        }
    };

    /**
     * Sends the request for listType and page and routes the reply to one of three callbacks:
     * onFail, onOtherRet or onSuc; onAfter then marks the fragment idle.
     */
    private void loadData() {
        idle = false;
        HttpClient.getInstance().create(RedPacketService.class).getShareList(listType, page).enqueue(new HttpCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
            @Override
            public void onAfter() {
                idle = true;
            }

            @Override
            public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable e, int httpCode) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // With a loading view, the failure screen offers a retry that repeats the same
                // request; without one, only the adapter footer changes to state 1106.
                if (loadingView != null) {
                    loadingView.showFailed(httpCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }else{
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> entity, int ret) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingView != null) {
                    loadingView.showFailed(entity.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }else{
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> entity) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingView != null) {
                    loadingView.dismissLoadingView();
                }
                // Page 1 hands the adapter the whole response, even a null one, together with
                // listType; later pages only append the list, and a null body is skipped.
                if (page == 1) {
                    adapter.setData(listType, entity.getData());
                } else if (entity.getData() != null) {
                    adapter.addData(entity.getData().getList());
                }
                // More than five items counts as a full page. Six items set footer state 1104 and
                // hasMore true; five items, an empty list or a null body set 1105 and hasMore
                // false.
                if (entity.getData() != null && entity.getData().getList() != null && entity.getData().getList().size() > 5) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    adapter.setFooterState(1105);
                    hasMore = false;
                }
            }
        });
    }

    /**
     * Builds the adapter and layout manager that the scroll listener and loadData's callbacks rely
     * on.
     */
    private void setupRecyclerView() {
        adapter = new RedPacketShareAdapter(context, handler);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    public static RedPacketShareFragment newInstance() {
        Bundle args = new Bundle();
        RedPacketShareFragment fragment = new RedPacketShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        // Views and listeners come first because the first loadData reply writes to the adapter;
        // the bus registration here is undone in onDestroy.
        setupRecyclerView();
        setupListeners();
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        MyApplication.getBus().register(this);
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }


    /**
     * Restarts from page 1 with the full-screen loading state, keeping the current listType.
     */
    private void reload() {
        page = 1;
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        loadData();
    }

    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull starts over from page 1 of the same listType, so onSuc replaces the list
                // instead of appending.
                page = 1;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;
            private int lastDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling has come to rest (state 0, the idle state).
                if (newState == 0) {
                    // lastVisiblePosition plus 1 equals the item count only when the last adapter
                    // item, the footer included, is on screen.
                    if ((lastVisiblePosition + 1) == adapter.getItemCount()) {
                        if (idle && hasMore && lastDy > 0) {
                            adapter.setFooterState(1103);
                            // page is advanced before the request, so onSuc sees page above 1 and
                            // appends.
                            page++;
                            loadData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recorded on every scroll so that onScrollStateChanged knows where the list
                // stopped and whether the last movement was downward.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                lastDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Event bus 接收指定事件
     */
    public void onEvent(RefreshEvent refreshEvent) {
        // Any RefreshEvent shows the loading state and reloads page 1 of the current listType.
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        page = 1;
        loadData();
    }
}
