package com.pelmevex.app27848.activity.advertisement;

import android.text.TextUtils;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.base.retrofit.BaseEntity;

import java.util.Map;

import common.kit.http.HttpClient;
import lib.app.core.event.reward.RewardVideoResultEvent;
import lib.base.core.api.RewardVideoApi;
import lib.base.core.callback.HttpCallback;

/**
 * Reports how a reward video page ended (RewardVideoResultEvent) to the server, which grants the task's reward
 * for a watched video. A page that never got a nonce for its task has nothing to report.
 */
public class RewardVideoReporter {

    private static final RewardVideoReporter INSTANCE = new RewardVideoReporter();

    public static void register() {
        if (!MyApplication.getBus().isRegistered(INSTANCE)) {
            MyApplication.getBus().register(INSTANCE);
        }
    }

    public void onEvent(RewardVideoResultEvent event) {
        if (TextUtils.isEmpty(event.getNonce())) {
            return;
        }
        HttpClient.getInstance().create(RewardVideoApi.class).reportRewardVideo(event.getResult(), event.getNonce())
                .enqueue(new HttpCallback<BaseEntity<Map<String, Object>>>() {
                    @Override
                    public void onSuc(BaseEntity<Map<String, Object>> response) {
                    }
                });
    }
}
