/*
 * Stand-in for the carrier one-click phone log-in SDK (Umeng verify): no SIM number is available unless a test's
 * own call sets one with setPhone.
 */
package com.umeng.umverify;

import android.content.Context;

public class UMVerifyHelper {
    private static final UMVerifyHelper INSTANCE = new UMVerifyHelper();
    private static String phone;

    public static UMVerifyHelper getInstance(Context context) {
        return INSTANCE;
    }

    public static synchronized void setPhone(String number) {
        phone = number;
    }

    public synchronized boolean checkEnvAvailable() {
        return phone != null;
    }

    /** The number of the SIM, or null. */
    public synchronized String getPhone() {
        return phone;
    }
}
