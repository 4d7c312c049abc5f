package app.base.api.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.chat.MyGroupEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatService {

    @GET("chat/my-groups")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroups();


    /** Delivers one message; data is {"id": the message id the server keeps}, a ret other than 0 is a refusal. */
    @FormUrlEncoded
    @POST("chat/send")
    Call<BaseEntity<JSONObject>> sendMessage(@Field("to") String to, @Field("chat_type") int chatType,
                                             @Field("type") int type, @Field("content") String content);

    @FormUrlEncoded
    @POST("chat/recall")
    Call<BaseEntity<String>> recallMessage(@Field("msg_id") String msgId);

    /** The messages user "with" sent me: {id, from, type, content, recalled, time}; a video also cover, length, size, width, height. */
    @GET("chat/messages")
    Call<BaseEntity<JSONArray>> getMessages(@Query("with") String with);
}
