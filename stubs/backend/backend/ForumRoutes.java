/*
 * Stand-in backend: forum boards and their threads, kept in Store.boards / Store.threads.
 *
 * Board (Store.boards): {"fid":int, "name", "logo", "description", "is_sort":0|1,
 *   "types":[{"typeid":int,"typename"}], "followers":[uid...], "parent":int (a Store.forumParents fid)}
 * Thread (Store.threads): {"tid":int, "fid":int, "typeid":int, "typename", "title", "content",
 *   "author_id":int, "author", "dateline":seconds, "last_reply_time":seconds, "replies":int, "views":int, "digest":0|1}
 * Other areas add threads with addThread and list boards with boardOf / Store.boards.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ForumRoutes {

    static final int PAGE_SIZE = 10;
    /** Board tabs: all threads, digest threads, most viewed. */
    static final int TAB_ALL = 1;
    static final int TAB_DIGEST = 2;
    static final int TAB_HOT = 3;
    /** Sort of the all / digest tabs: last reply first, or newest first. */
    static final int SORT_REPLY = 0;
    static final int SORT_PUBLISH = 1;

    static void register(Backend b) {
        Store store = b.store;
        seed(store);
        b.route("forum/plate", r -> plate(store, r));
        b.route("forum/thread-list", r -> threadList(store, r));
        b.route("forum/collect", r -> collect(store, r));
        b.route("forum/thread-detail", r -> thread(store, r));
        b.route("forum/all", r -> allBoards(store, r));
    }

    private static void seed(Store store) {
        parent(store, 10, "生活服务");
        parent(store, 20, "社区交流");
        JSONObject life = board(store, 1, "本地生活", "吃喝玩乐，身边的事", 0, 10);
        addType(life, 1, "求助");
        addType(life, 2, "分享");
        board(store, 2, "二手闲置", "闲置物品转让交换", 0, 10);
        board(store, 3, "新人报到", "新朋友来这里打个招呼", 0, 20);
        long now = System.currentTimeMillis() / 1000;
        addThread(store, 1, 1, "周末哪里有好吃的早茶", "求推荐几家老字号早茶店。", 0, "小林", now - 7200, 3, 0, 12);
        addThread(store, 1, 2, "城南公园的樱花开了", "今天去拍了几张照片，和大家分享。", 0, "阿杰", now - 3600, 8, 1, 40);
    }

    /** A parent that groups boards on the all-boards page. */
    public static JSONObject parent(Store store, int fid, String name) {
        JSONObject parent = new JSONObject(true);
        parent.put("fid", fid);
        parent.put("name", name);
        parent.put("showextra", 0);
        store.forumParents.add(parent);
        return parent;
    }

    static JSONObject board(Store store, int fid, String name, String description, int isSort, int parent) {
        JSONObject board = new JSONObject(true);
        board.put("fid", fid);
        board.put("name", name);
        board.put("logo", "");
        board.put("description", description);
        board.put("is_sort", isSort);
        board.put("types", new JSONArray());
        board.put("followers", new JSONArray());
        board.put("parent", parent);
        store.boards.add(board);
        return board;
    }

    static void addType(JSONObject board, int typeid, String typename) {
        JSONObject type = new JSONObject(true);
        type.put("typeid", typeid);
        type.put("typename", typename);
        board.getJSONArray("types").add(type);
    }

    /** Appends a thread in the shape above and returns it. */
    public static JSONObject addThread(Store store, int fid, int typeid, String title, String content, int authorId,
                                       String author, long dateline, int replies, int digest, int views) {
        JSONObject board = boardOf(store, fid);
        JSONObject thread = new JSONObject(true);
        int tid = 1;
        for (JSONObject t : store.threads) {
            tid = Math.max(tid, t.getIntValue("tid") + 1);
        }
        thread.put("tid", tid);
        thread.put("fid", fid);
        thread.put("typeid", typeid);
        thread.put("typename", typeName(board, typeid));
        thread.put("title", title);
        thread.put("content", content);
        thread.put("author_id", authorId);
        thread.put("author", author);
        thread.put("dateline", dateline);
        thread.put("last_reply_time", dateline);
        thread.put("replies", replies);
        thread.put("views", views);
        thread.put("digest", digest);
        store.threads.add(thread);
        return thread;
    }

    public static JSONObject boardOf(Store store, int fid) {
        for (JSONObject board : store.boards) {
            if (board.getIntValue("fid") == fid) {
                return board;
            }
        }
        return null;
    }

    static String typeName(JSONObject board, int typeid) {
        if (board != null && typeid > 0) {
            for (Object o : board.getJSONArray("types")) {
                JSONObject type = (JSONObject) o;
                if (type.getIntValue("typeid") == typeid) {
                    return type.getString("typename");
                }
            }
        }
        return "";
    }

    private static JSONObject requireBoard(Store store, Backend.Request r) throws Backend.Ret {
        JSONObject board = boardOf(store, r.getInt("fid", 0));
        if (board == null) {
            throw new Backend.Ret(1, "板块不存在");
        }
        return board;
    }

    /** The board as the app's InfoFlowForumExtEntity reads it, seen by user uid. */
    static JSONObject forumView(JSONObject board, int uid) {
        JSONObject forum = new JSONObject(true);
        forum.put("fid", board.getIntValue("fid"));
        forum.put("name", board.getString("name"));
        forum.put("logo", board.getString("logo"));
        forum.put("description", board.getString("description"));
        forum.put("favors", board.getJSONArray("followers").size());
        forum.put("isfavor", uid > 0 && board.getJSONArray("followers").contains(uid) ? 1 : 0);
        forum.put("is_sort", board.getIntValue("is_sort"));
        JSONObject type = new JSONObject(true);
        type.put("types", board.getJSONArray("types").clone());
        forum.put("type", type);
        forum.put("sort", sortOptions());
        return forum;
    }

    static JSONArray sortOptions() {
        JSONArray sort = new JSONArray();
        sort.add(option(SORT_REPLY, "最新回复"));
        sort.add(option(SORT_PUBLISH, "最新发布"));
        return sort;
    }

    private static JSONObject option(int sort, String name) {
        JSONObject option = new JSONObject(true);
        option.put("sort", sort);
        option.put("name", name);
        return option;
    }

    /** Threads of a board for one tab, type and sort, newest-first order as the tab wants. */
    static List<JSONObject> threadsOf(Store store, int fid, int tab, int typeid, int sort) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject thread : store.threads) {
            if (thread.getIntValue("fid") != fid) {
                continue;
            }
            if (typeid > 0 && thread.getIntValue("typeid") != typeid) {
                continue;
            }
            if (tab == TAB_DIGEST && thread.getIntValue("digest") != 1) {
                continue;
            }
            list.add(thread);
        }
        Comparator<JSONObject> order;
        if (tab == TAB_HOT) {
            order = Comparator.comparingInt(t -> t.getIntValue("views"));
        } else if (sort == SORT_PUBLISH) {
            order = Comparator.comparingLong(t -> t.getLongValue("dateline"));
        } else {
            order = Comparator.comparingLong(t -> t.getLongValue("last_reply_time"));
        }
        list.sort(order.reversed().thenComparing(Comparator.comparingInt((JSONObject t) -> t.getIntValue("tid")).reversed()));
        return list;
    }

    private static List<JSONObject> page(List<JSONObject> all, int page) {
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static String nextCursor(List<JSONObject> all, int page) {
        return Math.max(page, 1) * PAGE_SIZE < all.size() ? String.valueOf(page + 1) : "";
    }

    /** Board page: head and tabs, the board, its share info, and one page of the chosen tab's threads. */
    private static Object plate(Store store, Backend.Request r) throws Backend.Ret {
        JSONObject board = requireBoard(store, r);
        int page = r.getInt("page", 1);
        int tab = r.getInt("tab_id", 0);
        if (tab == 0) {
            tab = TAB_ALL;
        }
        List<JSONObject> all = threadsOf(store, board.getIntValue("fid"), tab, r.getInt("typeid", 0), r.getInt("sort", SORT_REPLY));
        JSONArray feed = new JSONArray();
        for (JSONObject thread : page(all, page)) {
            JSONObject item = new JSONObject(true);
            item.put("type", 1);
            item.put("line", 0);
            item.put("data", thread);
            feed.add(item);
        }
        JSONObject ext = new JSONObject(true);
        JSONArray tabs = new JSONArray();
        tabs.add(tab(TAB_ALL, "全部"));
        tabs.add(tab(TAB_DIGEST, "精华"));
        tabs.add(tab(TAB_HOT, "热门"));
        ext.put("tabs", tabs);
        ext.put("tabid", TAB_ALL);
        ext.put("tab_id", tab);
        ext.put("forum", forumView(board, r.uid(store)));
        JSONObject share = new JSONObject(true);
        share.put("title", board.getString("name"));
        share.put("description", board.getString("description"));
        share.put("url", "http://127.0.0.1/forum?fid=" + board.getIntValue("fid"));
        share.put("image", board.getString("logo"));
        share.put("direct", "");
        ext.put("share", share);
        JSONObject data = new JSONObject(true);
        data.put("head", new JSONArray());
        data.put("top", new JSONArray());
        data.put("feed", feed);
        data.put("ext", ext);
        data.put("cursors", nextCursor(all, page));
        return data;
    }

    private static JSONObject tab(int id, String name) {
        JSONObject tab = new JSONObject(true);
        tab.put("tab_id", id);
        tab.put("tab_name", name);
        return tab;
    }

    /** Older board screen: order 0 last reply, 1 newest, 2 most viewed. */
    private static Object threadList(Store store, Backend.Request r) throws Backend.Ret {
        JSONObject board = requireBoard(store, r);
        int page = r.getInt("page", 1);
        int order = r.getInt("order", 0);
        int tab = order == 2 ? TAB_HOT : TAB_ALL;
        int sort = order == 1 ? SORT_PUBLISH : SORT_REPLY;
        List<JSONObject> all = threadsOf(store, board.getIntValue("fid"), tab, r.getInt("typeid", 0), sort);
        JSONObject forumView = forumView(board, r.uid(store));
        JSONObject data = new JSONObject(true);
        data.put("forum", forumView);
        data.put("sort", forumView.get("sort"));
        data.put("type", forumView.get("type"));
        data.put("list", new JSONArray(new ArrayList<>(page(all, page))));
        data.put("cursors", nextCursor(all, page));
        return data;
    }

    /** Follow (favor 1) or unfollow (favor 0) a board; needs a logged-in user. */
    private static Object collect(Store store, Backend.Request r) throws Backend.Ret {
        int uid = r.uid(store);
        if (uid == 0) {
            throw new Backend.Ret(1001, "请先登录");
        }
        JSONObject board = requireBoard(store, r);
        JSONArray followers = board.getJSONArray("followers");
        followers.remove(Integer.valueOf(uid));
        if (r.getInt("favor", 0) == 1) {
            followers.add(uid);
        }
        JSONObject data = new JSONObject(true);
        data.put("isfavor", followers.contains(uid) ? 1 : 0);
        data.put("favors", followers.size());
        return data;
    }

    /** Every parent with its boards, each as the caller sees it (follow state). */
    private static Object allBoards(Store store, Backend.Request r) {
        int uid = r.uid(store);
        JSONArray forums = new JSONArray();
        for (JSONObject parent : store.forumParents) {
            JSONArray subforum = new JSONArray();
            for (JSONObject board : store.boards) {
                if (board.getIntValue("parent") == parent.getIntValue("fid")) {
                    subforum.add(forumView(board, uid));
                }
            }
            JSONObject entry = new JSONObject(true);
            entry.putAll(parent);
            entry.put("subforum", subforum);
            forums.add(entry);
        }
        JSONObject data = new JSONObject(true);
        data.put("forums", forums);
        return data;
    }

    /** One thread by tid, as stored (a thread may also hold "like_num":int); each read counts a view. */
    private static Object thread(Store store, Backend.Request r) throws Backend.Ret {
        int tid = r.getInt("tid", 0);
        for (JSONObject thread : store.threads) {
            if (thread.getIntValue("tid") == tid) {
                thread.put("views", thread.getIntValue("views") + 1);
                return thread;
            }
        }
        throw new Backend.Ret(1, "帖子不存在");
    }
}
