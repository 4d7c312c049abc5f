/*
 * Retrofit declarations for greetings. A GET lists the greeting texts offered for a user id. A
 * form-encoded POST sends one of them by its text id, and the reply carries the chat data of the
 * message created.
 */
package lib.app.home.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Greetings: the texts one may send to a user, and sending one. */
public interface PaiHiApi {

    @GET("user/greetings")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getGreetings(@Query("uid") int userId);

    @FormUrlEncoded
    @POST("user/greet")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sendGreeting(@Field("uid") int uid, @Field("notifytext_id") int notifyTextId);
}
