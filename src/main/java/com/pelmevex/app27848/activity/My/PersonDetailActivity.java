/*
 * Fetches the user's profile in init and shows its avatar, name, gender and signature. The button
 * opens EditPersonInfoActivity with no extras, so the editor uses its default title. A failed or
 * rejected request only shows a toast and leaves the fields empty.
 */
package com.pelmevex.app27848.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.databinding.ActivityPersonDetailBinding;

import api.UserService;
import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/** One's own profile as stored (no extras): avatar, name, gender and sign, and the way into the dating data editor. */
public class PersonDetailActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        // Declared final so the callback can write to the views after the reply arrives.
        final ActivityPersonDetailBinding binding = ActivityPersonDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlFinish.setOnClickListener(v -> finish());
        binding.btnNext.setOnClickListener(v -> startActivity(new Intent(mContext, EditPersonInfoActivity.class)));
        HttpClient.getInstance().create(UserService.class).getProfile().enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> response) {
                JSONObject data = response.getData();
                ImageLoader.INSTANCE.loadImage(binding.imgHead, data.getString("avatar"));
                binding.tvUsername.setText(data.getString("username"));
                int gender = data.getIntValue("gender");
                // Codes 1 and 2 get their own labels; any other value, 0 included, shows the third
                // one.
                binding.tvGender.setText(gender == 1 ? "男" : gender == 2 ? "女" : "保密");
                binding.tvSignature.setText(data.getString("signature"));
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> response, int ret) {
                Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int httpCode) {
                Toast.makeText(mContext, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
