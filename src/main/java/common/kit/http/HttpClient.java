package common.kit.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.util.UserManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit on OkHttp with fastjson. The base URL is the "app.base_url" system property, else the string
 * resource base_url; the session token goes out in the "authorization" header.
 */
public class HttpClient {

    public static final String BASE_URL_PROPERTY = "app.base_url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:18848/";

    private static HttpClient mInstance;
    private Retrofit retrofit;
    private String baseUrl;

    public static synchronized HttpClient getInstance() {
        if (mInstance == null) {
            mInstance = new HttpClient();
        }
        return mInstance;
    }

    public synchronized <T> T create(Class<T> service) {
        String url = getBaseUrl();
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = build(url);
        }
        return retrofit.create(service);
    }

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(url) && MyApplication.getInstance() != null) {
            url = MyApplication.getInstance().getString(R.string.base_url);
        }
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private static Retrofit build(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    String token = UserManager.getInstance().getToken();
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("authorization", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable))
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
