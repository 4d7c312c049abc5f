/*
 * Requests the service account from chat/service-detail and keeps the loading view up until the
 * call ends. On success, the name, introduction and avatar are filled from the response's data
 * object; any other result turns the loading view into a failed state.
 */
package com.pelmevex.app27848.activity.Chat;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.base.retrofit.BaseEntity;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** A service account's page (extra service_id), opened from its avatar in a chat: its name, avatar and introduction. */
public class ServiceDetailActivity extends BaseActivity {

    public interface ServiceApi {
        /**
         * Retrofit endpoint, resolved against the base URL HttpClient is set up with; service_id
         * goes as a query parameter.
         */
        @GET("chat/service-detail")
        Call<BaseEntity<JSONObject>> getServiceDetail(@Query("service_id") int serviceId);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_detail);
        mLoadingView.showLoading();
        // A missing service_id extra is sent as 0.
        HttpClient.getInstance().create(ServiceApi.class).getServiceDetail(getIntent().getIntExtra("service_id", 0))
                .enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onSuc(BaseEntity<JSONObject> response) {
                        mLoadingView.dismissLoadingView();
                        ((TextView) findViewById(R.id.tv_name)).setText(response.getData().getString("name"));
                        ((TextView) findViewById(R.id.tv_intro)).setText(response.getData().getString("intro"));
                        ImageLoader.INSTANCE.loadAvatar((ImageView) findViewById(R.id.iv_avatar), response.getData().getString("avatar"));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<JSONObject> response, int ret) {
                        // A reply handled as not successful shows its text on the failed view; ret
                        // itself is not used.
                        mLoadingView.showFailed(false, response.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int httpCode) {
                        // A network or HTTP failure shows the failed view for httpCode.
                        mLoadingView.showFailed(httpCode);
                    }
                });
    }
}
