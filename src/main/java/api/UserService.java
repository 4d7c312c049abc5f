/*
 * Retrofit calls for the logged-in user: reading the profile, saving profile fields and renaming
 * the dating name, each wrapped in BaseEntity.
 */
package api;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.base.retrofit.BaseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {

    /**
     * The new name travels as a query parameter even though the request is a POST.
     */
    @POST("user/update-dating-name")
    Call<BaseEntity<Object>> updateDatingName(@Query("name") String name);

    /** The logged-in user's own profile and dating data. */
    @GET("user/profile")
    Call<BaseEntity<JSONObject>> getProfile();

    @FormUrlEncoded
    @POST("user/profile/save")
    Call<BaseEntity<JSONObject>> saveProfile(@FieldMap Map<String, String> fields);
}
