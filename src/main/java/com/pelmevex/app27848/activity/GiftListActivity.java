package com.pelmevex.app27848.activity;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.RankListActivity;
import com.pelmevex.app27848.api.reward.RewardApi;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.DatingRankEntity;

import common.kit.http.HttpClient;
import retrofit2.Call;

/**
 * Gifts a post received (extras target_id, author_id, from_type 1 thread / 2 short video): each gift's sender, the
 * gift and the popularity it brought, newest first.
 */
public class GiftListActivity extends RankListActivity {

    @Override
    protected int title() {
        return R.string.reward_gift_title;
    }

    @Override
    protected Call<BaseEntity<DatingRankEntity>> request() {
        return HttpClient.getInstance().create(RewardApi.class).getGiftList(getTargetId(),
                getIntent().getIntExtra("author_id", 0), getIntent().getIntExtra("from_type", 1));
    }

    public int getTargetId() {
        return getIntent().getIntExtra("target_id", 0);
    }
}
