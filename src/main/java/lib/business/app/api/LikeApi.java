/*
 * Retrofit form POST that sends is_liked, author id, target id, content and type, and returns a
 * ThumbsUpEntity inside a BaseEntity.
 */
package lib.business.app.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Likes (isLiked 0) or unlikes (isLiked 1) a thread. */
public interface LikeApi {

    @FormUrlEncoded
    @POST("video/like-post")
    Call<BaseEntity<ThumbsUpEntity>> likePost(@Field("is_liked") int isLiked, @Field("author_id") String authorUid,
                                              @Field("target_id") String targetId, @Field("content") String content,
                                              @Field("type") int type);
}
