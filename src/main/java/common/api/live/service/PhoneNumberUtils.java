/*
 * Retrofit interface for a live room. The POST calls send form fields, and the GET calls send the
 * room id and any other values as query parameters. Each method returns an unsent Call that the
 * caller must enqueue or execute. Every answer is wrapped in BaseEntity; the lists of bullets and
 * gifts come back as Lists.
 */
package common.api.live.service;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.forum.RankInfoEntity;
import com.pelmevex.app27848.entity.live.LiveBulletEntity;
import com.pelmevex.app27848.entity.live.LiveEntity;
import com.pelmevex.app27848.entity.live.LiveGiftEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Live room service (the name is the code's). */
public interface PhoneNumberUtils {

    @FormUrlEncoded
    @POST("live/create")
    Call<BaseEntity<LiveEntity>> createLive(@Field("title") String title);

    @FormUrlEncoded
    @POST("live/end")
    Call<BaseEntity<LiveEntity>> endLive(@Field("room_id") int roomId);

    @GET("live/info")
    Call<BaseEntity<LiveEntity>> getLiveInfo(@Query("room_id") int roomId);

    /**
     * roomId and sinceId are sent exactly as given, so choosing the since_id value is up to the
     * caller.
     */
    @GET("live/comments")
    Call<BaseEntity<List<LiveBulletEntity>>> getBullets(@Query("room_id") int roomId, @Query("since_id") int sinceId);

    @FormUrlEncoded
    @POST("live/comment")
    Call<BaseEntity<LiveBulletEntity>> sendBullet(@Field("room_id") int roomId, @Field("content") String content);

    @GET("live/gifts")
    Call<BaseEntity<List<LiveGiftEntity>>> getGifts(@Query("room_id") int roomId, @Query("since_id") int sinceId);

    /**
     * type and page are passed through unchanged, so the caller does its own paging.
     */
    @GET("live/rank")
    Call<BaseEntity<RankInfoEntity>> getRankList(@Query("room_id") int roomId, @Query("type") int type, @Query("page") int page);
}
