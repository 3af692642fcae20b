/*
 * Keeps one process-wide socket connection for room messaging. connectSocket opens it, the open
 * callback logs in with the current ticket and uid, and the request methods wrap room ids and
 * messages into route-named requests sent through the same SocketManager. Connection notices go
 * through a wrapper installed in the constructor to whichever listener was last set, and an
 * unexpected disconnect schedules a reconnect check five seconds later on the main looper.
 * closeSocket cancels pending reconnects and posted logins before closing. This class does not
 * check connection state before sending requests.
 */
package com.jaldavia.service.impl.connect;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Json;
import com.jaldavia.core.connect.SocketManager;
import com.jaldavia.core.im.IConnectListener;
import com.jaldavia.core.im.IMCallBack;
import com.jaldavia.core.im.IMModelFactory;
import com.jaldavia.core.im.IMProCallBack;
import com.jaldavia.core.im.IMReportBean;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.java_websocket.handshake.ServerHandshake;

/**
 * 房间 IM 长连的业务入口：连接后用当前账号登录，并把房间内的各种请求按 route 发给服务端。
 */
public class ConnectManager {

    private static final String TAG = "ConnectManager";
    /**
     * Delay before the reconnect check runs after an unexpected disconnect; postDelayed reads it
     * as milliseconds, so 5000 is five seconds.
     */
    private static final long RECONNECT_DELAY = 5000;

    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile ConnectManager instance;

    /**
     * The one SocketManager every method here sends through; it is created with the instance and
     * lives as long as the singleton.
     */
    private final SocketManager socketManager = new SocketManager();
    /**
     * Bound to the main looper, so reconnect checks and login calls run on the main thread, one
     * after another.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Outer listener that the constructor's wrapper forwards to; when null, notices are dropped,
     * but reconnect scheduling still runs.
     */
    private SocketManager.IMNoticeMsgListener noticeListener;

    /**
     * Double-checked locking: the unsynchronized null test keeps later calls lock-free, and the
     * second test inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static ConnectManager getInstance() {
        if (instance == null) {
            synchronized (ConnectManager.class) {
                if (instance == null) {
                    instance = new ConnectManager();
                }
            }
        }
        return instance;
    }

    private ConnectManager() {
        // Installs a fixed wrapper once, so setNoticeListener can swap the outer listener at any
        // time without registering again on the socket manager.
        socketManager.setNoticeListener(new SocketManager.IMNoticeMsgListener() {
            @Override
            public void onDisConnectIMLoginSuc() {
                if (noticeListener != null) {
                    noticeListener.onDisConnectIMLoginSuc();
                }
            }

            @Override
            public void onDisConnection(boolean isCloseSelf) {
                if (noticeListener != null) {
                    noticeListener.onDisConnection(isCloseSelf);
                }
                // Only a disconnect with isCloseSelf false schedules a retry; a deliberate close
                // does not reconnect.
                if (!isCloseSelf) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again when the delay ends, so a connection made or started
                            // in the meantime is not opened twice; several disconnects within five
                            // seconds each post a check, and later ones skip if a connection is by
                            // then open or opening.
                            if (!isSocketConnected() && !isConnecting()) {
                                connectSocket();
                            }
                        }
                    }, RECONNECT_DELAY);
                }
            }

            @Override
            public void onLoginError(int errCode, String reason) {
                if (noticeListener != null) {
                    noticeListener.onLoginError(errCode, reason);
                }
            }

            @Override
            public void onNotice(Json json) {
                if (noticeListener != null) {
                    noticeListener.onNotice(json);
                }
            }
        });
    }

    /**
     * Replaces the outer listener; passing null stops forwarding.
     */
    public void setNoticeListener(SocketManager.IMNoticeMsgListener listener) {
        this.noticeListener = listener;
    }

    public boolean isSocketConnected() {
        return socketManager.isConnected();
    }

    public boolean isConnecting() {
        return socketManager.isConnecting();
    }

