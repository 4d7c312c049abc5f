/*
 * Stand-in backend: live rooms. An anchor creates a room and ends it; viewers who ask for a room's info are counted
 * as its viewers; comments and gifts are stored per room and polled since an id; the ranking orders senders by the
 * gifts they sent; following the anchor is stored. Popularity (hot) is viewers + comments + gifts, and the end
 * summary gives the room's gift count and how many lives the anchor has held.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LiveRoutes {

    static final int RANK_PAGE_SIZE = 10;

    private static final Map<Store, LiveRoutes> INSTANCES = new WeakHashMap<>();

    private final Store store;
    /** {room_id, uid (anchor), title, status (1 live, 2 ended), start, end, viewers: [uid], comments, gifts} */
    public final List<JSONObject> rooms = new ArrayList<>();
    /** follows are the user pages' (user/follow) */
    private ProfileRoutes profile;
    private int nextCommentId = 1;
    private int nextGiftId = 1;

    private LiveRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend b) {
        LiveRoutes routes = new LiveRoutes(b.store);
        INSTANCES.put(b.store, routes);
        routes.profile = ProfileRoutes.of(b);
        b.route("live/create", routes::create);
        b.route("live/info", routes::info);
        b.route("live/end", routes::end);
        b.route("live/comment", r -> routes.comment(routes.roomOf(r), needLogin(r, routes.store), r.get("content", "")));
        b.route("live/comments", r -> routes.since(routes.roomOf(r).getJSONArray("comments"), r.getInt("since_id", 0)));
        b.route("live/gift", r -> routes.gift(routes.roomOf(r), needLogin(r, routes.store), r.get("name", ""), r.getInt("num", 1), r.get("cover", "")));
        b.route("live/gifts", r -> routes.since(routes.roomOf(r).getJSONArray("gifts"), r.getInt("since_id", 0)));
        b.route("live/rank", routes::rank);
    }

    public static LiveRoutes of(Backend b) {
        return INSTANCES.get(b.store);
    }

    private static int needLogin(Backend.Request r, Store store) throws Backend.Ret {
        int uid = r.uid(store);
        if (uid <= 0) {
            throw new Backend.Ret(1, "请先登录");
        }
        return uid;
    }

    public JSONObject room(int roomId) {
        for (JSONObject room : rooms) {
            if (room.getIntValue("room_id") == roomId) {
                return room;
            }
        }
        return null;
    }

    private JSONObject roomOf(Backend.Request r) throws Backend.Ret {
        JSONObject room = room(r.getInt("room_id", 0));
        if (room == null) {
            throw new Backend.Ret(1, "直播间不存在");
        }
        return room;
    }

    private JSONObject userOf(int uid) {
        JSONObject stored = store.user(uid);
        JSONObject user = new JSONObject(true);
        user.put("uid", uid);
        user.put("username", stored == null ? "" : stored.getString("username"));
        user.put("avatar", stored == null || stored.getString("avatar") == null ? "" : stored.getString("avatar"));
        JSONObject tags = new JSONObject(true);
        JSONArray groups = new JSONArray();
        if (stored != null && stored.containsKey("level")) {
            JSONObject group = new JSONObject(true);
            group.put("text", "LV" + stored.getIntValue("level"));
            groups.add(group);
        }
        tags.put("groups", groups);
        user.put("tags", tags);
        return user;
    }

    private int giftCount(JSONObject room) {
        int count = 0;
        for (Object gift : room.getJSONArray("gifts")) {
            count += Integer.parseInt(((JSONObject) gift).getString("num"));
        }
        return count;
    }

    private JSONObject reply(JSONObject room, int viewer) {
        JSONObject live = new JSONObject(true);
        int roomId = room.getIntValue("room_id");
        int anchor = room.getIntValue("uid");
        int viewers = room.getJSONArray("viewers").size();
        live.put("room_id", roomId);
        live.put("title", room.getString("title"));
        live.put("push_url", "rtmp://127.0.0.1/live/" + roomId);
        live.put("play_url", "rtmp://127.0.0.1/live/" + roomId);
        live.put("status", room.getIntValue("status"));
        live.put("hot", String.valueOf(viewers + room.getJSONArray("comments").size() + giftCount(room)));
        live.put("look_num", String.valueOf(viewers));
        live.put("is_follow", profile.isFollowing(viewer, anchor) ? 1 : 0);
        live.put("user", userOf(anchor));
        return live;
    }

    private Object create(Backend.Request r) throws Backend.Ret {
        int uid = needLogin(r, store);
        return reply(open(uid, r.get("title", "")), uid);
    }

    /** A room opened by anchor uid, as the create route stores it. */
    public JSONObject open(int uid, String title) {
        JSONObject room = new JSONObject(true);
        room.put("room_id", rooms.size() + 1);
        room.put("uid", uid);
        room.put("title", title);
        room.put("status", 1);
        room.put("start", System.currentTimeMillis());
        room.put("viewers", new JSONArray());
        room.put("comments", new JSONArray());
        room.put("gifts", new JSONArray());
        rooms.add(room);
        return room;
    }

    private Object info(Backend.Request r) throws Backend.Ret {
        JSONObject room = roomOf(r);
        int uid = r.uid(store);
        JSONArray viewers = room.getJSONArray("viewers");
        if (uid > 0 && uid != room.getIntValue("uid") && room.getIntValue("status") == 1 && !viewers.contains(uid)) {
            viewers.add(uid);
        }
        return reply(room, uid);
    }

    private Object end(Backend.Request r) throws Backend.Ret {
        int uid = needLogin(r, store);
        JSONObject room = roomOf(r);
        if (room.getIntValue("uid") != uid) {
            throw new Backend.Ret(1, "不是你的直播间");
        }
        close(room);
        int lives = 0;
        for (JSONObject each : rooms) {
            if (each.getIntValue("uid") == uid && each.getIntValue("room_id") <= room.getIntValue("room_id")) {
                lives++;
            }
        }
        JSONObject live = reply(room, uid);
        live.put("gift_num", String.valueOf(giftCount(room)));
        live.put("live_num", lives);
        return live;
    }

    /** Ends the room, as the end route does. */
    public void close(JSONObject room) {
        if (room.getIntValue("status") == 1) {
            room.put("status", 2);
            room.put("end", System.currentTimeMillis());
        }
    }

    /** A comment by uid in the room, as the comment route stores it. */
    public JSONObject comment(JSONObject room, int uid, String content) throws Backend.Ret {
        if (room.getIntValue("status") != 1) {
            throw new Backend.Ret(1, "直播已结束");
        }
        if (content.trim().isEmpty()) {
            throw new Backend.Ret(1, "请输入内容");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("id", nextCommentId++);
        comment.put("room_id", room.getIntValue("room_id"));
        comment.put("content", content);
        comment.put("play_time", System.currentTimeMillis() - room.getLongValue("start"));
        comment.put("user", userOf(uid));
        room.getJSONArray("comments").add(comment);
        return comment;
    }

    /** A gift from uid in the room, as the gift route stores it. */
    public JSONObject gift(JSONObject room, int uid, String name, int num, String cover) throws Backend.Ret {
        if (room.getIntValue("status") != 1) {
            throw new Backend.Ret(1, "直播已结束");
        }
        if (num <= 0) {
            throw new Backend.Ret(1, "礼物数量不对");
        }
        JSONObject gift = new JSONObject(true);
        gift.put("id", nextGiftId++);
        gift.put("room_id", room.getIntValue("room_id"));
        gift.put("num", String.valueOf(num));
        gift.put("cover", cover);
        gift.put("send_hint", "送出了" + name);
        gift.put("send_user", userOf(uid));
        room.getJSONArray("gifts").add(gift);
        return gift;
    }

    private Object since(JSONArray items, int sinceId) {
        JSONArray found = new JSONArray();
        for (Object item : items) {
            if (((JSONObject) item).getIntValue("id") > sinceId) {
                found.add(item);
            }
        }
        return found;
    }

    private Object rank(Backend.Request r) throws Backend.Ret {
        JSONObject room = roomOf(r);
        Map<Integer, Integer> sent = new LinkedHashMap<>();
        for (Object item : room.getJSONArray("gifts")) {
            JSONObject gift = (JSONObject) item;
            int sender = gift.getJSONObject("send_user").getIntValue("uid");
            sent.merge(sender, Integer.parseInt(gift.getString("num")), Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> ordered = new ArrayList<>(sent.entrySet());
        ordered.sort((a, b) -> b.getValue() - a.getValue());
        int page = Math.max(1, r.getInt("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * RANK_PAGE_SIZE; i < Math.min(ordered.size(), page * RANK_PAGE_SIZE); i++) {
            JSONObject item = new JSONObject(true);
            item.put("rank", i + 1);
            item.put("value", ordered.get(i).getValue());
            item.put("user", userOf(ordered.get(i).getKey()));
            list.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }
}
