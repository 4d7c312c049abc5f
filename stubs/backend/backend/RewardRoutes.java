/*
 * Stand-in backend: reward tasks done by watching a video. A task (by sign_type) names its ad slot and its reward.
 * Asking for a task's video (logged in) issues a nonce for that user and task; the report of how the video ended
 * uses the nonce once, and a watched video (result 1) adds the task's reward (reward money, in cents) to the user's
 * rewards and records it.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class RewardRoutes {

    private static final Map<Store, RewardRoutes> INSTANCES = new WeakHashMap<>();

    /** sign_type -> {sign_type, ad_id, reward} */
    public final Map<Integer, JSONObject> tasks = new HashMap<>();
    /** nonce -> {uid, sign_type, used} */
    public final Map<String, JSONObject> nonces = new HashMap<>();
    /** uid -> reward granted so far */
    public final Map<Integer, Integer> rewards = new HashMap<>();
    /** Granted rewards: {uid, sign_type, reward, time (seconds)}. */
    public final List<JSONObject> records = new ArrayList<>();

    static void register(Backend b) {
        RewardRoutes routes = new RewardRoutes();
        INSTANCES.put(b.store, routes);
        Store store = b.store;
        b.route("reward/video", r -> routes.video(store, r));
        b.route("reward/video/report", r -> routes.report(store, r));
    }

    public static RewardRoutes of(Backend b) {
        return INSTANCES.get(b.store);
    }

    public void addTask(int signType, String adId, int reward) {
        JSONObject task = new JSONObject(true);
        task.put("sign_type", signType);
        task.put("ad_id", adId);
        task.put("reward", reward);
        tasks.put(signType, task);
    }

    public int rewardOf(int uid) {
        return rewards.getOrDefault(uid, 0);
    }

    private Object video(Store store, Backend.Request r) throws Backend.Ret {
        int uid = r.uid(store);
        if (uid == 0) {
            throw new Backend.Ret(1, "请先登录");
        }
        JSONObject task = tasks.get(r.getInt("sign_type", 0));
        if (task == null) {
            throw new Backend.Ret(1, "任务不存在");
        }
        String nonce = UUID.randomUUID().toString();
        JSONObject issued = new JSONObject(true);
        issued.put("uid", uid);
        issued.put("sign_type", task.getIntValue("sign_type"));
        issued.put("used", false);
        nonces.put(nonce, issued);
        JSONObject ad = new JSONObject(true);
        ad.put("android_ad_id", task.getString("ad_id"));
        JSONObject data = new JSONObject(true);
        data.put("nonce", nonce);
        data.put("ad", FeedRoutes.module(501, ad));
        return data;
    }

    private Object report(Store store, Backend.Request r) throws Backend.Ret {
        int uid = r.uid(store);
        JSONObject issued = nonces.get(r.get("nonce", ""));
        if (issued == null || issued.getIntValue("uid") != uid || issued.getBooleanValue("used")) {
            throw new Backend.Ret(1, "无效的任务");
        }
        issued.put("used", true);
        int granted = 0;
        if (r.getInt("result", 0) == 1) {
            granted = tasks.get(issued.getIntValue("sign_type")).getIntValue("reward");
            rewards.merge(uid, granted, Integer::sum);
            JSONObject record = new JSONObject(true);
            record.put("uid", uid);
            record.put("sign_type", issued.getIntValue("sign_type"));
            record.put("reward", granted);
            record.put("time", System.currentTimeMillis() / 1000);
            records.add(record);
        }
        JSONObject data = new JSONObject(true);
        data.put("reward", granted);
        data.put("total", rewardOf(uid));
        return data;
    }
}
