/*
 * Retrofit GET calls whose query parameters are passed straight through. The caller pages the
 * directory with page and page_size, and both feeds come back as module data.
 */
package common.app.core.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.ZhiBuResponseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Party branches: the directory searched by name, a branch's tabs, and one tab's module feed.
 */
public interface ZhiBuListApi {

    @GET("zhibu/list")
    Call<BaseEntity<ZhiBuResponseEntity>> getZhiBuList(@Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("zhibu/tabs")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getZhiBuTabs(@Query("tribe_id") int tribeId);

    /**
     * This overload of getZhiBuList is told apart by its int first parameter. page and cursor are
     * Strings and are sent exactly as given.
     */
    @GET("zhibu/tab")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getZhiBuList(@Query("tribe_id") int tribeId, @Query("tab_id") String tabId, @Query("page") String page, @Query("cursor") String cursor);
}
