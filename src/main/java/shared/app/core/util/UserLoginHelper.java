/*
 * Keeps saved accounts as one JSON list in the key-value store, newest first, plus per-uid strings
 * for the log-in type and third-party ids. The session user itself goes to UserManager. Every
 * lookup re-reads the stored list.
 */
package shared.app.core.util;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app27848.util.UserManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.ArrayList;
import java.util.List;

import common.kit.util.StringUtils;
import common.kit.util.store.KeyValueStore;

/** The log-in steps the log-in screens share: saved accounts, log-in type, ending the previous session. */
public class UserLoginHelper {
    /**
     * Key of the saved-accounts list; the other two keys get the uid appended, such as
     * "login_type_42".
     */
    private static final String KEY_HISTORY = "login_history";
    private static final String KEY_LOGIN_TYPE = "login_type_";
    private static final String KEY_THIRD = "third_login_";

    public interface LoginResultListener {
        void onStart();

        void onSuccess();

        void onFailure(String message);
    }

    /** True when the log-in must not go on (nothing stops it here). */
    public static boolean interceptLogin(Context context, String account) {
        return false;
    }

    public static boolean interceptRegister(Context context) {
        return false;
    }

    public static List<UserLoginEntity> getLoginHistory() {
        String json = KeyValueStore.getInstance().getString(KEY_HISTORY, "");
        // A missing or empty value skips parsing, and a null parse result also ends as an empty
        // list, so callers always get a list.
        List<UserLoginEntity> list = StringUtils.isEmpty(json) ? null : JSON.parseArray(json, UserLoginEntity.class);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * True when no saved account has this uid; for example, after deleteLoginRecord(7),
     * isLoginExpired(7) is true.
     */
    public static boolean isLoginExpired(int uid) {
        for (UserLoginEntity entity : getLoginHistory()) {
            if (entity.getUid() == uid) {
                return false;
            }
        }
        return true;
    }

    public static void deleteLoginRecord(int uid) {
        List<UserLoginEntity> list = getLoginHistory();
        // Going backwards keeps indexes valid while removing, so every entry with the uid goes,
        // duplicates included.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getUid() == uid) {
                list.remove(i);
            }
        }
        KeyValueStore.getInstance().putString(KEY_HISTORY, JSON.toJSONString(list));
    }

    /** Ends the current session, then tells the listener. */
    public static void logout(LoginResultListener listener) {
        // The listener must not be null. onStart and onSuccess both run on the calling thread, and
        // onFailure is never called here.
        listener.onStart();
        UserManager.getInstance().clearUserInfo();
        listener.onSuccess();
    }

    public static void saveLoginType(String type, int uid) {
        KeyValueStore.getInstance().putString(KEY_LOGIN_TYPE + uid, type == null ? "password" : type);
    }

    /** Puts the account first in the saved accounts; a phone number given as the password is not kept as one. */
    public static void saveLoginRecord(UserDataEntity data, String password) {
        // Deleting first, then re-reading, keeps one entry per uid.
        deleteLoginRecord(data.getUser_id());
        List<UserLoginEntity> list = getLoginHistory();
        UserLoginEntity entity = new UserLoginEntity();
        entity.setUid(data.getUser_id());
        entity.setUserName(data.getUsername());
        // Only digits are compared: password "a1b2c3" and phone "1-23" both give "123", so isPhone
        // is true and no password is kept. An empty phone never counts.
        boolean isPhone = password != null && data.getPhone() != null
                && password.replaceAll("\\D", "").endsWith(data.getPhone().replaceAll("\\D", ""))
                && !data.getPhone().isEmpty();
        // Otherwise the password's bytes in the default charset are Base64-encoded on one line
        // (NO_WRAP); a null password saves as empty.
        entity.setUserPassword(password == null || isPhone ? "" : Base64.encodeToString(password.getBytes(), Base64.NO_WRAP));
        list.add(0, entity);
        KeyValueStore.getInstance().putString(KEY_HISTORY, JSON.toJSONString(list));
    }

    public static void saveThirdLoginInfo(UserDataEntity data, String loginType, String openId, String unionId) {
        saveLoginType(loginType, data.getUser_id());
        // Saved as "type:openId:unionId"; a null part is written as the text "null".
        KeyValueStore.getInstance().putString(KEY_THIRD + data.getUser_id(), loginType + ":" + openId + ":" + unionId);
    }

    /** Makes the user the session's user. */
    public static void updateUserData(UserDataEntity data) {
        UserManager.getInstance().saveUser(data);
    }
}
