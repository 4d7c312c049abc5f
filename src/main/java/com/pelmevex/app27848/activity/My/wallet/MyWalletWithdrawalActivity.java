package com.pelmevex.app27848.activity.My.wallet;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;

/** Withdrawal, opened from the wallet with the balance it showed ("withdrawal_number"). */
public class MyWalletWithdrawalActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_plain);
        setSlideBack();
        setBaseBackToolbar((Toolbar) findViewById(R.id.toolbar), "提现");
        String balance = getIntent().getStringExtra("withdrawal_number");
        ((TextView) findViewById(R.id.tv_content)).setText("可提现余额：" + (balance == null ? "0.00" : balance) + "元");
    }
}
