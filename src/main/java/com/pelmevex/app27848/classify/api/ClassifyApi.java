/*
 * Declares the Retrofit endpoints of the classified section, each reply wrapped in BaseEntity.
 * They cover home modules, paged lists by category and keyword, notices, the publish form and
 * publish, and a post's manage data with refresh and top actions. GET calls send query parameters,
 * and POST calls send a map serialized as the body.
 */
package com.pelmevex.app27848.classify.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.classify.entity.ClassifyListEntity;
import com.pelmevex.app27848.classify.entity.ClassifyManageEntity;
import com.pelmevex.app27848.classify.entity.ClassifyPublishFormEntity;
import com.pelmevex.app27848.entity.chat.ClassifyNoticeEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ClassifyApi {

    @GET("classify/home")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHome();

    @GET("classify/list")
    Call<BaseEntity<ClassifyListEntity.DataEntity>> getList(@Query("category_id") int categoryId, @Query("kw") String kw,
                                                           @Query("page") int page);

    @GET("classify/notices")
    Call<BaseEntity<List<ClassifyNoticeEntity>>> getNotices(@Query("page") int page);

    @GET("classify/publish-form")
    Call<BaseEntity<ClassifyPublishFormEntity>> getPublishForm(@Query("category_id") int categoryId);

    /**
     * ClassifyPublishActivity sends category_id plus a nested fields map here; the reply's data is
     * an Integer.
     */
    @POST("classify/publish")
    Call<BaseEntity<Integer>> publish(@Body Map<String, Object> params);

    @GET("classify/manage")
    Call<BaseEntity<ClassifyManageEntity>> getManage(@Query("info_id") int infoId);

    @POST("classify/refresh")
    Call<BaseEntity<ClassifyManageEntity>> refresh(@Body Map<String, Object> params);

    @POST("classify/top")
    Call<BaseEntity<ClassifyManageEntity>> top(@Body Map<String, Object> params);
}
