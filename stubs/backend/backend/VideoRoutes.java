/*
 * Stand-in backend: short videos. A video is a stored post with a video attach; the detail feed lists them from the
 * one asked for (or the newest) on, 10 a page, with the asking user's like and follow state. Likes toggle per user,
 * replies are stored and listed oldest first (a reply to a comment goes under it, in its items), follows are the user pages'. Topics list by heat (join_num) or
 * newest first; the 24-hour active list is the threads posted in the last 24 hours, newest first; a tag's feed is the stored threads it holds, newest first, as FeedRoutes' post modules, 10 a page.
 * A paid video's detail is its stored title, description, page url and counts as the head, up to 3 most-replied
 * comments as hot replies, and its comments newest first after the cursor (the last listed comment's id), 10 a page;
 * views count up, praise likes.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class VideoRoutes {

    static final int PAGE_SIZE = 10;

    private static final Map<Store, VideoRoutes> INSTANCES = new WeakHashMap<>();

    /** {target_id, author_id, content, play_url, thumb_url, width, height, likers: [uid], tags: [topic], location?} newest last */
    public final List<JSONObject> videos = new ArrayList<>();
    /** {id, target_id, reply_id, user_id, username, content, reply_num, items: [replies to it]} */
    public final List<JSONObject> replies = new ArrayList<>();
    /** {id, name, direct, join_num, dateline} */
    public final List<JSONObject> topics = new ArrayList<>();
    /** {tag_id, name, tids: [thread ids]} */
    public final List<JSONObject> tags = new ArrayList<>();
    private final Store store;
    /** follows are the user pages' (user/follow) */
    private ProfileRoutes profile;

    private VideoRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend b) {
        VideoRoutes routes = new VideoRoutes(b.store);
        INSTANCES.put(b.store, routes);
        routes.profile = ProfileRoutes.of(b);
        b.route("video/feed", routes::feed);
        b.route("video/like", routes::like);
        b.route("video/like-post", routes::likePost);
        b.route("video/replies", routes::replyList);
        b.route("video/reply", routes::reply);
        b.route("pai/topics", routes::topicList);
        b.route("tag/detail", routes::tagDetail);
        b.route("pai/active", routes::active);
        b.route("video/detail", routes::detail);
        b.route("video/view", routes::view);
        b.route("video/praise", routes::praise);
    }

    public static VideoRoutes of(Backend b) {
        return INSTANCES.get(b.store);
    }

    /** Stores a video post by authorId and returns its id. */
    public int addVideo(int authorId, String content, String playUrl, int width, int height) {
        JSONObject video = new JSONObject(true);
        int id = 1000 + videos.size() + 1;
        video.put("target_id", id);
        video.put("author_id", authorId);
        video.put("content", content);
        video.put("play_url", playUrl);
        video.put("thumb_url", "");
        video.put("width", width);
        video.put("height", height);
        video.put("likers", new JSONArray());
        video.put("tags", new JSONArray());
        videos.add(video);
        return id;
    }

    /** Stores a paid video (its player is the page at url, or the native one when url is empty) and returns its id. */
    public int addPayVideo(int authorId, String title, String description, String url) {
        int id = addVideo(authorId, title, "", 0, 0);
        JSONObject video = video(id);
        video.put("title", title);
        video.put("description", description);
        video.put("url", url);
        video.put("view_num", 0);
        return id;
    }

    public JSONObject video(int id) {
        for (JSONObject video : videos) {
            if (video.getIntValue("target_id") == id) {
                return video;
            }
        }
        return null;
    }

    public boolean isFollowing(int follower, int uid) {
        return profile.isFollowing(follower, uid);
    }

    private int loggedIn(Backend.Request r) throws Backend.Ret {
        int uid = r.uid(store);
        if (uid == 0) {
            throw new Backend.Ret(1, "请先登录");
        }
        return uid;
    }

    private Object feed(Backend.Request r) {
        int me = r.uid(store);
        int start = 0;
        int targetId = r.getInt("target_id", 0);
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).getIntValue("target_id") == targetId) {
                start = i;
            }
        }
        int page = Math.max(1, r.getInt("page", 1));
        JSONArray list = new JSONArray();
        for (int i = start + (page - 1) * PAGE_SIZE; i < videos.size() && list.size() < PAGE_SIZE; i++) {
            list.add(item(videos.get(i), me));
        }
        return list;
    }

    private JSONObject item(JSONObject video, int me) {
        int id = video.getIntValue("target_id");
        int authorId = video.getIntValue("author_id");
        JSONObject author = new JSONObject(true);
        JSONObject user = store.user(authorId);
        author.put("user_id", authorId);
        author.put("username", user == null ? "" : user.getString("username"));
        author.put("avatar", "");
        author.put("direct", "");
        author.put("is_followed", isFollowing(me, authorId) ? 1 : 0);
        JSONObject attach = new JSONObject(true);
        attach.put("play_url", video.getString("play_url"));
        attach.put("thumb_url", video.getString("thumb_url"));
        attach.put("width", video.getIntValue("width"));
        attach.put("height", video.getIntValue("height"));
        JSONArray attaches = new JSONArray();
        attaches.add(attach);
        JSONObject item = new JSONObject(true);
        item.put("type", 0x7F);
        item.put("target_id", id);
        item.put("target_type", 2);
        item.put("content", video.getString("content"));
        item.put("author", author);
        item.put("attaches", attaches);
        JSONArray likers = video.getJSONArray("likers");
        item.put("like_num", likers.size());
        item.put("is_liked", likers.contains(me) ? 1 : 0);
        item.put("reply_num", repliesOf(id).size());
        item.put("tags", video.getJSONArray("tags"));
        // reward_mode (1 tips, 2 gifts) is the video's own, put by a test
        JSONArray rewarders = TipRoutes.of(store).rewardList(video.getIntValue("reward_mode"), 2, id, authorId);
        item.put("reward_mode", video.getIntValue("reward_mode"));
        item.put("reward_list", rewarders);
        item.put("reward_str", String.valueOf(rewarders.size()));
        // location {string, lat, lng} is the video's own, put by a test; none leaves it out
        item.put("location", video.getJSONObject("location"));
        return item;
    }

    private List<JSONObject> repliesOf(int targetId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject reply : replies) {
            if (reply.getIntValue("target_id") == targetId && reply.getIntValue("reply_id") == 0) {
                list.add(reply);
            }
        }
        return list;
    }

    private Object like(Backend.Request r) throws Backend.Ret {
        int me = loggedIn(r);
        JSONObject video = video(r.getInt("target_id", 0));
        if (video == null) {
            throw new Backend.Ret(1, "视频不存在");
        }
        JSONArray likers = video.getJSONArray("likers");
        if (likers.contains(me)) {
            likers.remove(Integer.valueOf(me));
        } else {
            likers.add(me);
        }
        return null;
    }

    /** is_liked is the state before: 0 likes, 1 unlikes. */
    private Object likePost(Backend.Request r) throws Backend.Ret {
        int me = loggedIn(r);
        JSONObject video = video(r.getInt("target_id", 0));
        if (video == null) {
            throw new Backend.Ret(1, "内容不存在");
        }
        JSONArray likers = video.getJSONArray("likers");
        if (r.getInt("is_liked", 0) == 0) {
            if (!likers.contains(me)) {
                likers.add(me);
            }
        } else {
            likers.remove(Integer.valueOf(me));
        }
        JSONObject result = new JSONObject(true);
        result.put("target_id", video.getIntValue("target_id"));
        result.put("like_num", likers.size());
        return result;
    }

    private Object replyList(Backend.Request r) {
        int page = Math.max(1, r.getInt("page", 1));
        List<JSONObject> all = repliesOf(r.getInt("target_id", 0));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < all.size() && list.size() < PAGE_SIZE; i++) {
            list.add(all.get(i));
        }
        return list;
    }

    private Object reply(Backend.Request r) throws Backend.Ret {
        int me = loggedIn(r);
        int targetId = r.getInt("target_id", 0);
        if (video(targetId) == null) {
            throw new Backend.Ret(1, "视频不存在");
        }
        String content = r.get("content", "").trim();
        if (content.isEmpty()) {
            throw new Backend.Ret(1, "请输入内容");
        }
        int replyId = r.getInt("reply_id", 0);
        JSONObject parent = null;
        for (JSONObject comment : repliesOf(targetId)) {
            if (comment.getIntValue("id") == replyId) {
                parent = comment;
            }
        }
        if (replyId != 0 && parent == null) {
            throw new Backend.Ret(1, "评论不存在");
        }
        JSONObject user = store.user(me);
        JSONObject reply = new JSONObject(true);
        reply.put("id", replies.size() + 1);
        reply.put("target_id", targetId);
        reply.put("reply_id", replyId);
        reply.put("user_id", me);
        reply.put("username", r.getInt("anonymous", 0) == 1 || user == null ? "匿名用户" : user.getString("username"));
        reply.put("content", content);
        reply.put("reply_num", "0");
        reply.put("items", new JSONArray());
        replies.add(reply);
        if (parent != null) {
            parent.getJSONArray("items").add(reply);
            parent.put("reply_num", String.valueOf(parent.getIntValue("reply_num") + 1));
        }
        JSONObject data = new JSONObject(true);
        data.put("data", reply);
        JSONObject result = new JSONObject(true);
        result.put("reply", data);
        result.put("reply_num", repliesOf(targetId).size());
        return result;
    }

    /** Stores a topic and returns its id. */
    public int addTopic(String name, int joinNum, long dateline) {
        JSONObject topic = new JSONObject(true);
        int id = topics.size() + 1;
        topic.put("id", id);
        topic.put("name", name);
        topic.put("direct", "pelmevex://topic?id=" + id);
        topic.put("join_num", joinNum);
        topic.put("dateline", dateline);
        topics.add(topic);
        return id;
    }

    /** Stores a tag holding the given threads and returns its id. */
    public int addTag(String name, List<Integer> tids) {
        JSONObject tag = new JSONObject(true);
        int id = tags.size() + 1;
        tag.put("tag_id", id);
        tag.put("name", name);
        tag.put("tids", new JSONArray(new ArrayList<>(tids)));
        tags.add(tag);
        return id;
    }

    private Object topicList(Backend.Request r) {
        List<JSONObject> sorted = new ArrayList<>(topics);
        if (r.getInt("type", 1) == 2) {
            sorted.sort((a, b) -> Long.compare(b.getLongValue("dateline"), a.getLongValue("dateline")));
        } else {
            sorted.sort((a, b) -> Integer.compare(b.getIntValue("join_num"), a.getIntValue("join_num")));
        }
        int page = Math.max(1, r.getInt("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 20; i < sorted.size() && list.size() < 20; i++) {
            list.add(sorted.get(i));
        }
        return list;
    }

    private Object tagDetail(Backend.Request r) throws Backend.Ret {
        JSONObject tag = null;
        for (JSONObject t : tags) {
            if (t.getString("tag_id").equals(r.get("tag_id", ""))) {
                tag = t;
            }
        }
        if (tag == null) {
            throw new Backend.Ret(1, "标签不存在");
        }
        List<JSONObject> threads = new ArrayList<>();
        for (JSONObject thread : store.threads) {
            if (tag.getJSONArray("tids").contains(thread.getIntValue("tid"))) {
                threads.add(thread);
            }
        }
        threads.sort((a, b) -> Long.compare(b.getLongValue("dateline"), a.getLongValue("dateline")));
        int page = Math.max(1, r.getInt("page", 1));
        JSONArray modules = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < threads.size() && modules.size() < PAGE_SIZE; i++) {
            modules.add(FeedRoutes.postModule(threads.get(i), FeedRoutes.placeholder(r)));
        }
        JSONObject ext = new JSONObject(true);
        ext.put("tag_name", tag.getString("name"));
        JSONObject data = new JSONObject(true);
        data.put("head", new JSONArray());
        data.put("top", new JSONArray());
        data.put("feed", modules);
        data.put("ext", ext);
        data.put("cursors", "");
        return data;
    }

    private Object active(Backend.Request r) {
        long since = System.currentTimeMillis() / 1000 - 24 * 3600;
        List<JSONObject> recent = new ArrayList<>();
        for (JSONObject thread : store.threads) {
            if (thread.getLongValue("dateline") >= since) {
                recent.add(thread);
            }
        }
        recent.sort((a, b) -> Long.compare(b.getLongValue("dateline"), a.getLongValue("dateline")));
        int page = Math.max(1, r.getInt("page", 1));
        JSONArray modules = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < recent.size() && modules.size() < PAGE_SIZE; i++) {
            modules.add(FeedRoutes.postModule(recent.get(i), FeedRoutes.placeholder(r)));
        }
        JSONObject data = new JSONObject(true);
        data.put("head", new JSONArray());
        data.put("top", new JSONArray());
        data.put("feed", modules);
        data.put("ext", new JSONObject());
        data.put("cursors", "");
        return data;
    }

    private Object detail(Backend.Request r) throws Backend.Ret {
        int me = r.uid(store);
        int id = r.getInt("target_id", 0);
        JSONObject video = video(id);
        if (video == null) {
            throw new Backend.Ret(1, "视频不存在");
        }
        List<JSONObject> comments = repliesOf(id);
        JSONArray likers = video.getJSONArray("likers");
        JSONObject info = new JSONObject(true);
        info.put("title", video.getString("title"));
        info.put("description", video.getString("description"));
        info.put("url", video.getString("url"));
        info.put("view_num", String.valueOf(video.getIntValue("view_num")));
        info.put("reply_num", String.valueOf(comments.size()));
        info.put("like_num", String.valueOf(likers.size()));
        info.put("is_like", likers.contains(me));
        JSONArray items = new JSONArray();
        items.add(info);
        JSONObject videoData = new JSONObject(true);
        videoData.put("items", items);
        JSONArray head = new JSONArray();
        head.add(row(1, videoData));

        JSONObject ext = new JSONObject(true);
        List<JSONObject> hot = new ArrayList<>();
        for (JSONObject comment : comments) {
            if (comment.getIntValue("reply_num") > 0) {
                hot.add(comment);
            }
        }
        hot.sort((a, b) -> b.getIntValue("reply_num") - a.getIntValue("reply_num"));
        JSONArray hotReply = new JSONArray();
        for (int i = 0; i < hot.size() && i < 3; i++) {
            hotReply.add(row(1300, hot.get(i)));
        }
        ext.put("hot_reply", hotReply);
        JSONObject share = new JSONObject(true);
        share.put("url", video.getString("url"));
        share.put("title", video.getString("title"));
        share.put("desc", video.getString("description"));
        share.put("image", video.getString("thumb_url"));
        share.put("direct", video.getString("url"));
        ext.put("share", share);

        // Newest first, as the screen puts a new comment first; the cursor is the last listed comment's id, so comments
        // posted meanwhile don't shift the next page.
        int cursor = r.getInt("cursors", 0);
        JSONArray feed = new JSONArray();
        int next = cursor;
        for (int i = comments.size() - 1; i >= 0 && feed.size() < PAGE_SIZE; i--) {
            if (cursor <= 0 || comments.get(i).getIntValue("id") < cursor) {
                feed.add(row(1300, comments.get(i)));
                next = comments.get(i).getIntValue("id");
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("head", head);
        data.put("feed", feed);
        data.put("ext", ext);
        data.put("cursors", String.valueOf(next));
        return data;
    }

    private static JSONObject row(int type, JSONObject data) {
        JSONObject row = new JSONObject(true);
        row.put("type", type);
        row.put("line", 0);
        row.put("data", data);
        return row;
    }

    private Object view(Backend.Request r) throws Backend.Ret {
        loggedIn(r);
        JSONObject video = video(r.getInt("target_id", 0));
        if (video == null) {
            throw new Backend.Ret(1, "视频不存在");
        }
        video.put("view_num", video.getIntValue("view_num") + 1);
        return null;
    }

    /** The screen only ever praises (it shows the video as liked after every tap), so a second praise keeps the like. */
    private Object praise(Backend.Request r) throws Backend.Ret {
        int me = loggedIn(r);
        JSONObject video = video(r.getInt("target_id", 0));
        if (video == null) {
            throw new Backend.Ret(1, "视频不存在");
        }
        JSONArray likers = video.getJSONArray("likers");
        if (!likers.contains(me)) {
            likers.add(me);
        }
        JSONObject result = new JSONObject(true);
        result.put("like_num", String.valueOf(likers.size()));
        return result;
    }
}
