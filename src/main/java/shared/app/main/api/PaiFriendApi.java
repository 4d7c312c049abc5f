/*
 * A Retrofit endpoint that posts the choice about one user as form fields (uid, type, is_like,
 * from) and answers with PaiFriendChooseData in the BaseEntity envelope; nothing is sent until the
 * Call is run.
 */
package shared.app.main.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.pai.PaiFriendChooseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Like or pass a user in the dating area. */
public interface PaiFriendApi {

    @FormUrlEncoded
    @POST("meet/choose")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> chooseFriend(@Field("uid") int userId, @Field("type") int type, @Field("is_like") int isLike, @Field("from") int from);
}
