/*
 * Stand-in backend: the discovery tab's module list, computed from Store on each request. Head: the seeded picture
 * pager (101) and one icon entrance (201) with an icon per board. Feed: one topic module (212) with the thread types
 * of the boards, then every thread, newest first, as a post: no picture 111, one or two pictures 112, three or more 113.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class FeedRoutes {

    /** The discovery page's own picture pager items (title, image, direct). */
    static final List<JSONObject> banners = new ArrayList<>();

    static void register(Backend b) {
        Store store = b.store;
        synchronized (banners) {
            if (banners.isEmpty()) {
                banners.add(item(0, "本周活动", "", "app27848://web?url=https://example.com/events"));
                banners.add(item(0, "新人指南", "", "app27848://web?url=https://example.com/guide"));
            }
        }
        b.route("module/discovery", r -> discovery(store));
    }

    static JSONObject item(int id, String title, String image, String direct) {
        JSONObject item = new JSONObject(true);
        item.put("id", id);
        item.put("title", title);
        item.put("desc", "");
        item.put("image", image);
        item.put("direct", direct);
        return item;
    }

    static JSONObject module(int type, Object data) {
        JSONObject module = new JSONObject(true);
        module.put("type", type);
        module.put("line", 1);
        module.put("data", data);
        return module;
    }

    private static Object discovery(Store store) {
        JSONArray head = new JSONArray();
        JSONObject pager = new JSONObject(true);
        pager.put("type", 1);
        pager.put("items", new JSONArray(new ArrayList<>(banners)));
        if (!banners.isEmpty()) {
            head.add(module(101, pager));
        }
        JSONArray icons = new JSONArray();
        JSONArray topics = new JSONArray();
        for (JSONObject board : store.boards) {
            int fid = board.getIntValue("fid");
            icons.add(item(fid, board.getString("name"), board.getString("logo"), "app27848://forum/plate?fid=" + fid));
            JSONArray types = board.getJSONArray("types");
            for (int i = 0; types != null && i < types.size(); i++) {
                JSONObject type = types.getJSONObject(i);
                JSONObject topic = item(type.getIntValue("typeid"), "#" + type.getString("typename") + "#", "",
                        "app27848://forum/plate?fid=" + fid + "&typeid=" + type.getIntValue("typeid"));
                topic.put("desc", board.getString("name"));
                topics.add(topic);
            }
        }
        if (!icons.isEmpty()) {
            JSONObject entrance = new JSONObject(true);
            entrance.put("title", "");
            entrance.put("items", icons);
            head.add(module(201, entrance));
        }
        JSONArray feed = new JSONArray();
        if (!topics.isEmpty()) {
            JSONObject topicData = new JSONObject(true);
            topicData.put("title", "");
            topicData.put("items", topics);
            feed.add(module(212, topicData));
        }
        List<JSONObject> threads = new ArrayList<>(store.threads);
        threads.sort(Comparator.comparingLong((JSONObject t) -> t.getLongValue("dateline")).reversed());
        for (JSONObject thread : threads) {
            feed.add(postModule(thread));
        }
        JSONObject data = new JSONObject(true);
        data.put("head", head);
        data.put("top", new JSONArray());
        data.put("feed", feed);
        data.put("cursors", "");
        return data;
    }

    /** A thread as a post module: no picture 111, one or two pictures 112, three or more 113. */
    static JSONObject postModule(JSONObject thread) {
        JSONArray images = images(thread);
        JSONObject post = new JSONObject(true);
        post.put("id", thread.getIntValue("tid"));
        post.put("title", thread.getString("title"));
        post.put("desc", thread.getString("content"));
        post.put("author", thread.getString("author"));
        post.put("reply_num", thread.getIntValue("replies"));
        post.put("direct", "app27848://forum/detail?tid=" + thread.getIntValue("tid"));
        post.put("images", images);
        return module(images.isEmpty() ? 111 : images.size() < 3 ? 112 : 113, post);
    }

    /** Picture urls of a thread: its "images" (strings, or objects with a "url"), if the publishing side stored any. */
    private static JSONArray images(JSONObject thread) {
        JSONArray images = new JSONArray();
        JSONArray stored = thread.getJSONArray("images");
        for (int i = 0; stored != null && i < stored.size(); i++) {
            Object image = stored.get(i);
            images.add(image instanceof JSONObject ? ((JSONObject) image).getString("url") : String.valueOf(image));
        }
        return images;
    }
}
