/*
 * Converts a stream of server replies into a stream of their data; a nonzero ret or missing data
 * fails the stream instead.
 */
package lib.base.core.net.rx;

import com.pelmevex.app27848.base.retrofit.BaseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/** Unwraps a BaseEntity reply: its data for ret 0, else a RetException carrying the reply. */
public class ResultTransformer {

    public static class RetException extends RuntimeException {
        public final BaseEntity<?> entity;

        public RetException(BaseEntity<?> entity) {
            super(entity.getText());
            this.entity = entity;
        }
    }

    public static <T> ObservableTransformer<BaseEntity<T>, T> create() {
        return upstream -> upstream.flatMap(entity -> {
            if (entity.getRet() != 0) {
                return Observable.error(new RetException(entity));
            }
            // RxJava 2 rejects null items, so a ret-0 reply without data fails as an ordinary
            // error, which ApiObserver reports through onFail with code -1.
            if (entity.getData() == null) {
                return Observable.error(new NullPointerException("reply without data"));
            }
            return Observable.just(entity.getData());
        });
    }
}
