package lib.base.common.service;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The logged-in user's own posts. */
public interface PrivacyDialog {

    /** type 0: threads I published, 1: threads I replied to. */
    @GET("user/my-forum")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyForumList(@Query("type") int type, @Query("page") int page);
}
