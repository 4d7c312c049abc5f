package common.base.core.config;

import common.kit.util.store.KeyValueStore;

/** App-wide values set at log-in: the current user id, kept for the next start. */
public class AppConfig {
    private static AppConfig mInstance;

    public static synchronized AppConfig getInstance() {
        if (mInstance == null) {
            mInstance = new AppConfig();
        }
        return mInstance;
    }

    public void setUserId(String uid) {
        KeyValueStore.getInstance().putString("app_user_id", uid);
    }
}
