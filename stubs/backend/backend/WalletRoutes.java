/*
 * Stand-in backend: the wallet. Each user's account (balance and reward money in cents, coins), the pay password
 * and phone kept on the user, red packets (sent once their order is paid), received reward red packets, gift
 * income, gift popularity and the dating membership.
 *
 * Red packets and memberships are paid through PublishRoutes' orders (pay/order): an order starts unpaid, and only
 * a test's own PublishRoutes.setOrderPaid marks it paid. The pay password is checked here, against the one the
 * user set (wallet/pay-password/set); a right password still leaves an unpaid order unpaid.
 * A test seeds accounts (account(uid)), reward packets (addRewardPacket) and gifts (addGift).
 * Recharges (counted once their order is paid), withdrawals and coin purchases are kept as records of the balance
 * (kind 0) or coins (kind 2); reward money records are RewardRoutes' rewards for finished videos.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WalletRoutes {

    private static final Map<Store, WalletRoutes> INSTANCES = new java.util.WeakHashMap<>();
    private static final int PAGE_SIZE = 10;
    private static final int TARGET_CHAT = 1;
    /** The price of one coin in the purchase centre, in cents. */
    private static final long COIN_PRICE = 10;

    /** uid -> {balance: cents, encourage: cents, gold}. */
    private final Map<Integer, JSONObject> accounts = new HashMap<>();
    /** Red packets: {id, order, from, target_type, target_id, money: cents, num, msg, time}. */
    public final List<JSONObject> packets = new ArrayList<>();
    /** Reward red packets as their detail shows them, with "uid" and "expire" (seconds). */
    private final List<JSONObject> rewardPackets = new ArrayList<>();
    /** Gifts: {from, to, gift_name, cash: cents, cash_type, popularity, time}; TipRoutes lists those given for a post. */
    final List<JSONObject> gifts = new ArrayList<>();
    /** Membership prices and orders. */
    private final List<JSONObject> prices = new ArrayList<>();
    private final List<JSONObject> memberships = new ArrayList<>();
    /** Balance and coin records: {uid, kind (0 balance, 2 coins), title, amount (cents or coins, signed), time, order}. */
    private final List<JSONObject> records = new ArrayList<>();
    private final Backend backend;

    private WalletRoutes(Backend backend) {
        this.backend = backend;
        prices.add(price(1, "1个月", "30.00", 30));
        prices.add(price(2, "3个月", "80.00", 90));
        prices.add(price(3, "12个月", "298.00", 365));
    }

    static void register(Backend b) {
        WalletRoutes routes = new WalletRoutes(b);
        INSTANCES.put(b.store, routes);
        Store store = b.store;
        b.route("wallet/detail", r -> routes.detail(store, r));
        b.route("wallet/asset-detail", r -> routes.assetDetail(store, r));
        b.route("wallet/pay-password/set", r -> routes.setPayPassword(store, r));
        b.route("wallet/bind-phone", r -> routes.bindPhone(store, r));
        b.route("wallet/recharge", r -> routes.recharge(store, r));
        b.route("wallet/withdraw", r -> routes.withdraw(store, r));
        b.route("wallet/purchase-info", r -> routes.purchaseInfo(store, r));
        b.route("wallet/purchase", r -> routes.purchase(store, r));
        b.route("wallet/redpacket/cash", r -> routes.cashPackets(store, r));
        b.route("wallet/redpacket/activities", r -> routes.rewardPackets(store, r));
        b.route("wallet/redpacket/send", r -> routes.send(store, r));
        b.route("wallet/redpacket/pay", r -> routes.payPacket(store, r));
        b.route("gift/cash-detail", r -> routes.cashDetail(store, r));
        b.route("gift/popularity", r -> routes.popularity(store, r));
        b.route("meet/privileges-price", r -> routes.privilegesPrice(store, r));
        b.route("meet/privileges-order", r -> routes.privilegesOrder(store, r));
    }

    public static WalletRoutes of(Backend b) {
        return INSTANCES.get(b.store);
    }

    /** A user's account, created empty on first use; a test puts "balance", "encourage" (cents) and "gold". */
    public JSONObject account(int uid) {
        return accounts.computeIfAbsent(uid, k -> {
            JSONObject account = new JSONObject();
            account.put("balance", 0L);
            account.put("encourage", 0L);
            account.put("gold", 0);
            return account;
        });
    }

    /** A reward red packet received by uid, in EnvelopeDetail's fields; "expire" (seconds) makes it lapse. */
    public void addRewardPacket(int uid, JSONObject detail) {
        JSONObject packet = (JSONObject) detail.clone();
        packet.put("uid", uid);
        packet.put("id", rewardPackets.size() + 1);
        rewardPackets.add(packet);
    }

    /** A gift from one user to another: its cash value (cents) goes to income of the given cash type. */
    public JSONObject addGift(int from, int to, String name, long cashCents, int cashType, int popularity) {
        JSONObject gift = new JSONObject();
        gift.put("from", from);
        gift.put("to", to);
        gift.put("gift_name", name);
        gift.put("cash", cashCents);
        gift.put("cash_type", cashType);
        gift.put("popularity", popularity);
        gift.put("time", System.currentTimeMillis() / 1000);
        gifts.add(gift);
        return gift;
    }

    private static JSONObject price(int id, String name, String price, int days) {
        JSONObject item = new JSONObject(true);
        item.put("id", id);
        item.put("name", name);
        item.put("price", price);
        item.put("days", days);
        return item;
    }

    private static JSONObject user(Store store, Backend.Request r) throws Backend.Ret {
        JSONObject user = store.user(r.uid(store));
        if (user == null) {
            throw new Backend.Ret(-1, "请先登录");
        }
        return user;
    }

    private static String yuan(long cents) {
        return String.format(Locale.US, "%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    private static long cents(String yuan) throws Backend.Ret {
        try {
            return new java.math.BigDecimal(yuan.trim()).movePointRight(2).longValueExact();
        } catch (Exception e) {
            throw new Backend.Ret(1, "请输入正确的金额");
        }
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    private static boolean paid(JSONObject packet) {
        return packet.getJSONObject("order").getBooleanValue("paid");
    }

    /** Paid cash red packets sent to the user in a chat. */
    private List<JSONObject> received(int uid) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = packets.size() - 1; i >= 0; i--) {
            JSONObject packet = packets.get(i);
            if (paid(packet) && packet.getIntValue("target_type") == TARGET_CHAT && String.valueOf(uid).equals(packet.getString("target_id"))) {
                list.add(packet);
            }
        }
        return list;
    }

    private List<JSONObject> sent(int uid) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = packets.size() - 1; i >= 0; i--) {
            JSONObject packet = packets.get(i);
            if (paid(packet) && packet.getIntValue("from") == uid) {
                list.add(packet);
            }
        }
        return list;
    }

    private List<JSONObject> income(int uid, int cashType) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = gifts.size() - 1; i >= 0; i--) {
            JSONObject gift = gifts.get(i);
            if (gift.getIntValue("to") == uid && gift.getIntValue("cash_type") == cashType) {
                list.add(gift);
            }
        }
        return list;
    }

    /** The user's records of one kind that count, newest first: a recharge counts once its order is paid. */
    private List<JSONObject> records(int uid, int kind) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            JSONObject record = records.get(i);
            if (record.getIntValue("uid") == uid && record.getIntValue("kind") == kind
                    && (record.getJSONObject("order") == null || paid(record))) {
                list.add(record);
            }
        }
        return list;
    }

    private void record(int uid, int kind, String title, long amount, JSONObject order) {
        JSONObject record = new JSONObject(true);
        record.put("uid", uid);
        record.put("kind", kind);
        record.put("title", title);
        record.put("amount", amount);
        record.put("time", System.currentTimeMillis() / 1000);
        record.put("order", order);
        records.add(record);
    }

    private long sum(int uid, int kind) {
        long sum = 0;
        for (JSONObject record : records(uid, kind)) {
            sum += record.getLongValue("amount");
        }
        return sum;
    }

    /** The balance: the account's own plus received red packets, cash gift income and the balance records. */
    private long balance(int uid) {
        long balance = account(uid).getLongValue("balance") + sum(uid, 0);
        for (JSONObject packet : received(uid)) {
            balance += packet.getLongValue("money");
        }
        for (JSONObject gift : income(uid, 1)) {
            balance += gift.getLongValue("cash");
        }
        return balance;
    }

    private Object detail(Store store, Backend.Request r) throws Backend.Ret {
        JSONObject user = user(store, r);
        int uid = user.getIntValue("uid");
        JSONObject account = account(uid);
        JSONObject data = new JSONObject(true);
        data.put("balance", yuan(balance(uid)));
        data.put("gold", String.valueOf(account.getIntValue("gold") + sum(uid, 2)));
        data.put("gold_name", "金币");
        data.put("encourage_coin", yuan(account.getLongValue("encourage") + RewardRoutes.of(backend).rewardOf(uid)));
        data.put("encourage_desc", "奖励金来自活动红包，可在奖励明细中查看");
        data.put("encourage_transfer_url", "");
        String phone = user.getString("phone");
        String payPassword = user.getString("pay_password");
        if (phone == null || phone.isEmpty()) {
            data.put("tips_type", 1);
            data.put("tips", "为了您的账户安全，请先绑定手机号");
        } else if (payPassword == null || payPassword.isEmpty()) {
            data.put("tips_type", 2);
            data.put("tips", "您还未设置支付密码，去设置");
        } else {
            data.put("tips_type", 3);
            data.put("tips", "");
        }
        data.put("buy_gold", 1);
        data.put("cash", 1);
        data.put("charge", 1);
        data.put("show_store_entry", 0);
        data.put("gold_url", "");
        data.put("store_url", "");
        data.put("record", "");
        data.put("open_tbk", 0);
        return data;
    }

    /**
     * What makes up the balance beyond the account's own (type 0: received red packets, cash gift income and the
     * balance records), the reward money records (type 1) and the coin records (type 2).
     */
    private Object assetDetail(Store store, Backend.Request r) throws Backend.Ret {
        int uid = user(store, r).getIntValue("uid");
        int type = r.getInt("type", 0);
        List<JSONObject> rows = new ArrayList<>();
        if (type == 0) {
            for (JSONObject packet : received(uid)) {
                JSONObject from = store.user(packet.getIntValue("from"));
                rows.add(row("收到红包", "来自" + (from == null ? "" : from.getString("username")), "+" + yuan(packet.getLongValue("money")), packet.getLongValue("time")));
            }
            for (JSONObject gift : income(uid, 1)) {
                JSONObject from = store.user(gift.getIntValue("from"));
                rows.add(row("礼物收入 " + gift.getString("gift_name"), "来自" + (from == null ? "" : from.getString("username")), "+" + yuan(gift.getLongValue("cash")), gift.getLongValue("time")));
            }
        }
        if (type == 1) {
            List<JSONObject> rewards = RewardRoutes.of(backend).records;
            for (int i = rewards.size() - 1; i >= 0; i--) {
                JSONObject reward = rewards.get(i);
                if (reward.getIntValue("uid") == uid) {
                    rows.add(row("视频奖励", "看完奖励视频", "+" + yuan(reward.getLongValue("reward")), reward.getLongValue("time")));
                }
            }
        }
        for (JSONObject record : records(uid, type)) {
            long amount = record.getLongValue("amount");
            rows.add(row(record.getString("title"), "", (amount < 0 ? "-" : "+") + (type == 2 ? String.valueOf(Math.abs(amount)) : yuan(Math.abs(amount))), record.getLongValue("time")));
        }
        rows.sort((a, b) -> Long.compare(b.getLongValue("sort"), a.getLongValue("sort")));
        JSONArray list = new JSONArray();
        for (JSONObject row : rows) {
            row.put("desc", (row.getString("desc") + "  " + time(row.getLongValue("sort"))).trim());
            row.remove("sort");
            list.add(row);
        }
        return list;
    }

    private static JSONObject row(String title, String desc, String money, long time) {
        JSONObject row = new JSONObject(true);
        row.put("title", title);
        row.put("desc", desc);
        row.put("money", money);
        row.put("sort", time);
        return row;
    }

    private Object setPayPassword(Store store, Backend.Request r) throws Backend.Ret {
        JSONObject user = user(store, r);
        String password = r.get("password", "");
        if (!password.matches("\\d{6}")) {
            throw new Backend.Ret(1, "支付密码为6位数字");
        }
        user.put("pay_password", password);
        return "";
    }

    private Object bindPhone(Store store, Backend.Request r) throws Backend.Ret {
        JSONObject user = user(store, r);
        String phone = r.get("phone", "").trim();
        for (JSONObject other : store.users) {
            if (other != user && phone.equals(other.getString("phone"))) {
                throw new Backend.Ret(1, "该手机号已被绑定");
            }
        }
        user.put("phone", phone);
        return "";
    }

    /** A recharge of the balance: its order, paid through pay/order; the balance counts it once paid. */
    private Object recharge(Store store, Backend.Request r) throws Backend.Ret {
        int uid = user(store, r).getIntValue("uid");
        long money = cents(r.get("money", "0"));
        if (money <= 0) {
            throw new Backend.Ret(1, "请输入充值金额");
        }
        JSONObject order = order(uid, money);
        record(uid, 0, "充值", money, order);
        JSONObject data = new JSONObject(true);
        data.put("order_id", order.getIntValue("order_id"));
        return data;
    }

    private Object withdraw(Store store, Backend.Request r) throws Backend.Ret {
        JSONObject user = user(store, r);
        int uid = user.getIntValue("uid");
        long money = cents(r.get("money", "0"));
        if (money <= 0) {
            throw new Backend.Ret(1, "请输入提现金额");
        }
        if (money > balance(uid)) {
            throw new Backend.Ret(1, "提现金额不能大于可提现余额");
        }
        checkPayPassword(user, r.get("password", ""));
        record(uid, 0, "提现", -money, null);
        return "";
    }

    private Object purchaseInfo(Store store, Backend.Request r) throws Backend.Ret {
        int uid = user(store, r).getIntValue("uid");
        JSONObject data = new JSONObject(true);
        data.put("gold_name", "金币");
        data.put("price", yuan(COIN_PRICE));
        data.put("balance", yuan(balance(uid)));
        data.put("gold", account(uid).getIntValue("gold") + sum(uid, 2));
        return data;
    }

    /** Buys "num" coins with the balance at COIN_PRICE each. */
    private Object purchase(Store store, Backend.Request r) throws Backend.Ret {
        int uid = user(store, r).getIntValue("uid");
        int num = r.getInt("num", 0);
        if (num < 1) {
            throw new Backend.Ret(1, "请输入购买数量");
        }
        if (num * COIN_PRICE > balance(uid)) {
            throw new Backend.Ret(1, "余额不足");
        }
        record(uid, 0, "购买金币", -num * COIN_PRICE, null);
        record(uid, 2, "购买金币", num, null);
        return "";
    }

    private Object cashPackets(Store store, Backend.Request r) throws Backend.Ret {
        int uid = user(store, r).getIntValue("uid");
        int type = r.getInt("type", 1);
        List<JSONObject> all = type == 2 ? sent(uid) : received(uid);
        long total = 0;
        for (JSONObject packet : all) {
            total += packet.getLongValue("money");
        }
        JSONArray list = new JSONArray();
        int page = Math.max(1, r.getInt("page", 1));
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            JSONObject packet = all.get(i);
            JSONObject item = new JSONObject(true);
            item.put("id", packet.getIntValue("id"));
            item.put("title", packet.getString("msg"));
            String name;
            if (type == 2 && packet.getIntValue("target_type") != TARGET_CHAT) {
                name = packet.getIntValue("target_type") == 2 ? "群" + packet.getString("target_id") : "分享";
            } else {
                JSONObject whom = store.user(type == 2 ? parse(packet.getString("target_id")) : packet.getIntValue("from"));
                name = whom == null ? "" : whom.getString("username");
            }
            item.put("user_name", name);
            item.put("money", yuan(packet.getLongValue("money")));
            item.put("num", packet.getIntValue("num"));
            item.put("time", time(packet.getLongValue("time")));
            list.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("total_money", yuan(total));
        data.put("total_num", all.size());
        data.put("list", list);
        return data;
    }

    private Object rewardPackets(Store store, Backend.Request r) throws Backend.Ret {
        int uid = user(store, r).getIntValue("uid");
        long now = System.currentTimeMillis() / 1000;
        JSONArray list = new JSONArray();
        for (int i = rewardPackets.size() - 1; i >= 0; i--) {
            JSONObject packet = rewardPackets.get(i);
            if (packet.getIntValue("uid") != uid) continue;
            JSONObject item = (JSONObject) packet.clone();
            long expire = packet.getLongValue("expire");
            item.put("status", expire > 0 && expire < now ? 7 : 1);
            list.add(item);
        }
        return list;
    }

    private Object send(Store store, Backend.Request r) throws Backend.Ret {
        int uid = user(store, r).getIntValue("uid");
        int targetType = r.getInt("target_type", 0);
        String targetId = r.get("target_id", "");
        int num = r.getInt("num", 1);
        long money = cents(r.get("money", "0"));
        if (money <= 0) {
            throw new Backend.Ret(1, "请输入红包金额");
        }
        if (num < 1) {
            throw new Backend.Ret(1, "请输入红包个数");
        }
        if (targetType == TARGET_CHAT && store.user(parse(targetId)) == null) {
            throw new Backend.Ret(1, "收红包的用户不存在");
        }
        JSONObject order = order(uid, money);
        JSONObject packet = new JSONObject(true);
        packet.put("id", packets.size() + 1);
        packet.put("order", order);
        packet.put("from", uid);
        packet.put("target_type", targetType);
        packet.put("target_id", targetId);
        packet.put("money", money);
        packet.put("num", num);
        packet.put("msg", r.get("msg", "恭喜发财，大吉大利"));
        packet.put("time", System.currentTimeMillis() / 1000);
        packets.add(packet);
        JSONObject data = new JSONObject(true);
        data.put("order_id", order.getIntValue("order_id"));
        data.put("money", yuan(money));
        return data;
    }

    /** A new unpaid order in PublishRoutes' orders (pay/order). */
    private JSONObject order(int uid, long cents) {
        Map<Integer, JSONObject> orders = PublishRoutes.of(backend).orders;
        int orderId = 1000 + orders.size() + 1;
        JSONObject order = new JSONObject(true);
        order.put("order_id", orderId);
        order.put("uid", uid);
        order.put("price", yuan(cents));
        order.put("paid", false);
        orders.put(orderId, order);
        return order;
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object payPacket(Store store, Backend.Request r) throws Backend.Ret {
        JSONObject user = user(store, r);
        JSONObject order = PublishRoutes.of(backend).orders.get(r.getInt("order_id", 0));
        if (order == null || order.getIntValue("uid") != user.getIntValue("uid")) {
            throw new Backend.Ret(1, "订单不存在");
        }
        checkPayPassword(user, r.get("password", ""));
        JSONObject data = new JSONObject(true);
        data.put("paid", order.getBooleanValue("paid"));
        return data;
    }

    private static void checkPayPassword(JSONObject user, String password) throws Backend.Ret {
        String payPassword = user.getString("pay_password");
        if (payPassword == null || payPassword.isEmpty()) {
            throw new Backend.Ret(2, "请先设置支付密码");
        }
        if (!payPassword.equals(password)) {
            throw new Backend.Ret(1, "支付密码错误，请重新输入");
        }
    }

    private Object cashDetail(Store store, Backend.Request r) throws Backend.Ret {
        int uid = user(store, r).getIntValue("uid");
        List<JSONObject> all = income(uid, r.getInt("cash_type", 0));
        long total = 0;
        for (JSONObject gift : all) {
            total += gift.getLongValue("cash");
        }
        JSONArray list = new JSONArray();
        int page = Math.max(1, r.getInt("page", 1));
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            JSONObject gift = all.get(i);
            JSONObject from = store.user(gift.getIntValue("from"));
            JSONObject item = new JSONObject(true);
            item.put("gift_name", gift.getString("gift_name"));
            item.put("user_name", from == null ? "" : from.getString("username"));
            item.put("cash", yuan(gift.getLongValue("cash")));
            item.put("time", time(gift.getLongValue("time")));
            list.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("total", yuan(total));
        data.put("list", list);
        return data;
    }

    /** Givers to "uid" ranked by the popularity their gifts brought, this week (type 1) or in all (type 2). */
    private Object popularity(Store store, Backend.Request r) {
        int to = r.getInt("uid", 0);
        int viewer = r.uid(store);
        long since = r.getInt("type", 1) == 1 ? System.currentTimeMillis() / 1000 - 7 * 86400 : 0;
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        for (JSONObject gift : gifts) {
            if (gift.getIntValue("to") == to && gift.getLongValue("time") >= since) {
                sums.merge(gift.getIntValue("from"), gift.getIntValue("popularity"), Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(sums.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        JSONArray list = new JSONArray();
        JSONObject mine = new JSONObject(true);
        mine.put("num", "未上榜");
        mine.put("content", viewer == 0 ? "登录后为TA助力人气" : "还没有为TA贡献人气");
        for (int i = 0; i < ranked.size(); i++) {
            JSONObject giver = store.user(ranked.get(i).getKey());
            JSONObject item = new JSONObject(true);
            item.put("uid", ranked.get(i).getKey());
            item.put("username", giver == null ? "" : giver.getString("username"));
            item.put("avatar", giver == null ? "" : giver.getString("avatar"));
            item.put("popularity", ranked.get(i).getValue());
            item.put("rank", i + 1);
            list.add(item);
            if (ranked.get(i).getKey() == viewer) {
                mine.put("num", String.valueOf(i + 1));
                mine.put("content", "已贡献" + ranked.get(i).getValue() + "人气");
            }
        }
        JSONObject me = store.user(viewer);
        mine.put("avatar", me == null ? "" : me.getString("avatar"));
        mine.put("vip", vipUntil(viewer) > System.currentTimeMillis() / 1000 ? 1 : 0);
        mine.put("url", "");
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        data.put("mine", mine);
        return data;
    }

    /** The end of the user's membership (seconds): each paid order adds its days from its purchase or the end so far. */
    private long vipUntil(int uid) {
        long until = 0;
        for (JSONObject membership : memberships) {
            if (membership.getIntValue("uid") == uid && membership.getJSONObject("order").getBooleanValue("paid")) {
                until = Math.max(until, membership.getLongValue("time")) + membership.getIntValue("days") * 86400L;
            }
        }
        return until;
    }

    /** Whether the user's paid dating membership runs now. */
    static boolean isMeetVip(Store store, int uid) {
        WalletRoutes routes = INSTANCES.get(store);
        return routes != null && routes.vipUntil(uid) > System.currentTimeMillis() / 1000;
    }

    private Object privilegesPrice(Store store, Backend.Request r) throws Backend.Ret {
        int uid = user(store, r).getIntValue("uid");
        long until = vipUntil(uid);
        JSONObject data = new JSONObject(true);
        data.put("is_meet_vip", until > System.currentTimeMillis() / 1000 ? 1 : 0);
        data.put("vip_validity_time", until);
        JSONArray list = new JSONArray();
        for (JSONObject price : prices) {
            list.add(price.clone());
        }
        data.put("price", list);
        return data;
    }

    private Object privilegesOrder(Store store, Backend.Request r) throws Backend.Ret {
        int uid = user(store, r).getIntValue("uid");
        JSONObject price = null;
        for (JSONObject item : prices) {
            if (item.getIntValue("id") == r.getInt("price_id", 0)) {
                price = item;
            }
        }
        if (price == null) {
            throw new Backend.Ret(1, "请选择会员套餐");
        }
        Map<Integer, JSONObject> orders = PublishRoutes.of(backend).orders;
        int orderId = 1000 + orders.size() + 1;
        JSONObject order = new JSONObject(true);
        order.put("order_id", orderId);
        order.put("uid", uid);
        order.put("price", price.getString("price"));
        order.put("paid", false);
        orders.put(orderId, order);
        JSONObject membership = new JSONObject(true);
        membership.put("uid", uid);
        membership.put("order", order);
        membership.put("days", price.getIntValue("days"));
        membership.put("time", System.currentTimeMillis() / 1000);
        memberships.add(membership);
        JSONObject data = new JSONObject(true);
        data.put("order_id", orderId);
        return data;
    }
}
