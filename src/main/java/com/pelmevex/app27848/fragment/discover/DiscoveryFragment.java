/*
 * A home-tab screen that downloads the discovery module list and shows it through an
 * InfoFlowDelegateAdapter on a VirtualLayoutManager. initViews registers the fragment on the app
 * event bus, shows the loading view, builds the list, updates the tab bar and makes the first
 * request. onDestroy unregisters it from the bus. Pull-to-refresh, taps on the failed or empty
 * view, RefreshEvent, LoginOutEvent and the tab bar's double tap all lead back to loadData. Each
 * successful reply replaces the whole adapter content.
 */
package com.pelmevex.app27848.fragment.discover;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app27848.activity.photo.CaptureActivity;
import com.pelmevex.app27848.base.BaseHomeFragment;
import com.pelmevex.app27848.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app27848.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.pelmevex.app27848.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.bean.config.Module;

import common.app.core.api.ModuleListApi;
import common.app.core.event.RefreshEvent;
import lib.base.core.callback.HttpCallback;
import common.app.core.widget.doubleclick.OnDoubleClickListener;
import common.kit.http.HttpClient;

import retrofit2.Call;

/**
 * 发现
 */

public class DiscoveryFragment extends BaseHomeFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    public QFSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;

    private VirtualLayoutManager layoutManager;
    private InfoFlowDelegateAdapter adapter;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * The single entry point for reloading; all refresh paths go through here.
     */
    public static void refresh(DiscoveryFragment discoveryFragment) {
        discoveryFragment.loadData();
    }

    public static VirtualLayoutManager getLayoutManager(DiscoveryFragment discoveryFragment) {
        return discoveryFragment.layoutManager;
    }

    public static InfoFlowDelegateAdapter getAdapter(DiscoveryFragment discoveryFragment) {
        return discoveryFragment.adapter;
    }


    /**
     * A ret of 0 clears the adapter and appends the new data. Any other ret, a failure, or another
     * return code shows the failed view with that code.
     */
    private void loadData() {
        HttpClient.getInstance().create(ModuleListApi.class)
                .getDiscoveryModules()
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        try {
                            // swipeRefreshLayout is checked for null because the reply can arrive
                            // after the views are unbound.
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int code) {
                        mLoadingView.showFailed(true, code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                        mLoadingView.showFailed(true, data.getRet());
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        try {
                            if (data.getRet() == 0) {
                                if (mLoadingView.isShowing()) {
                                    mLoadingView.dismissLoadingView();
                                }
                                // The adapter is cleared before appending, so each refresh
                                // replaces the modules instead of adding to them.
                                getAdapter(DiscoveryFragment.this).clearAll();
                                getAdapter(DiscoveryFragment.this).appendDataEntity(data.getData());
                            } else {
                                mLoadingView.showFailed(true, data.getRet());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void initRecyclerView() {
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(DiscoveryFragment.this);
            }
        };
        // The adapter shares the recycler view's view pool and layout manager. It must exist
        // before the divider below, which reads its module adapters.
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getModuleAdapters()));
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = getLayoutManager(DiscoveryFragment.this).findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        // A double tap on the tab bar scrolls to the top and triggers a delayed refresh.
        mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                scrollToTop();
            }
        });
        // Taps on the failed and empty views both bring back the loading view and reload.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(true);
                refresh(DiscoveryFragment.this);
            }
        });

        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(true);
                refresh(DiscoveryFragment.this);
            }
        });
    }

    public static DiscoveryFragment newInstance(Bundle bundle) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    private void updateTabBar() {
        // Null-checked because onResume and the bus events can run when the tab bar is not bound.
        if (mainTabBar != null)
            mainTabBar.refreshUserInfo();
    }

    @Override
    public void applySkin(Module module) {
        if (mainTabBar != null)
            mainTabBar.applyModule(module);
    }

    /**
     * Jumps to the top at once. If no refresh is running, it shows the spinner and reloads after
     * 1000 ms. Skipping when a refresh is already running keeps double taps from queuing extra
     * requests.
     */
    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh(DiscoveryFragment.this);
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onFirstUserVisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onEvent(UpdateUserInfoEvent mEvent) {
        updateTabBar();
    }

    /**
     * refreshListener is only set in initRecyclerView, so refresh events that arrive before the
     * views are built are ignored.
     */
    public void onEventMainThread(RefreshEvent event) {
        if (refreshListener != null) {
            mLoadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only request code 125 is handled. If its first permission is granted, CaptureActivity opens
     * with type 0; otherwise a short toast is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 125: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTabBar();
    }


    /**
     * After logout, the tab bar's user info is updated and the module list is reloaded.
     */
    public void onEventMainThread(LoginOutEvent eventInfo) {
        updateTabBar();
        if (refreshListener != null) {
            mLoadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }


    @Override
    public void onUserVisible() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(getActivity());
        MyApplication.getBus().register(this);
        try {
            // A loading view is created here if the base class did not provide one, so the calls
            // to mLoadingView that follow always have an object.
            if (mLoadingView == null) {
                mLoadingView = new LoadingView(getActivity());
            }
            mLoadingView.showLoading(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initRecyclerView();
        updateTabBar();
        loadData();
    }

    /**
     * Same as scrollToTop, except it scrolls smoothly and also checks swipeRefreshLayout for null
     * before touching it.
     */
    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null && swipeRefreshLayout != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh(DiscoveryFragment.this);
                    }
                }, 1000);
            }
        }
    }
}
