package com.pelmevex.app27848.activity.My.wallet;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;

/** 奖励明细, opened from the wallet. */
public class MyRewardDetailActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_plain);
        setSlideBack();
        setBaseBackToolbar((Toolbar) findViewById(R.id.toolbar), "奖励明细");
        ((TextView) findViewById(R.id.tv_content)).setText("暂无奖励明细");
    }
}
