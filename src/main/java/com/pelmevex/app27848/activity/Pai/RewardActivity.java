package com.pelmevex.app27848.activity.Pai;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;

/**
 * Rewarding a post's author (extra data: RewardDataEntity). Rewards are paid; no payment is made here.
 */
public class RewardActivity extends BaseActivity {

    private RewardDataEntity data;

    @Override
    protected void init(Bundle savedInstanceState) {
        data = (RewardDataEntity) getIntent().getSerializableExtra("data");
        TextView title = new TextView(this);
        title.setText("打赏");
        setContentView(title);
    }

    public RewardDataEntity getData() {
        return data;
    }
}
