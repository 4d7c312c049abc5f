/*
 * Retrofit calls for the account flow: image captcha, SMS code, phone check, log-in by password or
 * by SMS, registration, and third-party log-in or sign-up. Every call posts one Map as its request
 * body, so the caller sets the keys each endpoint expects. Log-in and registration answer with a
 * UserDataEntity, and the other calls answer with a String or a captcha entity.
 */
package common.app.core.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.login.v5_0.ImgVerifyCodeEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {

    @POST("user/image-captcha")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String, Object> params);

    @POST("user/send-sms-code")
    Call<BaseEntity<String>> sendSmsCode(@Body Map<String, Object> params);

    @POST("user/verify-phone")
    Call<BaseEntity<String>> verifyPhone(@Body Map<String, Object> params);

    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Body Map<String, Object> params);

    @POST("user/login-by-sms")
    Call<BaseEntity<UserDataEntity>> loginBySms(@Body Map<String, Object> params);

    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> params);

    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdPartyLogin(@Body Map<String, Object> params);

    @POST("user/register-third")
    Call<BaseEntity<UserDataEntity>> registerThirdUser(@Body Map<String, Object> params);
}
