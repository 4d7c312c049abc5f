/*
 * Stand-in backend: the discovery tab's module list, computed from Store on each request. Head: the seeded picture
 * pager (101) and one icon entrance (201) with an icon per board. Feed: one topic module (212) with the thread types
 * of the boards, then every thread, newest first, as a post: no picture 111, one or two pictures 112, three or more 113.
 * Links are the app's own (pelmevex://forum?fid=, pelmevex://thread?tid=); pictures that are not http(s) urls are
 * the placeholder this stand-in serves itself (image/placeholder.png, one solid colour).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

public class FeedRoutes {

    /** The discovery page's own picture pager items (title, image, direct). */
    static final List<JSONObject> banners = new ArrayList<>();

    static void register(Backend b) {
        Store store = b.store;
        synchronized (banners) {
            if (banners.isEmpty()) {
                banners.add(item(0, "本周活动", "", "pelmevex://forum?fid=1"));
                banners.add(item(0, "新人指南", "", "pelmevex://forum?fid=3"));
            }
        }
        b.route("module/discovery", r -> discovery(store, placeholder(r)));
        b.route(PLACEHOLDER, r -> new Backend.Raw("image/png", placeholderPng()));
    }

    static final String PLACEHOLDER = "image/placeholder.png";

    /** The placeholder's url on this stand-in, as the app reaches it (the request's host). */
    static String placeholder(Backend.Request r) {
        return "http://" + r.headers.get("host") + "/" + PLACEHOLDER;
    }

    /** A plain 320x180 picture of one colour. */
    static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xC8D6E5));
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A picture as the app loads it: an http(s) url as it is, anything else the placeholder. */
    private static String picture(String image, String placeholder) {
        return image != null && (image.startsWith("http://") || image.startsWith("https://")) ? image : placeholder;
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

    private static Object discovery(Store store, String placeholder) {
        JSONArray head = new JSONArray();
        JSONObject pager = new JSONObject(true);
        pager.put("type", 1);
        JSONArray pages = new JSONArray();
        synchronized (banners) {
            for (JSONObject banner : banners) {
                JSONObject page = (JSONObject) banner.clone();
                page.put("image", picture(banner.getString("image"), placeholder));
                pages.add(page);
            }
        }
        pager.put("items", pages);
        if (!pages.isEmpty()) {
            head.add(module(101, pager));
        }
        JSONArray icons = new JSONArray();
        JSONArray topics = new JSONArray();
        for (JSONObject board : store.boards) {
            int fid = board.getIntValue("fid");
            icons.add(item(fid, board.getString("name"), picture(board.getString("logo"), placeholder), "pelmevex://forum?fid=" + fid));
            JSONArray types = board.getJSONArray("types");
            for (int i = 0; types != null && i < types.size(); i++) {
                JSONObject type = types.getJSONObject(i);
                JSONObject topic = item(type.getIntValue("typeid"), "#" + type.getString("typename") + "#", "",
                        "pelmevex://forum?fid=" + fid + "&typeid=" + type.getIntValue("typeid"));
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
            feed.add(postModule(thread, placeholder));
        }
        JSONObject data = new JSONObject(true);
        data.put("head", head);
        data.put("top", new JSONArray());
        data.put("feed", feed);
        data.put("cursors", "");
        return data;
    }

    /** A thread as a post module: no picture 111, one or two pictures 112, three or more 113. */
    static JSONObject postModule(JSONObject thread, String placeholder) {
        JSONArray images = images(thread, placeholder);
        JSONObject post = new JSONObject(true);
        post.put("id", thread.getIntValue("tid"));
        post.put("title", thread.getString("title"));
        post.put("desc", thread.getString("content"));
        post.put("author", thread.getString("author"));
        post.put("reply_num", thread.getIntValue("replies"));
        post.put("direct", "pelmevex://thread?tid=" + thread.getIntValue("tid"));
        post.put("images", images);
        return module(images.isEmpty() ? 111 : images.size() < 3 ? 112 : 113, post);
    }

    /** Picture urls of a thread: its "images" (strings, or objects with a "url"), if the publishing side stored any. */
    private static JSONArray images(JSONObject thread, String placeholder) {
        JSONArray images = new JSONArray();
        JSONArray stored = thread.getJSONArray("images");
        for (int i = 0; stored != null && i < stored.size(); i++) {
            Object image = stored.get(i);
            images.add(picture(image instanceof JSONObject ? ((JSONObject) image).getString("url") : String.valueOf(image), placeholder));
        }
        return images;
    }
}
