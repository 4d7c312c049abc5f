/*
 * Wraps one SharedPreferences file, "app_settings", behind a lazily created singleton. Every call
 * fetches the preferences from the application instance, so the application must already be set.
 * Writes use apply: the value is visible to reads at once and saved to disk in the background.
 */
package common.kit.util.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmevex.app27848.MyApplication;

/** The app's key-value settings, in SharedPreferences. */
public class KeyValueStore {

    private static final String NAME = "app_settings";
    private static KeyValueStore mInstance;

    public static synchronized KeyValueStore getInstance() {
        if (mInstance == null) {
            mInstance = new KeyValueStore();
        }
        return mInstance;
    }

    private SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * An absent key gives defValue. A key stored with another type makes SharedPreferences throw
     * ClassCastException.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply returns without waiting for the disk write, so a crash right after it can lose the
        // value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public float getFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }

    public void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }
}
