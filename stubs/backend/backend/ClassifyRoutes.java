/*
 * Stand-in backend: classified info. Categories (each with its list module type, publishing rules and form
 * fields), posts, and notices, kept in memory per Store; every answer is computed from them: the home (category
 * entrances, counts, newest posts), a category's list or a keyword search (pinned first, then by last refresh,
 * 10 a page), keyword suggestions, notices, the publish form, publish, and manage / refresh / pin of one's own post.
 * A pin is paid: it answers unpaid (ret 3001) unless a test sets Data.pinPaid.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class ClassifyRoutes {

    public static final int PAGE_SIZE = 10;
    public static final int RET_UNPAID = 3001;

    /** What the classified area holds for one backend. */
    public static class Data {
        public final List<JSONObject> categories = new ArrayList<>();
        public final List<JSONObject> posts = new ArrayList<>();
        public final List<JSONObject> notices = new ArrayList<>();
        /** The list pages' ad: none unless a test sets one. */
        public JSONObject ad;
        /** Whether a pin's payment went through: false unless a test sets it. */
        public boolean pinPaid;
        int nextInfoId = 1;
    }

    private static final Map<Store, Data> DATA = Collections.synchronizedMap(new WeakHashMap<Store, Data>());

    public static Data data(Store store) {
        synchronized (DATA) {
            Data data = DATA.get(store);
            if (data == null) {
                data = new Data();
                DATA.put(store, data);
            }
            return data;
        }
    }

    static void register(Backend b) {
        final Store store = b.store;
        Data d = data(store);
        seed(d);
        b.route("classify/home", r -> home(d));
        b.route("classify/list", r -> list(d, r.getInt("category_id", 0), r.get("kw"), r.getInt("page", 1)));
        b.route("classify/search-words", r -> searchWords(d, r.getInt("category_id", 0), r.get("kw", "")));
        b.route("classify/notices", r -> notices(d, r.uid(store), r.getInt("page", 1)));
        b.route("classify/publish-form", r -> publishForm(d, r.getInt("category_id", 0)));
        b.route("classify/publish", r -> publish(d, store, r));
        b.route("classify/manage", r -> manage(d, ownPost(d, r.uid(store), r.getInt("info_id", 0))));
        b.route("classify/refresh", r -> refresh(d, ownPost(d, r.uid(store), r.getInt("info_id", 0))));
        b.route("classify/top", r -> top(d, ownPost(d, r.uid(store), r.getInt("info_id", 0)), r.getInt("days", 0)));
    }

    private static void seed(Data d) {
        if (!d.categories.isEmpty()) {
            return;
        }
        String rules = "1. 请如实填写信息，联系方式须真实有效；\n2. 禁止发布虚假、违法及重复信息；\n3. 信息审核通过后展示，可刷新或付费置顶。";
        addCategory(d, 1, "拼车", 315, rules, "src:出发地:1", "dest:目的地:1", "start:出发时间:1", "mobile:联系电话:1", "remarks:备注:0");
        addCategory(d, 2, "二手房", 312, rules, "title:标题:1", "address:地址:1", "price:价格:1", "mobile:联系电话:1");
        addCategory(d, 3, "招聘", 314, rules, "title:职位:1", "price:薪资:0", "address:工作地点:0", "mobile:联系电话:1");
        addCategory(d, 4, "家政", 313, rules, "title:服务:1", "address:服务区域:0", "mobile:联系电话:1");
        long now = now();
        addPost(d, 1, 0, now - 3600, field("src", "城东客运站"), field("dest", "机场"), field("start", String.valueOf(now + 86400)),
                field("mobile", "13800001111"), field("remarks", "可带两件行李"));
        addPost(d, 2, 0, now - 7200, field("title", "城南两室一厅 急售"), field("address", "城南路8号"), field("price", "85万"),
                field("mobile", "13800002222"));
        addPost(d, 3, 0, now - 5400, field("title", "超市招聘收银员"), field("price", "4000元/月"), field("address", "人民路"),
                field("mobile", "13800003333"));
        addPost(d, 4, 0, now - 1800, field("title", "专业保洁 上门服务"), field("address", "全市"), field("mobile", "13800004444"));
    }

    public static JSONObject addCategory(Data d, int id, String name, int type, String notice, String... fields) {
        JSONObject category = new JSONObject(true);
        category.put("id", id);
        category.put("name", name);
        category.put("type", type);
        category.put("logo", "");
        category.put("parent_id", 0);
        category.put("notice", notice);
        JSONArray list = new JSONArray();
        for (String spec : fields) {
            String[] parts = spec.split(":");
            JSONObject field = new JSONObject(true);
            field.put("key", parts[0]);
            field.put("name", parts[1]);
            field.put("required", "1".equals(parts[2]));
            list.add(field);
        }
        category.put("fields", list);
        d.categories.add(category);
        return category;
    }

    private static String[] field(String key, String value) {
        return new String[]{key, value};
    }

    /** Adds a showing post of a category; uid 0 is nobody's. */
    public static JSONObject addPost(Data d, int categoryId, int uid, long time, String[]... fields) {
        JSONObject values = new JSONObject(true);
        for (String[] field : fields) {
            values.put(field[0], field[1]);
        }
        JSONObject post = new JSONObject(true);
        post.put("info_id", d.nextInfoId++);
        post.put("category_id", categoryId);
        post.put("uid", uid);
        post.put("fields", values);
        post.put("status", 1);
        post.put("dateline", time);
        post.put("operate_time", time);
        post.put("top_until", 0L);
        post.put("views", 0);
        d.posts.add(post);
        return post;
    }

    public static JSONObject post(Data d, int infoId) {
        for (JSONObject post : d.posts) {
            if (post.getIntValue("info_id") == infoId) {
                return post;
            }
        }
        return null;
    }

    public static JSONObject category(Data d, int id) {
        for (JSONObject category : d.categories) {
            if (category.getIntValue("id") == id) {
                return category;
            }
        }
        return null;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    private static boolean pinned(JSONObject post) {
        return post.getLongValue("top_until") > now();
    }

    private static String title(Data d, JSONObject post) {
        JSONObject fields = post.getJSONObject("fields");
        if (fields.getString("title") != null) {
            return fields.getString("title");
        }
        return fields.getString("src") + "—" + fields.getString("dest");
    }

    private static JSONObject categoryBrief(JSONObject category) {
        JSONObject brief = new JSONObject(true);
        brief.put("id", category.getIntValue("id"));
        brief.put("name", category.getString("name"));
        brief.put("logo", category.getString("logo"));
        brief.put("type", category.getIntValue("type"));
        return brief;
    }

    /** A post as a list row (the app's ClassifyItemEntity). */
    private static JSONObject item(Data d, JSONObject post) {
        JSONObject category = category(d, post.getIntValue("category_id"));
        JSONObject item = new JSONObject(true);
        item.put("info_id", post.getIntValue("info_id"));
        item.put("category", categoryBrief(category));
        // No screen of this app shows one post; the link marks the row as read.
        String link = "pelmevex://classify_info?info_id=" + post.getIntValue("info_id");
        item.put("link", link);
        item.put("direct", link);
        item.put("done", 0);
        item.put("views", post.getIntValue("views") + "次浏览");
        item.put("operate_time", time(post.getLongValue("operate_time")));
        item.put("top_effective", pinned(post));
        item.put("newestLogs", new JSONArray());
        JSONObject var = new JSONObject(true);
        JSONObject values = post.getJSONObject("fields");
        JSONArray fields = category.getJSONArray("fields");
        for (int i = 0; i < fields.size(); i++) {
            JSONObject field = fields.getJSONObject(i);
            JSONObject value = new JSONObject(true);
            value.put("name", field.getString("name"));
            value.put("val", values.getString(field.getString("key")) == null ? "" : values.getString(field.getString("key")));
            var.put(field.getString("key"), value);
        }
        if (!var.containsKey("title")) {
            JSONObject value = new JSONObject(true);
            value.put("name", "标题");
            value.put("val", title(d, post));
            var.put("title", value);
        }
        JSONObject tags = new JSONObject(true);
        tags.put("val", new JSONArray());
        var.put("tags", tags);
        JSONObject images = new JSONObject(true);
        images.put("val", new JSONArray());
        var.put("images", images);
        item.put("varInList", var);
        return item;
    }

    private static JSONObject module(int type, Object data) {
        JSONObject module = new JSONObject(true);
        module.put("type", type);
        module.put("line", 1);
        module.put("data", data);
        return module;
    }

    /** Showing posts, pinned first, then the most recently refreshed. */
    private static List<JSONObject> showing(Data d) {
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject post : d.posts) {
            if (post.getIntValue("status") == 1) {
                posts.add(post);
            }
        }
        posts.sort((a, b) -> {
            if (pinned(a) != pinned(b)) {
                return pinned(a) ? -1 : 1;
            }
            return Long.compare(b.getLongValue("operate_time"), a.getLongValue("operate_time"));
        });
        return posts;
    }

    private static JSONObject statistics(List<JSONObject> posts) {
        long dayStart = now() - now() % 86400;
        int today = 0;
        int views = 0;
        for (JSONObject post : posts) {
            if (post.getLongValue("dateline") >= dayStart) {
                today++;
            }
            views += post.getIntValue("views");
        }
        JSONObject statistics = new JSONObject(true);
        statistics.put("total", posts.size());
        statistics.put("today", today);
        statistics.put("views", views);
        return statistics;
    }

    private static Object home(Data d) {
        JSONArray items = new JSONArray();
        for (JSONObject category : d.categories) {
            if (category.getIntValue("parent_id") != 0) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("id", category.getIntValue("id"));
            item.put("title", category.getString("name"));
            item.put("desc", "");
            item.put("image", category.getString("logo"));
            item.put("direct", "pelmevex://classify?category_id=" + category.getIntValue("id"));
            items.add(item);
        }
        JSONArray head = new JSONArray();
        JSONObject entrance = new JSONObject(true);
        entrance.put("title", "");
        entrance.put("items", items);
        head.add(module(201, entrance));
        List<JSONObject> posts = showing(d);
        JSONArray feed = new JSONArray();
        feed.add(module(301, statistics(posts)));
        for (int i = 0; i < posts.size() && i < PAGE_SIZE; i++) {
            feed.add(module(316, item(d, posts.get(i))));
        }
        JSONObject data = new JSONObject(true);
        data.put("head", head);
        data.put("top", new JSONArray());
        data.put("feed", feed);
        data.put("cursors", "");
        return data;
    }

    private static boolean inCategory(Data d, JSONObject post, int categoryId) {
        int id = post.getIntValue("category_id");
        while (id != 0) {
            if (id == categoryId) {
                return true;
            }
            JSONObject category = category(d, id);
            id = category == null ? 0 : category.getIntValue("parent_id");
        }
        return false;
    }

    private static boolean matches(Data d, JSONObject post, String kw) {
        if (title(d, post).contains(kw)) {
            return true;
        }
        for (Object value : post.getJSONObject("fields").values()) {
            if (String.valueOf(value).contains(kw)) {
                return true;
            }
        }
        return false;
    }

    private static Object list(Data d, int categoryId, String kw, int page) throws Backend.Ret {
        JSONObject category = categoryId == 0 ? null : category(d, categoryId);
        if (categoryId != 0 && category == null) {
            throw new Backend.Ret(404, "分类不存在");
        }
        boolean search = kw != null && !kw.trim().isEmpty();
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject post : showing(d)) {
            if ((categoryId == 0 || inCategory(d, post, categoryId)) && (!search || matches(d, post, kw.trim()))) {
                posts.add(post);
            }
        }
        JSONArray feed = new JSONArray();
        for (int i = (Math.max(page, 1) - 1) * PAGE_SIZE; i < posts.size() && i < Math.max(page, 1) * PAGE_SIZE; i++) {
            JSONObject post = posts.get(i);
            feed.add(module(category(d, post.getIntValue("category_id")).getIntValue("type"), item(d, post)));
        }
        JSONObject ext = new JSONObject(true);
        if (category != null) {
            ext.put("category", categoryBrief(category));
        }
        JSONArray children = new JSONArray();
        for (JSONObject child : d.categories) {
            if (categoryId != 0 && child.getIntValue("parent_id") == categoryId) {
                children.add(categoryBrief(child));
            }
        }
        ext.put("children", children);
        ext.put("total", posts.size());
        if (d.ad != null) {
            ext.put("ad", d.ad);
        }
        JSONObject data = new JSONObject(true);
        data.put("ext", ext);
        data.put("feed", feed);
        return data;
    }

    private static Object searchWords(Data d, int categoryId, String kw) {
        JSONArray words = new JSONArray();
        if (kw.trim().isEmpty()) {
            return words;
        }
        for (JSONObject post : showing(d)) {
            String title = title(d, post);
            if ((categoryId == 0 || inCategory(d, post, categoryId)) && matches(d, post, kw.trim()) && !words.contains(title)) {
                words.add(title);
            }
        }
        return words;
    }

    public static JSONObject addNotice(Data d, int uid, String from, String content) {
        JSONObject notice = new JSONObject(true);
        notice.put("id", d.notices.size() + 1);
        notice.put("uid", uid);
        notice.put("avatar", "");
        notice.put("username", from);
        notice.put("content", content);
        notice.put("dateline", now());
        d.notices.add(notice);
        return notice;
    }

    private static Object notices(Data d, int uid, int page) throws Backend.Ret {
        if (uid == 0) {
            throw new Backend.Ret(1001, "请先登录");
        }
        List<JSONObject> mine = new ArrayList<>();
        for (int i = d.notices.size() - 1; i >= 0; i--) {
            if (d.notices.get(i).getIntValue("uid") == uid) {
                mine.add(d.notices.get(i));
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (Math.max(page, 1) - 1) * PAGE_SIZE; i < mine.size() && i < Math.max(page, 1) * PAGE_SIZE; i++) {
            JSONObject notice = (JSONObject) mine.get(i).clone();
            notice.put("time", time(notice.getLongValue("dateline")));
            list.add(notice);
        }
        return list;
    }

    private static Object publishForm(Data d, int categoryId) throws Backend.Ret {
        JSONObject category = category(d, categoryId);
        if (category == null) {
            throw new Backend.Ret(404, "分类不存在");
        }
        JSONObject form = new JSONObject(true);
        form.put("category", categoryBrief(category));
        form.put("notice", category.getString("notice"));
        form.put("fields", category.getJSONArray("fields"));
        return form;
    }

    private static Object publish(Data d, Store store, Backend.Request r) throws Backend.Ret {
        int uid = r.uid(store);
        if (uid == 0) {
            throw new Backend.Ret(1001, "请先登录");
        }
        JSONObject category = category(d, r.getInt("category_id", 0));
        if (category == null) {
            throw new Backend.Ret(404, "分类不存在");
        }
        JSONObject given = r.params.getJSONObject("fields");
        JSONArray fields = category.getJSONArray("fields");
        List<String[]> values = new ArrayList<>();
        for (int i = 0; i < fields.size(); i++) {
            JSONObject field = fields.getJSONObject(i);
            String value = given == null ? null : given.getString(field.getString("key"));
            if (field.getBooleanValue("required") && (value == null || value.trim().isEmpty())) {
                throw new Backend.Ret(1, "请填写" + field.getString("name"));
            }
            values.add(field(field.getString("key"), value == null ? "" : value.trim()));
        }
        JSONObject post = addPost(d, category.getIntValue("id"), uid, now(), values.toArray(new String[0][]));
        addNotice(d, uid, "分类信息", "您发布的" + category.getString("name") + "信息“" + title(d, post) + "”已发布");
        return post.getIntValue("info_id");
    }

    private static JSONObject ownPost(Data d, int uid, int infoId) throws Backend.Ret {
        if (uid == 0) {
            throw new Backend.Ret(1001, "请先登录");
        }
        JSONObject post = post(d, infoId);
        if (post == null || post.getIntValue("uid") != uid) {
            throw new Backend.Ret(404, "信息不存在");
        }
        return post;
    }

    private static Object manage(Data d, JSONObject post) {
        JSONObject manage = new JSONObject(true);
        manage.put("status", post.getIntValue("status"));
        manage.put("title", title(d, post));
        manage.put("top_effective", pinned(post));
        manage.put("operate_time", time(post.getLongValue("operate_time")));
        JSONArray options = new JSONArray();
        int[][] offers = {{1, 5}, {3, 12}, {7, 25}};
        for (int[] offer : offers) {
            JSONObject option = new JSONObject(true);
            option.put("days", offer[0]);
            option.put("price", offer[1] + ".00");
            options.add(option);
        }
        manage.put("top_options", options);
        return manage;
    }

    private static Object refresh(Data d, JSONObject post) throws Backend.Ret {
        if (post.getIntValue("status") != 1) {
            throw new Backend.Ret(2, "信息审核中，暂不能刷新");
        }
        post.put("operate_time", Math.max(now(), post.getLongValue("operate_time") + 1));
        return manage(d, post);
    }

    private static Object top(Data d, JSONObject post, int days) throws Backend.Ret {
        if (post.getIntValue("status") != 1) {
            throw new Backend.Ret(2, "信息审核中，暂不能置顶");
        }
        if (days != 1 && days != 3 && days != 7) {
            throw new Backend.Ret(1, "请选择置顶时长");
        }
        if (!d.pinPaid) {
            throw new Backend.Ret(RET_UNPAID, "置顶未支付");
        }
        post.put("top_until", Math.max(now(), post.getLongValue("top_until")) + days * 86400L);
        return manage(d, post);
    }
}
