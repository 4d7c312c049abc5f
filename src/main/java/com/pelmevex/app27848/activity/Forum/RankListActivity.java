/*
 * Shows the reward ranking for one post. init reads tid, type and the reward data from the extras,
 * sets the title from title(), runs the call returned by request(), and puts the rows into
 * DatingRankAdapter. title and request are protected hooks, so a subclass can reuse this screen
 * with another title or list source while keeping the loading, empty and error handling here.
 */
package com.pelmevex.app27848.activity.Forum;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.api.reward.RewardApi;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.DatingRankEntity;
import com.pelmevex.app27848.fragment.adapter.DatingRankAdapter;
import com.qianfanyun.base.entity.reward.RewardDataEntity;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * Reward ranking of a post (extras tid, type 1 thread / 2 short video, data: the reward target): who rewarded it and
 * how much in all (yuan), largest first.
 */
public class RankListActivity extends BaseActivity {

    private int tid;
    private int type;
    private RewardDataEntity rewardData;
    protected DatingRankAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        tid = getIntent().getIntExtra("tid", 0);
        // Defaults to 1, a thread, when the extra is missing.
        type = getIntent().getIntExtra("type", 1);
        rewardData = (RewardDataEntity) getIntent().getSerializableExtra("data");
        setContentView(R.layout.activity_reward_list);
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DatingRankAdapter(mContext);
        recyclerView.setAdapter(adapter);
        mLoadingView.showLoading();
        request().enqueue(new HttpCallback<BaseEntity<DatingRankEntity>>() {
            @Override
            public void onSuc(BaseEntity<DatingRankEntity> response) {
                // A null or empty list shows the empty view instead of a blank list.
                if (response.getData().getList() == null || response.getData().getList().isEmpty()) {
                    mLoadingView.showEmpty();
                } else {
                    mLoadingView.dismissLoadingView();
                    adapter.setData(response.getData().getList());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<DatingRankEntity> response, int ret) {
                // A non-success return code shows the server's text; a network failure, below,
                // shows the HTTP code instead.
                mLoadingView.showFailed(false, response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<DatingRankEntity>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(httpCode);
            }
        });
    }

    /**
     * Subclasses override this to change the title resource.
     */
    protected int title() {
        return R.string.reward_rank_title;
    }

    /**
     * Default source: RewardApi.getRankList for this post's tid and type. Overriding it changes
     * where the rows come from while keeping the callback in init.
     */
    protected Call<BaseEntity<DatingRankEntity>> request() {
        return HttpClient.getInstance().create(RewardApi.class).getRankList(tid, type);
    }

    /**
     * Returns the tid from the extras, or 0 if it was missing, for example for a subclass's
     * request.
     */
    public int getTid() {
        return tid;
    }
}