    /**
     * With no IM URL or no ticket it logs and returns without scheduling a retry, so another call
     * is needed once login data exists.
     */
    public void connectSocket() {
        String ticket = CoreManager.getCore(IAuthCore.class).getTicket();
        if (TextUtils.isEmpty(UriProvider.ROOM_IM_URL) || TextUtils.isEmpty(ticket)) {
            L.warn(TAG, "connectSocket: no im url or not logged in");
            return;
        }
        socketManager.connect(UriProvider.ROOM_IM_URL, new IConnectListener() {
            @Override
            public void onFailure(Exception ex) {
                L.warn(TAG, "connectSocket onFailure: " + ex);
            }

            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                // login is posted to the main looper rather than run inside the open callback, so
                // it shares a thread with the reconnect checks.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        login();
                    }
                });
            }
        });
    }

    private void login() {
        IAuthCore authCore = CoreManager.getCore(IAuthCore.class);
        // Reads the ticket again at send time rather than reusing the one checked in
        // connectSocket; the uid is sent as its decimal string, e.g. 12345 becomes "12345".
        Json data = IMModelFactory.getInstance().buildLogin(authCore.getTicket(), String.valueOf(authCore.getCurrentUid()));
        socketManager.send(data, new IMProCallBack() {
            @Override
            public void onReport(IMReportBean imReportBean) {
                L.info(TAG, "im login success");
                // Reports through whatever listener the socket manager returns, not through
                // noticeListener directly.
                socketManager.getNoticeListener().onDisConnectIMLoginSuc();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                L.warn(TAG, "im login error " + errorCode + " " + errorMsg);
                // A login error is only logged and reported; no retry is scheduled here.
                socketManager.getNoticeListener().onLoginError(errorCode, errorMsg);
            }
        });
    }

    public void closeSocket() {
        // Clears every pending runnable first, so a queued reconnect or login cannot reopen the
        // socket after it is closed.
        handler.removeCallbacksAndMessages(null);
        socketManager.close();
    }

    /**
     * Sends prebuilt data as is; the caller builds the route and payload.
     */
    public void sendRequest(Json data, IMCallBack callBack) {
        socketManager.send(data, callBack);
    }

    /**
     * Always sets room_id; custom is added only when the message has an attachment, so a message
     * without one sends room_id alone.
     */
    private Json buildCustomData(String roomId, RoomMessage message) {
        Json reqData = new Json();
        reqData.putString("room_id", roomId);
        if (message.getAttachment() != null) {
            reqData.putString("custom", message.getAttachment().toJson(true));
        }
        return reqData;
    }

    /**
     * 房间自定义消息（礼物、转盘、祈愿等）
     */
    public void sendRoomMessage(String roomId, RoomMessage message, IMCallBack callBack) {
        // Same route and payload as sendMessage.
        sendMessage(roomId, message, callBack);
    }

    public void sendMessage(String roomId, RoomMessage message, IMCallBack callBack) {
        // Uses route sendMessage with the room_id and custom payload from buildCustomData.
        socketManager.send(IMModelFactory.getInstance().buildRequest("sendMessage", buildCustomData(roomId, message)), callBack);
    }

    /**
     * 房间公屏文字
     */
    public void sendChatMessage(String roomId, RoomMessage message, IMCallBack callBack) {
        // Sends only the message content as plain text under route sendText; any attachment is
        // left out.
        Json reqData = new Json();
        reqData.putString("room_id", roomId);
        reqData.putString("content", message.getContent());
        socketManager.send(IMModelFactory.getInstance().buildRequest("sendText", reqData), callBack);
    }

    /**
     * 交友广场消息
     */
    public void sendSquareMessage(String roomId, RoomMessage message, IMProCallBack callBack) {
        // Same payload as sendMessage but on route sendMakeFriendsSquareMsg, and it takes an
        // IMProCallBack.
        socketManager.send(IMModelFactory.getInstance().buildRequest("sendMakeFriendsSquareMsg", buildCustomData(roomId, message)), callBack);
    }

    /**
     * 进入聊天大厅
     */
    public void enterChatHall(String roomId, IMCallBack callBack) {
        Json reqData = new Json();
        reqData.putString("room_id", roomId);
        // Route enterPublicRoom with room_id as a string; leaving uses exitPublicRoom, which takes
        // a long id and a request built by the factory.
        socketManager.send(IMModelFactory.getInstance().buildRequest("enterPublicRoom", reqData), callBack);
    }

    public void exitPublicRoom(long roomId, IMProCallBack callBack) {
        socketManager.send(IMModelFactory.getInstance().buildExitPublicRoom(roomId), callBack);
    }

    public void leaveRoom(long roomId, IMProCallBack callBack) {
        socketManager.send(IMModelFactory.getInstance().buildExitChatRoom(roomId), callBack);
    }

    /**
     * 上麦
     */
    public void sitChair(String roomId, int position, long uid, IMCallBack callBack) {
        // The factory builds the request from room id, seat position and uid; this class adds no
        // checks on position.
        socketManager.send(IMModelFactory.getInstance().buildUpdateQueue(roomId, position, uid), callBack);
    }

    /**
     * 下麦
     */
    public void leaveChair(String roomId, int position, IMCallBack callBack) {
        // Needs only room id and position; unlike sitChair, no uid is sent.
        socketManager.send(IMModelFactory.getInstance().buildPollQueue(roomId, position), callBack);
    }
}
