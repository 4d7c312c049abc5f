/*
 * Builds one Retrofit instance for the current base URL and hands out service proxies from it.
 * create reads the base URL again on every call and rebuilds Retrofit when it has changed, so a
 * new system property or resource takes effect on the next create. Each request passes an
 * interceptor that adds the current session token, read when the request is sent. Callbacks run on
 * the main thread, bodies are parsed with fastjson, and a custom adapter lets services return
 * RxJava Observables.
 */
package common.kit.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.util.UserManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Retrofit on OkHttp with fastjson. The base URL is the "app.base_url" system property, else the string
 * resource base_url; the session token goes out in the "authorization" header.
 */
public class HttpClient {

    public static final String BASE_URL_PROPERTY = "app.base_url";
    /**
     * Used only when both the system property and the string resource are empty.
     */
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

    /**
     * Synchronized so that two threads cannot both rebuild Retrofit or read a half-set baseUrl.
     */
    public synchronized <T> T create(Class<T> service) {
        String url = getBaseUrl();
        // Services already created keep the old Retrofit; only later create calls get the new URL.
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = build(url);
        }
        return retrofit.create(service);
    }

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // The resource lookup is skipped while the application instance is not yet set.
        if (TextUtils.isEmpty(url) && MyApplication.getInstance() != null) {
            url = MyApplication.getInstance().getString(R.string.base_url);
        }
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_BASE_URL;
        }
        // Retrofit requires a base URL ending in a slash, so "host/api" becomes "host/api/".
        return url.endsWith("/") ? url : url + "/";
    }

    private static Retrofit build(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // Read on every request, so logging in or out takes effect without rebuilding
                    // the client. An empty token sends no header.
                    String token = UserManager.getInstance().getToken();
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("authorization", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // The callback executor posts each callback to the main looper, so enqueue callbacks, such
        // as ShareDialog's text and toast updates, can touch views.
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable))
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(new ObservableCallAdapterFactory())
                .build();
    }

    /** Service methods returning Observable&lt;T&gt;: the call runs when subscribed, a non-2xx reply is an HttpException. */
    private static class ObservableCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit use another adapter factory, such as its default for
            // Call.
            if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            // For Observable<BaseEntity<X>>, the body type to parse is BaseEntity<X>.
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Observable<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public Observable<Object> adapt(final Call<Object> call) {
                    // fromCallable runs the request on the subscribing thread and blocks it,
                    // because no scheduler is set here.
                    return Observable.fromCallable(() -> {
                        // Cloned because a Call can run only once, and each subscription needs a
                        // fresh request.
                        Response<Object> response = call.clone().execute();
                        // An HTTP error status and an empty body both surface as an HttpException
                        // for the subscriber.
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new HttpException(response);
                        }
                        return response.body();
                    });
                }
            };
        }
    }
}
