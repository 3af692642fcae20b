// Stand-in for NetEase NIM SDK OnPlayListener (NIM basesdk is native and too old here).
package com.netease.nimlib.sdk.media.player;

public interface OnPlayListener {
    void onPrepared();

    void onCompletion();

    void onInterrupt();

    void onError(String error);

    void onPlaying(long curPosition);
}
