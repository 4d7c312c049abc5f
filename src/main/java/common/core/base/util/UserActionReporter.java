package common.core.base.util;

import android.content.Context;

import com.wangjing.utilslibrary.Logger;

/** Notes a user action (2: followed someone) in the log; the app sends it nowhere else. */
public class UserActionReporter {

    public static void report(Context context, int action) {
        Logger.d("UserActionReporter", "action " + action);
    }
}
