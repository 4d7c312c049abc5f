// Stand-in for the OPPO (HeyTap) push SDK's HeytapPushManager (not served by any registry): this host has no OPPO
// push service.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static boolean isSupportPush(Context context) {
        return false;
    }
}
