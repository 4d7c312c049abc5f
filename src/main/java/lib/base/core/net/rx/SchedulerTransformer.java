package lib.base.core.net.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;
import lib.utils.common.MainThreadExecutor;

/** Work on the io threads, results on the main thread. */
public class SchedulerTransformer {

    public static <T> ObservableTransformer<T, T> create() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(MainThreadExecutor.getInstance()));
    }
}
