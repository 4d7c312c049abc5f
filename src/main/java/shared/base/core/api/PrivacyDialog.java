package shared.base.core.api;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.wallet.PrivilegesPayPriceEntity;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import retrofit2.http.Query;

/** Dating service (the name is the code's). */
public interface PrivacyDialog {

    @GET("meet/privileges-price")
    Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>> getMeetPrivilegesPrice();

    /** Creates the membership's order; answers {order_id}. */
    @FormUrlEncoded
    @POST("meet/privileges-order")
    Call<BaseEntity<JSONObject>> buyMeetPrivileges(@Field("price_id") int priceId);

    @GET("meet/user-data")
    Call<BaseEntity<MakeFriendsData>> getMakeFriendsData(@Query("uid") int userId);

}
