package com.pelmevex.app27848.entity.forum;

/**
 * A unique suffix for a publish task id.
 */
public class Data {
    private static long last;

    public String getData() {
        synchronized (Data.class) {
            long now = System.currentTimeMillis();
            last = now > last ? now : last + 1;
            return String.valueOf(last);
        }
    }
}
