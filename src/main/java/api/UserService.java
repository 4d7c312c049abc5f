package api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {

    @POST("user/update-dating-name")
    Call<BaseEntity<Object>> updateDatingName(@Query("name") String name);
}
