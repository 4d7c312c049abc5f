/*
 * Shows a phone number and lets the user continue sign-up either with it or with a number entered
 * later. The number comes from the "phone" extra, or from UMVerifyHelper when that extra is empty.
 * Confirm passes the number on to RegistIdentifyPhoneActivity, while the other-option link opens
 * that screen with no number. Both paths finish this screen so that back does not return here.
 */
package com.pelmevex.app27848.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.umeng.umverify.UMVerifyHelper;

import common.kit.util.StringUtils;

/** Sign-up with this SIM's number (carrier one-click): continues to the phone sign-up with that number. */
public class OneClickRegisterActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_one_click);
        String phone = getIntent().getStringExtra("phone");
        // A non-empty extra always wins. A missing or empty one falls back to the helper's number,
        // which is also captured for the confirm handler.
        final String number = StringUtils.isEmpty(phone) ? UMVerifyHelper.getInstance(this).getPhone() : phone;
        ((TextView) findViewById(R.id.tv_phone)).setText(number);
        ((TextView) findViewById(R.id.btn_confirm)).setText(R.string.one_click_register);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            startActivity(new Intent(mContext, RegistIdentifyPhoneActivity.class).putExtra("phone", number));
            finish();
        });
        findViewById(R.id.tv_other).setOnClickListener(v -> {
            // No "phone" extra is added here, so the next screen starts without a number.
            startActivity(new Intent(mContext, RegistIdentifyPhoneActivity.class));
            finish();
        });
    }

    @Override
    public void setAppTheme() {
    }
}
