package lib.base.core.net.rx;

import com.pelmevex.app27848.base.retrofit.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of a ResultTransformer stream: onSuccess with the data of a ret-0 reply, onOtherRet for another ret,
 * onFail on a failure (code: the HTTP status, or -1), then onAfter.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    public void onFail(Throwable error, int code) {
    }

    public void onOtherRet(BaseEntity baseEntity, int code) {
    }

    public void onAfter() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof ResultTransformer.RetException) {
                BaseEntity<?> entity = ((ResultTransformer.RetException) e).entity;
                onOtherRet(entity, entity.getRet());
            } else {
                onFail(e, e instanceof HttpException ? ((HttpException) e).code() : -1);
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
