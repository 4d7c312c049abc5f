/*
 * Checks an SMS code for the phone passed in regist_phone and, when the server accepts it, moves
 * on to RegistUserInfoActivity with that phone. init builds the views and one progress dialog.
 * checkCode validates the input, shows the dialog and disables the next button while the request
 * runs. Rejections and network failures show a warning and keep the user on this screen to retry.
 */
package com.pelmevex.app27848.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.wedgit.Button.VariableStateButton;
import com.pelmevex.app27848.wedgit.WarningView;

import java.util.HashMap;
import java.util.Map;

import common.app.core.api.LoginApi;
import common.base.core.widget.dialog.DialogFactory;
import common.kit.http.HttpClient;
import common.kit.util.StringUtils;
import lib.base.core.callback.HttpCallback;

/** Sign-up step 2: the SMS code sent to regist_phone; a checked code continues to the user-name step. */
public class RegistFillCodeActivity extends BaseActivity {
    private EditText etCode;
    private WarningView warningView;
    private VariableStateButton btnNext;
    private ProgressDialog progressDialog;
    /**
     * Read once in init and used both in the on-screen hint and in every verify request. It is
     * null if the extra is absent.
     */
    private String phone;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_code);
        phone = getIntent().getStringExtra("regist_phone");
        etCode = findViewById(R.id.et_code);
        warningView = findViewById(R.id.warningview);
        btnNext = findViewById(R.id.btn_next);
        ((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.sms_sent_to, phone));
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        // Created once here, so repeated checks reuse the same dialog instead of stacking new
        // ones.
        progressDialog = DialogFactory.createProgressDialog(this);
        progressDialog.setMessage(getString(R.string.verifying));
        btnNext.setOnClickListener(v -> checkCode());
    }

    private void checkCode() {
        String code = etCode.getText().toString().trim();
        // The code is trimmed, so input of only spaces counts as empty and nothing is sent.
        if (StringUtils.isEmpty(code)) {
            warningView.showWarning(getString(R.string.input_sms_code));
            return;
        }
        progressDialog.show();
        // Disabling the button stops a second tap from starting a parallel verify while one is
        // still pending.
        btnNext.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", code);
        HttpClient.getInstance().create(LoginApi.class).verifyPhone(params).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Intent intent = new Intent(mContext, RegistUserInfoActivity.class);
                // The next screen receives the phone under a different key,
                // regist_key_phone_number, together with canStPrivacy set to true.
                intent.putExtra("regist_key_phone_number", phone);
                intent.putExtra("canStPrivacy", true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                warningView.showWarning(entity.getText());
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                warningView.showWarning(getString(R.string.network_error));
            }

            // The dialog is dismissed and the button re-enabled only here. onSuc, onOtherRet and
            // onFail leave both alone.
            @Override
            public void onAfter() {
                progressDialog.dismiss();
                btnNext.setEnabled(true);
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
