// Stand-in for the Xiaomi push SDK's MiPushClient (not served by any registry): no registration, so no RegId.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static String getRegId(Context context) {
        return null;
    }
}
