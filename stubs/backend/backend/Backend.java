/*
 * Stand-in for the app's backend server: a small HTTP server (JDK com.sun.net.httpserver) that keeps everything in
 * memory and answers in the app's BaseEntity shape {"ret":0,"text":"","data":...}, or with a page or picture as it
 * is where a route returns a Raw. Each area registers its paths in its own *Routes class (see registerAll). Tests
 * start it on a free port of 127.0.0.1; the start command too.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Backend {

    /** One path's logic: returns the reply's data, or throws {@link Ret} for a reply with another ret. */
    public interface Route {
        Object handle(Request request) throws Ret;
    }

    /** A reply with a non-zero ret. */
    public static class Ret extends Exception {
        public final int ret;
        public final Object data;

        public Ret(int ret, String text) {
            this(ret, text, null);
        }

        public Ret(int ret, String text, Object data) {
            super(text);
            this.ret = ret;
            this.data = data;
        }
    }

    /** A reply that is no JSON (a web page, a picture): sent as it is, with its content type. */
    public static class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A request: its path, and its parameters from the query, a form body or a JSON body, merged. */
    public static class Request {
        public final String path;
        public final JSONObject params = new JSONObject();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body = new byte[0];

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            return params.getString(name);
        }

        public String get(String name, String fallback) {
            String value = params.getString(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int getInt(String name, int fallback) {
            String value = get(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The logged-in user's id, from the "authorization" header the app sends, or 0. */
        public int uid(Store store) {
            return store.uidOfToken(headers.get("authorization"));
        }
    }

    public final Store store = new Store();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer server;

    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        backend.registerAll();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    private void registerAll() {
        // Each area's *Routes.register(this) goes here.
        LoginRoutes.register(this);
        ForumRoutes.register(this);
        TabsRoutes.register(this);
        FeedRoutes.register(this);
        PublishRoutes.register(this);
        ComposerRoutes.register(this);
        ClassifyRoutes.register(this);
        WalletRoutes.register(this);
        ZhiBuRoutes.register(this);
        RewardRoutes.register(this);
        CouponRoutes.register(this);
        SettingRoutes.register(this);
        DatingRoutes.register(this);
        ProfileRoutes.register(this);
        LiveRoutes.register(this);
        VideoRoutes.register(this);
        ChatRoutes.register(this);
        TipRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path.startsWith("/") ? path : "/" + path, route);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestURI().getPath());
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        for (Map.Entry<String, java.util.List<String>> header : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        request.body = readAll(exchange.getRequestBody());
        String type = request.headers.getOrDefault("content-type", "");
        String text = new String(request.body, StandardCharsets.UTF_8);
        if (type.contains("json") && !text.trim().isEmpty()) {
            Object json = JSON.parse(text);
            if (json instanceof JSONObject) {
                request.params.putAll((JSONObject) json);
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(text, request.params);
        }
        JSONObject reply = new JSONObject(true);
        Route route = routes.get(request.path);
        if (route == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        try {
            Object data;
            synchronized (this) {
                data = route.handle(request);
            }
            if (data instanceof Raw) {
                send(exchange, ((Raw) data).contentType, ((Raw) data).bytes);
                return;
            }
            reply.put("ret", 0);
            reply.put("text", "");
            reply.put("data", data);
        } catch (Ret ret) {
            reply.put("ret", ret.ret);
            reply.put("text", ret.getMessage());
            reply.put("data", ret.data);
        }
        send(exchange, "application/json; charset=utf-8", JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String text, JSONObject into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
