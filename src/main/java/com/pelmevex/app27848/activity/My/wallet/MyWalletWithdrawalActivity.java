/*
 * Checks a withdrawal amount against the balance passed in the intent, then asks for a
 * six-character pay password before sending both. confirm validates the amount and shows the
 * dialog, creating the dialog and its text watcher only once. The watcher calls withdraw when six
 * characters are entered, and withdraw reads the money field saved by confirm. Success posts
 * PayResultRefreshEvent and closes the screen; failures clear the password so it can be entered
 * again.
 */
package com.pelmevex.app27848.activity.My.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;

import java.math.BigDecimal;

import app.dialog.PayPasswordDialog;
import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import shared.app.core.api.WalletService;
import shared.app.core.event.wallet.PayResultRefreshEvent;

/**
 * Withdrawal, opened from the wallet with the balance it showed ("withdrawal_number"): an amount up to it,
 * confirmed with the pay password; the wallet reloads once it is stored.
 */
public class MyWalletWithdrawalActivity extends BaseActivity {

    private EditText moneyEdit;
    private PayPasswordDialog payPasswordDialog;
    /**
     * Set by each confirm and read by withdraw, so the request sends the amount shown in the
     * dialog.
     */
    private BigDecimal money;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_plain);
        setSlideBack();
        setBaseBackToolbar((Toolbar) findViewById(R.id.toolbar), "提现");
        String balance = getIntent().getStringExtra("withdrawal_number");
        ((TextView) findViewById(R.id.tv_content)).setText("可提现余额：" + (balance == null ? "0.00" : balance) + "元");
        moneyEdit = findViewById(R.id.et_input);
        moneyEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        moneyEdit.setHint("提现金额（元）");
        moneyEdit.setVisibility(View.VISIBLE);
        View confirm = findViewById(R.id.btn_confirm);
        confirm.setVisibility(View.VISIBLE);
        // The balance string is parsed on each tap, not once at start.
        confirm.setOnClickListener(v -> confirm(balance == null ? BigDecimal.ZERO : new BigDecimal(balance)));
    }

    private void confirm(BigDecimal balance) {
        money = MyWalletRechargeActivity.amount(moneyEdit);
        if (money == null) {
            Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison uses the truncated amount. With a balance of 50.00, input 50.009 becomes
        // 50.00 and passes, while 50.01 is refused.
        if (money.compareTo(balance) > 0) {
            Toast.makeText(mContext, "提现金额不能大于可提现余额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Built once, so repeated taps reuse one dialog and add only one watcher. A watcher per
        // tap would send the request once per watcher.
        if (payPasswordDialog == null) {
            payPasswordDialog = new PayPasswordDialog(mContext);
            payPasswordDialog.getPasswordEditText().getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires only at exactly six characters, so clearing the field after a failure
                    // does not send a request.
                    if (s.length() == 6) {
                        withdraw(s.toString());
                    }
                }
            });
        }
        // The amount text is set on every confirm because the dialog is reused.
        payPasswordDialog.setMoneyText("￥" + money.toPlainString());
        payPasswordDialog.show();
    }

    private void withdraw(String password) {
        HttpClient.getInstance().create(WalletService.class).withdraw(money.toPlainString(), password).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // The dialog is dismissed before finish so it does not outlive the screen.
                payPasswordDialog.dismiss();
                Toast.makeText(mContext, "提现申请已提交", Toast.LENGTH_SHORT).show();
                MyApplication.getBus().post(new PayResultRefreshEvent());
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
                // Clearing lets the user type the password again, and the watcher then sends a new
                // request.
                payPasswordDialog.getPasswordEditText().clearText();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                payPasswordDialog.getPasswordEditText().clearText();
            }
        });
    }
}
