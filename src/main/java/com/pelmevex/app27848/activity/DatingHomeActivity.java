/*
 * Loads one user's dating home data by the "user_id" extra and hands it whole to
 * DatingHomeAdapter, which lays it out on a VirtualLayoutManager. init wires up the list and
 * starts loadData. On success the loading view is dismissed; a server error shows the server's
 * text; a network failure shows the HTTP code with a tap that calls loadData again.
 */
package com.pelmevex.app27848.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.adapter.DatingHomeAdapter;
import com.pelmevex.app27848.api.dating.DatingApi;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.home.DataEntity;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * A user's dating home page (extra "user_id"): header and info modules through DatingHomeAdapter.
 */
public class DatingHomeActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private DatingHomeAdapter adapter;
    private String userId;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_home);
        // If the extra is missing this is null, and it is passed to getDatingHome as it is.
        userId = getIntent().getStringExtra("user_id");
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the RecyclerView's recycled view pool and the same layout manager
        // instance that was set on the list just above.
        adapter = new DatingHomeAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        mLoadingView.showLoading();
        loadData();
    }

    private void loadData() {
        HttpClient.getInstance().create(DatingApi.class).getDatingHome(userId)
                .enqueue(new HttpCallback<BaseEntity<DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<DataEntity> response) {
                        mLoadingView.dismissLoadingView();
                        // The whole reply entity goes to the adapter in a single bindEntity call,
                        // which replaces any earlier binding.
                        adapter.bindEntity(response.getData());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<DataEntity> response, int ret) {
                        // A non-success return code shows the server's message text. This path
                        // sets no retry listener, unlike the onFail path below.
                        mLoadingView.showFailed(false, response.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<DataEntity>> call, Throwable t, int httpCode) {
                        // The HTTP code is shown, and a tap on the failed view runs loadData again
                        // with the same userId.
                        mLoadingView.showFailed(httpCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }
                });
    }
}
