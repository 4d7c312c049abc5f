/*
 * Exercises HttpClient against a local Backend that has an echo route. It uses a Retrofit Call
 * with HttpCallback, and an Observable passed through ResultTransformer, SchedulerTransformer and
 * ApiObserver. Each call helper records callback names in a list and then pumps the main looper
 * until "after" arrives, so each test compares the whole ordered event list. setUp and tearDown
 * give every test a fresh backend and base url.
 */
package com.pelmevex.app27848;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.util.UserManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import io.reactivex.Observable;
import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import lib.base.core.net.rx.ApiObserver;
import lib.base.core.net.rx.ResultTransformer;
import lib.base.core.net.rx.SchedulerTransformer;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    /**
     * Both methods hit the same route, one returning a Call and one an Observable, so the two
     * callback styles see identical replies.
     */
    public interface EchoService {
        @GET("test/echo")
        Call<BaseEntity<String>> echo(@Query("word") String word);

        @GET("test/echo")
        Observable<BaseEntity<String>> echoRx(@Query("word") String word);
    }

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        // The word bad makes the route fail with ret 1001 and the text bad word. Any other word
        // comes back joined by | to the request's authorization header, or to nothing when no
        // header is sent.
        backend.route("test/echo", request -> {
            if ("bad".equals(request.get("word"))) {
                throw new Backend.Ret(1001, "bad word");
            }
            return request.get("word") + "|" + request.headers.getOrDefault("authorization", "");
        });
        System.setProperty("app.base_url", backend.url());
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("app.base_url");
    }

    /**
     * Returns the events of one Call: suc with the data, ret with the code and text, or fail with
     * the HTTP code, followed by after.
     */
    private List<String> call(String word) {
        List<String> events = new ArrayList<>();
        HttpClient.getInstance().create(EchoService.class).echo(word).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                events.add("suc:" + entity.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                events.add("ret:" + ret + ":" + entity.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                events.add("fail:" + httpCode);
            }

            @Override
            public void onAfter() {
                events.add("after");
            }
        });
        return await(events);
    }

    private List<String> callRx(String word) {
        List<String> events = new ArrayList<>();
        HttpClient.getInstance().create(EchoService.class).echoRx(word)
                .compose(ResultTransformer.create())
                .compose(SchedulerTransformer.create())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        events.add("suc:" + data);
                    }

                    @Override
                    public void onOtherRet(BaseEntity baseEntity, int code) {
                        events.add("ret:" + code);
                    }

                    @Override
                    public void onAfter() {
                        events.add("after");
                    }
                });
        return await(events);
    }

    /**
     * Waits up to 10 seconds for after, idling the main looper on each pass so the callbacks
     * posted there run. On timeout the partial list is returned, and the failing assertion then
     * shows it.
     */
    private static List<String> await(List<String> events) {
        long end = System.currentTimeMillis() + 10000;
        while (!events.contains("after") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return events;
    }

    @Test
    public void replyRetDecidesTheCallbackAndTheTokenGoesOut() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setToken("tok-7");
        // Saving a user with a token makes that token the value the echo sees in the authorization
        // header.
        UserManager.getInstance().saveUser(user);

        assertEquals("[suc:hi|tok-7, after]", call("hi").toString());
        assertEquals("[ret:1001:bad word, after]", call("bad").toString());

        // Once the user is cleared no token is sent, so the echo ends with an empty part after the
        // |.
        UserManager.getInstance().clearUserInfo();
        assertEquals("[suc:hi|, after]", call("hi").toString());
        assertEquals("[suc:rx|, after]", callRx("rx").toString());
        // Through the Rx path the ret reaches onOtherRet, and only the code is recorded.
        assertEquals("[ret:1001, after]", callRx("bad").toString());
    }

    @Test
    public void serverDownGivesOnFail() {
        // Stopping the backend first makes the call fail at the connection, so fail is expected
        // first and after second.
        backend.stop();
        List<String> events = call("hi");
        assertTrue(events.toString(), events.get(0).startsWith("fail:"));
        assertEquals("after", events.get(1));
    }
}
