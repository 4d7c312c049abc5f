package shared.base.net.service;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Pai (short posts): topics, the 24-hour active users. */
public interface PaiService {

    /** type 1: ranking by heat, 2: newest first. */
    @GET("pai/topics")
    Call<BaseEntity<List<TopicEntity.DataEntity>>> getTopics(@Query("type") int type, @Query("page") int page);

    @GET("pai/active")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActiveList(@Query("page") int page, @Query("tab_id") int tabId);
}
