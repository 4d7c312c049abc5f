/*
 * Runs runnables on the main thread through a Handler on the main looper, whatever thread posts
 * them. One instance is made lazily under a lock. Because execute forwards to post, the class fits
 * wherever an Executor is wanted, and remove cancels pending posts of that same Runnable object.
 */
package lib.utils.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    private static MainThreadExecutor mInstance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized MainThreadExecutor getInstance() {
        if (mInstance == null) {
            mInstance = new MainThreadExecutor();
        }
        return mInstance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void remove(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        post(runnable);
    }
}
