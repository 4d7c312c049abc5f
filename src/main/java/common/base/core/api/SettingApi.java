/*
 * A Retrofit service with one GET call that returns the log-in tip wrapped in BaseEntity.
 */
package common.base.core.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SettingApi {

    @GET("setting/login-tip")
    Call<BaseEntity<FindPwdEntity>> getLoginTip();
}
