/*
 * Collects a pay password and its confirmation, checks both locally, and only then calls
 * WalletService.setPayPassword. A failed local check shows a toast and sends nothing. A server
 * refusal shows the server text, and a network failure shows a generic message. On success it sets
 * result code 109 for the caller and closes, so the caller can tell a stored password from a plain
 * back press.
 */
package com.pelmevex.app27848.activity;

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

/** Sets the six-digit pay password; answers 109 (the wallet reloads) once it is stored. */
public class VerifySetPayPwdActivity extends BaseActivity {

    private EditText passwordEdit, confirmEdit;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_plain);
        setSlideBack();
        setBaseBackToolbar((Toolbar) findViewById(R.id.toolbar), "设置支付密码");
        ((TextView) findViewById(R.id.tv_content)).setText("请输入6位数字支付密码");
        passwordEdit = findViewById(R.id.et_input);
        confirmEdit = findViewById(R.id.et_input2);
        // Both inputs and the confirm button are switched to visible here rather than left to the
        // layout's defaults.
        passwordEdit.setVisibility(View.VISIBLE);
        confirmEdit.setVisibility(View.VISIBLE);
        confirmEdit.setHint("再次输入支付密码");
        View confirm = findViewById(R.id.btn_confirm);
        confirm.setVisibility(View.VISIBLE);
        confirm.setOnClickListener(v -> submit());
    }

    private void submit() {
        String password = passwordEdit.getText().toString();
        // matches requires the whole string to be exactly six digits: "123456" passes, while
        // "12345", "1234567" and "12 456" fail; nothing is trimmed.
        if (!password.matches("\\d{6}")) {
            Toast.makeText(mContext, "支付密码为6位数字", Toast.LENGTH_SHORT).show();
            return;
        }
        // The confirmation must equal the password exactly, again untrimmed.
        if (!password.equals(confirmEdit.getText().toString())) {
            Toast.makeText(mContext, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        HttpClient.getInstance().create(WalletService.class).setPayPassword(password).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Toast.makeText(mContext, "支付密码设置成功", Toast.LENGTH_SHORT).show();
                setResult(109);
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
