/*
 * Stand-in for the Pangolin novel SDK's manager. Its reader isn't here: the reading history it keeps holds only the
 * novels a test's own call says were read (read), latest first, one record per novel. It answers on its own thread,
 * as the SDK does. One instance per application.
 */
package lib.base.core.pangolin.novel;

import com.pelmevex.app27848.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class NovelManager {

    private static NovelManager instance;

    private final Object application;
    private final List<NovelRecord> records = new ArrayList<>();

    private NovelManager(Object application) {
        this.application = application;
    }

    public static synchronized NovelManager getInstance() {
        if (instance == null || instance.application != MyApplication.getInstance()) {
            instance = new NovelManager(MyApplication.getInstance());
        }
        return instance;
    }

    /** A test's own call: the user read this novel in the SDK's reader. */
    public synchronized void read(NovelRecord record) {
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).getBookId().equals(record.getBookId())) {
                records.remove(i);
            }
        }
        records.add(0, record);
    }

    public void loadReadRecords(ResultCallback<List<NovelRecord>> callback) {
        List<NovelRecord> copy;
        synchronized (this) {
            copy = new ArrayList<>(records);
        }
        new Thread(() -> callback.onResult(copy)).start();
    }
}
