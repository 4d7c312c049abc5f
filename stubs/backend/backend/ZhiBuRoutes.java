/*
 * Stand-in backend: party branches. The directory (branches whose name holds the keyword, in the order they were
 * stored, paged), a branch's tabs (ext.tabs, the first one chosen, the branch's name as ext.tag_name), and one tab's
 * module feed: the threads the tab holds, newest first, as FeedRoutes' post modules, paged by cursor. A branch's
 * link is <app_name_pinyin>://tribe?tid=<branch id>.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ZhiBuRoutes {

    static final int PAGE_SIZE = 10;

    private static final Map<Store, ZhiBuRoutes> INSTANCES = new WeakHashMap<>();

    /** {id, name, cover, badge, score, unit} */
    public final List<JSONObject> branches = new ArrayList<>();
    /** {tab_id, tribe_id, tab_name, tids: [thread ids]} */
    public final List<JSONObject> tabs = new ArrayList<>();

    static void register(Backend b) {
        ZhiBuRoutes routes = new ZhiBuRoutes();
        INSTANCES.put(b.store, routes);
        Store store = b.store;
        b.route("zhibu/list", routes::list);
        b.route("zhibu/tabs", routes::tabsOf);
        b.route("zhibu/tab", r -> routes.tab(store, r));
    }

    public static ZhiBuRoutes of(Backend b) {
        return INSTANCES.get(b.store);
    }

    /** Stores a branch and returns its id. */
    public int addBranch(String name, String cover, String unit) {
        JSONObject branch = new JSONObject(true);
        int id = branches.size() + 1;
        branch.put("id", id);
        branch.put("name", name);
        branch.put("cover", cover);
        branch.put("badge", "");
        branch.put("score", "0");
        branch.put("unit", unit);
        branches.add(branch);
        return id;
    }

    /** Stores a tab of a branch holding the given threads, and returns its id. */
    public int addTab(int tribeId, String name, int... tids) {
        JSONObject tab = new JSONObject(true);
        int id = tabs.size() + 1;
        tab.put("tab_id", id);
        tab.put("tribe_id", tribeId);
        tab.put("tab_name", name);
        JSONArray held = new JSONArray();
        for (int tid : tids) {
            held.add(tid);
        }
        tab.put("tids", held);
        tabs.add(tab);
        return id;
    }

    private Object list(Backend.Request r) {
        String keyword = r.get("keyword", "").trim().toLowerCase();
        int page = Math.max(1, r.getInt("page", 1));
        int size = Math.max(1, r.getInt("page_size", PAGE_SIZE));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject branch : branches) {
            if (branch.getString("name").toLowerCase().contains(keyword)) {
                found.add(branch);
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JSONObject branch = found.get(i);
            JSONObject item = new JSONObject(true);
            item.put("name", branch.getString("name"));
            item.put("cover", branch.getString("cover"));
            item.put("badge", branch.getString("badge"));
            item.put("score", branch.getString("score"));
            item.put("direct", "pelmevex://tribe?tid=" + branch.getIntValue("id"));
            item.put("index", i + 1);
            item.put("unit", branch.getString("unit"));
            list.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        data.put("title", "");
        return data;
    }

    private Object tabsOf(Backend.Request r) {
        int tribeId = r.getInt("tribe_id", -1);
        JSONArray held = new JSONArray();
        for (JSONObject tab : tabs) {
            if (tab.getIntValue("tribe_id") == tribeId) {
                JSONObject item = new JSONObject(true);
                item.put("tab_id", tab.getIntValue("tab_id"));
                item.put("tab_name", tab.getString("tab_name"));
                held.add(item);
            }
        }
        JSONObject branch = branch(tribeId);
        JSONObject ext = new JSONObject(true);
        ext.put("tabs", held);
        ext.put("tabid", held.isEmpty() ? 0 : held.getJSONObject(0).getIntValue("tab_id"));
        ext.put("tag_name", branch == null ? "" : branch.getString("name"));
        return feed(new JSONArray(), ext, "");
    }

    private Object tab(Store store, Backend.Request r) throws Backend.Ret {
        int tribeId = r.getInt("tribe_id", -1);
        int tabId = r.getInt("tab_id", -1);
        JSONObject tab = null;
        for (JSONObject t : tabs) {
            if (t.getIntValue("tab_id") == tabId && t.getIntValue("tribe_id") == tribeId) {
                tab = t;
            }
        }
        if (tab == null) {
            throw new Backend.Ret(1, "栏目不存在");
        }
        List<JSONObject> threads = new ArrayList<>();
        for (JSONObject thread : store.threads) {
            if (tab.getJSONArray("tids").contains(thread.getIntValue("tid"))) {
                threads.add(thread);
            }
        }
        threads.sort(Comparator.comparingLong((JSONObject t) -> t.getLongValue("dateline")).reversed());
        int from = Math.max(0, r.getInt("cursor", 0));
        JSONArray modules = new JSONArray();
        for (int i = from; i < Math.min(threads.size(), from + PAGE_SIZE); i++) {
            modules.add(FeedRoutes.postModule(threads.get(i), FeedRoutes.placeholder(r)));
        }
        return feed(modules, null, String.valueOf(from + modules.size()));
    }

    private JSONObject branch(int id) {
        for (JSONObject branch : branches) {
            if (branch.getIntValue("id") == id) {
                return branch;
            }
        }
        return null;
    }

    private static JSONObject feed(JSONArray modules, JSONObject ext, String cursors) {
        JSONObject data = new JSONObject(true);
        data.put("head", new JSONArray());
        data.put("top", new JSONArray());
        data.put("feed", modules);
        data.put("ext", ext);
        data.put("cursors", cursors);
        return data;
    }
}
