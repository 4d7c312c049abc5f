/*
 * Collects a top-up amount, asks the server for an order and opens PayActivity with its id. The
 * activity registers on the app bus in init and unregisters in onDestroy. A PayResultEvent
 * arriving in between closes it. amount is shared with the withdrawal screen for reading money
 * fields.
 */
package com.pelmevex.app27848.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import shared.app.core.api.WalletService;

/** 充值, opened from the wallet: an order for the amount, paid through PayActivity; closes once it is paid. */
public class MyWalletRechargeActivity extends BaseActivity {

    private EditText moneyEdit;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_plain);
        setSlideBack();
        setBaseBackToolbar((Toolbar) findViewById(R.id.toolbar), "充值");
        ((TextView) findViewById(R.id.tv_content)).setText("余额充值通过第三方支付完成。");
        // Pairs with the unregister in onDestroy. While registered, onEvent closes the screen on
        // any PayResultEvent.
        MyApplication.getBus().register(this);
        moneyEdit = findViewById(R.id.et_input);
        moneyEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        moneyEdit.setHint("充值金额（元）");
        moneyEdit.setVisibility(View.VISIBLE);
        View confirm = findViewById(R.id.btn_confirm);
        confirm.setVisibility(View.VISIBLE);
        confirm.setOnClickListener(v -> recharge());
    }

    /** The amount in yuan with two decimals, or null when it is not a positive amount. */
    static BigDecimal amount(EditText edit) {
        try {
            // Truncates to two decimals instead of rounding. "12.349" gives 12.34, and "0.004"
            // gives 0.00, which the signum check rejects just like "-5".
            BigDecimal money = new BigDecimal(edit.getText().toString().trim()).setScale(2, RoundingMode.DOWN);
            return money.signum() > 0 ? money : null;
        } catch (NumberFormatException e) {
            // Blank or non-numeric text ends here as null.
            return null;
        }
    }

    private void recharge() {
        BigDecimal money = amount(moneyEdit);
        if (money == null) {
            Toast.makeText(mContext, "请输入充值金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // toPlainString keeps the amount out of exponent form, so input "1E+3" is sent as 1000.00.
        HttpClient.getInstance().create(WalletService.class).recharge(money.toPlainString()).enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> entity) {
                Intent intent = new Intent(mContext, PayActivity.class);
                // Only the order id is passed on, as an int under pay_info; a missing order_id
                // gives 0.
                intent.putExtra("pay_info", entity.getData().getIntValue("order_id"));
                startActivity(intent);
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int code) {
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The event is not inspected, so any PayResultEvent closes the screen.
     */
    public void onEvent(PayResultEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
