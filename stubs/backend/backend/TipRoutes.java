/*
 * Stand-in backend: tipping (打赏) a post's author. A tip makes an order in PublishRoutes' orders (pay/order) and
 * counts once that order is paid (only a test's own PublishRoutes.setOrderPaid pays it). The ranking of a post sums
 * each user's paid tips, largest first; a post's gift list is WalletRoutes' stored gifts given for it ("target_type",
 * "target_id" put on a gift by the test), newest first. Each user's text asking readers to tip is kept on the user.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class TipRoutes {

    private static final Map<Store, TipRoutes> INSTANCES = new WeakHashMap<>();

    /** Tips: {order, from, to, target_type, target_id, money (yuan)}. */
    public final List<JSONObject> tips = new ArrayList<>();
    private final Store store;
    private final Backend backend;

    private TipRoutes(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    static void register(Backend b) {
        TipRoutes routes = new TipRoutes(b);
        INSTANCES.put(b.store, routes);
        b.route("reward/order", routes::order);
        b.route("reward/rank", r -> routes.list(routes.ranking(r.getInt("type", 1), r.getInt("tid", 0))));
        b.route("gift/target-list", r -> routes.list(routes.gifts(r.getInt("from_type", 1), r.getInt("target_id", 0), r.getInt("author_id", 0))));
        b.route("reward/text", routes::text);
        b.route("reward/text/set", routes::setText);
    }

    public static TipRoutes of(Backend b) {
        return INSTANCES.get(b.store);
    }

    static TipRoutes of(Store store) {
        return INSTANCES.get(store);
    }

    private int loggedIn(Backend.Request r) throws Backend.Ret {
        int uid = r.uid(store);
        if (uid == 0) {
            throw new Backend.Ret(1, "请先登录");
        }
        return uid;
    }

    private Object order(Backend.Request r) throws Backend.Ret {
        int uid = loggedIn(r);
        int money = r.getInt("money", 0);
        int to = r.getInt("to_uid", 0);
        if (money < 1) {
            throw new Backend.Ret(1, "请输入打赏金额");
        }
        if (store.user(to) == null || to == uid) {
            throw new Backend.Ret(1, "无法打赏该用户");
        }
        JSONObject data = new JSONObject(true);
        data.put("order_id", tip(uid, to, r.getInt("target_type", 1), r.getInt("target_id", 0), money));
        return data;
    }

    /** A tip of money yuan for a post, counted once its order (whose id is returned) is paid. */
    public int tip(int from, int to, int targetType, int targetId, int money) {
        Map<Integer, JSONObject> orders = PublishRoutes.of(backend).orders;
        int orderId = 1000 + orders.size() + 1;
        JSONObject order = new JSONObject(true);
        order.put("order_id", orderId);
        order.put("uid", from);
        order.put("price", money + ".00");
        order.put("paid", false);
        orders.put(orderId, order);
        JSONObject tip = new JSONObject(true);
        tip.put("order", order);
        tip.put("from", from);
        tip.put("to", to);
        tip.put("target_type", targetType);
        tip.put("target_id", targetId);
        tip.put("money", money);
        tips.add(tip);
        return orderId;
    }

    /** Users by the sum of their paid tips to the post, largest first: {user_id, num (yuan)}. */
    List<JSONObject> ranking(int targetType, int targetId) {
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        for (JSONObject tip : tips) {
            if (tip.getJSONObject("order").getBooleanValue("paid") && tip.getIntValue("target_type") == targetType
                    && tip.getIntValue("target_id") == targetId) {
                sums.merge(tip.getIntValue("from"), tip.getIntValue("money"), Integer::sum);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        sums.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> rows.add(row(e.getKey(), "", e.getValue())));
        return rows;
    }

    /** Gifts given for the post (to its author when one is given), newest first: {user_id (sender), desc (gift), num (popularity)}. */
    List<JSONObject> gifts(int targetType, int targetId, int authorId) {
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> gifts = WalletRoutes.of(backend).gifts;
        for (int i = gifts.size() - 1; i >= 0; i--) {
            JSONObject gift = gifts.get(i);
            if (gift.getIntValue("target_type") == targetType && gift.getIntValue("target_id") == targetId
                    && (authorId == 0 || gift.getIntValue("to") == authorId)) {
                rows.add(row(gift.getIntValue("from"), gift.getString("gift_name"), gift.getIntValue("popularity")));
            }
        }
        return rows;
    }

    private JSONObject row(int uid, String desc, int num) {
        JSONObject user = store.user(uid);
        JSONObject row = new JSONObject(true);
        row.put("user_id", uid);
        row.put("username", user == null ? "" : user.getString("username"));
        row.put("avatar", user == null ? "" : user.getString("avatar"));
        row.put("desc", desc);
        row.put("num", num);
        return row;
    }

    private Object list(List<JSONObject> rows) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rank", i + 1);
            list.add(rows.get(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    /** The feed's reward_list of a post: its tippers (reward mode 1) or gift senders (mode 2), as CommonUserEntity. */
    JSONArray rewardList(int mode, int targetType, int targetId, int authorId) {
        JSONArray list = new JSONArray();
        List<JSONObject> rows = mode == 1 ? ranking(targetType, targetId) : mode == 2 ? gifts(targetType, targetId, authorId) : new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject user = new JSONObject(true);
            user.put("user_id", row.getIntValue("user_id"));
            user.put("username", row.getString("username"));
            user.put("avatar", row.getString("avatar"));
            list.add(user);
        }
        return list;
    }

    private Object text(Backend.Request r) throws Backend.Ret {
        JSONObject data = new JSONObject(true);
        data.put("text", store.user(loggedIn(r)).getString("reward_text"));
        return data;
    }

    private Object setText(Backend.Request r) throws Backend.Ret {
        String text = r.get("text", "").trim();
        if (text.isEmpty()) {
            throw new Backend.Ret(1, "请输入求打赏文案");
        }
        store.user(loggedIn(r)).put("reward_text", text);
        return null;
    }
}
