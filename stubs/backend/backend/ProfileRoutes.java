/*
 * Stand-in backend: a user's home page and what hangs off it, computed from Store on each request. A user is one of
 * Store.users ({"uid","username","avatar","gender":1 male|2 female|0, optional "meet": their dating data}); their posts
 * are the forum threads whose author_id is theirs; their replies are kept here (reply(...), as the thread screen
 * would store them). Follows, blacklists, greetings, likes and privacy settings are kept here per backend. The dating
 * membership check answers unpaid unless a test's own call (setMeetVip) says otherwise or the membership bought
 * through WalletRoutes is paid.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProfileRoutes {

    public static final int NOT_LOGGED_IN = 50;
    public static final int NO_SUCH_USER = 51;
    public static final int BAD_REQUEST = 52;
    public static final int REFUSED = 53;

    private static final Map<Backend, ProfileRoutes> INSTANCES = new HashMap<>();

    private final Store store;
    /** follower uid -> uids followed */
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** uid -> uids on their blacklist */
    private final Map<Integer, Set<Integer>> blacklists = new HashMap<>();
    /** {"from","to","text"} */
    public final List<JSONObject> greetings = new ArrayList<>();
    /** {"from","to","is_like"} */
    public final List<JSONObject> likes = new ArrayList<>();
    /** {"tid","uid","content","dateline"} */
    public final List<JSONObject> replies = new ArrayList<>();
    /** uid -> privacy settings */
    public final Map<Integer, JSONObject> privacy = new HashMap<>();
    private final Set<Integer> meetVips = new HashSet<>();
    /** The greeting texts one may send. */
    private final List<String> greetingTexts = new ArrayList<>();

    private ProfileRoutes(Store store) {
        this.store = store;
        greetingTexts.add("你好，很高兴认识你");
        greetingTexts.add("看了你的主页，想和你交个朋友");
        greetingTexts.add("嗨，在吗？");
    }

    public static ProfileRoutes of(Backend backend) {
        synchronized (INSTANCES) {
            return INSTANCES.get(backend);
        }
    }

    static void register(Backend b) {
        ProfileRoutes p = new ProfileRoutes(b.store);
        synchronized (INSTANCES) {
            INSTANCES.put(b, p);
        }
        b.route("user/home", r -> p.home(r));
        b.route("user/follow", r -> p.follow(r));
        b.route("user/posts", r -> p.posts(r));
        b.route("user/album", r -> p.album(r));
        b.route("user/my-forum", r -> p.myForum(r));
        b.route("user/blacklist", r -> p.blacklist(r));
        b.route("user/greetings", r -> p.greetingTexts(r));
        b.route("user/greet", r -> p.greet(r));
        b.route("meet/user-data", r -> p.meetData(r));
        b.route("meet/choose", r -> p.choose(r));
        b.route("user/privacy", r -> p.getPrivacy(r));
        b.route("user/privacy/set", r -> p.setPrivacy(r));
        b.route("user/profile", r -> p.profile(r));
        b.route("user/profile/save", r -> p.saveProfile(r));
    }

    /** The test's own call: this user has paid for the dating membership. */
    public void setMeetVip(int uid) {
        meetVips.add(uid);
    }

    /** A reply by uid to thread tid, as the thread screen stores it. */
    public JSONObject reply(int tid, int uid, String content) {
        JSONObject reply = new JSONObject(true);
        reply.put("tid", tid);
        reply.put("uid", uid);
        reply.put("content", content);
        reply.put("dateline", System.currentTimeMillis() / 1000);
        replies.add(reply);
        return reply;
    }

    public boolean isFollowing(int follower, int uid) {
        return follows.getOrDefault(follower, new HashSet<>()).contains(uid);
    }

    public boolean isBlacklisted(int owner, int uid) {
        return blacklists.getOrDefault(owner, new HashSet<>()).contains(uid);
    }

    void setBlacklisted(int owner, int uid, boolean on) {
        Set<Integer> list = blacklists.computeIfAbsent(owner, k -> new LinkedHashSet<>());
        if (on) list.add(uid);
        else list.remove(uid);
    }

    private int viewer(Backend.Request r) {
        return r.uid(store);
    }

    private int loggedIn(Backend.Request r) throws Backend.Ret {
        int uid = viewer(r);
        if (uid <= 0) {
            throw new Backend.Ret(NOT_LOGGED_IN, "请先登录");
        }
        return uid;
    }

    private JSONObject requireUser(Backend.Request r) throws Backend.Ret {
        JSONObject user = store.user(r.getInt("uid", 0));
        if (user == null) {
            throw new Backend.Ret(NO_SUCH_USER, "用户不存在");
        }
        return user;
    }

    private int fans(int uid) {
        int n = 0;
        for (Set<Integer> followed : follows.values()) {
            if (followed.contains(uid)) {
                n++;
            }
        }
        return n;
    }

    private JSONObject privacyOf(int uid) {
        JSONObject settings = privacy.get(uid);
        if (settings == null) {
            settings = new JSONObject(true);
            settings.put("user_list_who", 0);
            settings.put("user_list_how_long", 0);
            settings.put("hide_dating_data", 0);
            settings.put("hide_location", 0);
            privacy.put(uid, settings);
        }
        return settings;
    }

    private Object home(Backend.Request r) throws Backend.Ret {
        JSONObject user = requireUser(r);
        int uid = user.getIntValue("uid");
        int me = viewer(r);
        JSONObject userInfo = new JSONObject(true);
        userInfo.put("user_id", uid);
        userInfo.put("hx_id", "u" + uid);
        userInfo.put("username", user.getString("username"));
        userInfo.put("avatar", user.getString("avatar"));
        JSONArray tabs = new JSONArray();
        tabs.add(tab(1, "帖子"));
        tabs.add(tab(2, "相册"));
        tabs.add(tab(3, "资料"));
        JSONObject share = new JSONObject(true);
        share.put("title", "");
        share.put("content", "");
        share.put("pic", user.getString("avatar"));
        share.put("url", "http://127.0.0.1/user?uid=" + uid);
        share.put("direct", "");
        JSONObject homePrivacy = new JSONObject(true);
        homePrivacy.put("user_list_who", privacyOf(uid).getIntValue("user_list_who"));
        homePrivacy.put("user_list_how_long", privacyOf(uid).getIntValue("user_list_how_long"));
        JSONObject ext = new JSONObject(true);
        ext.put("user", userInfo);
        ext.put("tabs", tabs);
        ext.put("share", share);
        ext.put("remark_name", "");
        ext.put("is_user", 1);
        ext.put("is_service_account", 0);
        ext.put("is_join_meet", user.containsKey("meet") ? 1 : 0);
        ext.put("is_follow", isFollowing(me, uid) ? 1 : 0);
        ext.put("is_be_followed", isFollowing(uid, me) ? 1 : 0);
        ext.put("in_blacklist", isBlacklisted(me, uid) ? 1 : 0);
        ext.put("in_her_blacklist", isBlacklisted(uid, me) ? 1 : 0);
        ext.put("is_logoff", 0);
        ext.put("home_page_privacy", homePrivacy);
        JSONObject headUser = new JSONObject(true);
        headUser.put("uid", uid);
        headUser.put("username", user.getString("username"));
        headUser.put("avatar", user.getString("avatar"));
        headUser.put("gender", user.getIntValue("gender"));
        headUser.put("is_followed", isFollowing(me, uid) ? 1 : 0);
        JSONObject head = new JSONObject(true);
        head.put("user", headUser);
        head.put("fans", String.valueOf(fans(uid)));
        head.put("follows", String.valueOf(follows.getOrDefault(uid, new HashSet<>()).size()));
        JSONArray top = new JSONArray();
        top.add(FeedRoutes.module(1, head));
        JSONObject data = new JSONObject(true);
        data.put("ext", ext);
        data.put("top", top);
        data.put("head", new JSONArray());
        return data;
    }

    private static JSONObject tab(int type, String name) {
        JSONObject tab = new JSONObject(true);
        tab.put("type", type);
        tab.put("name", name);
        tab.put("url", "");
        return tab;
    }

    private Object follow(Backend.Request r) throws Backend.Ret {
        int me = loggedIn(r);
        JSONObject user = requireUser(r);
        int uid = user.getIntValue("uid");
        int type = r.getInt("type", -1);
        if (uid == me || (type != 0 && type != 1)) {
            throw new Backend.Ret(BAD_REQUEST, "不能关注自己");
        }
        if (type == 1 && isBlacklisted(uid, me)) {
            throw new Backend.Ret(REFUSED, "对方拒绝了你的关注");
        }
        Set<Integer> mine = follows.computeIfAbsent(me, k -> new LinkedHashSet<>());
        if (type == 1) {
            mine.add(uid);
        } else {
            mine.remove(uid);
        }
        return type == 1 ? "关注成功" : "取消关注成功";
    }

    private List<JSONObject> threadsBy(int uid) {
        List<JSONObject> threads = new ArrayList<>();
        for (JSONObject thread : store.threads) {
            if (thread.getIntValue("author_id") == uid) {
                threads.add(thread);
            }
        }
        threads.sort(Comparator.comparingLong((JSONObject t) -> t.getLongValue("dateline")).reversed());
        return threads;
    }

    private static JSONObject feedOf(List<JSONObject> threads) {
        JSONArray feed = new JSONArray();
        for (JSONObject thread : threads) {
            JSONObject post = new JSONObject(true);
            post.put("id", thread.getIntValue("tid"));
            post.put("title", thread.getString("title"));
            post.put("desc", thread.getString("content"));
            post.put("author", thread.getString("author"));
            post.put("reply_num", thread.getIntValue("replies"));
            post.put("direct", "pelmevex://thread?tid=" + thread.getIntValue("tid"));
            feed.add(FeedRoutes.module(111, post));
        }
        JSONObject data = new JSONObject(true);
        data.put("head", new JSONArray());
        data.put("top", new JSONArray());
        data.put("feed", feed);
        data.put("cursors", "");
        return data;
    }

    private static List<JSONObject> page(List<JSONObject> all, int page) {
        int from = Math.max(0, (page - 1) * 10);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + 10));
    }

    private Object posts(Backend.Request r) throws Backend.Ret {
        JSONObject user = requireUser(r);
        int type = r.getInt("type", 1);
        return feedOf(type == 1 ? threadsBy(user.getIntValue("uid")) : new ArrayList<>());
    }

    private Object album(Backend.Request r) throws Backend.Ret {
        JSONObject user = requireUser(r);
        JSONArray photos = new JSONArray();
        for (JSONObject thread : threadsBy(user.getIntValue("uid"))) {
            JSONArray images = thread.getJSONArray("images");
            for (int i = 0; images != null && i < images.size(); i++) {
                Object image = images.get(i);
                JSONObject photo = new JSONObject(true);
                photo.put("url", image instanceof JSONObject ? ((JSONObject) image).getString("url") : String.valueOf(image));
                photos.add(photo);
            }
        }
        return photos;
    }

    private Object myForum(Backend.Request r) throws Backend.Ret {
        int me = loggedIn(r);
        int type = r.getInt("type", 0);
        int page = r.getInt("page", 1);
        if (type == 0) {
            return feedOf(page(threadsBy(me), page));
        }
        List<JSONObject> replied = new ArrayList<>();
        List<JSONObject> mine = new ArrayList<>(replies);
        mine.sort(Comparator.comparingLong((JSONObject t) -> t.getLongValue("dateline")).reversed());
        for (JSONObject reply : mine) {
            if (reply.getIntValue("uid") != me) {
                continue;
            }
            for (JSONObject thread : store.threads) {
                if (thread.getIntValue("tid") == reply.getIntValue("tid") && !replied.contains(thread)) {
                    replied.add(thread);
                }
            }
        }
        return feedOf(page(replied, page));
    }

    private Object blacklist(Backend.Request r) throws Backend.Ret {
        int me = loggedIn(r);
        String type = r.get("type", "");
        Set<Integer> mine = blacklists.computeIfAbsent(me, k -> new LinkedHashSet<>());
        for (String part : r.get("uids", "").split(",")) {
            int uid;
            try {
                uid = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                throw new Backend.Ret(BAD_REQUEST, "参数错误");
            }
            if (store.user(uid) == null) {
                throw new Backend.Ret(NO_SUCH_USER, "用户不存在");
            }
            if ("0".equals(type)) {
                mine.add(uid);
                Set<Integer> followed = follows.get(me);
                if (followed != null) {
                    followed.remove(uid);
                }
            } else if ("1".equals(type)) {
                mine.remove(uid);
            } else {
                throw new Backend.Ret(BAD_REQUEST, "参数错误");
            }
        }
        return null;
    }

    private Object greetingTexts(Backend.Request r) throws Backend.Ret {
        requireUser(r);
        JSONArray list = new JSONArray();
        for (int i = 0; i < greetingTexts.size(); i++) {
            JSONObject text = new JSONObject(true);
            text.put("id", i + 1);
            text.put("text", greetingTexts.get(i));
            list.add(text);
        }
        return list;
    }

    private Object greet(Backend.Request r) throws Backend.Ret {
        int me = loggedIn(r);
        JSONObject user = requireUser(r);
        int id = r.getInt("notifytext_id", 0);
        if (id < 1 || id > greetingTexts.size()) {
            throw new Backend.Ret(BAD_REQUEST, "请选择招呼语");
        }
        if (isBlacklisted(user.getIntValue("uid"), me)) {
            throw new Backend.Ret(REFUSED, "对方拒绝了你的招呼");
        }
        JSONObject greeting = new JSONObject(true);
        greeting.put("from", me);
        greeting.put("to", user.getIntValue("uid"));
        greeting.put("text", greetingTexts.get(id - 1));
        greetings.add(greeting);
        JSONObject data = new JSONObject(true);
        data.put("uid", user.getIntValue("uid"));
        data.put("message", greetingTexts.get(id - 1));
        return data;
    }

    /**
     * join_status: 1 the user joined the dating area (has "meet"), 0 not. privacy_status: the user's own setting,
     * 0 public, 1 friends only, 2 hidden. is_friend: 1 when the two follow each other.
     */
    private Object meetData(Backend.Request r) throws Backend.Ret {
        JSONObject user = requireUser(r);
        int uid = user.getIntValue("uid");
        int me = viewer(r);
        JSONObject meet = user.getJSONObject("meet");
        JSONObject mine = me > 0 && store.user(me) != null ? store.user(me).getJSONObject("meet") : null;
        JSONObject data = new JSONObject(true);
        JSONObject list = new JSONObject(true);
        int gender = user.getIntValue("gender");
        list.put("gender", gender == 1 ? "男" : gender == 2 ? "女" : "保密");
        list.put("age", (meet == null ? 0 : meet.getIntValue("age")) + "岁");
        list.put("constellation", meet == null ? "" : meet.getString("constellation"));
        for (String key : new String[]{"height", "weight", "education", "job", "income", "house", "car", "marital_status"}) {
            list.put(key, meet == null ? "" : meet.getString(key));
        }
        data.put("list", list);
        data.put("join_status", meet == null ? 0 : 1);
        data.put("join_status_me", mine == null ? 0 : 1);
        data.put("is_friend", isFollowing(me, uid) && isFollowing(uid, me) ? 1 : 0);
        data.put("privacy_status", meet == null ? 0 : meet.getIntValue("privacy_status"));
        data.put("review_status_me", mine == null ? -1 : 1);
        data.put("admin_need_vip", meet == null ? 0 : meet.getIntValue("need_vip"));
        data.put("is_meet_vip", meetVips.contains(me) || WalletRoutes.isMeetVip(store, me) ? 1 : 0);
        JSONArray photos = new JSONArray();
        JSONArray stored = meet == null ? null : meet.getJSONArray("photos");
        for (int i = 0; stored != null && i < stored.size(); i++) {
            JSONObject photo = new JSONObject(true);
            photo.put("url", stored.getString(i));
            photo.put("big_url", stored.getString(i));
            photos.add(photo);
        }
        data.put("photos", photos);
        data.put("photos_num", photos.size());
        data.put("declaration", meet == null ? "" : meet.getString("declaration"));
        JSONObject audio = new JSONObject(true);
        audio.put("url", meet == null ? "" : meet.getString("audio_url"));
        audio.put("attach_time", meet == null ? 0 : meet.getIntValue("audio_time"));
        data.put("audio", audio);
        JSONArray tags = new JSONArray();
        JSONArray storedTags = meet == null ? null : meet.getJSONArray("tags");
        for (int i = 0; storedTags != null && i < storedTags.size(); i++) {
            JSONObject tag = new JSONObject(true);
            tag.put("name", storedTags.getString(i));
            tags.add(tag);
        }
        data.put("tags", tags);
        JSONObject auths = new JSONObject(true);
        auths.put("groups", new JSONArray());
        data.put("auths", auths);
        data.put("distance", "");
        return data;
    }

    private Object choose(Backend.Request r) throws Backend.Ret {
        int me = loggedIn(r);
        JSONObject user = requireUser(r);
        JSONObject like = new JSONObject(true);
        like.put("from", me);
        like.put("to", user.getIntValue("uid"));
        like.put("is_like", r.getInt("is_like", 0));
        likes.add(like);
        JSONObject data = new JSONObject(true);
        data.put("is_friend", isFollowing(me, user.getIntValue("uid")) && isFollowing(user.getIntValue("uid"), me) ? 1 : 0);
        return data;
    }

    private Object getPrivacy(Backend.Request r) throws Backend.Ret {
        return privacyOf(loggedIn(r));
    }

    private Object setPrivacy(Backend.Request r) throws Backend.Ret {
        JSONObject settings = privacyOf(loggedIn(r));
        String key = r.get("key", "");
        if (!settings.containsKey(key)) {
            throw new Backend.Ret(BAD_REQUEST, "没有这项设置");
        }
        settings.put(key, r.getInt("value", 0));
        return settings;
    }

    private static final String[] PROFILE_KEYS = {"birthday", "height", "job", "habitation", "declaration"};

    /** The logged-in user's own profile: name, avatar, gender, sign, and the dating data once they have joined. */
    private Object profile(Backend.Request r) throws Backend.Ret {
        JSONObject user = store.user(loggedIn(r));
        JSONObject meet = user.getJSONObject("meet");
        JSONObject data = new JSONObject(true);
        data.put("username", user.getString("username"));
        data.put("avatar", user.getString("avatar"));
        data.put("gender", user.getIntValue("gender"));
        data.put("signature", user.getString("signature"));
        data.put("is_join_meet", meet == null ? 0 : 1);
        for (String key : PROFILE_KEYS) {
            data.put(key, meet == null ? "" : meet.getString(key));
        }
        data.put("tags", meet == null || meet.getJSONArray("tags") == null ? new JSONArray() : meet.getJSONArray("tags"));
        return data;
    }

    /**
     * Saves the user's profile and dating data (name, gender 1|2 and birthday yyyy-MM-dd required; age and
     * constellation follow from the birthday; tags separated by spaces or commas): the user has joined dating.
     */
    private Object saveProfile(Backend.Request r) throws Backend.Ret {
        JSONObject user = store.user(loggedIn(r));
        int gender = r.getInt("gender", 0);
        LocalDate birthday;
        try {
            birthday = LocalDate.parse(r.get("birthday", ""));
        } catch (DateTimeParseException e) {
            throw new Backend.Ret(BAD_REQUEST, "请填写正确的生日");
        }
        if (r.get("username", "").isEmpty() || (gender != 1 && gender != 2)) {
            throw new Backend.Ret(BAD_REQUEST, "资料不完整");
        }
        JSONObject meet = user.containsKey("meet") ? user.getJSONObject("meet") : new JSONObject();
        for (String key : PROFILE_KEYS) {
            meet.put(key, r.get(key, ""));
        }
        meet.put("age", Period.between(birthday, LocalDate.now()).getYears());
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] nextSignFrom = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        int month = birthday.getMonthValue() - 1;
        meet.put("constellation", signs[birthday.getDayOfMonth() >= nextSignFrom[month] ? month + 1 : month]);
        JSONArray tags = new JSONArray();
        for (String tag : r.get("tags", "").split("[\\s,，]+")) {
            if (!tag.isEmpty()) {
                tags.add(tag);
            }
        }
        meet.put("tags", tags);
        user.put("meet", meet);
        user.put("username", r.get("username", ""));
        user.put("gender", gender);
        // the dating cards and dating home page read these from the user itself
        for (String key : new String[]{"age", "height", "job", "habitation"}) {
            user.put(key, meet.getString(key));
        }
        return profile(r);
    }
}
