/*
 * Adds channel joining to ILiveManager, either with a builder passed in the call or without one,
 * plus setters for a builder and a handler.
 */
package com.jaldavia.service.api.live;

import android.os.Handler;

public interface ILiveService extends ILiveManager {
    void setChannelBuilder(final IChannelBuilder builder);

    void joinChannel(OnJoinCallback callback);

    void joinChannel(IChannelBuilder builder, OnJoinCallback callback);

    void setHandler(Handler mWorkHandler);

    /**
     * Reports the join outcome; a failure carries an int code.
     */
    interface OnJoinCallback {
        void onJoinSuccess();

        void onJoinFail(int code);
    }
}
