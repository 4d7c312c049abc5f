package com.pelmevex.app27848.api.reward;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.DatingRankEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Tipping a post's author (paid through an order), its ranking and gift list, and the text asking for tips. */
public interface RewardApi {

    /** Answers {order_id}; the tip counts once the order is paid. */
    @POST("reward/order")
    Call<BaseEntity<JSONObject>> createOrder(@Query("to_uid") int toUid, @Query("target_type") int targetType,
                                             @Query("target_id") int targetId, @Query("money") String money);

    @GET("reward/rank")
    Call<BaseEntity<DatingRankEntity>> getRankList(@Query("tid") int tid, @Query("type") int type);

    @GET("gift/target-list")
    Call<BaseEntity<DatingRankEntity>> getGiftList(@Query("target_id") int targetId, @Query("author_id") int authorId,
                                                   @Query("from_type") int fromType);

    @GET("reward/text")
    Call<BaseEntity<JSONObject>> getRewardText();

    @POST("reward/text/set")
    Call<BaseEntity<Void>> setRewardText(@Query("text") String text);
}
