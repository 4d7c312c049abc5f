/*
 * Collects a phone number, sends it to the wallet service and closes with a result on success. The
 * screen reuses a plain wallet layout and reveals its input field and confirm button. Failures
 * only show a toast and leave the form open for another try.
 */
package com.pelmevex.app27848.activity.My;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import shared.app.core.api.WalletService;

/** Binds a phone number to the account; answers 109 (the wallet reloads) once it is stored. */
public class BindPhoneActivity extends BaseActivity {

    private EditText phoneEdit;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_plain);
        setSlideBack();
        setBaseBackToolbar((Toolbar) findViewById(R.id.toolbar), "绑定手机号");
        ((TextView) findViewById(R.id.tv_content)).setText("请输入要绑定的手机号");
        phoneEdit = findViewById(R.id.et_input);
        // The input and button start hidden in this shared layout and are shown here.
        phoneEdit.setVisibility(View.VISIBLE);
        View confirm = findViewById(R.id.btn_confirm);
        confirm.setVisibility(View.VISIBLE);
        confirm.setOnClickListener(v -> submit());
    }

    private void submit() {
        String phone = phoneEdit.getText().toString().trim();
        // The only client check is the length after trimming: "1234" is rejected and "12345" is
        // sent.
        if (phone.length() < 5) {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        HttpClient.getInstance().create(WalletService.class).bindPhone(phone).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                setResult(109);
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // A non-success reply shows the server's message and keeps the screen open.
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }

            // Nothing to reset, since no progress view is shown while the request runs.
            @Override
            public void onAfter() {
            }
        });
    }
}
