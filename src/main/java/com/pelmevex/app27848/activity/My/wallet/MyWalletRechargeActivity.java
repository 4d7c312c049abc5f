package com.pelmevex.app27848.activity.My.wallet;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;

/** 充值, opened from the wallet. */
public class MyWalletRechargeActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_plain);
        setSlideBack();
        setBaseBackToolbar((Toolbar) findViewById(R.id.toolbar), "充值");
        ((TextView) findViewById(R.id.tv_content)).setText("余额充值通过第三方支付完成。");
    }
}
