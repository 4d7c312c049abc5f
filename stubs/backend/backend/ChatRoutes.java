/*
 * Stand-in backend: chat. Delivers IM messages (kept here with sender, receiver, type and body), recalls a sender's
 * own message, hands a user the messages another user sent them, serves the groups a user is in and a service
 * account's page (services, put by a test). A message is refused (ret 1) when the sender is not logged in, the
 * receiver is no stored user or group, or the sender is on the receiver's blacklist (ProfileRoutes' one blacklist).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatRoutes {

    private static final Map<Store, ChatRoutes> INSTANCES = new java.util.WeakHashMap<>();

    /** Messages: {id, from, to, chat_type, type, content, recalled}; a video also its cover, length, size, width, height. */
    public final List<JSONObject> messages = new ArrayList<>();
    /** Groups: {gid, name, avatar, desc, members: [uid]}. */
    public final List<JSONObject> groups = new ArrayList<>();
    /** Service accounts: {id, name, avatar, intro}. */
    public final List<JSONObject> services = new ArrayList<>();
    private ProfileRoutes profile;
    private int nextId = 1;

    static void register(Backend b) {
        ChatRoutes routes = new ChatRoutes();
        routes.profile = ProfileRoutes.of(b);
        INSTANCES.put(b.store, routes);
        Store store = b.store;
        b.route("chat/send", r -> routes.send(store, r));
        b.route("chat/recall", r -> routes.recall(store, r));
        b.route("chat/messages", r -> routes.received(store, r));
        b.route("chat/my-groups", r -> routes.myGroups(store, r));
        b.route("chat/service-detail", routes::service);
    }

    public static ChatRoutes of(Backend b) {
        return INSTANCES.get(b.store);
    }

    public void block(int receiver, int sender, boolean blocked) {
        profile.setBlacklisted(receiver, sender, blocked);
    }

    public JSONObject addGroup(String name, String avatar, String desc, int... members) {
        JSONObject group = new JSONObject();
        group.put("gid", groups.size() + 1);
        group.put("name", name);
        group.put("avatar", avatar);
        group.put("desc", desc);
        JSONArray list = new JSONArray();
        for (int m : members) list.add(m);
        group.put("members", list);
        groups.add(group);
        return group;
    }

    private Object service(Backend.Request r) throws Backend.Ret {
        for (JSONObject service : services) {
            if (service.getIntValue("id") == r.getInt("service_id", 0)) {
                return service;
            }
        }
        throw new Backend.Ret(1, "服务号不存在");
    }

    private JSONObject group(String gid) {
        for (JSONObject g : groups) {
            if (String.valueOf(g.getIntValue("gid")).equals(gid)) return g;
        }
        return null;
    }

    private Object send(Store store, Backend.Request r) throws Backend.Ret {
        int from = r.uid(store);
        if (from == 0) throw new Backend.Ret(1, "请先登录");
        String to = r.get("to");
        int chatType = r.getInt("chat_type", 1);
        if (chatType == 2) {
            JSONObject g = group(to);
            if (g == null || !g.getJSONArray("members").contains(from)) throw new Backend.Ret(1, "你不在该群中");
        } else {
            int toUid;
            try {
                toUid = Integer.parseInt(to);
            } catch (Exception e) {
                throw new Backend.Ret(1, "用户不存在");
            }
            if (store.user(toUid) == null) throw new Backend.Ret(1, "用户不存在");
            if (profile.isBlacklisted(toUid, from)) throw new Backend.Ret(1, "对方拒收了你的消息");
        }
        JSONObject m = new JSONObject();
        m.put("id", "m" + nextId++);
        m.put("from", from);
        m.put("to", to);
        m.put("chat_type", chatType);
        m.put("type", r.getInt("type", 0));
        m.put("content", r.get("content"));
        for (String key : new String[]{"cover", "length", "size", "width", "height"}) {
            if (r.get(key) != null) m.put(key, r.get(key));
        }
        m.put("recalled", false);
        m.put("time", System.currentTimeMillis());
        messages.add(m);
        JSONObject data = new JSONObject();
        data.put("id", m.getString("id"));
        return data;
    }

    private Object recall(Store store, Backend.Request r) throws Backend.Ret {
        int uid = r.uid(store);
        String id = r.get("msg_id");
        for (JSONObject m : messages) {
            if (m.getString("id").equals(id)) {
                if (m.getIntValue("from") != uid) throw new Backend.Ret(1, "只能撤回自己的消息");
                m.put("recalled", true);
                return "";
            }
        }
        throw new Backend.Ret(1, "消息不存在");
    }

    /** The one-to-one messages user "with" sent me, recalled ones marked. */
    private Object received(Store store, Backend.Request r) throws Backend.Ret {
        int uid = r.uid(store);
        if (uid == 0) throw new Backend.Ret(1, "请先登录");
        JSONArray list = new JSONArray();
        for (JSONObject m : messages) {
            if (m.getIntValue("chat_type") == 1 && m.getString("to").equals(String.valueOf(uid))
                    && String.valueOf(m.getIntValue("from")).equals(r.get("with"))) {
                list.add(m);
            }
        }
        return list;
    }

    private Object myGroups(Store store, Backend.Request r) throws Backend.Ret {
        int uid = r.uid(store);
        if (uid == 0) throw new Backend.Ret(1, "请先登录");
        JSONArray list = new JSONArray();
        for (JSONObject g : groups) {
            if (g.getJSONArray("members").contains(uid)) {
                JSONObject item = new JSONObject();
                item.put("gid", g.getIntValue("gid"));
                item.put("name", g.getString("name"));
                item.put("cover", g.getString("avatar"));
                item.put("desc", g.getString("desc"));
                item.put("member_num", g.getJSONArray("members").size());
                list.add(item);
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        return data;
    }
}
