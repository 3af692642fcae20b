/*
 * Receives the result of opening a WebSocket: the failure exception or the server handshake.
 */
package com.jaldavia.core.im;

import org.java_websocket.handshake.ServerHandshake;

/**
 * 长连监听
 */
public interface IConnectListener {
    void onFailure(Exception ex);

    void onOpen(ServerHandshake serverHandshake);
}
