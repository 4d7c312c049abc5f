/*
 * Shows the number read from UMVerifyHelper and, on confirm, either binds it through WalletService
 * or hands it back to the caller as the activity result. The comeType extra chooses the path. The
 * back and other-option controls only finish, which leaves the activity's default canceled result.
 */
package com.pelmevex.app27848.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.umeng.umverify.UMVerifyHelper;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import shared.app.core.api.WalletService;

/**
 * Confirms this SIM's number (carrier one-click) for the caller's comeType ("bind_newphone",
 * "verify_phone_setpaypwd"); the result carries the number as "phone". "bind_newphone" binds the number to the
 * account instead and answers 109, as the wallet's other bind screen does.
 */
public class OneClickVerifyPhoneActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_one_click);
        // Read once in init. If it is null, confirm skips both the bind and the result and just
        // finishes.
        final String number = UMVerifyHelper.getInstance(this).getPhone();
        ((TextView) findViewById(R.id.tv_phone)).setText(number);
        ((TextView) findViewById(R.id.btn_confirm)).setText(R.string.one_click_verify);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.tv_other).setOnClickListener(v -> finish());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The bind path returns before finish, so the screen stays open until the server
            // answers. A rejected or failed bind leaves the user here with a toast.
            if (number != null && "bind_newphone".equals(getIntent().getStringExtra("comeType"))) {
                bindPhone(number);
                return;
            }
            if (number != null) {
                Intent data = new Intent();
                data.putExtra("phone", number);
                // comeType is echoed back so that a caller which opens this screen for several
                // purposes can tell which one answered.
                data.putExtra("comeType", getIntent().getStringExtra("comeType"));
                setResult(RESULT_OK, data);
            }
            finish();
        });
    }

    /** Binds the number to the account, as BindPhoneActivity does, and answers 109 (the wallet reloads). */
    private void bindPhone(String number) {
        HttpClient.getInstance().create(WalletService.class).bindPhone(number).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                // 109 is not RESULT_OK, so a caller has to test for this code specifically to see
                // a successful bind.
                setResult(109);
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // A server rejection shows the server's own text and keeps the screen open for
                // another try.
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                // Transport failures show a fixed message instead of anything from the response.
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
