/*
 * Records the user's last publish in the "app_config" preferences: target id and title joined by a
 * newline under last_publish_<uid>, and the time in milliseconds under last_publish_time_<uid>.
 */
package shared.base.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmevex.app27848.MyApplication;

/**
 * Local app records: the user's last publish.
 */
public class AppConfig {
    private static AppConfig mInstance;

    public static synchronized AppConfig getInstance() {
        if (mInstance == null) {
            mInstance = new AppConfig();
        }
        return mInstance;
    }

    public void recordPublish(String uid, String targetId, String title) {
        SharedPreferences prefs = MyApplication.getInstance().getSharedPreferences("app_config", Context.MODE_PRIVATE);
        // apply writes in the background. A null title saves as empty text after the newline, so
        // "12" with null gives "12\n".
        prefs.edit().putString("last_publish_" + uid, targetId + "\n" + (title == null ? "" : title))
                .putLong("last_publish_time_" + uid, System.currentTimeMillis()).apply();
    }
}
