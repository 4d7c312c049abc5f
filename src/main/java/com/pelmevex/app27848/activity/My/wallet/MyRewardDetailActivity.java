package com.pelmevex.app27848.activity.My.wallet;

import android.os.Bundle;

/** 奖励明细, opened from the wallet: the reward money records, as the asset details of type 1. */
public class MyRewardDetailActivity extends MyAssetDetailActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        getIntent().putExtra("type", 1);
        super.init(savedInstanceState);
    }
}
