/*
 * Lists one kind of likes from DatingApi.getLikes in a two-column grid and pages through the
 * adapter's load-more hook. init reads type, builds the grid and starts page 1. Each success fills
 * or extends the adapter, advances page and sets the footer state. Failures show either the full
 * failure view or a footer state, depending on page.
 */
package com.pelmevex.app27848.fragment.my;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.api.dating.DatingApi;
import com.pelmevex.app27848.base.BaseFragment;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app27848.fragment.adapter.JiaoyouFragmentAdapter;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * One likes page ("type" 0: who liked me, 1: whom I liked, 2: mutual) as a grid of dating cards.
 */
public class MyMeetFragment extends BaseFragment {

    private JiaoyouFragmentAdapter adapter;
    private int type;
    /**
     * Next page to request; it advances only after a success that listed a first page or appended
     * a later one.
     */
    private int page = 1;

    public static MyMeetFragment newInstance(Bundle bundle) {
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_meet;
    }

    @Override
    protected void init() {
        // Missing arguments or a missing key fall back to 0.
        type = getArguments() != null ? getArguments().getInt("type", 0) : 0;
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new JiaoyouFragmentAdapter(mContext);
        adapter.setLoadMoreListener(new JiaoyouFragmentAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the current page, which the last success has already advanced.
                loadData();
            }
        });
        recyclerView.setAdapter(adapter);
        loadingView.showLoading();
        loadData();
    }

    private void loadData() {
        HttpClient.getInstance().create(DatingApi.class).getLikes(type, page)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        ModuleDataEntity.DataEntity data = response.getData();
                        if (page == 1) {
                            // An empty first page shows the empty view and leaves page at 1, so a
                            // later call asks for page 1 again.
                            if (data.getFeed() == null || data.getFeed().isEmpty()) {
                                loadingView.showEmpty();
                                return;
                            }
                            loadingView.dismissLoadingView();
                            adapter.setData(data);
                        } else {
                            // A null feed on a later page only updates the footer, and page stays
                            // put; an empty but non-null feed appends nothing and still advances.
                            if (data.getFeed() == null) {
                                adapter.setFooterState(1105);
                                return;
                            }
                            adapter.addData(data);
                        }
                        page++;
                        // The footer follows the page size: 10 or more items give 1104, fewer give
                        // 1105; for example, 7 items on page 2 give 1105 and page becomes 3.
                        adapter.setFooterState(data.getFeed().size() >= 10 ? 1104 : 1105);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        showFailed();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        showFailed();
                    }
                });
    }

    private void showFailed() {
        // page still names the request that failed, since it advances only on success.
        if (page == 1) {
            loadingView.showFailed();
        } else {
            adapter.setFooterState(1106);
        }
    }
}
