/*
 * Posts forum requests under HttpClient's base URL: collecting a forum with a form body and
 * fetching the hot list with an empty body. Both go through the generic post(), which ties the
 * reply class to the callback's type, adds the stored token as a header, and delivers results on
 * the main thread. There, parse failures become onError with an "Invalid response body"
 * IOException, and finally blocks run onAfter on every path, even when a callback throws.
 */
package com.pelmevex.app27848.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app27848.callback.JsonCallback;
import com.pelmevex.app27848.entity.SimpleReplyEntity;
import com.pelmevex.app27848.entity.forum.ResultForumHotPlatEntity;
import com.pelmevex.app27848.util.UserManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import common.kit.http.HttpClient;

/**
 * Older requests on OkHttp 2: callbacks run on the main thread, onBefore first and onAfter last.
 */
public class RequestHolder<T> {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public void forumCollect(String fid, int favor, JsonCallback<SimpleReplyEntity> callback) {
        // favor is sent as text through string concatenation, so 1 becomes "1".
        RequestBody body = new FormEncodingBuilder().add("fid", fid).add("favor", "" + favor).build();
        post("forum/collect", body, SimpleReplyEntity.class, callback);
    }

    public void getForumHotPlat(JsonCallback<ResultForumHotPlatEntity> callback) {
        // OkHttp's post() needs a non-null body, so an empty one with no content type is sent.
        post("forum/hot-plat", RequestBody.create(null, new byte[0]), ResultForumHotPlatEntity.class, callback);
    }

    /**
     * R binds the class and the callback, so onSuccess receives an R without a cast.
     */
    private <R> void post(String path, RequestBody body, final Class<R> type, final JsonCallback<R> callback) {
        // The path is appended as is, so the base URL has to end with a slash for "forum/collect"
        // to join correctly.
        Request.Builder builder = new Request.Builder().url(HttpClient.getBaseUrl() + path).post(body);
        String token = UserManager.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("authorization", token);
        }
        final Request request = builder.build();
        // Called on the calling thread before the request is queued.
        callback.onBefore(request);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request failed, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // finally runs onAfter even if onError throws; the exception still
                        // propagates afterwards.
                        try {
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
                // Read on the worker thread because string() does network I/O.
                final String text = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (code == 200) {
                                R result;
                                // Only parsing sits in this inner try, so an exception from
                                // onSuccess is not turned into onError; it passes through the
                                // outer finally.
                                try {
                                    result = JSON.parseObject(text, type);
                                } catch (RuntimeException e) {
                                    callback.onError(request, new IOException("Invalid response body", e), code);
                                    // Returning still runs the outer finally, so onAfter fires
                                    // exactly once.
                                    return;
                                }
                                callback.onSuccess(result);
                            } else {
                                // Any status but 200, including other 2xx codes, is reported with
                                // that status.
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
