package lib.base.core.util;

import com.wangjing.utilslibrary.Logger;

/**
 * Log of the user's actions (kept in the debug log).
 */
public class ActionLogger {
    private static ActionLogger mInstance;

    public static synchronized ActionLogger getInstance() {
        if (mInstance == null) {
            mInstance = new ActionLogger();
        }
        return mInstance;
    }

    public void log(String action) {
        Logger.d("ActionLogger", action);
    }
}
