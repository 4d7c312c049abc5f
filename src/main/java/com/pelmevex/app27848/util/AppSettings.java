/*
 * Holds the backend's base settings as one JSON object in a process-wide singleton.
 * requestBaseSetting fetches them asynchronously and stores them only on success, and clearCache
 * drops them. Each getter reads one key through getInt or getString. It returns a built-in default
 * when nothing is loaded or the key is absent, so callers can read at any time.
 */
package com.pelmevex.app27848.util;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.base.retrofit.BaseEntity;

import common.base.core.util.setting.BaseSettingListener;
import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import retrofit2.http.GET;

/** The site's base settings, fetched from the backend once and kept; getters fall back to the app's defaults. */
public class AppSettings {

    public interface SettingService {
        @GET("setting/base")
        Call<BaseEntity<JSONObject>> getBaseSetting();
    }

    private static AppSettings mInstance;
    /**
     * Null means not loaded yet or cleared. After a successful reply it is non-null, because a
     * missing data payload becomes an empty object.
     */
    private JSONObject settings;

    /**
     * Created lazily and synchronized, so concurrent first calls still share one instance.
     */
    public static synchronized AppSettings getInstance() {
        if (mInstance == null) {
            mInstance = new AppSettings();
        }
        return mInstance;
    }

    /**
     * True after any successful reply, even one with empty data. Failed requests leave this
     * unchanged.
     */
    public boolean isBaseSettingLoaded() {
        return settings != null;
    }

    public void requestBaseSetting(final BaseSettingListener listener) {
        HttpClient.getInstance().create(SettingService.class).getBaseSetting().enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> entity) {
                // A new success replaces earlier settings as a whole; nothing is merged.
                settings = entity.getData() == null ? new JSONObject() : entity.getData();
                if (listener != null) {
                    listener.onBaseSettingReceived(true);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                if (listener != null) {
                    listener.onBaseSettingReceived(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int httpCode) {
                if (listener != null) {
                    listener.onBaseSettingReceived(false);
                }
            }
        });
    }

    public void clearCache() {
        settings = null;
    }

    private int getInt(String key, int defValue) {
        // The choice rests on key presence. For example, with settings loaded but lacking the key,
        // getOpenAreaCode returns its default 0.
        return settings != null && settings.containsKey(key) ? settings.getIntValue(key) : defValue;
    }

    private String getString(String key, String defValue) {
        // A key that is present with a null value returns null here, not defValue, so callers such
        // as getPostTips can receive null.
        return settings != null && settings.containsKey(key) ? settings.getString(key) : defValue;
    }

    public int getOpenAreaCode() {
        return getInt("open_area_code", 0);
    }

    public String getDefaultMobilePrefix() {
        return getString("default_mobile_prefix", "+86");
    }

    public String getDefaultCountryName() {
        return getString("default_country_name", "中国");
    }

    public int getLoginHintType() {
        return getInt("login_hint_type", 0);
    }

    public int getThirdBindPhoneMode() {
        return getInt("third_bind_phone_mode", 0);
    }

    public int getRegisterMode() {
        return getInt("register_mode", 0);
    }

    /**
     * Reads regist_mode, a different key from getRegisterMode's register_mode. The two are not
     * linked.
     */
    public int getRegistMode() {
        return getInt("regist_mode", 0);
    }

    public int getShowNickname() {
        return getInt("show_nickname", 0);
    }

    public int getReadReceiptSwitch() {
        return getInt("read_receipt_switch", 0);
    }

    public int getEditForumSwitch() {
        return getInt("edit_forum_switch", 0);
    }

    public String getPostTips() {
        return getString("post_tips", "");
    }

    public int getTitleRequired() {
        return getInt("title_required", 0);
    }

    public String getCurrencyUnit() {
        return getString("currency_unit", "元");
    }

    public int getCloseGift() {
        return getInt("close_gift", 0);
    }

    public int getSayHi() {
        return getInt("say_hi", 0);
    }

    public int getShowHomePage() {
        return getInt("show_home_page", 0);
    }

    public String getCommentHint() {
        return getString("comment_hint", "");
    }

    public int getIsEnterprise() {
        return getInt("is_enterprise", 0);
    }

    public int getPublishType() {
        return getInt("publish_type", 0);
    }

    public int getSearchType() {
        return getInt("search_type", 0);
    }

    public String getGoldName() {
        return getString("gold_name", "金币");
    }

    public String getForumSortType() {
        return getString("forum_sort_type", "");
    }
}
