package com.pelmevex.app27848.http.urls;

import common.kit.http.HttpClient;

/** Paths of the legacy OkHttp 2 requests (ApiRequest), on the app's base URL. */
public class ApiUrls {
    public static final String VERIFY_IMAGE = "user/image-captcha";
    public static final String SEND_SMS_CODE = "user/send-sms-code";
    public static final String LOGIN_BY_SMS = "user/login-by-sms";

    public static String buildUrl(String path) {
        return HttpClient.getBaseUrl() + path;
    }
}
