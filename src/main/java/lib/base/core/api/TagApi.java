/*
 * Retrofit interface that fetches one page of a tag's module feed.
 */
package lib.base.core.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** A tag's module feed. */
public interface TagApi {

    /**
     * Retrofit drops a null tagId or type from the url and leaves out that query parameter.
     */
    @GET("tag/detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTagDetail(@Query("tag_id") String tagId, @Query("page") int page, @Query("type") String type);
}
