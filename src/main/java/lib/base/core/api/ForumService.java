/*
 * Retrofit declarations for forum boards, thread lists, thread detail, favorites and publishing.
 * Most methods return a Call, which the caller must enqueue or execute. The three loaders for
 * publish config and page data return RxJava Observables instead, so the Retrofit instance needs
 * an RxJava call adapter, and no request is sent until something subscribes. Publishing sends a
 * whole page object as the request body, and file upload is a separate multipart call.
 */
package lib.base.core.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.forum.ForumListActivityEntity;
import com.pelmevex.app27848.entity.forum.ForumThreadEntity;
import com.pelmevex.app27848.entity.forum.ResultAllForumEntity;
import com.pelmevex.app27848.entity.forum.ResultForumHotPlatEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ForumService {

    /**
     * Takes both a page number and a cursors string; both are sent as query parameters.
     */
    @GET("forum/plate")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlateData(@Query("page") int page, @Query("typeid") int typeId, @Query("fid") String fid,
                                                                    @Query("tab_id") int tabId, @Query("sort") int sort, @Query("cursors") String cursors);

    /**
     * Like getForumPlateData, it pages by both page and cursors, here keyed by tab and channel.
     */
    @GET("forum/home")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeForumData(@Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page,
                                                                   @Query("cursors") String cursors, @Query("select_name") String selectName, @Query("sign") String sign);

    /**
     * Board ids are Strings here while thread ids elsewhere are ints, so callers must keep the two
     * types apart.
     */
    @GET("forum/thread-list")
    Call<BaseEntity<ForumListActivityEntity.DataEntity>> getForumThreadList(@Query("fid") String fid, @Query("order") int order, @Query("typeid") int typeId, @Query("page") int page);

    @GET("forum/home-threads")
    Call<BaseEntity<List<ForumThreadEntity>>> getHomeThreadList(@Query("sort") String sort, @Query("page") int page);

    /**
     * Takes no parameters and returns every board in one reply.
     */
    @GET("forum/all")
    Call<BaseEntity<ResultAllForumEntity.DataEntity>> getAllForum();

    @GET("forum/search-plate")
    Call<BaseEntity<List<ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity>>> searchPlate(@Query("kw") String keyword);

    /**
     * tid is sent as an int, unlike the String fid used by the board calls.
     */
    @GET("forum/thread-detail")
    Call<BaseEntity<ForumThreadEntity>> getThreadDetail(@Query("tid") int tid);

    /**
     * Form-encoded, so fid and favor go in the request body rather than the URL.
     */
    @FormUrlEncoded
    @POST("forum/collect")
    Call<BaseEntity<InfoFlowForumExtEntity>> collectForum(@Field("fid") String fid, @Field("favor") int favor);

    /**
     * encoded = true stops Retrofit from percent-encoding the keyword, so callers must pass it
     * already encoded; a raw space or & would corrupt the query.
     */
    @GET("forum/search-goods")
    Call<BaseEntity<List<ForumItemEntity>>> searchGoods(@Query(value = "kw", encoded = true) String keyword, @Query("page") int page);

    /**
     * Returns a cold Observable: the request runs only on subscribe, and once for each
     * subscription.
     */
    @GET("forum/publish-config")
    Observable<BaseEntity<PublishInitConfig>> getPublishInitConfig(@Query("fid") int fid, @Query("sid") int sid);

    @GET("forum/edit-data")
    Observable<BaseEntity<PublishForumPageData>> getEditPostData(@Query("type") int type, @Query("tid") int tid);

    @GET("forum/publish-data")
    Observable<BaseEntity<PublishForumPageData>> getPublishDataById(@Query("publish_id") int publishId);

    @POST("forum/publish")
    Call<BaseEntity<ForumPublishResultData>> publishForum(@Body PublishForumPageData data);

    /**
     * The key goes as a RequestBody part named "key"; the file part is a MultipartBody.Part, which
     * carries its own name, so the annotation gives none.
     */
    @Multipart
    @POST("upload/file")
    Call<BaseEntity<FileResponse>> uploadFile(@Part("key") RequestBody key, @Part MultipartBody.Part file);
}
