/*
 * Stand-in backend: the main tabs. The home page's column list and its columns' feeds, and the forum tab's hot
 * boards and thread lists, all computed from the boards and threads in Store (shapes in ForumRoutes).
 *
 * Columns: "推荐" (col_id 0, every board's threads), one forum column per board (col_id = fid) and one topic
 * column per thread type of a board (col_id = fid * 1000 + typeid).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TabsRoutes {

    static final int TYPE_FORUM = 1;
    static final int TYPE_TOPIC = 2;
    static final int PAGE_SIZE = 10;
    /** Info-flow module type of a thread without picture: {id, title, desc, author, reply_num, direct, images}. */
    static final int INFO_FLOW_NO_IMAGE = 111;
    static final long DAY = 24 * 3600;

    static void register(Backend b) {
        Store store = b.store;
        b.route("home/columns", r -> columns(store));
        b.route("forum/home", r -> forumColumn(store, r));
        b.route("home/topic-list", r -> topicColumn(store, r));
        b.route("forum/hot-plat", r -> hotBoards(store));
        b.route("forum/home-threads", r -> homeThreads(store, r));
        b.route("forum/search-plate", r -> searchBoards(store, r));
    }

    private static JSONObject column(int id, String name, int type) {
        JSONObject column = new JSONObject(true);
        column.put("col_id", id);
        column.put("col_name", name);
        column.put("col_type", type);
        return column;
    }

    private static Object columns(Store store) {
        JSONArray topped = new JSONArray();
        topped.add(column(0, "推荐", TYPE_FORUM));
        JSONArray recommend = new JSONArray();
        for (JSONObject board : store.boards) {
            recommend.add(column(board.getIntValue("fid"), board.getString("name"), TYPE_FORUM));
        }
        for (JSONObject board : store.boards) {
            for (Object o : board.getJSONArray("types")) {
                JSONObject type = (JSONObject) o;
                recommend.add(column(board.getIntValue("fid") * 1000 + type.getIntValue("typeid"), type.getString("typename"), TYPE_TOPIC));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("is_open", 0);
        data.put("topped", topped);
        data.put("recommend", recommend);
        data.put("others", new JSONArray());
        return data;
    }

    /** Threads newest reply first, of one board (fid > 0) or of all boards, optionally of one type. */
    private static List<JSONObject> threads(Store store, int fid, int typeid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject thread : store.threads) {
            if ((fid == 0 || thread.getIntValue("fid") == fid) && (typeid == 0 || thread.getIntValue("typeid") == typeid)) {
                list.add(thread);
            }
        }
        list.sort(Comparator.comparingLong((JSONObject t) -> t.getLongValue("last_reply_time")).reversed());
        return list;
    }

    /** One page of a column's feed, a thread an info-flow item. */
    private static JSONObject feedPage(List<JSONObject> all, Backend.Request r) {
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        JSONArray feed = new JSONArray();
        for (JSONObject thread : all.subList(from, Math.min(all.size(), from + PAGE_SIZE))) {
            JSONObject entry = new JSONObject(true);
            entry.put("id", thread.getIntValue("tid"));
            entry.put("title", thread.getString("title"));
            entry.put("desc", thread.getString("content"));
            entry.put("author", thread.getString("author"));
            entry.put("reply_num", thread.getIntValue("replies"));
            entry.put("direct", "");
            entry.put("images", new JSONArray());
            JSONObject item = new JSONObject(true);
            item.put("type", INFO_FLOW_NO_IMAGE);
            item.put("line", 0);
            item.put("data", entry);
            feed.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("head", new JSONArray());
        data.put("top", new JSONArray());
        data.put("feed", feed);
        data.put("cursors", String.valueOf(page + 1));
        return data;
    }

    private static Object forumColumn(Store store, Backend.Request r) throws Backend.Ret {
        int fid = r.getInt("tab_id", 0);
        JSONObject board = fid == 0 ? null : ForumRoutes.boardOf(store, fid);
        if (fid != 0 && board == null) {
            throw new Backend.Ret(1, "栏目不存在");
        }
        JSONObject data = feedPage(threads(store, fid, 0), r);
        JSONObject ext = new JSONObject(true);
        if (board != null) {
            JSONObject info = new JSONObject(true);
            info.put("fid", fid);
            info.put("fname", board.getString("name"));
            info.put("descrip", board.getString("description"));
            info.put("logo", board.getString("logo"));
            info.put("show_entrance", 1);
            ext.put("forumInfo", info);
        }
        data.put("ext", ext);
        return data;
    }

    private static Object topicColumn(Store store, Backend.Request r) throws Backend.Ret {
        int id = r.getInt("tab_id", 0);
        JSONObject board = ForumRoutes.boardOf(store, id / 1000);
        String name = board == null ? "" : ForumRoutes.typeName(board, id % 1000);
        if (name.isEmpty()) {
            throw new Backend.Ret(1211, "话题不存在");
        }
        List<JSONObject> all = threads(store, id / 1000, id % 1000);
        JSONObject data = feedPage(all, r);
        JSONObject topic = new JSONObject(true);
        topic.put("id", id);
        topic.put("name", name);
        topic.put("icon", "");
        topic.put("join_img_numStr", all.size() + "篇帖子");
        topic.put("show_entrance", 1);
        JSONObject ext = new JSONObject(true);
        ext.put("topic", topic);
        data.put("ext", ext);
        return data;
    }

    private static JSONObject boardEntry(JSONObject board) {
        JSONObject forum = new JSONObject(true);
        forum.put("fid", board.getIntValue("fid"));
        forum.put("name", board.getString("name"));
        forum.put("logo", board.getString("logo"));
        return forum;
    }

    /** Boards whose name holds the keyword. */
    private static Object searchBoards(Store store, Backend.Request r) {
        String keyword = r.get("kw", "");
        JSONArray result = new JSONArray();
        for (JSONObject board : store.boards) {
            if (!keyword.isEmpty() && board.getString("name").contains(keyword)) {
                result.add(boardEntry(board));
            }
        }
        return result;
    }

    /** The forum tab's boards, most threads first, and the "all boards" entry. */
    private static Object hotBoards(Store store) {
        List<JSONObject> boards = new ArrayList<>(store.boards);
        boards.sort(Comparator.comparingInt((JSONObject board) -> threads(store, board.getIntValue("fid"), 0).size()).reversed());
        JSONArray forums = new JSONArray();
        for (JSONObject board : boards) {
            forums.add(boardEntry(board));
        }
        JSONObject all = new JSONObject(true);
        all.put("fid", 0);
        all.put("name", "全部板块");
        all.put("logo", "");
        JSONObject data = new JSONObject(true);
        data.put("forums", forums);
        data.put("allforum", all);
        return data;
    }

    /** Threads of all boards by sort: "hits" most viewed of the last 24 hours, "postdate" newest, "lastpost" last reply. */
    private static Object homeThreads(Store store, Backend.Request r) {
        String sort = r.get("sort", "hits");
        long now = System.currentTimeMillis() / 1000;
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject thread : store.threads) {
            if (!"hits".equals(sort) || thread.getLongValue("last_reply_time") >= now - DAY) {
                list.add(thread);
            }
        }
        Comparator<JSONObject> order;
        if ("hits".equals(sort)) {
            order = Comparator.comparingInt(t -> t.getIntValue("views"));
        } else if ("postdate".equals(sort)) {
            order = Comparator.comparingLong(t -> t.getLongValue("dateline"));
        } else {
            order = Comparator.comparingLong(t -> t.getLongValue("last_reply_time"));
        }
        list.sort(order.reversed());
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return new JSONArray(new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE))));
    }
}
