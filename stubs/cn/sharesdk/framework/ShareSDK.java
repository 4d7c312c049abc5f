/*
 * Stand-in for the ShareSDK / Umeng third-party sign-in SDKs: no platform has an account unless a test's own call
 * sets one with setAccount.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, String[]> ACCOUNTS = new HashMap<>();

    /** Sets the account the platform's sign-in returns: openId, unionId, nickname. */
    public static synchronized void setAccount(String platformName, String openId, String unionId, String nickname) {
        ACCOUNTS.put(platformName, new String[]{openId, unionId, nickname});
    }

    public static synchronized void clearAccounts() {
        ACCOUNTS.clear();
    }

    /** The signed-in account of the platform ({openId, unionId, nickname}), or null. */
    public static synchronized String[] getAccount(String platformName) {
        return ACCOUNTS.get(platformName);
    }
}
