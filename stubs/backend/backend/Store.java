/*
 * Stand-in backend's memory: the data several areas share (users and their sessions, forum boards, threads, the
 * site's base settings).
 * Each area's *Routes class keeps what only it needs itself.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    public final List<JSONObject> users = new ArrayList<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final List<JSONObject> boards = new ArrayList<>();
    /** The boards' parents (forum/all): {"fid":int, "name", "showextra":0}; a board's "parent" is one's fid. */
    public final List<JSONObject> forumParents = new ArrayList<>();
    public final List<JSONObject> threads = new ArrayList<>();
    /** The site's base settings (setting/base), seeded by SettingRoutes; a test changes them here. */
    public final JSONObject settings = new JSONObject(true);

    public JSONObject user(int uid) {
        for (JSONObject user : users) {
            if (user.getIntValue("uid") == uid) {
                return user;
            }
        }
        return null;
    }

    public String login(int uid) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, uid);
        return token;
    }

    public int uidOfToken(String token) {
        Integer uid = token == null ? null : tokens.get(token.replaceFirst("^Bearer ", ""));
        return uid == null ? 0 : uid;
    }
}
