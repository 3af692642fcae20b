// Stand-in for NetEase NIM SDK internals: a future answered once its outcome is known (at once, or when the
// stand-in server answers); the callback is answered on setCallback if the outcome came first.
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class LocalFuture<T> implements AbortableFuture<T> {
    private T result;
    private int code;
    private boolean done;
    private RequestCallback<T> callback;

    private LocalFuture() {
    }

    public static <T> LocalFuture<T> success(T result) {
        LocalFuture<T> future = new LocalFuture<>();
        future.complete(result, 200);
        return future;
    }

    public static <T> LocalFuture<T> failure(int code) {
        LocalFuture<T> future = new LocalFuture<>();
        future.complete(null, code);
        return future;
    }

    /** A future whose outcome comes later, through {@link #complete}. */
    public static <T> LocalFuture<T> pending() {
        return new LocalFuture<>();
    }

    void complete(T result, int code) {
        this.result = result;
        this.code = code;
        this.done = true;
        answer();
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        answer();
    }

    private void answer() {
        if (!done || callback == null) {
            return;
        }
        RequestCallback<T> answered = callback;
        callback = null;
        if (code == 200) {
            answered.onSuccess(result);
        } else {
            answered.onFailed(code);
        }
    }

    @Override
    public boolean abort() {
        return false;
    }
}
