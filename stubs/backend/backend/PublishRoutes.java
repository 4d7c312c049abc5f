/*
 * Stand-in backend: writing posts. The publish configuration of a board (or of none, fid 0: the composer opened
 * from the forum tab, where the user chooses the board), the composer's editor page (publish/editor.html),
 * publishing (the thread is appended to Store.threads in ForumRoutes' shape), loading a thread for editing, file
 * upload (the Qiniu form-upload shape: key + file, answered with the key), and paying for a post where the board
 * asks for it.
 *
 * Optional board fields read here: "allow_publish" (0 = closed, with "allow_publish_err"), "publish_tip",
 * "publish_need_pay", "publish_price", "anonymity_tip", "anonymity_need_pay", "reward_open", "reward_steps"
 * ([{title, cash}]). Orders start unpaid; only a test's own setOrderPaid marks one paid. A post's text is that
 * of its text blocks (type 7) in order; the blocks and the page fields are kept with the thread for
 * publish-data.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PublishRoutes {

    private static final Map<Store, PublishRoutes> INSTANCES = new java.util.WeakHashMap<>();

    /** Uploaded files by key. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Payment orders: order_id -> {order_id, uid, price, paid, thread}. */
    public final Map<Integer, JSONObject> orders = new HashMap<>();
    private final Backend backend;

    private PublishRoutes(Backend backend) {
        this.backend = backend;
    }

    static void register(Backend b) {
        PublishRoutes routes = new PublishRoutes(b);
        INSTANCES.put(b.store, routes);
        Store store = b.store;
        b.route("forum/publish-config", r -> routes.config(store, r));
        b.route("forum/publish-boards", r -> routes.boards(store));
        b.route("forum/publish", r -> routes.publish(store, r));
        b.route("forum/edit-data", r -> routes.editData(store, r));
        b.route("forum/publish-data", r -> routes.publishData(store, r));
        b.route("upload/file", routes::upload);
        b.route("pay/order", r -> routes.pay(store, r));
        b.route("publish/editor.html", r -> new Backend.Raw("text/html; charset=utf-8", EDITOR_PAGE.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The composer's editor page (the configuration's edit_url): an editable body that reports its html, text and
     * character count to RichEditor's "RichEditorBridge" on each change, and the RE calls RichEditor makes.
     */
    static final String EDITOR_PAGE = "<!DOCTYPE html>\n"
            + "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n"
            + "<style>body{margin:0;padding:12px;font-size:16px;color:#222}#editor{min-height:240px;outline:none}"
            + "#editor:empty:before{content:attr(data-hint);color:#999}img{max-width:100%}</style></head>\n"
            + "<body><div id=\"editor\" contenteditable=\"true\" data-hint=\"请输入帖子内容\"></div>\n"
            + "<script>\n"
            + "var editor = document.getElementById('editor');\n"
            + "function attr(s) { return String(s == null ? '' : s).replace(/&/g, '&amp;').replace(/\"/g, '&quot;').replace(/</g, '&lt;'); }\n"
            + "var RE = {\n"
            + "  report: function () {\n"
            + "    var text = editor.innerText.trim();\n"
            + "    if (window.RichEditorBridge) RichEditorBridge.onTextChange(editor.innerHTML, text, text.replace(/\\s/g, '').length);\n"
            + "  },\n"
            + "  setHtml: function (html) { editor.innerHTML = html; RE.report(); },\n"
            + "  getText: function () { RE.report(); },\n"
            + "  insertHtml: function (html) { editor.focus(); document.execCommand('insertHTML', false, html); RE.report(); },\n"
            + "  insertText: function (text) { editor.focus(); document.execCommand('insertText', false, text); RE.report(); },\n"
            + "  insertAllImages: function (images) { images.forEach(function (i) { RE.insertHtml('<img src=\"' + attr((i.host || '') + i.name) + '\">'); }); },\n"
            + "  insertVideo: function (v) { RE.insertHtml('<img src=\"' + attr((v.host || '') + v.poster) + '\">'); },\n"
            + "  insertAt: function (uid, name) { RE.insertText('@' + name + ' '); },\n"
            + "  insertTopic: function (direct, title) { RE.insertHtml('<a href=\"' + attr(direct) + '\">#' + attr(title) + '#</a>'); },\n"
            + "  undo: function () { document.execCommand('undo'); RE.report(); },\n"
            + "  redo: function () { document.execCommand('redo'); RE.report(); },\n"
            + "  focus: function () { editor.focus(); }\n"
            + "};\n"
            + "editor.addEventListener('input', RE.report);\n"
            + "</script></body></html>\n";

    public static PublishRoutes of(Backend b) {
        return INSTANCES.get(b.store);
    }

    /** The payment provider's confirmation; called by tests only. */
    public void setOrderPaid(int orderId) {
        JSONObject order = orders.get(orderId);
        if (order != null) {
            order.put("paid", true);
        }
    }

    private Object config(Store store, Backend.Request r) throws Backend.Ret {
        int fid = r.getInt("fid", 0);
        JSONObject board = fid == 0 ? noBoard() : ForumRoutes.boardOf(store, fid);
        if (board == null) {
            throw new Backend.Ret(1, "板块不存在");
        }
        JSONObject config = new JSONObject(true);
        config.put("forum_name", board.getString("name"));
        JSONObject forumType = new JSONObject(true);
        forumType.put("types", board.getJSONArray("types").clone());
        config.put("forum_type", forumType);
        config.put("edit_url", backend.url() + "publish/editor.html");
        config.put("qiniu_prefix", backend.url() + "upload/file/");
        config.put("allow_publish", board.containsKey("allow_publish") ? board.getIntValue("allow_publish") : 1);
        config.put("allow_publish_err", board.getString("allow_publish_err"));
        JSONObject tips = new JSONObject(true);
        tips.put("publish", board.getString("publish_tip"));
        tips.put("publish_need_pay", board.getIntValue("publish_need_pay"));
        tips.put("publish_can", 1);
        tips.put("anonymity", board.getString("anonymity_tip"));
        tips.put("anonymity_need_pay", board.getIntValue("anonymity_need_pay"));
        tips.put("anonymity_can", 1);
        config.put("tips", tips);
        JSONArray ranges = new JSONArray();
        ranges.add(range("0", "公开", null));
        ranges.add(range("3", "匿名", board.getIntValue("anonymity_need_pay") == 1 ? board.getString("publish_price") : null));
        config.put("show_range", ranges);
        config.put("reward_open", board.getIntValue("reward_open"));
        config.put("reward_err_txt", "本版块未开启打赏");
        JSONArray steps = new JSONArray();
        JSONObject free = new JSONObject(true);
        free.put("title", "所有人可见");
        free.put("cash", "0");
        steps.add(free);
        if (board.getJSONArray("reward_steps") != null) {
            steps.addAll(board.getJSONArray("reward_steps"));
        }
        config.put("reward_step", steps);
        return config;
    }

    /** The composer opened with no board (fid 0): no name or types yet; the user chooses the board in it. */
    private static JSONObject noBoard() {
        JSONObject board = new JSONObject(true);
        board.put("name", "");
        board.put("types", new JSONArray());
        return board;
    }

    private static JSONObject range(String type, String name, String needCash) {
        JSONObject range = new JSONObject(true);
        range.put("type", type);
        range.put("name", name);
        range.put("need_cash", needCash);
        return range;
    }

    private Object boards(Store store) {
        JSONArray list = new JSONArray();
        for (JSONObject board : store.boards) {
            JSONObject item = new JSONObject(true);
            item.put("fid", board.getIntValue("fid"));
            item.put("name", board.getString("name"));
            JSONObject forumType = new JSONObject(true);
            forumType.put("types", board.getJSONArray("types").clone());
            item.put("forum_type", forumType);
            list.add(item);
        }
        return list;
    }

    private Object publish(Store store, Backend.Request r) throws Backend.Ret {
        int uid = r.uid(store);
        JSONObject user = store.user(uid);
        if (uid == 0 || user == null) {
            throw new Backend.Ret(-1, "请先登录");
        }
        int fid = r.getInt("target_fid", 0);
        JSONObject board = ForumRoutes.boardOf(store, fid);
        if (board == null) {
            throw new Backend.Ret(1, "板块不存在");
        }
        if (board.containsKey("allow_publish") && board.getIntValue("allow_publish") == 0) {
            throw new Backend.Ret(1, board.getString("allow_publish_err"));
        }
        String title = r.get("title", "").trim();
        JSONArray items = r.params.getJSONArray("items_data");
        StringBuilder htmls = new StringBuilder();
        StringBuilder texts = new StringBuilder();
        JSONArray attaches = new JSONArray();
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject block = items.getJSONObject(i);
            if (block.getIntValue("type") != 7) continue;
            String blockHtml = block.getString("content") == null ? "" : block.getString("content");
            String blockText = block.getString("contentWithOutHtml") == null ? blockHtml.replaceAll("<[^>]*>", "") : block.getString("contentWithOutHtml");
            htmls.append(htmls.length() > 0 && !blockHtml.isEmpty() ? "\n" : "").append(blockHtml);
            texts.append(texts.length() > 0 && !blockText.isEmpty() ? "\n" : "").append(blockText);
            if (block.getJSONArray("attaches") != null) {
                attaches.addAll(block.getJSONArray("attaches"));
            }
        }
        String html = htmls.toString();
        String text = texts.toString();
        JSONObject page = new JSONObject(true);
        page.put("items_data", items == null ? new JSONArray() : items);
        for (String key : new String[]{"show_range", "show_type", "summary", "ext", "address", "latitude", "longitude", "music", "attaches", "attach_files"}) {
            if (r.params.containsKey(key)) page.put(key, r.params.get(key));
        }
        if (text.trim().isEmpty() && attaches.isEmpty()) {
            throw new Backend.Ret(1, "请输入帖子内容");
        }
        boolean anonymous = "3".equals(r.get("show_range"));
        String author = anonymous ? "匿名用户" : user.getString("username");
        int targetId = r.getInt("target_id", 0);
        if (targetId != 0) {
            for (JSONObject thread : store.threads) {
                if (thread.getIntValue("tid") == targetId) {
                    if (thread.getIntValue("author_id") != uid) {
                        throw new Backend.Ret(1, "只能编辑自己的帖子");
                    }
                    thread.put("title", title);
                    thread.put("content", text);
                    thread.put("content_html", html);
                    thread.put("attaches", attaches);
                    thread.put("page", page);
                    return result(targetId, 0);
                }
            }
            throw new Backend.Ret(1, "帖子不存在");
        }
        long now = System.currentTimeMillis() / 1000;
        JSONObject thread = new JSONObject(true);
        thread.put("fid", fid);
        thread.put("typeid", r.getInt("target_sid", 0));
        thread.put("title", title);
        thread.put("content", text);
        thread.put("content_html", html);
        thread.put("attaches", attaches);
        thread.put("author_id", anonymous ? 0 : uid);
        thread.put("author", author);
        thread.put("dateline", now);
        thread.put("publisher_id", uid);
        thread.put("page", page);
        boolean needPay = anonymous ? board.getIntValue("anonymity_need_pay") == 1 : board.getIntValue("publish_need_pay") == 1;
        if (needPay) {
            // the thread goes up once its order is paid
            int orderId = 1000 + orders.size() + 1;
            JSONObject order = new JSONObject(true);
            order.put("order_id", orderId);
            order.put("uid", uid);
            order.put("price", board.getString("publish_price"));
            order.put("paid", false);
            order.put("thread", thread);
            orders.put(orderId, order);
            return result(0, orderId);
        }
        return result(append(store, thread), 0);
    }

    private static int append(Store store, JSONObject pending) {
        JSONObject thread = ForumRoutes.addThread(store, pending.getIntValue("fid"), pending.getIntValue("typeid"),
                pending.getString("title"), pending.getString("content"), pending.getIntValue("author_id"),
                pending.getString("author"), pending.getLongValue("dateline"), 0, 0, 0);
        thread.put("content_html", pending.getString("content_html"));
        thread.put("attaches", pending.getJSONArray("attaches"));
        thread.put("page", pending.getJSONObject("page"));
        thread.put("publisher_id", pending.getIntValue("publisher_id"));
        return thread.getIntValue("tid");
    }

    private static JSONObject result(int tid, int orderId) {
        JSONObject data = new JSONObject(true);
        data.put("id", tid);
        data.put("order_id", orderId);
        return data;
    }

    private Object editData(Store store, Backend.Request r) throws Backend.Ret {
        int uid = r.uid(store);
        int tid = r.getInt("tid", 0);
        for (JSONObject thread : store.threads) {
            if (thread.getIntValue("tid") == tid) {
                if (uid == 0 || thread.getIntValue("author_id") != uid) {
                    throw new Backend.Ret(1, "只能编辑自己的帖子");
                }
                JSONObject data = new JSONObject(true);
                data.put("target_id", tid);
                data.put("target_fid", thread.getIntValue("fid"));
                data.put("target_sid", thread.getIntValue("typeid"));
                data.put("title", thread.getString("title"));
                JSONObject body = new JSONObject(true);
                body.put("type", 7);
                String html = thread.getString("content_html");
                body.put("content", html == null ? thread.getString("content") : html);
                body.put("contentWithOutHtml", thread.getString("content"));
                JSONArray items = new JSONArray();
                items.add(body);
                data.put("items_data", items);
                data.put("attach_files", new JSONArray());
                return data;
            }
        }
        throw new Backend.Ret(1, "帖子不存在");
    }

    /** A published post as the composers' page data: its blocks and page fields, as sent, with its board and title. */
    private Object publishData(Store store, Backend.Request r) throws Backend.Ret {
        int uid = r.uid(store);
        int id = r.getInt("publish_id", 0);
        for (JSONObject thread : store.threads) {
            if (thread.getIntValue("tid") == id && thread.containsKey("page")) {
                if (uid == 0 || thread.getIntValue("publisher_id") != uid) {
                    throw new Backend.Ret(1, "发布内容不存在");
                }
                JSONObject data = new JSONObject(true);
                data.put("target_id", id);
                data.put("target_fid", thread.getIntValue("fid"));
                data.put("target_sid", thread.getIntValue("typeid"));
                data.put("forum_name", ForumRoutes.boardOf(store, thread.getIntValue("fid")).getString("name"));
                data.put("title", thread.getString("title"));
                data.putAll(thread.getJSONObject("page"));
                return data;
            }
        }
        throw new Backend.Ret(1, "发布内容不存在");
    }

    private Object upload(Backend.Request r) throws Backend.Ret {
        String type = r.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            throw new Backend.Ret(1, "上传失败");
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        String key = null;
        byte[] file = null;
        byte[] body = r.body;
        byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            // Only the "key" and "file" parts are read, and no upload token is checked, whereas
            // Qiniu's form upload refuses a request that lacks a valid token.
            if (headers.contains("name=\"key\"")) {
                key = new String(content, StandardCharsets.UTF_8);
            } else if (headers.contains("name=\"file\"")) {
                file = content;
            }
            pos = next;
        }
        if (file == null) {
            throw new Backend.Ret(1, "上传失败");
        }
        if (key == null || key.isEmpty()) {
            key = "file_" + (files.size() + 1);
        }
        files.put(key, file);
        String stored = key;
        String mime = java.net.URLConnection.guessContentTypeFromName(key);
        backend.route("upload/file/" + key, g -> new Backend.Raw(mime == null ? "application/octet-stream" : mime, files.get(stored)));
        JSONObject data = new JSONObject(true);
        data.put("name", key);
        data.put("host", backend.url() + "upload/file/");
        return data;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private Object pay(Store store, Backend.Request r) throws Backend.Ret {
        JSONObject order = orders.get(r.getInt("order_id", 0));
        if (order == null || order.getIntValue("uid") != r.uid(store)) {
            throw new Backend.Ret(1, "订单不存在");
        }
        JSONObject data = new JSONObject(true);
        boolean paid = order.getBooleanValue("paid");
        if (paid && !order.containsKey("tid") && order.containsKey("thread")) {
            order.put("tid", append(store, order.getJSONObject("thread")));
        }
        data.put("paid", paid);
        data.put("tid", order.getIntValue("tid"));
        return data;
    }
}
