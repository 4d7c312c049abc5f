/*
 * Retrofit declaration of a GET call returning a page of the home topic list; tab, channel, page,
 * cursor, select name and sign travel as query parameters.
 */
package lib.base.net.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TopicService {

    @GET("home/topic-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTopicList(@Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page, @Query("cursors") String cursors, @Query("select_name") String selectName, @Query("sign") String sign);
}
