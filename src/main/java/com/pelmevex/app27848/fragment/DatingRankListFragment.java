/*
 * Subclasses supply request(). init reads the arguments, sets up the list and shows loading, and
 * lazyLoad sends the request. The reply then fills the adapter or turns the loading view to empty
 * or failed. onLoaded is a hook that gets each successful reply before the list is shown.
 */
package com.pelmevex.app27848.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseFragment;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.DatingRankEntity;
import com.pelmevex.app27848.fragment.adapter.DatingRankAdapter;

import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * Shared body of the dating ranking and gift pages: arguments "type" and "uid", one list loaded by request()
 * when the page is first shown.
 */
public abstract class DatingRankListFragment extends BaseFragment {

    protected DatingRankAdapter adapter;
    protected int type;
    protected String uid;

    /**
     * Must return a new Call each time, because loadData enqueues what it gets and a Retrofit Call
     * can be enqueued only once.
     */
    protected abstract Call<BaseEntity<DatingRankEntity>> request();

    /**
     * Does nothing by default; it runs on every successful reply before the empty check, so it
     * also sees replies whose list is empty.
     */
    protected void onLoaded(DatingRankEntity data) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dating_rank;
    }

    @Override
    protected void init() {
        // Missing arguments fall back to type 0 and uid "0"; uid is read as a string and passed to
        // the API as one.
        type = getArguments() != null ? getArguments().getInt("type", 0) : 0;
        uid = getArguments() != null ? getArguments().getString("uid", "0") : "0";
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DatingRankAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Loading stays on screen until the reply to lazyLoad's request arrives.
        loadingView.showLoading();
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    private void loadData() {
        request().enqueue(new HttpCallback<BaseEntity<DatingRankEntity>>() {
            @Override
            public void onSuc(BaseEntity<DatingRankEntity> response) {
                DatingRankEntity data = response.getData();
                onLoaded(data);
                // A null list and an empty list both show the empty state and leave the adapter's
                // rows as they were.
                if (data.getList() == null || data.getList().isEmpty()) {
                    loadingView.showEmpty();
                } else {
                    loadingView.dismissLoadingView();
                    adapter.setData(data.getList());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<DatingRankEntity> response, int ret) {
                // A reply with a non-success ret shows the server's own text in the failed view.
                loadingView.showFailed(false, response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<DatingRankEntity>> call, Throwable t, int httpCode) {
                // A network failure shows the failed view keyed by the HTTP code.
                loadingView.showFailed(httpCode);
            }
        });
    }
}
