/*
 * Shows the user's balance, coin count and coin price from getPurchaseInfo, and buys the entered
 * number of coins. init wires the buttons and starts loading. purchase validates the count and
 * sends it. On success it clears the input, posts PayResultRefreshEvent and calls getData again,
 * so the three labels show the new figures.
 */
package com.pelmevex.app27848.activity.My.wallet;

import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.databinding.ActivityMyWalletPurchaseBinding;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import shared.app.core.api.WalletService;
import shared.app.core.event.wallet.PayResultRefreshEvent;

/** 采购中心, opened from the wallet: buys coins with the balance at the price the server gives. */
public class MyWalletPurchaseActivity extends BaseActivity {

    private ActivityMyWalletPurchaseBinding binding;

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityMyWalletPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        setBaseBackToolbar(binding.toolBar, "采购中心");
        binding.rlFinish.setOnClickListener(v -> finish());
        binding.btnNext.setOnClickListener(v -> purchase());
        mLoadingView.showLoading(false);
        getData();
    }

    /**
     * Runs once from init and again after each successful purchase. Later runs don't show the
     * loading view first, so the labels update in place.
     */
    private void getData() {
        HttpClient.getInstance().create(WalletService.class).getPurchaseInfo().enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> entity) {
                mLoadingView.dismissLoadingView();
                JSONObject data = entity.getData();
                // The coin name comes from the response and is used in both the count label and
                // the price label.
                String goldName = data.getString("gold_name");
                binding.tvMoney.setText("可用余额：" + data.getString("balance") + "元");
                // getIntValue gives 0 for a missing gold field, while a missing string field would
                // print as null.
                binding.tvGold.setText("当前" + goldName + "：" + data.getIntValue("gold") + "个");
                binding.tvPrice.setText(goldName + "单价：" + data.getString("price") + "元/个");
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                mLoadingView.showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int code) {
                mLoadingView.showFailed(code);
            }
        });
    }

    /**
     * Blank or non-numeric input, or a value too large for int, parses as 0 and is rejected. For
     * example, " 12 " is trimmed to 12, while "-3" and "1.5" are both refused.
     */
    private void purchase() {
        int num;
        try {
            num = Integer.parseInt(binding.etNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num < 1) {
            Toast.makeText(mContext, "请输入购买数量", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the count is sent; no price or total is computed here.
        HttpClient.getInstance().create(WalletService.class).purchase(num).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Toast.makeText(mContext, "购买成功", Toast.LENGTH_SHORT).show();
                // Clearing the input means a second tap is refused until a new count is typed.
                binding.etNum.setText("");
                MyApplication.getBus().post(new PayResultRefreshEvent());
                getData();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // Refusals show the server's text, and the entered count is kept so it can be
                // corrected.
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
