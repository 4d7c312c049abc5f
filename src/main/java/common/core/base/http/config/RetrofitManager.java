package common.core.base.http.config;

import common.kit.http.HttpClient;

/** The API host the app talks to. */
public class RetrofitManager {

    public static String getBaseUrl() {
        return HttpClient.getBaseUrl();
    }
}
