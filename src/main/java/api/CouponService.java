package api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;
import com.qianfanyun.base.entity.CouponEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CouponService {

    /** The user's coupons of one type (0: all) in one state (0: usable, 2 used, 3 deleted, 4 expired), with the type groups. */
    @GET("coupon/list")
    Call<BaseEntity<CouponEntity>> getCouponList(@Query("type") int type, @Query("status") int status, @Query("page") int page);

    /** couponId: the held coupon's user_coupon_id. */
    @GET("coupon/detail")
    Call<BaseEntity<CouponBean>> getCouponDetail(@Query("coupon_id") int couponId, @Query("user_coupon_id") int userCouponId);

    /** A scanned coupon code, as a merchant sees it. */
    @GET("coupon/info")
    Call<BaseEntity<CouponBean>> getCouponInfo(@Query("url") String couponUrl);

    @FormUrlEncoded
    @POST("coupon/confirm")
    Call<BaseEntity<String>> confirmCoupon(@Field("url") String couponUrl, @Field("user_coupon_id") int userCouponId);

    @FormUrlEncoded
    @POST("coupon/delete")
    Call<BaseEntity<String>> deleteCoupon(@Field("user_coupon_id") int userCouponId);
}
