package com.pelmevex.app27848.callback;

import com.squareup.okhttp.Request;

/** Callback of the legacy OkHttp 2 requests: onBefore, then onSuccess with the parsed reply or onError, then onAfter. */
public abstract class JsonCallback<T> {

    public void onBefore(Request request) {
    }

    public void onSuccess(T response) {
    }

    public void onError(Request request, Exception e, int code) {
    }

    public void onAfter() {
    }
}
