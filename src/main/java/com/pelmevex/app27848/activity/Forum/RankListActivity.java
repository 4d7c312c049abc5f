package com.pelmevex.app27848.activity.Forum;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;

/**
 * Reward ranking of a post (extras tid, type 1 thread / 2 short video, data: the reward target).
 */
public class RankListActivity extends BaseActivity {

    private int tid;
    private int type;
    private RewardDataEntity rewardData;

    @Override
    protected void init(Bundle savedInstanceState) {
        tid = getIntent().getIntExtra("tid", 0);
        type = getIntent().getIntExtra("type", 1);
        rewardData = (RewardDataEntity) getIntent().getSerializableExtra("data");
        TextView title = new TextView(this);
        title.setText("打赏榜");
        setContentView(title);
    }

    public int getTid() {
        return tid;
    }
}
