package common.app.core.upload;

import android.os.Handler;
import android.os.Looper;

import com.pelmevex.app27848.MyApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import common.app.core.event.publish.TaskAddedEvent;
import common.app.core.event.publish.TaskRemovedEvent;

/**
 * The publish tasks of this run of the app; they run one at a time on a background thread.
 */
public class PublishTaskManager {
    private static PublishTaskManager mInstance;

    public final List<PublishTask> tasks = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized PublishTaskManager getInstance() {
        if (mInstance == null) {
            mInstance = new PublishTaskManager();
        }
        return mInstance;
    }

    public void addTask(PublishTask task, Runnable work) {
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
        post(new TaskAddedEvent(task));
        executor.execute(work);
    }

    public void removeTask(PublishTask task) {
        tasks.remove(task);
        post(new TaskRemovedEvent(task));
    }

    /** Bus events of the uploads reach their screens on the main thread. */
    public static void post(Object event) {
        MAIN.post(() -> MyApplication.getBus().post(event));
    }
}
