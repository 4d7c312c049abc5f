/*
 * Shows the order id passed in the "pay_info" extra and, on a tap of pay, posts it to the
 * pay/order endpoint through the shared HttpClient. Only a response whose data carries paid = true
 * counts as paid. That case posts a PayResultEvent with code 9000 on the application bus, which
 * RewardActivity listens for, and then closes the screen. Every other outcome leaves the screen
 * open with a toast, so the user can tap pay again.
 */
package com.pelmevex.app27848.activity.My.wallet;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Pays an order (extra "pay_info" = order id) through the payment server; a paid order is reported with a
 * PayResultEvent of code 9000.
 */
public class PayActivity extends BaseActivity {

    /**
     * Retrofit service, built on each tap; the order id goes out as the order_id query parameter.
     */
    public interface PayService {
        @POST("pay/order")
        Call<BaseEntity<JSONObject>> payOrder(@Query("order_id") int orderId);
    }

    private int orderId;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        // A missing extra gives 0, which is then both shown and sent as the order id.
        orderId = getIntent().getIntExtra("pay_info", 0);
        ((TextView) findViewById(R.id.tv_order)).setText("订单号：" + orderId);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_pay).setOnClickListener(v -> pay());
    }

    private void pay() {
        HttpClient.getInstance().create(PayService.class).payOrder(orderId).enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> response) {
                // The null check covers a reply without data; fastjson reads a missing "paid" key
                // as false, so that case ends in the "not finished" toast.
                if (response.getData() != null && response.getData().getBooleanValue("paid")) {
                    MyApplication.getBus().post(new PayResultEvent(9000));
                    finish();
                } else {
                    Toast.makeText(mContext, "支付未完成", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> response, int ret) {
                // A non-success ret shows the server's own message.
                Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int code) {
                Toast.makeText(mContext, "网络异常，支付未完成", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
