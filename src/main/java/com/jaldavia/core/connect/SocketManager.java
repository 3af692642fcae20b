/*
 * Holds one WebSocket client and matches replies to requests. connect builds a client whose
 * callbacks update the connecting flag and report open or failure straight to the
 * IConnectListener, without the main thread. send stamps the callback's sequence as "id", stores
 * the callback in a concurrent map and writes the text; handleMessage removes the matching
 * callback and, on the main thread, calls it or hands the message to the notice listener. On close
 * every pending callback fails with the close code, and the listener learns whether close() caused
 * it.
 */
package com.jaldavia.core.connect;

import android.os.Handler;
import android.os.Looper;

import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Json;
import com.jaldavia.core.im.IConnectListener;
import com.jaldavia.core.im.IMCallBack;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 与服务端的 IM 长连（WebSocket）。
 * 请求带 "id"（IMCallBack 的序号），服务端回包带同一 id 与 res_data{errno, errmsg, data}；
 * 没有对应 id 的消息是服务端推送（route + req_data），交给 {@link IMNoticeMsgListener#onNotice(Json)}。
 */
public class SocketManager {

    private static final String TAG = "SocketManager";

    /**
     * 服务端推送与连接状态
     */
    public interface IMNoticeMsgListener {
        /**
         * 长连（重）连上且登录成功
         */
        void onDisConnectIMLoginSuc();

        /**
         * 长连断开
         *
         * @param isCloseSelf 是否本端主动关闭
         */
        void onDisConnection(boolean isCloseSelf);

        void onLoginError(int errCode, String reason);

        void onNotice(Json json);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by sequence and concurrent because send runs on caller threads while replies and
     * closes arrive on the socket's own thread.
     */
    private final Map<Integer, IMCallBack> callbacks = new ConcurrentHashMap<>();
    private WebSocketClient client;
    private IMNoticeMsgListener noticeListener;
    /**
     * Volatile so writes from the socket thread are seen by callers of isConnecting and connect.
     */
    private volatile boolean connecting;
    /**
     * Set by close() and read in onClose, so the listener can tell a local close from a remote
     * one.
     */
    private volatile boolean closeSelf;

    public void setNoticeListener(IMNoticeMsgListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    public IMNoticeMsgListener getNoticeListener() {
        return noticeListener;
    }

    public boolean isConnected() {
        return client != null && client.isOpen();
    }

    public boolean isConnecting() {
        return connecting;
    }

    public synchronized void connect(String url, final IConnectListener connectListener) {
        // A call while open or still connecting is ignored, so the current client is not replaced.
        if (isConnected() || connecting) {
            return;
        }
        L.info(TAG, "connect " + url);
        connecting = true;
        // Reset so a later remote close is not reported as self-initiated.
        closeSelf = false;
        try {
            client = new WebSocketClient(new URI(url)) {
                @Override
                public void onOpen(ServerHandshake handshake) {
                    connecting = false;
                    L.info(TAG, "onOpen");
                    if (connectListener != null) {
                        connectListener.onOpen(handshake);
                    }
                }

                @Override
                public void onMessage(String message) {
                    handleMessage(message);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    connecting = false;
                    L.info(TAG, "onClose code: " + code + ", reason: " + reason + ", remote: " + remote);
                    // Fails every waiting request with the WebSocket close code, so no callback
                    // waits forever after the connection ends.
                    failPending(code, "socket closed");
                    // Captured now because closeSelf may change before the posted runnable runs.
                    final boolean self = closeSelf;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (noticeListener != null) {
                                noticeListener.onDisConnection(self);
                            }
                        }
                    });
                }

                @Override
                public void onError(Exception ex) {
                    // Errors only reset the flag and notify the connect listener; pending
                    // callbacks are failed only in onClose.
                    connecting = false;
                    L.errorWithThrowable(TAG, "onError: ", ex);
                    if (connectListener != null) {
                        connectListener.onFailure(ex);
                    }
                }
            };
            // Ping-based check in seconds: a connection silent for about 30 seconds is treated as
            // lost and closed.
            client.setConnectionLostTimeout(30);
            // Starts connecting in the background and returns at once; the outcome arrives through
            // onOpen or onError.
            client.connect();
        } catch (Exception e) {
            connecting = false;
            L.errorWithThrowable(TAG, "connect: ", e);
            if (connectListener != null) {
                connectListener.onFailure(e);
            }
        }
    }

    public synchronized void close() {
        // Set before closing so the onClose that follows reports isCloseSelf as true.
        closeSelf = true;
        connecting = false;
        if (client != null) {
            client.close();
            // Dropping the reference makes isConnected false at once and lets the next connect
            // build a fresh client.
            client = null;
        }
    }

    /**
     * 发送请求，回包按序号交给 callBack
     */
    public void send(Json data, final IMCallBack callBack) {
        if (callBack != null) {
            // The callback's sequence becomes the request id that handleMessage later uses to find
            // the callback again.
            data.putInt("id", callBack.getSequence());
        }
        // When not connected the callback gets -1 on the main thread, so callers see errors on the
        // same thread as real replies.
        if (!isConnected()) {
            L.warn(TAG, "send while socket not connected: " + data);
            if (callBack != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(-1, "socket not connected");
                    }
                });
            }
            return;
        }
        if (callBack != null) {
            // Registered before sending, so a fast reply cannot arrive before its callback is in
            // the map.
            callbacks.put(callBack.getSequence(), callBack);
        }
        client.send(data.toString());
    }

    private void handleMessage(final String message) {
        // Text that is not JSON parses to an empty object, which has no id and so goes to the
        // notice listener.
        final Json json = Json.parse(message);
        if (json == null) {
            return;
        }
        // Removed rather than read, so each callback gets at most one reply; an id with no waiting
        // callback, already answered or failed, is treated as a notice.
        final IMCallBack callBack = json.has("id") ? callbacks.remove(json.getInt("id")) : null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) {
                    if (noticeListener != null) {
                        noticeListener.onNotice(json);
                    }
                    return;
                }
                Json resData = json.getJson("res_data");
                // A reply without res_data counts as success;
                // {"id":3,"res_data":{"errno":7,"errmsg":"x"}} calls onError(7, "x").
                int errno = resData == null ? 0 : resData.getInt("errno");
                if (errno == 0) {
                    // The callback gets the raw message text, not the parsed object.
                    callBack.onResponse(message);
                } else {
                    callBack.onError(errno, resData.getString("errmsg"));
                }
            }
        });
    }

    private void failPending(final int code, final String msg) {
        // Snapshot and clear happen on the socket thread, so later replies find no callback; the
        // callbacks themselves run on the main thread.
        final List<IMCallBack> pending = new ArrayList<>(callbacks.values());
        callbacks.clear();
        if (pending.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IMCallBack callBack : pending) {
                    callBack.onError(code, msg);
                }
            }
        });
    }
}
