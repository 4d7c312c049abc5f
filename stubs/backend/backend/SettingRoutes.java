/*
 * Stand-in backend: the site's base settings (setting/base), the ones the app reads through AppSettings, kept in
 * Store.settings. Seeded as a site that signs users up by phone, has third-party users bind a phone and publishes
 * through the board's traditional post form (publish_type 0), with say-hi on; a test changes them in Store.settings.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

public class SettingRoutes {

    static void register(Backend b) {
        Store store = b.store;
        JSONObject settings = store.settings;
        settings.put("register_mode", 1);
        settings.put("regist_mode", 1);
        settings.put("third_bind_phone_mode", 1);
        settings.put("publish_type", 0);
        settings.put("open_area_code", 0);
        settings.put("default_mobile_prefix", "+86");
        settings.put("default_country_name", "中国");
        settings.put("login_hint_type", 0);
        settings.put("title_required", 0);
        settings.put("post_tips", "");
        settings.put("edit_forum_switch", 0);
        settings.put("show_nickname", 0);
        settings.put("read_receipt_switch", 0);
        settings.put("currency_unit", "元");
        settings.put("gold_name", "金币");
        settings.put("close_gift", 0);
        settings.put("say_hi", 1);
        settings.put("show_home_page", 0);
        settings.put("comment_hint", "");
        settings.put("is_enterprise", 0);
        settings.put("search_type", 0);
        settings.put("forum_sort_type", "");
        b.route("setting/base", r -> store.settings.clone());
    }
}
