/*
 * Stand-in for MMKV (its native store can't load on the JVM): the default key-value store, kept in memory for the
 * life of the process, with the calls the app makes.
 */
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final MMKV DEFAULT = new MMKV();
    private final Map<String, Object> values = new HashMap<>();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public synchronized MMKV putBoolean(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    public synchronized void clearAll() {
        values.clear();
    }
}
