// Stand-in for the Qiniu Android SDK's UploadManager: a form upload (token, key, file) to the backend's
// upload/file route with the app's OkHttp 3; the reply's data object is the upload host's response.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import common.kit.http.HttpClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {

    private final OkHttpClient client;

    public UploadManager(Configuration config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The options argument is ignored here, whereas the Qiniu SDK uses UploadOptions for progress
     * callbacks, cancellation and extra parameters.
     */
    public void put(String filePath, final String key, String token, final UpCompletionHandler complete, UploadOptions options) {
        File file = new File(filePath == null ? "" : filePath);
        if (!file.isFile()) {
            finish(complete, key, new ResponseInfo(-3, "file not found", null));
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        if (key != null) {
            body.addFormDataPart("key", key);
        }
        // The file goes to the app backend's upload/file route in one multipart POST; the Qiniu
        // SDK sends to Qiniu's upload hosts and uploads large files in resumable chunks.
        Request request = new Request.Builder().url(HttpClient.getBaseUrl() + "upload/file").post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(complete, key, new ResponseInfo(-1, e.toString(), null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseInfo info;
                try {
                    JSONObject reply = new JSONObject(response.body().string());
                    int ret = reply.optInt("ret", -1);
                    info = new ResponseInfo(response.code(), ret == 0 ? null : reply.optString("text"), reply.optJSONObject("data"));
                } catch (Exception e) {
                    info = new ResponseInfo(response.code(), e.toString(), null);
                }
                finish(complete, key, info);
            }
        });
    }

    /** Like the SDK, the handler runs on the main thread. */
    private static void finish(final UpCompletionHandler complete, final String key, final ResponseInfo info) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                complete.complete(key, info, info.response);
            }
        });
    }
}
