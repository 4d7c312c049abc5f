package com.pelmevex.app27848.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.umeng.umverify.UMVerifyHelper;

/**
 * Confirms this SIM's number (carrier one-click) for the caller's comeType ("bind_newphone",
 * "verify_phone_setpaypwd"); the result carries the number as "phone".
 */
public class OneClickVerifyPhoneActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_one_click);
        final String number = UMVerifyHelper.getInstance(this).getPhone();
        ((TextView) findViewById(R.id.tv_phone)).setText(number);
        ((TextView) findViewById(R.id.btn_confirm)).setText(R.string.one_click_verify);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.tv_other).setOnClickListener(v -> finish());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (number != null) {
                Intent data = new Intent();
                data.putExtra("phone", number);
                data.putExtra("comeType", getIntent().getStringExtra("comeType"));
                setResult(RESULT_OK, data);
            }
            finish();
        });
    }

    @Override
    public void setAppTheme() {
    }
}
