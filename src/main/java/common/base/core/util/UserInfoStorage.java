package common.base.core.util;

import android.content.Context;

import com.pelmevex.app27848.util.UserManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import common.kit.util.store.KeyValueStore;

public class UserInfoStorage {

    public static final String KEY_LOGIN_TYPE = "login_type";

    /** Keeps the user that just logged in as the session's user, and how it logged in. */
    public static void saveLoginInfo(Context context, UserDataEntity user, String loginType) {
        UserManager.getInstance().saveUser(user);
        KeyValueStore.getInstance().putString(KEY_LOGIN_TYPE, loginType);
    }
}
