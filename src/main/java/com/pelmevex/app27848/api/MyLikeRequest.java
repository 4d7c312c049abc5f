/*
 * Fetches one page of the users who liked a given user with a GET to dating/likers, adding uid and
 * page as query parameters and the stored token as the authorization header when present. The
 * reply is read on OkHttp's worker thread and parsed into MyLikeEntity on the main thread, where
 * the JsonCallback gets onBefore first, then onSuccess or onError, then onAfter. The Call is not
 * kept.
 */
package com.pelmevex.app27848.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app27848.callback.JsonCallback;
import com.pelmevex.app27848.entity.my.MyLikeEntity;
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
 * Legacy OkHttp 2 request: one page of the users who liked a given user.
 */
public class MyLikeRequest<T> {
    /**
     * Static client and handler: every instance shares one connection pool and posts to the one
     * main-looper Handler.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public void getMyLikeList(int uid, int page, final JsonCallback<MyLikeEntity> callback) {
        // HttpUrl.parse returns null when the base URL is not a valid http or https URL, and
        // newBuilder() then throws; the builder encodes the values, so uid 42 and page 3 give
        // "…dating/likers?uid=42&page=3".
        HttpUrl url = HttpUrl.parse(HttpClient.getBaseUrl() + "dating/likers").newBuilder()
                .addQueryParameter("uid", String.valueOf(uid))
                .addQueryParameter("page", String.valueOf(page))
                .build();
        Request.Builder builder = new Request.Builder().url(url).get();
        String token = UserManager.getInstance().getToken();
        // TextUtils.isEmpty is true for both null and "", so neither adds a header.
        if (!TextUtils.isEmpty(token)) {
            builder.header("authorization", token);
        }
        final Request request = builder.build();
        // Runs on the caller's thread before the call is queued.
        callback.onBefore(request);
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Request failed, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // -1 marks a transport failure with no HTTP status.
                        callback.onError(failed, e, -1);
                        callback.onAfter();
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final int code = response.code();
                // Read on the worker thread, since string() does network I/O.
                final String body = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only status 200 succeeds; every other status becomes an IOException
                            // carrying that status.
                            if (code != 200) {
                                callback.onError(request, new IOException("HTTP " + code), code);
                            } else {
                                callback.onSuccess(JSON.parseObject(body, MyLikeEntity.class));
                            }
                        } catch (RuntimeException e) {
                            // Catches a parse failure, reported with code 200, and any
                            // RuntimeException thrown from onSuccess.
                            callback.onError(request, e, code);
                        }
                        // Reached on every path of this runnable unless onError itself throws.
                        callback.onAfter();
                    }
                });
            }
        });
    }
}
