/*
 * Runs a string-returning Callable on a shared cached thread pool and hands its result to
 * ResultCallback on the main thread. Success and failure are both posted to a main-looper Handler,
 * so either callback may touch views and execute can be called from any thread.
 */
package shared.platform.base.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs a task off the main thread and gives its result, or its failure, back on the main thread. */
public class TaskHelper {

    /**
     * A cached pool creates threads as needed and reuses idle ones, so concurrent tasks do not
     * queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface ResultCallback {
        void onSuccess(String path);

        void onError(String errorMessage);
    }

    public static void execute(final Callable<String> task, final ResultCallback callback) {
        // The Handler uses the main looper rather than the caller's, which is why execute works
        // from a worker thread too.
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String result = task.call();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null exception message into the text "null",
                            // so onError never receives null.
                            callback.onError(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        });
    }
}
