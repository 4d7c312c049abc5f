/*
 * Sends three JSON POST requests (image verify check, SMS code, SMS login) through post(), which
 * builds the URL from ApiUrls, adds the stored token as the authorization header, queues the call
 * on a shared OkHttp client and hands the parsed reply to the JsonCallback. onBefore runs on the
 * caller's thread before the call is queued; onError or onSuccess, then onAfter, come later
 * through a main-looper Handler. Each post() overwrites the kept Call, so cancel() reaches only
 * the most recent request.
 */
package com.pelmevex.app27848.api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.callback.JsonCallback;
import com.pelmevex.app27848.entity.SimpleReplyEntity;
import com.pelmevex.app27848.entity.UsersEntity;
import com.pelmevex.app27848.entity.login.VerifyCodeEntiry;
import com.pelmevex.app27848.http.urls.ApiUrls;
import com.pelmevex.app27848.util.UserManager;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/** Legacy requests on OkHttp 2 (QuickLoginActivity): the reply is parsed into the method's entity. */
public class ApiRequest<T> {
    /**
     * The body is params.toJSONString(), sent with this type and a UTF-8 charset.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Static, so every instance shares one client and its connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * OkHttp runs its callbacks on a worker thread; each one is posted here so the JsonCallback
     * runs on the main thread and may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced by each post(); null until the first request is made.
     */
    private Call call;

    public void requestImageVerifyOpen(JsonCallback callback) {
        // An empty JSONObject is sent as the body "{}".
        post(ApiUrls.VERIFY_IMAGE, new JSONObject(), VerifyCodeEntiry.class, callback);
    }

    public void requestSmsCode(String sender, String check, JsonCallback callback) {
        JSONObject params = new JSONObject();
        params.put("phone", sender);
        params.put("code", check);
        params.put("type", 2);
        post(ApiUrls.SEND_SMS_CODE, params, SimpleReplyEntity.class, callback);
    }

    public void requestPhoneLogin(String phone, String code, JsonCallback<UsersEntity> callback) {
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("verifyCode", code);
        post(ApiUrls.LOGIN_BY_SMS, params, UsersEntity.class, callback);
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void post(String path, JSONObject params, final Class<?> type, final JsonCallback callback) {
        Request.Builder builder = new Request.Builder().url(ApiUrls.buildUrl(path))
                .post(RequestBody.create(JSON_TYPE, params.toJSONString()));
        String token = UserManager.getInstance().getToken();
        // A null or empty token sends the request with no authorization header.
        if (token != null && !token.isEmpty()) {
            builder.header("authorization", token);
        }
        final Request request = builder.build();
        // Called synchronously before the call is queued, so it always precedes the async
        // callbacks.
        callback.onBefore(request);
        call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Request failed, final IOException e) {
                handler.post(() -> {
                    // -1 stands for a transport failure, where no HTTP status exists.
                    callback.onError(failed, e, -1);
                    callback.onAfter();
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final int code = response.code();
                // The body is read here, on the worker thread, because string() does network I/O
                // that must not block the main thread.
                final String body = response.body().string();
                handler.post(() -> {
                    try {
                        // Only 200 counts as success; any other status, e.g. 201 or 404, goes to
                        // onError with that status as the code.
                        if (code != 200) {
                            callback.onError(request, new IOException("HTTP " + code), code);
                        } else {
                            callback.onSuccess(JSON.parseObject(body, type));
                        }
                    } catch (RuntimeException e) {
                        // Catches a parse failure, reported with code 200, and also a
                        // RuntimeException thrown by onSuccess itself, so onError can follow
                        // onSuccess.
                        callback.onError(request, e, code);
                    }
                    callback.onAfter();
                });
            }
        });
    }
}
