/*
 * Shows a lazily loaded, paged activity list for one tab in a pull-to-refresh list widget, which
 * tracks the page number itself. initData registers on the app bus, builds the adapter, reads the
 * tab id from the arguments and starts the first load. Paging and pulls both call loadData, and
 * each reply is handed back to the list widget. A successful ActiveEvent from the bus updates a
 * single item in place.
 */
package com.pelmevex.app27848.fragment.pai;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseLazyFragment;
import com.pelmevex.app27848.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.pelmevex.app27848.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;

import shared.app.base.event.ActiveEvent;
import shared.base.net.service.PaiService;
import lib.base.core.callback.HttpCallback;
import common.kit.http.HttpClient;
import com.wangjing.utilslibrary.Logger;

import retrofit2.Call;

public class PaiActiveFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView recyclerView;
    public PaiActiveDeletgateAdapter delegateAdapter;
    /**
     * Stays 0 until initData reads it from the arguments, so a fragment not built by newInstance
     * requests tab 0 or fails on null arguments.
     */
    private int tabId = 0;

    private void loadData() {
        // The page comes from the list widget, so refresh and load-more need only call this
        // method; the widget decides from the reply whether to replace or append.
        HttpClient.getInstance().create(PaiService.class).getActiveList(recyclerView.getmPage(), tabId).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                recyclerView.stopRefresh();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int code) {
                recyclerView.onLoadFailed(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                loadingView.dismissLoadingView();
                recyclerView.onLoadFailed(code);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                loadingView.dismissLoadingView();
                recyclerView.onLoadSuccess(entity);
            }
        });
    }


    private void initRecyclerView() {
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A change duration of zero makes item changes, such as those from updateItem, redraw
            // without a cross-fade.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        delegateAdapter = new PaiActiveDeletgateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager());
        recyclerView.attachAdapter(delegateAdapter);
        recyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                loadData();
            }
        });
        // The widget receives the fragment's loading view, so load results can also update it.
        recyclerView.bindLoadingView(loadingView);
    }

    public static PaiActiveFragment newInstance(int tabId) {
        PaiActiveFragment fragment = new PaiActiveFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        MyApplication.getBus().register(this);
        initRecyclerView();
        // Read after initRecyclerView but before the first loadData, so every request carries the
        // right tab.
        tabId = getArguments().getInt("tab_id");
        loadingView.showLoading(false);
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Events that report failure are ignored; on success, the item for the event's tab id is
     * replaced with the event's data.
     */
    public void onEventMainThread(ActiveEvent event) {
        Logger.e("onEventMainThread", "24 active: " + event.isSuccess());
        if (event.isSuccess()) {
            delegateAdapter.updateItem(event.getTabId(), event.getData());
        }
    }

    @Override
    public void refresh() {
        if (recyclerView != null) {
            // 判断滑动位置 第一个可见item超过第20个，先跳到第20个
            if (recyclerView.getmLayoutManager().findFirstVisibleItemPosition() > 20) {
                recyclerView.getRecycleView().scrollToPosition(20);
            }
            // 再smooth到顶部
            recyclerView.getRecycleView().smoothScrollToPosition(0);
            recyclerView.setRefreshing(true);
            // After one second the footer state is set to 5, the widget's page is reset and the
            // list is loaded from the start.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    delegateAdapter.setFooterState(5);
                    recyclerView.resetPage();
                    loadData();
                }
            }, 1000);
        }
    }
}
