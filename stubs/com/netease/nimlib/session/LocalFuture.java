// Stand-in for NetEase NIM SDK internals: a future whose outcome is known when it is created; the callback is answered on setCallback.
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class LocalFuture<T> implements AbortableFuture<T> {
    private final T result;
    private final int failCode;

    private LocalFuture(T result, int failCode) {
        this.result = result;
        this.failCode = failCode;
    }

    public static <T> LocalFuture<T> success(T result) {
        return new LocalFuture<>(result, 200);
    }

    public static <T> LocalFuture<T> failure(int code) {
        return new LocalFuture<>(null, code);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (failCode == 200) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(failCode);
        }
    }

    @Override
    public boolean abort() {
        return false;
    }
}
