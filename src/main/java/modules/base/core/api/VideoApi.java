/*
 * Retrofit endpoints for short videos. Each method only builds a Call whose body is wrapped in
 * BaseEntity, and nothing is sent until the caller executes or enqueues it. Reads go as query
 * parameters and writes as form fields.
 */
package modules.base.core.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Short videos: the detail feed, replies; a paid video's detail, views and praise. */
public interface VideoApi {

    @GET("video/feed")
    Call<BaseEntity<List<PaiNewDetailEntity>>> getVideoFeed(@Query("target_id") int targetId, @Query("page") int page);

    @GET("video/replies")
    Call<BaseEntity<List<PaiReplyEntity>>> getReplies(@Query("target_id") int targetId, @Query("page") int page);

    /**
     * FormUrlEncoded is required for the Field parameters below, because Retrofit rejects Field
     * without it.
     */
    @FormUrlEncoded
    @POST("video/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> reply(@Field("target_id") int targetId, @Field("reply_id") int replyId,
                                           @Field("content") String content, @Field("anonymous") int anonymous);

    /**
     * Only the envelope's status matters here, so the data type is Void.
     */
    @FormUrlEncoded
    @POST("video/view")
    Call<BaseEntity<Void>> reportView(@Field("target_id") int videoId);

    /**
     * target_id is a String here, unlike the int ids of the other calls.
     */
    @GET("video/detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoDetail(@Query("target_id") String videoId, @Query("cursors") String cursors);

    @FormUrlEncoded
    @POST("video/praise")
    Call<BaseEntity<PraiseResult>> praise(@Field("type") int type, @Field("target_id") int videoId);
}
