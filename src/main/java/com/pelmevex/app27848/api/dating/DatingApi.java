package com.pelmevex.app27848.api.dating;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.DatingRankEntity;
import com.pelmevex.app27848.entity.MeetRecordListEntity;
import com.pelmevex.app27848.entity.home.DataEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app27848.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DatingApi {

    @GET("dating/home")
    Call<BaseEntity<DataEntity>> getDatingHome(@Query("user_id") String userId);

    @POST("dating/like")
    Call<BaseEntity<Integer>> like(@Query("user_id") String userId, @Query("is_like") int isLike);

    @GET("dating/likes")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getLikes(@Query("type") int type, @Query("page") int page);

    @GET("dating/footprints")
    Call<BaseEntity<List<MeetRecordListEntity>>> getFootprints(@Query("page") int page);

    @GET("dating/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("user_id") int userId);

    @POST("dating/send-hi")
    Call<BaseEntity<Void>> sendHi(@Query("user_id") int userId, @Query("hi_id") int hiId);

    @GET("dating/charm")
    Call<BaseEntity<DatingRankEntity>> getCharmList(@Query("uid") String uid, @Query("type") int type);

    @GET("dating/gifts")
    Call<BaseEntity<DatingRankEntity>> getGiftList(@Query("type") int type);

    @GET("dating/popularity")
    Call<BaseEntity<DatingRankEntity>> getPopularityList(@Query("uid") String uid, @Query("type") int type);

    @GET("dating/filter-options")
    Call<BaseEntity<MakeFriendsData>> getFilterOptions();

    @POST("dating/list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDatingList(@Body Map<String, Object> filter);
}
