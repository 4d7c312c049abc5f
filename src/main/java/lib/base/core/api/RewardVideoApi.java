package lib.base.core.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.gdt.RewardVideoEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Reward tasks done by watching a video: the task's ad and nonce, and the report of how the video ended.
 */
public interface RewardVideoApi {

    @GET("reward/video")
    Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>> getRewardVideo(@Query("sign_type") int signType);

    @FormUrlEncoded
    @POST("reward/video/report")
    Call<BaseEntity<Map<String, Object>>> reportRewardVideo(@Field("result") int result, @Field("nonce") String nonce);
}
