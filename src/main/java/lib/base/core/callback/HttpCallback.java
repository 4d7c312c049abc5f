package lib.base.core.callback;

import com.pelmevex.app27848.base.retrofit.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Retrofit callback for BaseEntity replies: onSuc for ret 0, onOtherRet for other rets, onFail when no reply
 * could be read (code: the HTTP status, or -1), then onAfter.
 */
public abstract class HttpCallback<T> implements Callback<T> {

    public abstract void onSuc(T response);

    public void onOtherRet(T response, int ret) {
    }

    public void onFail(Call<T> call, Throwable t, int httpCode) {
    }

    public void onAfter() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        try {
            if (!response.isSuccessful() || body == null) {
                onFail(call, new HttpException(response), response.code());
            } else {
                int ret = body instanceof BaseEntity ? ((BaseEntity<?>) body).getRet() : 0;
                if (ret == 0) {
                    onSuc(body);
                } else {
                    onOtherRet(body, ret);
                }
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            onFail(call, t, -1);
        } finally {
            onAfter();
        }
    }
}
