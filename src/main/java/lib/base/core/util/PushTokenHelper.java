package lib.base.core.util;

/** The device token the push service registered; there is no push service here, so it stays empty. */
public class PushTokenHelper {

    public static final PushTokenHelper INSTANCE = new PushTokenHelper();

    private String deviceToken = "";

    public String getDeviceToken() {
        return deviceToken;
    }
}
