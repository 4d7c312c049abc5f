/*
 * Process-wide cache that writes each value with Java serialization into its own file under
 * cacheDir/data_cache, named after the key's hash. The singleton keeps the folder of the first
 * Context passed to get. Reads return null for a missing or unreadable file.
 */
package lib.base.util.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Objects kept under a key in the app's cache folder, so a page can show its last content before the network answers.
 */
public class DataCache {

    private static DataCache mInstance;
    private final File dir;

    private DataCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized DataCache get(Context context) {
        if (mInstance == null) {
            mInstance = new DataCache(new File(context.getCacheDir(), "data_cache"));
        }
        return mInstance;
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            // Deleting a file that fails to deserialize, for example after the stored class
            // changed, stops every later read of it from failing the same way.
            file.delete();
            return null;
        }
    }

    public void remove(String key) {
        file(key).delete();
    }

    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
