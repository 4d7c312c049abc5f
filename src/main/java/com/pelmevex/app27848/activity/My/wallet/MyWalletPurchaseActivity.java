package com.pelmevex.app27848.activity.My.wallet;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;

/** 采购中心, opened from the wallet. */
public class MyWalletPurchaseActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_plain);
        setSlideBack();
        setBaseBackToolbar((Toolbar) findViewById(R.id.toolbar), "采购中心");
        ((TextView) findViewById(R.id.tv_content)).setText("在采购中心可用余额购买金币。");
    }
}
