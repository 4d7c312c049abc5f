/*
 * Loads the current reward text from RewardApi.getRewardText into the edit field while the base
 * loading view is shown, then dismisses that view in onAfter. Tapping save trims the text, rejects
 * an empty one with the hint toast, and sends it with setRewardText. Only a successful save closes
 * the screen. A server refusal shows its message and a network failure shows a generic error; both
 * leave the text in place for another try.
 */
package com.pelmevex.app27848.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.api.reward.RewardApi;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * Reward settings (the text asking readers to tip), opened from the block editor's reward tip; the text is kept for
 * the user on the server.
 */
public class SettingRewardActivity extends BaseActivity {

    private EditText textEdit;

    public static void navToActivity(Context context) {
        context.startActivity(new Intent(context, SettingRewardActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_reward);
        textEdit = findViewById(R.id.et_reward_text);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        mLoadingView.showLoading();
        HttpClient.getInstance().create(RewardApi.class).getRewardText().enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> response) {
                // Fills the field with the data's "text" value, overwriting anything typed before
                // the reply arrived.
                textEdit.setText(response.getData().getString("text"));
            }

            @Override
            public void onAfter() {
                mLoadingView.dismissLoadingView();
            }
        });
    }

    private void save() {
        String text = textEdit.getText().toString().trim();
        // Whitespace-only text trims to empty and is rejected, so this screen cannot store an
        // empty reward text.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(mContext, R.string.reward_text_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed text is what gets sent; for example, "  thanks " is saved as "thanks".
        HttpClient.getInstance().create(RewardApi.class).setRewardText(text).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> response) {
                Toast.makeText(mContext, R.string.reward_text_saved, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int ret) {
                Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
