package lib.business.app.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Likes a short-video post or one of its comments (the stand-in toggles the user's like). */
public interface CommentLikeApi {

    @FormUrlEncoded
    @POST("video/like")
    Call<BaseEntity<Void>> like(@Field("target_id") String targetId, @Field("is_comment") int isComment, @Field("type") int type);
}
