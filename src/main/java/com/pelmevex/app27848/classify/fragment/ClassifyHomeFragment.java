/*
 * Shows the classified home page as a list of server-given modules plus a search block. init wires
 * a VirtualLayoutManager and a ClassifyHomeAdapter to the RecyclerView, shows the loading view and
 * calls loadData. A pull to refresh calls loadData again. Each reply either hands its data to the
 * adapter or shows a failure in the loading view.
 */
package com.pelmevex.app27848.classify.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseFragment;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.classify.adapter.ClassifyHomeAdapter;
import com.pelmevex.app27848.classify.api.ClassifyApi;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app27848.wedgit.QFSwipeRefreshLayout;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * Classified-info home: the search bar, then the modules the server gives (category entrances, counts,
 * newest posts). Argument "type": 2 when it fills its own screen, where the search bar is compact.
 */
public class ClassifyHomeFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public QFSwipeRefreshLayout refreshLayout;
    public ClassifyHomeAdapter adapter;
    public int type;

    public static ClassifyHomeFragment newInstance(Bundle bundle) {
        ClassifyHomeFragment fragment = new ClassifyHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_home;
    }

    @Override
    protected void init() {
        // Missing arguments give type 0, so the search block is compact only when type 2 was
        // passed.
        type = getArguments() != null ? getArguments().getInt("type", 0) : 0;
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        // The adapter gets the same layout manager and the RecyclerView's own view pool, so the
        // adapters it holds lay out through one manager and share recycled views.
        adapter = new ClassifyHomeAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // The loading view is shown only on this first load; a pull refresh shows the swipe
        // spinner instead.
        loadingView.showLoading(true);
        loadData();
    }

    public void loadData() {
        HttpClient.getInstance().create(ClassifyApi.class).getHome()
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        loadingView.dismissLoadingView();
                        adapter.setDataEntity(response.getData());
                        // The compact flag is set from type on each reply, before the search
                        // adapter is added at index 0 so it comes first in the list.
                        adapter.setSearchCompact(type == 2);
                        adapter.addAdapter(0, adapter.searchAdapter);
                        adapter.setFooterState(1105);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        loadingView.showFailed(false, ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        // A non-success ret and a transport failure both end in the same failed
                        // state, each passing the code it got.
                        loadingView.showFailed(false, httpCode);
                    }

                    @Override
                    public void onAfter() {
                        // Stops the swipe spinner; the null check covers a refreshLayout that was
                        // never found in the layout.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }
}
