/*
 * Each SearchRequest instance keeps its latest OkHttp Call. A new fuzzySearch cancels the previous
 * one before sending a GET with the category and keyword, plus the token header if the user has
 * one. Results are posted to the main thread. Cancellation is checked both on the network thread
 * and again in the posted Runnable, so a reply that arrives after a newer search started is
 * dropped. Every reply that is delivered ends with onAfter.
 */
package e.framework.app.request;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app27848.callback.JsonCallback;
import com.pelmevex.app27848.classify.entity.FuzzySearchEntity;
import com.pelmevex.app27848.util.UserManager;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import common.kit.http.HttpClient;

/**
 * Classified keyword suggestions on OkHttp 2. A new search cancels the one still running, so only the
 * latest keyword's reply reaches the callback.
 */
public class SearchRequest<T> {

    /**
     * All instances share one OkHttpClient and one main-thread Handler. Only the call field
     * belongs to each instance.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private Call call;

    public void fuzzySearch(int searchFrom, String keyword, final JsonCallback<FuzzySearchEntity> callback) {
        if (call != null) {
            call.cancel();
        }
        HttpUrl url = HttpUrl.parse(HttpClient.getBaseUrl() + "classify/search-words").newBuilder()
                .addQueryParameter("category_id", String.valueOf(searchFrom))
                .addQueryParameter("kw", keyword)
                .build();
        Request.Builder builder = new Request.Builder().url(url).get();
        String token = UserManager.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("authorization", token);
        }
        final Request request = builder.build();
        // onBefore runs at once on the calling thread, before the call is queued.
        callback.onBefore(request);
        final Call current = client.newCall(request);
        call = current;
        current.enqueue(new Callback() {
            @Override
            public void onFailure(final Request failed, final IOException e) {
                // The first check skips posting a cancelled call. The second, inside the Runnable,
                // catches a cancel that happens between the post and the run.
                if (current.isCanceled()) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (current.isCanceled()) {
                            return;
                        }
                        try {
                            // Network failures report code -1. The finally block makes onAfter
                            // follow even if onError throws.
                            callback.onError(failed, e, -1);
                        } finally {
                            callback.onAfter();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final int code = response.code();
                // The body is read here, on OkHttp's thread, so the main thread only parses it.
                final String text = response.body().string();
                if (current.isCanceled()) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (current.isCanceled()) {
                            return;
                        }
                        try {
                            if (code == 200) {
                                FuzzySearchEntity result;
                                try {
                                    result = JSON.parseObject(text, FuzzySearchEntity.class);
                                } catch (RuntimeException e) {
                                    callback.onError(request, new IOException("Invalid response body", e), code);
                                    return;
                                }
                                callback.onSuccess(result);
                            } else {
                                // Any other status is reported with its code. onAfter still runs
                                // through the finally block.
                                callback.onError(request, new IOException("HTTP " + code), code);
                            }
                        } finally {
                            callback.onAfter();
                        }
                    }
                });
            }
        });
    }
}
