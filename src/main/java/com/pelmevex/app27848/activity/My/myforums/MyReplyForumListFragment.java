/*
 * Shows the user's replied posts as a paged, pull-to-refresh list drawn by an
 * InfoFlowDelegateAdapter on a VirtualLayoutManager. loadData fetches the current page with
 * TYPE_REPLY, and the callbacks replace the list on page 1 or append on later pages, setting the
 * adapter footer and the loading view from the result. init wires the layout, refresh and scroll
 * listeners and retry clicks, then loads page 1; the page counter and loading flag are shared by
 * the scroll listener and the callbacks.
 */
package com.pelmevex.app27848.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app27848.base.BaseFragment;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;

import lib.base.common.service.PrivacyDialog;
import lib.base.core.callback.HttpCallback;
import common.kit.http.HttpClient;

import retrofit2.Call;

public class MyReplyForumListFragment extends BaseFragment {
    private static final int PAGE_SIZE = 10;
    /**
     * Type value this list sends to getMyForumList; the published-post list sends 0 instead.
     */
    public static final int TYPE_REPLY = 1;


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Raised when a request starts and lowered only in onAfter, so the scroll listener cannot
     * start an overlapping load.
     */
    private boolean loading = false;
    /**
     * Current page, starting at 1; refresh resets it and reaching the end raises it before
     * loadData runs.
     */
    private int page = 1;
    private VirtualLayoutManager layoutManager;
    private InfoFlowDelegateAdapter infoFlowAdapter;

    /**
     * Sends a request for the value page holds at call time; the callbacks read page again on
     * arrival to choose between replacing and appending.
     */
    public void loadData() {
        loading = true;
        HttpClient.getInstance().create(PrivacyDialog.class).getMyForumList(TYPE_REPLY, page).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> homeDataEntityBaseEntity) {
                try {
                    if (homeDataEntityBaseEntity.getRet() == 0) {
                        // Dismissed only while showing, so a later page leaves the view as it is.
                        if (loadingView.isShowing()) {
                            loadingView.dismissLoadingView();
                        }

                        // Footer 1104 when any of top, head or feed has an item, 1105 otherwise;
                        // unlike the published list, an empty first page gets no empty message,
                        // only this footer change. A null getData() ends in the catch below.
                        if (((homeDataEntityBaseEntity.getData().getTop() != null) && (homeDataEntityBaseEntity.getData().getTop().size() > 0)) || ((homeDataEntityBaseEntity.getData().getHead() != null) && (homeDataEntityBaseEntity.getData().getHead().size() > 0)) || ((homeDataEntityBaseEntity.getData().getFeed() != null) && (homeDataEntityBaseEntity.getData().getFeed().size() > 0))) {
                            infoFlowAdapter.setFooterState(1104);

                        } else {
                            infoFlowAdapter.setFooterState(1105);

                        }
                        // Page 1 empties the adapter first so a refresh does not duplicate items;
                        // later pages are appended after the existing ones.
                        if (page == 1) {
                            infoFlowAdapter.clearAll();
                            infoFlowAdapter.appendDataEntity(homeDataEntityBaseEntity.getData());
                        } else {
                            infoFlowAdapter.appendDataEntity(homeDataEntityBaseEntity.getData());
                        }
                    } else {
                        // Non-zero ret: footer state 3 is set first, then page 1 shows the failure
                        // view with ret and later pages move the footer to 1106.
                        infoFlowAdapter.setFooterState(3);
                        if (page == 1) {
                            loadingView.showRetFailed(false, homeDataEntityBaseEntity.getRet());
                        } else {
                            infoFlowAdapter.setFooterState(1106);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> homeDataEntityBaseEntity, int ret) {

            }

            @Override
            public void onAfter() {
                try {
                    // Hides a running refresh spinner and clears loading, which lets the next
                    // scroll to the end request more.
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                    }
                    loading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                try {
                    // On a failed request the footer becomes 1106, and only a failed first page
                    // replaces the screen with the failure view for errorCode.
                    infoFlowAdapter.setFooterState(1106);
                    if (page == 1) {
                        loadingView.showFailed(errorCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_reply_forum_list;
    }

    @Override
    public void init() {
        ButterKnife.bind(getActivity());
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        page = 1;
                        loadData();
                    }
                });
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // Changes only the animator in place now; the DefaultItemAnimator set further down
        // replaces it.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        infoFlowAdapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        // ModuleDivider takes the adapter's module adapters, so the adapter is created before the
        // decoration.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, infoFlowAdapter.getModuleAdapters()));
        recyclerView.setAdapter(infoFlowAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // load the next page once the list rests on its last item
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Example: 15 items and last visible position 14 gives 14 + 1 == 15, so the
                    // next page may load; position 13 does nothing.
                    if (lastVisibleItemPosition + 1 == infoFlowAdapter.getItemCount()) {
                        // Needs both the adapter allowing more and no request in flight; the flag
                        // is set here as well so a second idle event cannot slip in before
                        // loadData starts.
                        if (infoFlowAdapter.canLoadMore() && !loading) {
                            loading = true;
                            page++;
                            infoFlowAdapter.setFooterState(1103);
                            loadData();
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Retrying from the failure or empty view re-requests the same page number rather than
        // page 1.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                loadData();
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                loadData();
            }
        });
        // Initial load of page 1 behind the loading view.
        loadingView.showLoading(false);
        loadData();
    }


}
