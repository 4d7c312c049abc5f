package com.pelmevex.app27848.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;

/** Asset details of one kind: 0 balance, 1 reward money, 2 coins (named by the site's coin name). */
public class MyAssetDetailActivity extends BaseActivity {

    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_plain);
        setSlideBack();
        int type = getIntent().getIntExtra("type", 0);
        String goldName = getIntent().getStringExtra("gold_name");
        String title = type == 0 ? "余额明细" : type == 1 ? "奖励金明细" : (goldName == null ? "金币" : goldName) + "明细";
        setBaseBackToolbar((Toolbar) findViewById(R.id.toolbar), title);
        ((TextView) findViewById(R.id.tv_content)).setText("暂无" + title);
    }
}
