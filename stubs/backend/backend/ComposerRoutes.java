/*
 * Stand-in backend: the older composer's pickers. Goods search (the shop's goods, as post items {id, content}),
 * and Qiniu upload tokens for the logged-in user (the file itself goes to PublishRoutes' upload/file).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ComposerRoutes {

    static final int PAGE_SIZE = 10;
    private static final Map<Store, ComposerRoutes> INSTANCES = new java.util.WeakHashMap<>();

    /** The shop's goods: {id, content (the goods name)}. */
    public final List<JSONObject> goods = new ArrayList<>();
    /** Issued upload tokens: token -> {uid, space, position, mime}. */
    public final Map<String, JSONObject> uploadTokens = new HashMap<>();

    static void register(Backend b) {
        ComposerRoutes routes = new ComposerRoutes();
        INSTANCES.put(b.store, routes);
        routes.addGoods("手工陶瓷马克杯");
        routes.addGoods("本地土蜂蜜 500g");
        routes.addGoods("陶瓷花瓶");
        Store store = b.store;
        b.route("forum/search-goods", routes::searchGoods);
        b.route("upload/token", r -> routes.uploadToken(store, r));
    }

    public static ComposerRoutes of(Backend b) {
        return INSTANCES.get(b.store);
    }

    public JSONObject addGoods(String name) {
        JSONObject item = new JSONObject(true);
        item.put("id", String.valueOf(100 + goods.size() + 1));
        item.put("content", name);
        goods.add(item);
        return item;
    }

    private Object searchGoods(Backend.Request r) {
        String keyword = r.get("kw", "").trim();
        int page = Math.max(1, r.getInt("page", 1));
        JSONArray list = new JSONArray();
        int matched = 0;
        for (JSONObject item : goods) {
            if (!item.getString("content").contains(keyword)) {
                continue;
            }
            if (matched++ >= (page - 1) * PAGE_SIZE && list.size() < PAGE_SIZE) {
                list.add(item.clone());
            }
        }
        return list;
    }

    private Object uploadToken(Store store, Backend.Request r) throws Backend.Ret {
        int uid = r.uid(store);
        if (uid == 0) {
            throw new Backend.Ret(-1, "请先登录");
        }
        String token = UUID.randomUUID().toString();
        JSONObject grant = new JSONObject(true);
        grant.put("uid", uid);
        grant.put("space", r.get("space", ""));
        grant.put("position", r.get("position", ""));
        grant.put("mime", r.get("mime", ""));
        uploadTokens.put(token, grant);
        JSONObject data = new JSONObject(true);
        data.put("token", token);
        return data;
    }
}
