package shared.base.net.service;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RedPacketService {

    /** listType 1: cash red packets received, 2: sent. */
    @GET("wallet/redpacket/cash")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getShareList(@Query("type") int listType, @Query("page") int page);

    @GET("wallet/redpacket/activities")
    Call<BaseEntity<List<EnvelopeDetail>>> getActivityList(@Query("page") int page);

    /** Creates the packet's order; it is sent once the order is paid. Answers {order_id, money}. */
    @FormUrlEncoded
    @POST("wallet/redpacket/send")
    Call<BaseEntity<JSONObject>> sendRedPacket(@Field("target_type") int targetType, @Field("target_id") String targetId,
                                               @Field("money") String money, @Field("num") int num, @Field("msg") String msg);

    /** Checks the pay password for the order; answers {paid}. */
    @FormUrlEncoded
    @POST("wallet/redpacket/pay")
    Call<BaseEntity<JSONObject>> payRedPacket(@Field("order_id") int orderId, @Field("password") String password);
}
