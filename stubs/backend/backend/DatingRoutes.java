/*
 * Stand-in backend: dating. Dating profiles are fields of the stored users (gender, age, height, job, education,
 * habitation, is_vip, dating_name); likes, visits (footprints), gifts and greetings are kept per Store. Every
 * answer is computed from them: a user's dating home page (a visit is recorded), likes both ways and mutual,
 * footprints, charm / gift / popularity rankings summed from stored gifts, the greeting list, the meet filter's
 * options and the card list narrowed by the chosen criteria, and the dating nickname save.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DatingRoutes {

    public static final int PAGE_SIZE = 10;
    public static final long WEEK = 7 * 86400L;

    /** What the dating area holds for one backend. */
    public static class Data {
        /** {from, to, time} */
        public final List<JSONObject> likes = new ArrayList<>();
        /** {visitor, visited, times, last} */
        public final List<JSONObject> visits = new ArrayList<>();
        /** {from, to, name, value, time} */
        public final List<JSONObject> gifts = new ArrayList<>();
        /** {from, to, text} */
        public final List<JSONObject> greetings = new ArrayList<>();
        public final List<String> hiTexts = new ArrayList<>();
    }

    private static final Map<Store, Data> DATA = Collections.synchronizedMap(new WeakHashMap<Store, Data>());

    public static Data data(Store store) {
        synchronized (DATA) {
            Data data = DATA.get(store);
            if (data == null) {
                data = new Data();
                data.hiTexts.add("你好，很高兴认识你");
                data.hiTexts.add("看了你的资料，想和你聊聊");
                data.hiTexts.add("周末有空一起喝杯咖啡吗？");
                DATA.put(store, data);
            }
            return data;
        }
    }

    /** Stores a gift from one user to another, now minus ageSeconds. */
    public static JSONObject addGift(Store store, int from, int to, String name, int value, long ageSeconds) {
        JSONObject gift = new JSONObject();
        gift.put("from", from);
        gift.put("to", to);
        gift.put("name", name);
        gift.put("value", value);
        gift.put("time", now() - ageSeconds);
        data(store).gifts.add(gift);
        return gift;
    }

    static void register(Backend b) {
        final Store store = b.store;
        final Data d = data(store);
        b.route("dating/home", r -> home(store, d, login(r, store, false), r.getInt("user_id", 0)));
        b.route("dating/like", r -> like(store, d, login(r, store, true), r.getInt("user_id", 0), r.getInt("is_like", 1)));
        b.route("dating/likes", r -> likes(store, d, login(r, store, true), r.getInt("type", 0), r.getInt("page", 1)));
        b.route("dating/likers", r -> likers(store, d, r.getInt("uid", 0), r.getInt("page", 1)));
        b.route("dating/footprints", r -> footprints(store, d, login(r, store, true), r.getInt("page", 1)));
        b.route("dating/hi-list", r -> hiList(store, d, login(r, store, true), r.getInt("user_id", 0)));
        b.route("dating/send-hi", r -> sendHi(store, d, login(r, store, true), r.getInt("user_id", 0), r.getInt("hi_id", 0)));
        b.route("dating/charm", r -> ranking(store, d, r.getInt("uid", 0), r.getInt("type", 0), 0));
        b.route("dating/popularity", r -> ranking(store, d, r.getInt("uid", 0), r.getInt("type", 0), login(r, store, false)));
        b.route("dating/gifts", r -> gifts(store, d, login(r, store, true), r.getInt("type", 0)));
        b.route("dating/filter-options", r -> filterOptions());
        b.route("dating/list", r -> list(store, r));
        b.route("user/update-dating-name", r -> updateName(store, login(r, store, true), r.get("name", "")));
    }

    private static int login(Backend.Request r, Store store, boolean required) throws Backend.Ret {
        int uid = r.uid(store);
        if (required && uid == 0) {
            throw new Backend.Ret(1, "请先登录");
        }
        return uid;
    }

    private static JSONObject user(Store store, int uid) throws Backend.Ret {
        JSONObject user = store.user(uid);
        if (user == null) {
            throw new Backend.Ret(1, "用户不存在");
        }
        return user;
    }

    /** A user's dating card, as the viewer sees it. */
    static JSONObject card(Store store, Data d, JSONObject user, int viewer) {
        int uid = user.getIntValue("uid");
        JSONObject card = new JSONObject(true);
        card.put("user_id", String.valueOf(uid));
        card.put("username", name(user));
        card.put("avatar", user.getString("avatar"));
        card.put("is_vip", user.getIntValue("is_vip"));
        card.put("is_online", user.getIntValue("is_online"));
        card.put("gender", user.getIntValue("gender"));
        card.put("age", user.getString("age") == null ? "" : user.getString("age") + "岁");
        card.put("height", user.getString("height") == null ? "" : user.getString("height") + "cm");
        card.put("job", user.getString("job") == null ? "" : user.getString("job"));
        card.put("education", user.getString("education") == null ? "" : user.getString("education"));
        card.put("hot_tag", 0);
        card.put("is_like", likes(d, viewer, uid) ? 1 : 0);
        int likeNum = 0;
        for (JSONObject like : d.likes) {
            if (like.getIntValue("to") == uid) {
                likeNum++;
            }
        }
        card.put("like_num", likeNum);
        return card;
    }

    private static String name(JSONObject user) {
        String dating = user.getString("dating_name");
        return dating == null || dating.isEmpty() ? user.getString("username") : dating;
    }

    private static boolean likes(Data d, int from, int to) {
        for (JSONObject like : d.likes) {
            if (like.getIntValue("from") == from && like.getIntValue("to") == to) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject home(Store store, Data d, int viewer, int uid) throws Backend.Ret {
        JSONObject user = user(store, uid);
        if (viewer != 0 && viewer != uid) {
            JSONObject visit = null;
            for (JSONObject v : d.visits) {
                if (v.getIntValue("visitor") == viewer && v.getIntValue("visited") == uid) {
                    visit = v;
                }
            }
            if (visit == null) {
                visit = new JSONObject();
                visit.put("visitor", viewer);
                visit.put("visited", uid);
                d.visits.add(visit);
            }
            visit.put("times", visit.getIntValue("times") + 1);
            visit.put("last", now());
        }
        JSONObject header = new JSONObject();
        header.put("type", 154);
        header.put("data", card(store, d, user, viewer));
        JSONArray top = new JSONArray();
        top.add(header);
        JSONArray items = new JSONArray();
        addInfo(items, "昵称", name(user));
        addInfo(items, "年龄", user.getString("age"));
        addInfo(items, "身高", user.getString("height") == null ? null : user.getString("height") + "cm");
        addInfo(items, "职业", user.getString("job"));
        addInfo(items, "学历", user.getString("education"));
        addInfo(items, "家乡", user.getString("habitation"));
        JSONObject ext = new JSONObject();
        ext.put("items", items);
        JSONObject data = new JSONObject(true);
        data.put("ext", ext);
        data.put("top", top);
        data.put("head", new JSONArray());
        return data;
    }

    private static void addInfo(JSONArray items, String title, String value) {
        if (value != null && !value.isEmpty()) {
            JSONObject item = new JSONObject();
            item.put("title", title);
            item.put("value", value);
            items.add(item);
        }
    }

    private static int like(Store store, Data d, int viewer, int uid, int isLike) throws Backend.Ret {
        user(store, uid);
        if (uid == viewer) {
            throw new Backend.Ret(1, "不能喜欢自己");
        }
        d.likes.removeIf(like -> like.getIntValue("from") == viewer && like.getIntValue("to") == uid);
        if (isLike == 1) {
            JSONObject like = new JSONObject();
            like.put("from", viewer);
            like.put("to", uid);
            like.put("time", now());
            d.likes.add(like);
        }
        return likes(d, uid, viewer) && isLike == 1 ? 1 : 0;
    }

    /** type 0: who liked me, 1: whom I liked, 2: mutual; newest first. */
    private static JSONObject likes(Store store, Data d, int viewer, int type, int page) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = d.likes.size() - 1; i >= 0; i--) {
            JSONObject like = d.likes.get(i);
            int other;
            if (type == 1) {
                if (like.getIntValue("from") != viewer) {
                    continue;
                }
                other = like.getIntValue("to");
            } else {
                if (like.getIntValue("to") != viewer) {
                    continue;
                }
                other = like.getIntValue("from");
                if (type == 2 && !likes(d, viewer, other)) {
                    continue;
                }
            }
            JSONObject user = store.user(other);
            if (user != null) {
                found.add(card(store, d, user, viewer));
            }
        }
        return feed(page(found, page));
    }

    private static JSONObject feed(List<JSONObject> cards) {
        JSONArray feed = new JSONArray();
        for (JSONObject card : cards) {
            JSONObject item = new JSONObject();
            item.put("type", 0);
            item.put("data", card);
            feed.add(item);
        }
        JSONObject data = new JSONObject();
        data.put("feed", feed);
        return data;
    }

    private static JSONArray likers(Store store, Data d, int uid, int page) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = d.likes.size() - 1; i >= 0; i--) {
            JSONObject like = d.likes.get(i);
            JSONObject user = like.getIntValue("to") == uid ? store.user(like.getIntValue("from")) : null;
            if (user != null) {
                JSONObject row = new JSONObject();
                row.put("user_id", user.getIntValue("uid"));
                row.put("username", name(user));
                row.put("avatar", user.getString("avatar"));
                found.add(row);
            }
        }
        return new JSONArray(new ArrayList<Object>(page(found, page)));
    }

    private static JSONArray footprints(Store store, Data d, int viewer, int page) {
        List<JSONObject> visits = new ArrayList<>();
        for (JSONObject v : d.visits) {
            if (v.getIntValue("visited") == viewer && store.user(v.getIntValue("visitor")) != null) {
                visits.add(v);
            }
        }
        visits.sort((a, b) -> Long.compare(b.getLongValue("last"), a.getLongValue("last")));
        JSONArray rows = new JSONArray();
        for (JSONObject v : page(visits, page)) {
            JSONObject row = new JSONObject(true);
            row.put("times_desc", "来访" + v.getIntValue("times") + "次");
            row.put("last_access_desc", ago(v.getLongValue("last")));
            JSONObject user = new JSONObject();
            user.put("data", card(store, d, store.user(v.getIntValue("visitor")), viewer));
            row.put("user", user);
            rows.add(row);
        }
        return rows;
    }

    private static JSONArray hiList(Store store, Data d, int viewer, int uid) throws Backend.Ret {
        user(store, uid);
        JSONArray list = new JSONArray();
        for (int i = 0; i < d.hiTexts.size(); i++) {
            JSONObject hi = new JSONObject();
            hi.put("id", i + 1);
            hi.put("text", d.hiTexts.get(i));
            list.add(hi);
        }
        return list;
    }

    private static Object sendHi(Store store, Data d, int viewer, int uid, int hiId) throws Backend.Ret {
        user(store, uid);
        if (hiId < 1 || hiId > d.hiTexts.size()) {
            throw new Backend.Ret(1, "请选择招呼语");
        }
        JSONObject hi = new JSONObject();
        hi.put("from", viewer);
        hi.put("to", uid);
        hi.put("text", d.hiTexts.get(hiId - 1));
        d.greetings.add(hi);
        return null;
    }

    /**
     * The users who gave gifts to uid, by the summed value of their gifts (type 0: the last 7 days, 1: all),
     * largest first. With a viewer, user_send is the viewer's own place (rank "0" when not on the list).
     */
    private static JSONObject ranking(Store store, Data d, int uid, int type, int viewer) throws Backend.Ret {
        user(store, uid);
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        long since = now() - WEEK;
        for (JSONObject gift : d.gifts) {
            if (gift.getIntValue("to") == uid && (type != 0 || gift.getLongValue("time") >= since)) {
                sums.merge(gift.getIntValue("from"), gift.getIntValue("value"), Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(sums.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        JSONArray list = new JSONArray();
        JSONObject own = null;
        for (int i = 0; i < entries.size(); i++) {
            JSONObject user = store.user(entries.get(i).getKey());
            if (user == null) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("rank", list.size() + 1);
            row.put("user_id", user.getIntValue("uid"));
            row.put("username", name(user));
            row.put("avatar", user.getString("avatar"));
            row.put("num", entries.get(i).getValue());
            list.add(row);
            if (viewer != 0 && viewer == user.getIntValue("uid")) {
                own = row;
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        if (viewer != 0) {
            JSONObject me = user(store, viewer);
            JSONObject send = new JSONObject();
            send.put("rank", own == null ? "0" : String.valueOf(own.getIntValue("rank")));
            send.put("username", name(me));
            send.put("avatar", me.getString("avatar"));
            data.put("user_send", send);
        }
        return data;
    }

    /** type 0: gifts the viewer received, 1: gifts the viewer sent; newest first. */
    private static JSONObject gifts(Store store, Data d, int viewer, int type) {
        JSONArray list = new JSONArray();
        for (int i = d.gifts.size() - 1; i >= 0; i--) {
            JSONObject gift = d.gifts.get(i);
            int mine = gift.getIntValue(type == 0 ? "to" : "from");
            JSONObject other = store.user(gift.getIntValue(type == 0 ? "from" : "to"));
            if (mine != viewer || other == null) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("rank", list.size() + 1);
            row.put("user_id", other.getIntValue("uid"));
            row.put("username", name(other));
            row.put("avatar", other.getString("avatar"));
            row.put("desc", gift.getString("name"));
            row.put("num", gift.getIntValue("value"));
            list.add(row);
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        return data;
    }

    private static JSONObject filterOptions() {
        JSONArray groups = new JSONArray();
        groups.add(group("gender", "性别", "1:男", "2:女"));
        groups.add(group("age", "年龄", "18-25:18-25岁", "26-35:26-35岁", "36-50:36-50岁"));
        groups.add(group("habitation", "家乡"));
        JSONObject data = new JSONObject();
        data.put("list", groups);
        return data;
    }

    private static JSONObject group(String name, String desc, String... options) {
        JSONObject group = new JSONObject(true);
        group.put("name", name);
        group.put("desc", desc);
        JSONArray list = new JSONArray();
        for (String option : options) {
            JSONObject o = new JSONObject(true);
            o.put("value", option.substring(0, option.indexOf(':')));
            o.put("text", option.substring(option.indexOf(':') + 1));
            o.put("enable", 0);
            list.add(o);
        }
        group.put("options", list);
        return group;
    }

    /** The stored users matching every given criterion (gender, age range "a-b", habitation prefix). */
    private static JSONObject list(Store store, Backend.Request r) {
        int viewer = r.uid(store);
        String gender = r.get("gender", "");
        String age = r.get("age", "");
        String habitation = r.get("habitation", "");
        List<JSONObject> cards = new ArrayList<>();
        Data d = data(store);
        for (JSONObject user : store.users) {
            if (user.getIntValue("uid") == viewer) {
                continue;
            }
            if (!gender.isEmpty() && !gender.equals(String.valueOf(user.getIntValue("gender")))) {
                continue;
            }
            if (!age.isEmpty()) {
                String[] range = age.split("-");
                int own = user.getIntValue("age");
                if (own < Integer.parseInt(range[0]) || own > Integer.parseInt(range[1])) {
                    continue;
                }
            }
            String home = user.getString("habitation");
            if (!habitation.isEmpty() && (home == null || !home.startsWith(habitation))) {
                continue;
            }
            cards.add(card(store, d, user, viewer));
        }
        return feed(page(cards, r.getInt("page", 1)));
    }

    private static Object updateName(Store store, int viewer, String name) throws Backend.Ret {
        if (name.length() < 2 || name.length() > 12) {
            throw new Backend.Ret(1, "昵称长度为2-12个字");
        }
        user(store, viewer).put("dating_name", name);
        return null;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static String ago(long time) {
        long seconds = now() - time;
        if (seconds < 60) {
            return "刚刚";
        }
        if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        }
        if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        }
        return seconds / 86400 + "天前";
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
