// Stand-in for the Qiniu Android SDK's upload configuration (the real SDK needs OkHttp 4; the app has OkHttp 3).
package com.qiniu.android.storage;

public final class Configuration {

    /** Seconds. */
    public final int connectTimeout;
    public final int responseTimeout;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
    }

    public static class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
