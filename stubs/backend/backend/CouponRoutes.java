/*
 * Stand-in backend: coupons. Merchants' coupons (kept here with their store and the users who may confirm them),
 * the coupons each user holds, a user's list by type and state with the type groups, a held coupon's detail,
 * deleting one, and a merchant's scan of a coupon's code ("coupon://" + qr_key) and its confirmation (redemption).
 *
 * A held coupon's user_get_status: 1 usable, 2 used, 3 deleted, 4 expired (usable but past expire_at, seconds).
 * Only a user among a coupon's "staff" may read a scanned code or confirm it; a coupon confirms once.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CouponRoutes {

    static final int PAGE_SIZE = 10;
    static final String SCHEME = "coupon://";
    static final int USABLE = 1;
    static final int USED = 2;
    static final int DELETED = 3;
    static final int EXPIRED = 4;

    private static final Map<Store, CouponRoutes> INSTANCES = new java.util.WeakHashMap<>();

    /** Merchants' coupons: {id, type, type_name, name, remark, desc, icon, store_name, store_icon, store_direct, store_desc, expire_at, staff}. */
    public final List<JSONObject> coupons = new ArrayList<>();
    /** Held coupons: {user_coupon_id, coupon_id, uid, state (1, 2 or 3), qr_key, confirm_uid, used_at}. */
    public final List<JSONObject> held = new ArrayList<>();
    private final Store store;

    private CouponRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend b) {
        CouponRoutes routes = new CouponRoutes(b.store);
        INSTANCES.put(b.store, routes);
        b.route("coupon/list", routes::list);
        b.route("coupon/detail", routes::detail);
        b.route("coupon/delete", routes::delete);
        b.route("coupon/info", routes::info);
        b.route("coupon/confirm", routes::confirm);
    }

    public static CouponRoutes of(Backend b) {
        return INSTANCES.get(b.store);
    }

    /** A merchant's coupon; staff: the users who may confirm it. */
    public JSONObject addCoupon(int type, String typeName, String name, String storeName, long expireAt, int... staff) {
        JSONObject coupon = new JSONObject(true);
        coupon.put("id", coupons.size() + 1);
        coupon.put("type", type);
        coupon.put("type_name", typeName);
        coupon.put("name", name);
        coupon.put("remark", "");
        coupon.put("desc", "");
        coupon.put("icon", "");
        coupon.put("store_name", storeName);
        coupon.put("store_icon", "");
        coupon.put("store_direct", "");
        coupon.put("store_desc", "");
        coupon.put("expire_at", expireAt);
        JSONArray staffUids = new JSONArray();
        for (int uid : staff) {
            staffUids.add(uid);
        }
        coupon.put("staff", staffUids);
        coupons.add(coupon);
        return coupon;
    }

    /** The user receives one of a coupon. */
    public JSONObject give(int uid, int couponId) {
        JSONObject holding = new JSONObject(true);
        holding.put("user_coupon_id", held.size() + 1);
        holding.put("coupon_id", couponId);
        holding.put("uid", uid);
        holding.put("state", USABLE);
        holding.put("qr_key", UUID.randomUUID().toString().replace("-", ""));
        holding.put("confirm_uid", 0);
        holding.put("used_at", 0);
        held.add(holding);
        return holding;
    }

    private JSONObject coupon(int id) {
        for (JSONObject coupon : coupons) {
            if (coupon.getIntValue("id") == id) {
                return coupon;
            }
        }
        return null;
    }

    private static int status(JSONObject holding, JSONObject coupon) {
        int state = holding.getIntValue("state");
        if (state == USABLE && coupon.getLongValue("expire_at") < System.currentTimeMillis() / 1000) {
            return EXPIRED;
        }
        return state;
    }

    /** A held coupon in the app's CouponBean shape. */
    private JSONObject bean(JSONObject holding) {
        JSONObject coupon = coupon(holding.getIntValue("coupon_id"));
        JSONObject bean = new JSONObject(true);
        for (String key : new String[]{"id", "type", "type_name", "name", "remark", "desc", "icon", "store_name",
                "store_icon", "store_direct", "store_desc"}) {
            bean.put(key, coupon.get(key));
        }
        bean.put("expire_at", String.valueOf(coupon.getLongValue("expire_at")));
        bean.put("user_coupon_id", holding.getIntValue("user_coupon_id"));
        bean.put("qr_key", holding.getString("qr_key"));
        bean.put("user_get_status", status(holding, coupon));
        return bean;
    }

    private int requireLogin(Backend.Request r) throws Backend.Ret {
        int uid = r.uid(store);
        if (uid == 0) {
            throw new Backend.Ret(-1, "请先登录");
        }
        return uid;
    }

    private boolean isStaff(int uid) {
        for (JSONObject coupon : coupons) {
            if (coupon.getJSONArray("staff").contains(uid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * type 0 all types; status 0 usable, else 2, 3 or 4. Groups: "全部" and each type the user has held, in the order
     * first received, with its usable count (0 once its last one goes): the screen rewrites its tab titles by position.
     */
    private Object list(Backend.Request r) throws Backend.Ret {
        int uid = requireLogin(r);
        int type = r.getInt("type", 0);
        int status = r.getInt("status", 0);
        int page = Math.max(1, r.getInt("page", 1));
        Map<Integer, JSONObject> groups = new LinkedHashMap<>();
        groups.put(0, group(0, "全部"));
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject holding : held) {
            if (holding.getIntValue("uid") != uid) {
                continue;
            }
            JSONObject coupon = coupon(holding.getIntValue("coupon_id"));
            int holdingStatus = status(holding, coupon);
            int couponType = coupon.getIntValue("type");
            if (!groups.containsKey(couponType)) {
                groups.put(couponType, group(couponType, coupon.getString("type_name")));
            }
            if (holdingStatus == USABLE) {
                count(groups.get(0));
                count(groups.get(couponType));
            }
            boolean statusMatches = status == 0 ? holdingStatus == USABLE : holdingStatus == status;
            if (statusMatches && (type == 0 || coupon.getIntValue("type") == type)) {
                matching.add(holding);
            }
        }
        JSONArray list = new JSONArray();
        int from = Math.min(matching.size(), (page - 1) * PAGE_SIZE);
        for (JSONObject holding : matching.subList(from, Math.min(matching.size(), from + PAGE_SIZE))) {
            list.add(bean(holding));
        }
        JSONObject data = new JSONObject(true);
        data.put("group", new JSONArray(new ArrayList<>(groups.values())));
        data.put("confirm_status", isStaff(uid) ? 1 : 0);
        data.put("list", list);
        return data;
    }

    private static JSONObject group(int type, String name) {
        JSONObject group = new JSONObject(true);
        group.put("type", type);
        group.put("type_name", name);
        group.put("num", 0);
        return group;
    }

    private static void count(JSONObject group) {
        group.put("num", group.getIntValue("num") + 1);
    }

    /** The user's held coupon whose user_coupon_id is coupon_id (the one id the detail screen sends). */
    private Object detail(Backend.Request r) throws Backend.Ret {
        int uid = requireLogin(r);
        JSONObject found = holding(r.getInt("coupon_id", 0));
        if (found == null || found.getIntValue("uid") != uid) {
            throw new Backend.Ret(1, "优惠券不存在");
        }
        return bean(found);
    }

    private Object delete(Backend.Request r) throws Backend.Ret {
        int uid = requireLogin(r);
        JSONObject holding = holding(r.getInt("user_coupon_id", 0));
        if (holding == null || holding.getIntValue("uid") != uid) {
            throw new Backend.Ret(1, "优惠券不存在");
        }
        holding.put("state", DELETED);
        return "";
    }

    private JSONObject holding(int userCouponId) {
        for (JSONObject holding : held) {
            if (holding.getIntValue("user_coupon_id") == userCouponId) {
                return holding;
            }
        }
        return null;
    }

    /** The holding a scanned code names, for a user who may confirm its coupon. */
    private JSONObject scanned(Backend.Request r, int uid) throws Backend.Ret {
        String url = r.get("url", "");
        String key = url.startsWith(SCHEME) ? url.substring(SCHEME.length()) : "";
        for (JSONObject holding : held) {
            if (!key.isEmpty() && key.equals(holding.getString("qr_key"))) {
                JSONObject coupon = coupon(holding.getIntValue("coupon_id"));
                if (!coupon.getJSONArray("staff").contains(uid)) {
                    throw new Backend.Ret(1, "无权核销该优惠券");
                }
                return holding;
            }
        }
        throw new Backend.Ret(1, "无效的优惠券码");
    }

    private Object info(Backend.Request r) throws Backend.Ret {
        JSONObject holding = scanned(r, requireLogin(r));
        JSONObject bean = bean(holding);
        JSONObject user = new JSONObject(true);
        JSONObject owner = store.user(holding.getIntValue("uid"));
        user.put("uid", holding.getIntValue("uid"));
        user.put("username", owner == null ? "" : owner.getString("username"));
        bean.put("user", user);
        return bean;
    }

    private Object confirm(Backend.Request r) throws Backend.Ret {
        int uid = requireLogin(r);
        JSONObject holding = scanned(r, uid);
        if (holding.getIntValue("user_coupon_id") != r.getInt("user_coupon_id", 0)) {
            throw new Backend.Ret(1, "优惠券信息不符");
        }
        switch (status(holding, coupon(holding.getIntValue("coupon_id")))) {
            case USED:
                throw new Backend.Ret(1, "该优惠券已核销");
            case DELETED:
                throw new Backend.Ret(1, "该优惠券已删除");
            case EXPIRED:
                throw new Backend.Ret(1, "该优惠券已过期");
            default:
                break;
        }
        holding.put("state", USED);
        holding.put("confirm_uid", uid);
        holding.put("used_at", System.currentTimeMillis() / 1000);
        return "核销成功";
    }
}
