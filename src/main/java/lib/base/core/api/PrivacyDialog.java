package lib.base.core.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** User service (the name is the code's). */
public interface PrivacyDialog {

    @GET("gift/cash-detail")
    Call<BaseEntity<GiftCashDetailEntity.DataEntity>> getCashDetail(@Query("cash_type") int cashType, @Query("page") int page);

    @GET("user/home")
    Call<BaseEntity<CompanyActivityEntity.DataEntity>> getHomeData(@Query("uid") String uid);

    /** followType 1 follows, 0 unfollows. */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> follow(@Field("uid") String userId, @Field("type") int followType);

}
