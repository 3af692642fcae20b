// Stand-in for NetEase NIM SDK Observer (NIM basesdk is native and too old here).
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
