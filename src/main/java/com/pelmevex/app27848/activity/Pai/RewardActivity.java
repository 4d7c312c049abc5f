/*
 * Starts from the RewardDataEntity in the "data" extra and an amount field that preset amount
 * labels can fill. Tapping reward sends the recipient uid, target type, target id and amount text
 * to RewardApi.createOrder. It then opens PayActivity with the returned order_id. The screen stays
 * registered on the application bus while it is alive. Only a PayResultEvent with code 9000,
 * posted by PayActivity after a paid order, shows the success toast and closes it.
 */
package com.pelmevex.app27848.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.wallet.PayActivity;
import com.pelmevex.app27848.api.reward.RewardApi;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.reward.RewardDataEntity;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * Rewarding a post's author (extra data: RewardDataEntity): the amount picked or entered makes an order, paid on
 * PayActivity; the reward counts once the order is paid.
 */
public class RewardActivity extends BaseActivity {

    private RewardDataEntity data;
    private EditText amountEdit;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward);
        data = (RewardDataEntity) getIntent().getSerializableExtra("data");
        amountEdit = findViewById(R.id.et_amount);
        ViewGroup amounts = findViewById(R.id.ll_amounts);
        // Every child of ll_amounts is cast to TextView; tapping one copies its text into the
        // amount field, which stays editable.
        for (int i = 0; i < amounts.getChildCount(); i++) {
            TextView amount = (TextView) amounts.getChildAt(i);
            amount.setOnClickListener(v -> amountEdit.setText(amount.getText()));
        }
        findViewById(R.id.tv_reward).setOnClickListener(v -> reward());
        // Pairs with the unregister in onDestroy; without this registration, onEvent would never
        // see PayActivity's result.
        MyApplication.getBus().register(this);
    }

    public RewardDataEntity getData() {
        return data;
    }

    private void reward() {
        String money = amountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            Toast.makeText(mContext, R.string.reward_amount_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The amount goes as typed and is only checked for being non-empty; any rejection comes
        // back through onOtherRet as a toast.
        HttpClient.getInstance().create(RewardApi.class).createOrder(data.getToUid(), data.getTargetType(), data.getTargetTid(), money)
                .enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onSuc(BaseEntity<JSONObject> response) {
                        Intent intent = new Intent(mContext, PayActivity.class);
                        // fastjson's getIntValue gives 0 when order_id is absent, and PayActivity
                        // then shows and pays order 0.
                        intent.putExtra("pay_info", response.getData().getIntValue("order_id"));
                        startActivity(intent);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<JSONObject> response, int ret) {
                        Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int httpCode) {
                        Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void onEvent(PayResultEvent event) {
        // Other result codes are ignored and leave the screen open.
        if (event.getResultCode() == 9000) {
            Toast.makeText(mContext, R.string.reward_success, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
