/*
 * Keeps the logged-in user as one JSON string under a single key in the key-value store, with no
 * copy held in memory. Each getter parses that string again, so values always reflect the latest
 * saveUser or clearUserInfo. Every accessor falls back to null, 0 or an empty string when no user
 * is stored.
 */
package com.pelmevex.app27848.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.UserDataEntity;

import common.kit.util.store.KeyValueStore;

/** The logged-in user and its session token, kept in the app's key-value store. */
public class UserManager {

    private static final String KEY_USER = "login_user";
    private static UserManager mInstance;

    public static synchronized UserManager getInstance() {
        if (mInstance == null) {
            mInstance = new UserManager();
        }
        return mInstance;
    }

    public UserDataEntity getUserDataEntity() {
        String json = KeyValueStore.getInstance().getString(KEY_USER, "");
        // An empty string, written by clearUserInfo or by saveUser(null), reads back as no user.
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, UserDataEntity.class);
    }

    public void saveUser(UserDataEntity user) {
        KeyValueStore.getInstance().putString(KEY_USER, user == null ? "" : JSON.toJSONString(user));
    }

    public void clearUserInfo() {
        KeyValueStore.getInstance().putString(KEY_USER, "");
    }

    public boolean isLogin() {
        UserDataEntity user = getUserDataEntity();
        // Being logged in needs a stored user with a positive id. A user saved with id 0 counts as
        // logged out.
        return user != null && user.getUser_id() > 0;
    }

    public int getUid() {
        UserDataEntity user = getUserDataEntity();
        return user == null ? 0 : user.getUser_id();
    }

    public String getUserName() {
        UserDataEntity user = getUserDataEntity();
        return user == null ? "" : user.getUsername();
    }

    public String getAvatar() {
        UserDataEntity user = getUserDataEntity();
        return user == null ? "" : user.getAvatar();
    }

    public String getPhone() {
        UserDataEntity user = getUserDataEntity();
        return user == null ? "" : user.getPhone();
    }

    public String getToken() {
        UserDataEntity user = getUserDataEntity();
        return user == null ? "" : user.getToken();
    }
}
