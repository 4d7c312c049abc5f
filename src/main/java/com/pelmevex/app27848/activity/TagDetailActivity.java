/*
 * Shows a tag's detail feed as a paged list of modules, requested by the tag id and type from the
 * launching intent. init binds views, builds a VirtualLayoutManager-backed adapter, shows the
 * loading view and requests page 1. Pull-to-refresh resets page to 1, and scrolling near the end
 * advances page and requests the next one. getData is the single request path. Its callback clears
 * the spinner and loading flag, sets the footer and hasMore from whether the page returned module
 * data, and then replaces the list on page 1 or appends otherwise.
 */
package com.pelmevex.app27848.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.adapter.TagDetailAdapter;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;

import lib.base.core.api.TagApi;
import lib.base.core.callback.HttpCallback;
import common.kit.http.HttpClient;
import lib.app.base.widget.loadmore.LoadMoreListener;

import retrofit2.Call;

public class TagDetailActivity extends BaseActivity {
    @BindView(R.id.back_tag_detail)
    public ImageView backIv;
    @BindView(R.id.title_tag_detail)
    public TextView titleTv;
    @BindView(R.id.share_tag_detail)
    public ImageView shareIv;
    @BindView(R.id.rv_tag_detail)
    public RecyclerView rv;
    @BindView(R.id.sw_tag_detail)
    public SwipeRefreshLayout swipeRefreshLayout;
    private TagDetailAdapter adapter;
    private VirtualLayoutManager layoutManager;
    private String tagId;
    private String type;
    /**
     * True from onLoadMore until the request's onAfter runs, so the scroll listener does not start
     * another load-more in between.
     */
    private boolean loading = false;
    /**
     * Set to false once a page returns no module data, which stops further load-more calls.
     */
    private boolean hasMore = true;
    /**
     * 1-based number of the page the next request asks for; shared by refresh, load-more and
     * getData.
     */
    private int page = 1;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tag_detail);
        ButterKnife.bind(this);
        setSlideBack();
        // getStringExtra returns null for a missing extra, so tagId and type can stay null and are
        // still passed to the request.
        try {
            tagId = getIntent().getStringExtra("tag_id");
            type = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is built with this layout manager and the RecyclerView's own view pool, and
        // the divider is given the adapter's module adapters, so all three must exist before
        // setAdapter.
        layoutManager = new VirtualLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        adapter = new TagDetailAdapter(this, rv.getRecycledViewPool(), layoutManager);
        rv.addItemDecoration(new ModuleDivider(mContext, adapter.getModuleAdapters()));
        rv.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The full-screen loading view is shown until onSuc dismisses it; a failure turns it into
        // the failed view, whose click below retries with the current page.
        mLoadingView.showLoading(true);
        getData();
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(true);
                getData();
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuc clear the adapter before appending, so
                // refreshed items replace the old ones.
                page = 1;
                getData();
            }
        });
        rv.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // The flag is raised before the request, and page is advanced, so after page 1 the
                // next call asks for page 2.
                loading = true;
                // 1103: footer shows "loading"
                adapter.setFooterState(1103);
                page++;
                getData();
            }

            @Override
            public int getPreloadCount() {
                return 4;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }
        }));
        adapter.setFooterClickListener(new BaseQfDelegateAdapter.FooterClickListener() {
            @Override
            public void onFooterClick(int lastItemState) {
                // 1106: footer in failed state, retry on click
                if (lastItemState == 1106) {
                    // Retries with the current page, which onLoadMore has already advanced, so the
                    // failed page is requested again.
                    getData();
                }
            }
        });
    }

    private void getData() {
        // Captured at call time, so the callback decides between replacing and appending by the
        // page this request asked for, even if a refresh resets page first.
        final int requestPage = page;
        HttpClient.getInstance().create(TagApi.class).getTagDetail(tagId, requestPage, type).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner and clears loading so the next load-more can
                // start.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                loading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                mLoadingView.showFailed(true, code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                mLoadingView.showFailed(true, ret);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                mLoadingView.dismissLoadingView();
                // With module data the footer is set to 1104 and more pages may follow. Without it
                // the footer is set to 1105 and hasMore is false.
                if (response.getData().hasModuleData()) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    hasMore = false;
                    adapter.setFooterState(1105);
                }
                // For page 1 the empty view is shown when nothing came back, and old items are
                // cleared before the append, so a refresh does not duplicate content.
                if (requestPage == 1) {
                    if (!response.getData().hasModuleData()) {
                        mLoadingView.showEmpty(true);
                    }
                    adapter.clearAll();
                }
                adapter.appendDataEntity(response.getData());
                // An empty tag name leaves the title as it was.
                if (!TextUtils.isEmpty(response.getData().getExt().getTag_name())) {
                    titleTv.setText("" + response.getData().getExt().getTag_name());
                }
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
