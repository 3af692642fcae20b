// Stand-in for NetEase NIM SDK AbortableFuture (NIM basesdk is native and too old here).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
