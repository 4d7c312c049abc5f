/*
 * Lazily loads one tab of a paged module list into a pull-refresh recycler through ZhiBuListApi,
 * using tab and tribe ids taken from its arguments. Each request sends the recycler's current page
 * and a server-supplied cursor, and a successful response both feeds the recycler and replaces the
 * cursor. lazyLoad makes the first fetch, the recycler's load listener fetches later pages, and
 * refreshData resets page and cursor before fetching again.
 */
package com.pelmevex.app27848.fragment.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.base.BaseLazyFragment;
import com.pelmevex.app27848.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app27848.base.module.QfModuleAdapter;

import common.app.core.api.ZhiBuListApi;
import lib.base.core.callback.HttpCallback;
import common.kit.http.HttpClient;

import java.util.List;

import retrofit2.Call;

public class DangZhiBuChildFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView recyclerView;

    public int tabId = -1;
    public int tribeId = -1;

    // Paging cursor returned by the server; "0" starts from the first page
    public String cursor = "0";

    private void loadData() {
        HttpClient.getInstance().create(ZhiBuListApi.class).getZhiBuList(tribeId, "" + tabId, "" + recyclerView.getmPage(), cursor).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            // Both failure callbacks pass the status code to the recycler; only success dismisses
            // the loading overlay.
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int code) {
                recyclerView.onLoadFailed(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int code) {
                recyclerView.onLoadFailed(code);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                loadingView.dismissLoadingView();
                recyclerView.onLoadSuccess(response);
                // The cursor changes only when data is present, so a response without data keeps
                // the previous cursor for the next request.
                if (response.getData() != null) {
                    cursor = response.getData().getCursors();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void lazyLoad() {
        loadingView.showLoading(false);
        loadData();
    }

    /**
     * The page argument is not read here, because loadData takes the page number from the recycler
     * itself.
     */
    private void onLoadMore(int page) {
        loadData();
    }

    public void refreshData() {
        // Page and cursor are reset together so the next request starts at the first page, not at
        // a first-page number paired with a later cursor.
        recyclerView.resetPage();
        cursor = "0";
        loadData();
    }

    /**
     * The ids go into the arguments bundle under tabid and tribe_id, which survives fragment
     * re-creation, and initView reads them back.
     */
    public static DangZhiBuChildFragment newInstance(int tabId, int tribeId) {
        DangZhiBuChildFragment fragment = new DangZhiBuChildFragment();
        Bundle args = new Bundle();
        args.putInt("tabid", tabId);
        args.putInt("tribe_id", tribeId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        tabId = (Integer) getArguments().get("tabid");
        tribeId = (Integer) getArguments().get("tribe_id");
        // A change duration of zero stops change animations when rows are updated in place.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // With pull-to-refresh off, new data comes only from lazyLoad, paging or refreshData.
        recyclerView.setLoadingView(loadingView).setEmptyText(context.getString(R.string.loading_empty)).setRefreshEnabled(false).setOnLoadListener(page -> onLoadMore(page)).setAdapter(new BaseQfDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
            @Override
            public void buildExtraAdapters(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity itemEntity) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_child;
    }
}
