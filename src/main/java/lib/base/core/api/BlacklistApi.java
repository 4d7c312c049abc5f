/*
 * Wraps one form POST. requestBlacklist creates the Retrofit service from the shared HttpClient on
 * each call and enqueues the request. The reply arrives asynchronously through the given
 * HttpCallback, which routes it to onSuc, onOtherRet or onFail and then onAfter.
 */
package lib.base.core.api;

import com.pelmevex.app27848.base.retrofit.BaseEntity;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Adds users to (type "0") or removes them from (type "1") the logged-in user's blacklist. */
public class BlacklistApi {

    public interface Service {
        @FormUrlEncoded
        @POST("user/blacklist")
        Call<BaseEntity<Void>> blacklist(@Field("type") String type, @Field("uids") String uids);
    }

    public void requestBlacklist(String type, String uids, HttpCallback<BaseEntity<Void>> callback) {
        // The type and uids strings go to the server as given, without checks; uids is sent as a
        // single field.
        HttpClient.getInstance().create(Service.class).blacklist(type, uids).enqueue(callback);
    }
}
