package shared.base.core.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** A user's dating data as the viewer may see it. */
public interface PrivacyDialog {

    @GET("meet/user-data")
    Call<BaseEntity<MakeFriendsData>> getMakeFriendsData(@Query("uid") int userId);
}
