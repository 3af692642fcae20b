// Stand-in for NetEase NIM SDK RequestCallback (NIM basesdk is native and too old here).
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
