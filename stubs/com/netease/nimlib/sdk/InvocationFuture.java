// Stand-in for NetEase NIM SDK InvocationFuture (NIM basesdk is native and too old here).
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
