/*
 * Retrofit endpoints for the user's wallet: reading the balance and asset detail, setting the pay
 * password, binding a phone, recharging, withdrawing and buying coins. Each method builds a Call
 * with a BaseEntity body. Writes are form-encoded, and amounts travel as strings, so the entered
 * text is sent unchanged.
 */
package shared.app.core.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WalletService {

    @GET("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletDetail();

    /** type 0 balance, 1 reward money, 2 coins: [{title, desc, money}], newest first. */
    @GET("wallet/asset-detail")
    Call<BaseEntity<JSONArray>> getAssetDetail(@Query("type") int type);

    /**
     * The password goes as entered, in a form field.
     */
    @FormUrlEncoded
    @POST("wallet/pay-password/set")
    Call<BaseEntity<String>> setPayPassword(@Field("password") String password);

    @FormUrlEncoded
    @POST("wallet/bind-phone")
    Call<BaseEntity<String>> bindPhone(@Field("phone") String phone);

    /** Answers {order_id}, paid through PayActivity. */
    @FormUrlEncoded
    @POST("wallet/recharge")
    Call<BaseEntity<JSONObject>> recharge(@Field("money") String money);

    /**
     * money is the amount as text, and the pay password travels in the same request.
     */
    @FormUrlEncoded
    @POST("wallet/withdraw")
    Call<BaseEntity<String>> withdraw(@Field("money") String money, @Field("password") String password);

    /** {gold_name, price (of one coin), balance, gold}. */
    @GET("wallet/purchase-info")
    Call<BaseEntity<JSONObject>> getPurchaseInfo();

    @FormUrlEncoded
    @POST("wallet/purchase")
    Call<BaseEntity<String>> purchase(@Field("num") int num);
}
