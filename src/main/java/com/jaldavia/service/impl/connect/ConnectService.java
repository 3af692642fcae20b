/*
 * Bridges an IM socket to the app's event bus through the ConnectManager singleton. Once logged in
 * it connects the socket, and its room methods wrap a room id into a Json request and send it
 * through that same manager. Pushed notices reach the nested InPush listener, which onStart
 * installs. InPush reads each notice's route and req_data, builds a RoomMessage and republishes it
 * as a typed event through CoreUtils.send. For attachment routes the choice of event rests on the
 * attachment's first and second numbers, and most other routes map one-to-one onto small handler
 * methods.
 */
package com.jaldavia.service.impl.connect;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.jaldavia.core.connect.SocketManager;
import com.jaldavia.core.im.IMCallBack;
import com.jaldavia.core.im.IMModelFactory;
import com.jaldavia.core.im.IMProCallBack;
import com.jaldavia.service.api.connect.ChairEvent;
import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.connect.IConnectSvr;
import com.jaldavia.service.api.connect.PlayerEvent;
import com.jaldavia.service.api.prize.bean.lottery.LotteryPushInfo;
import com.jaldavia.service.api.room.RoomEvent;
import com.google.gson.Gson;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Json;
import com.dalvenix.core.util.JsonParserUtil;
import com.pelridor.xchat_core.Constants;
import com.pelridor.xchat_core.auth.AuthEvent;
import com.pelridor.xchat_core.auth.OldLoginEvent;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.common.CommonEvent;
import com.pelridor.xchat_core.im.custom.bean.BroadcastAttachment;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachParser;
import com.pelridor.xchat_core.im.custom.bean.IMCustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.im.custom.bean.message.BroadcastBean;
import com.pelridor.xchat_core.room.face.IFaceCore;
import com.pelridor.xchat_core.room.talk.RoomTalkEvent;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps no state of its own: every connection query or command is forwarded to
 * ConnectManager.getInstance(), so all callers share one socket.
 */
public class ConnectService extends AbstractBaseCore implements IConnectSvr {
    /**
     * Public and static so the nested InPush class, which has no reference to a ConnectService
     * instance, can log under the same tag.
     */
    public static String TAG = "ConnectService";

    /**
     * Runs only after onStart has registered this object with CoreUtils. A repeated login event is
     * harmless, because connectImSocket returns early while a connection exists or is being made.
     */
    @Subscribe
    public void onLoginSuccess(OldLoginEvent.OnLoginSuccess onLoginSuccess) {
        L.info(TAG, "OnUpdateInfoSuccess");
        connectImSocket();
    }

    @Override
    public boolean isConnected() {
        return ConnectManager.getInstance().isSocketConnected();
    }

    @Override
    public void enterChatHall(String roomId, IMCallBack callback) {
        ConnectManager.getInstance().enterChatHall(roomId, callback);
    }

    /**
     * Builds the payload {"room_id": roomId}, has IMModelFactory wrap it under the request name
     * "enterMakeFriendsSquareRoom", and sends it. The callback receives whatever sendRequest
     * reports for it.
     */
    @Override
    public void enterSquareRoom(long roomId, IMCallBack callback) {
        Json json = new Json();
        json.putLong("room_id", roomId);
        Json data = IMModelFactory.getInstance().buildRequest("enterMakeFriendsSquareRoom", json);
        ConnectManager.getInstance().sendRequest(data, callback);
    }

    /**
     * Mirrors enterSquareRoom with the same room_id payload, wrapped under the request name
     * "exitMakeFriendsSquareRoom" instead.
     */
    @Override
    public void exitSquareRoom(long roomId, IMCallBack callback) {
        Json json = new Json();
        json.putLong("room_id", roomId);
        Json data = IMModelFactory.getInstance().buildRequest("exitMakeFriendsSquareRoom", json);
        ConnectManager.getInstance().sendRequest(data, callback);
    }

    @Override
    public void sendSquareMessage(String roomId, RoomMessage roomMessage, IMProCallBack callback) {
        ConnectManager.getInstance().sendSquareMessage(roomId, roomMessage, callback);
    }

    /**
     * Not part of IConnectSvr, unlike its neighbours, so callers reach it only through a
     * ConnectService reference.
     */
    public void exitPublicRoom(long roomId, IMProCallBack callback) {
        ConnectManager.getInstance().exitPublicRoom(roomId, callback);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "ConnectService onStart");
        // The listener must be in place before the socket connects, or notices and login results
        // arriving after connection have nowhere to go. InPush holds no fields, so a fresh
        // instance behaves the same as any other.
        ConnectManager.getInstance().setNoticeListener(new InPush());
        // Registration is what lets onLoginSuccess receive events; without it the socket is never
        // connected automatically after login.
        CoreUtils.register(this);
    }

    // Connects the IM socket unless it is already connected or connecting
    public void connectImSocket() {
        L.info(TAG, "connectImSocket ");
        // Checking isConnecting as well keeps a second connect attempt from starting while an
        // earlier handshake is still in progress.
        if (ConnectManager.getInstance().isSocketConnected() || ConnectManager.getInstance().isConnecting()) {
            L.info(TAG, "ConnectManager isConnected");
            return;
        }
        ConnectManager.getInstance().connectSocket();
    }

    /**
     * 析构资源
     */
    @Override
    public void destroySocket() {
        L.info(TAG, "destroySocket");
        ConnectManager.getInstance().closeSocket();
    }

    /**
     * Receives every socket callback and turns it into bus events. It is stateless, so each call
     * depends only on its arguments.
     */
    public static class InPush implements SocketManager.IMNoticeMsgListener {
        @Override
        public void onDisConnectIMLoginSuc() {
            L.info(ConnectService.TAG, "onDisConnectIMLoginSuc");
            // This callback is the place in this file that publishes OnConnectSuccess.
            CoreUtils.send(new ConnectEvent.OnConnectSuccess());
        }

        @Override
        public void onDisConnection(boolean isCloseSelf) {
            L.infoFormat(ConnectService.TAG, "onDisConnection isCloseSelf: %b", isCloseSelf);
        }

        /**
         * Codes 100100 and 100101 are rebuilt into a Json with the "errno" and "errmsg" keys, the
         * same shape a kickoff notice carries, so handleKickoff can read "errmsg" from it.
         * OnConnectError is still sent afterwards for every code, including those two.
         */
        @Override
        public void onLoginError(int errCode, String reason) {
            L.infoFormat(ConnectService.TAG, "onLoginError err_code: %d, reason: %s", errCode, reason);
            if (errCode == 100100 || errCode == 100101) {
                Json json = new Json();
                json.putInt("errno", errCode);
                json.putString("errmsg", reason);
                handleKickoff(json);
            }
            CoreUtils.send(new ConnectEvent.OnConnectError(errCode, reason));
        }

        /**
         * Publishes at most one event per notice, except for broadcasts in case 45, which can
         * publish two. A notice with no route or no req_data is dropped without any event.
         */
        @Override
        public void onNotice(com.dalvenix.core.util.Json json) {
            if (json == null) {
                return;
            }
            String route = json.getString("route");
            L.info(ConnectService.TAG, "onNotice route = " + route);
            com.dalvenix.core.util.Json reqData = json.getJson("req_data");
            if (TextUtils.isEmpty(route) || reqData == null) {
                return;
            }
            RoomMessage roomMessage = new RoomMessage();
            Gson gson = new Gson();
            IMChatRoomMember member = null;
            // A member that fails to parse is only logged, and the notice goes on without one.
            // Most routes do not need a member, and handleTextReport parses its own.
            try {
                String memberJson = reqData.getString("member");
                if (!TextUtils.isEmpty(memberJson)) {
                    member = gson.fromJson(memberJson, IMChatRoomMember.class);
                }
            } catch (Exception e) {
                L.error(ConnectService.TAG, "onNotice: ", e);
            }
            if (member != null) {
                roomMessage.setImChatRoomMember(member);
            }
            roomMessage.setRoute(route);
            // For these four routes the attachment alone decides the event. Every branch of the
            // switch returns, so the route chain below is never reached for them.
            if ("sendMessageReport".equalsIgnoreCase(route) || "sendPublicMsgNotice".equalsIgnoreCase(route) || "sendConfessionWallMsgNotice".equalsIgnoreCase(route) || "sendMakeFriendsSquareMsgNotice".equals(route)) {
                IMCustomAttachment attachment = IMCustomAttachParser.parse(reqData.getString("custom"));
                // Custom content that does not parse into an attachment is dropped without
                // logging.
                if (attachment == null) {
                    return;
                }
                L.infoFormat(ConnectService.TAG, "onNotice: first: %d, second: %d json:%s", attachment.getFirst(), attachment.getSecond(), json);
                roomMessage.setAttachment(attachment);
                // The attachment's first number picks the event, and some cases also filter on
                // second. For example, first 2 with second 21 becomes a chat message with talk
                // type 1007, while first 2 with any other second is dropped.
                switch (attachment.getFirst()) {
                    case 2:
                        if (attachment.getSecond() == 21) {
                            roomMessage.setTalkType(1007);
                            CoreUtils.send(new RoomTalkEvent.OnChatMessageAccept(roomMessage));
                            return;
                        }
                        return;
                    case 3:
                        CoreUtils.send(new ConnectEvent.OnGiftMultiMsg(roomMessage));
                        return;
                    case 8:
                        handleQueueMessage(roomMessage);
                        return;
                    case 9:
                        // IFaceCore accepts a list of messages, so the single message is wrapped
                        // in a one-element list and tagged with talk type 1005.
                        ArrayList<RoomMessage> arrayList = new ArrayList<>();
                        arrayList.add(roomMessage);
                        roomMessage.setTalkType(1005);
                        CoreManager.getCore(IFaceCore.class).onReceiveRoomMessages(arrayList);
                        return;
                    case 14:
                        CoreUtils.send(new ConnectEvent.OnGiftAllMsg(roomMessage));
                        return;
                    case 19:
                        CoreUtils.send(new ConnectEvent.OnPkMsg(roomMessage));
                        return;
                    case 33:
                        if (attachment.getSecond() == 1) {
                            CoreUtils.send(new RoomEvent.OnCharmChange(roomMessage));
                            return;
                        }
                        return;
                    case 36:
                        CoreUtils.send(new ConnectEvent.OnGiftBoxMsg(roomMessage));
                        return;
                    case 37:
                        CoreUtils.send(new ConnectEvent.OnGiftAllBoxMsg(roomMessage));
                        return;
                    case 38:
                        CoreUtils.send(new ConnectEvent.OnGiftMagic(roomMessage));
                        return;
                    case 39:
                        CoreUtils.send(new ConnectEvent.OnWishMsg(roomMessage));
                        return;
                    case 40:
                        CoreUtils.send(new ConnectEvent.OnCountdown(roomMessage));
                        return;
                    case 42:
                        CoreUtils.send(new ConnectEvent.OnIntimateFriend(roomMessage));
                        return;
                    case 43:
                        CoreUtils.send(new ConnectEvent.OnIntimateBreathe(roomMessage));
                        return;
                    // Seconds 1 and 2 are broadcasts, and setHead is true only for 1. Any other
                    // second is published as a square message. The cast expects the parser to
                    // return a BroadcastAttachment whenever first is 45.
                    case 45:
                        int second = attachment.getSecond();
                        if (second == 1 || second == 2) {
                            BroadcastBean bean = ((BroadcastAttachment) attachment).getBean();
                            bean.setHead(second == 1);
                            roomMessage.setBroadcastBean(bean);
                            CoreUtils.send(new ConnectEvent.OnBroadcastMsg(roomMessage));
                            // The broadcast event is always sent first. A large gift also raises
                            // OnGiftAllMsg. For example, goldNum 50 and giftNumber 4 give 200:
                            // that triggers the second event only if 200 is at least
                            // BELL_SERVER_APP_AMOUNT.
                            if (bean.getGoldNum() * bean.getGiftNumber() < Constants.BELL_SERVER_APP_AMOUNT) {
                                return;
                            }
                            CoreUtils.send(new ConnectEvent.OnGiftAllMsg(roomMessage));
                            return;
                        }
                        CoreUtils.send(new ConnectEvent.OnSquareMsg(roomMessage));
                        return;
                    case 46:
                        CoreUtils.send(new ConnectEvent.OnHomeNewUserMsg(roomMessage));
                        return;
                    case 48:
                        CoreUtils.send(new ConnectEvent.OnCallBoxMsg(roomMessage));
                        return;
                    case 50:
                        roomMessage.setTalkType(1011);
                        CoreUtils.send(new RoomTalkEvent.OnChatMessageAccept(roomMessage));
                        return;
                    case 51:
                        CoreUtils.send(new ConnectEvent.OnTravelGiftMsg(roomMessage));
                        return;
                    // First 200 with second 201 publishes the same OnGiftAllMsg event as case 14
                    // and as a large broadcast. Any other second under 200 is dropped.
                    case 200:
                        if (attachment.getSecond() == 201) {
                            CoreUtils.send(new ConnectEvent.OnGiftAllMsg(roomMessage));
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
            // Routes are compared in this order, mostly without regard to case. A route that
            // matches none of them produces no event.
            if ("sendTextReport".equalsIgnoreCase(route)) {
                handleTextReport(roomMessage, reqData);
            } else if ("chatRoomMemberIn".equalsIgnoreCase(route)) {
                handlePlayerIn(roomMessage, reqData);
            } else if ("chatRoomMemberExit".equalsIgnoreCase(route)) {
                handlePlayerExit(reqData);
            } else if ("QueueMemberUpdateNotice".equalsIgnoreCase(route)) {
                handleMicUpdate(reqData);
            } else if ("ChatRoomMemberKicked".equalsIgnoreCase(route)) {
                handleMemberKicked(reqData);
            } else if ("QueueMicUpdateNotice".equalsIgnoreCase(route)) {
                sendMicStateUpdate(reqData);
            } else if ("ChatRoomInfoUpdated".equalsIgnoreCase(route)) {
                sendRoomInfoUpdate(reqData);
            } else if ("ChatRoomMemberBlackAdd".equalsIgnoreCase(route)) {
                sendBlackAdd(reqData);
            } else if ("ChatRoomMemberBlackRemove".equalsIgnoreCase(route)) {
                sendBlackRemove(reqData);
            } else if ("ChatRoomManagerAdd".equalsIgnoreCase(route)) {
                sendAdminAdd(reqData);
            } else if ("ChatRoomManagerRemove".equalsIgnoreCase(route)) {
                sendAdminRemove(reqData);
            } else if ("kickoff".equalsIgnoreCase(route)) {
                handleKickoff(reqData);
            } else if ("reconnectChatRoomMemberIn".equalsIgnoreCase(route)) {
                handleReconnectPlayerIn(reqData);
            } else if ("turntableMessageRouting".equals(route)) {
                try {
                    String custom = reqData.getString("custom");
                    String string = JSON.parseObject(custom).getString("data");
                    List list = JsonParserUtil.parseList(string, LotteryPushInfo.class);
                    if (list.size() > 0) {
                        CoreUtils.send(new ConnectEvent.OnLotteryMsg((LotteryPushInfo) list.get(0)));
                    }
                    L.debug(ConnectService.TAG, "custom = " + custom);
                    L.debug(ConnectService.TAG, "data = " + string);
                } catch (Exception e) {
                }
            }
        }

        /**
         * This and the next four helpers each forward the raw req_data, unchanged, inside the
         * matching ChairEvent for listeners to interpret.
         */
        private void sendAdminAdd(com.dalvenix.core.util.Json json) {
            CoreUtils.send(new ChairEvent.OnAddAdmin(json));
        }

        private void sendAdminRemove(com.dalvenix.core.util.Json json) {
            CoreUtils.send(new ChairEvent.OnRemoveAdmin(json));
        }

        private void sendBlackAdd(com.dalvenix.core.util.Json json) {
            CoreUtils.send(new ChairEvent.OnAddBlack(json));
        }

        private void sendBlackRemove(com.dalvenix.core.util.Json json) {
            CoreUtils.send(new ChairEvent.OnRemoveBlack(json));
        }

        private void sendMicStateUpdate(com.dalvenix.core.util.Json json) {
            CoreUtils.send(new ChairEvent.OnUpdateMicState(json));
        }

        /**
         * Forwards the raw payload to room-info listeners inside ConnectEvent.RoomInfoUpdate.
         */
        private void sendRoomInfoUpdate(com.dalvenix.core.util.Json json) {
            CoreUtils.send(new ConnectEvent.RoomInfoUpdate(json));
        }

        /**
         * Only an empty or missing uid suppresses the event. online_num is read before that check
         * and passed along as returned.
         */
        private void handlePlayerExit(com.dalvenix.core.util.Json json) {
            String uid = json.getString("uid");
            int onlineNum = json.getInt("online_num");
            if (TextUtils.isEmpty(uid)) {
                return;
            }
            CoreUtils.send(new ConnectEvent.OnPlayerExitRoom(uid, onlineNum));
        }

        /**
         * Passes both the built RoomMessage, which may carry the member parsed in onNotice, and
         * the raw payload, so listeners can use either.
         */
        private void handlePlayerIn(RoomMessage roomMessage, com.dalvenix.core.util.Json json) {
            if (json == null) {
                return;
            }
            CoreUtils.send(new PlayerEvent.OnPlayerChange(roomMessage, json));
        }

        /**
         * Reconnect entries carry only the raw payload; no RoomMessage is passed, unlike the
         * first-entry event.
         */
        private void handleReconnectPlayerIn(com.dalvenix.core.util.Json json) {
            if (json == null) {
                return;
            }
            CoreUtils.send(new PlayerEvent.OnReconnectPlayerChange(json));
        }

        private void handleMicUpdate(com.dalvenix.core.util.Json json) {
            if (json == null) {
                return;
            }
            CoreUtils.send(new ChairEvent.OnUpdateMic(json));
        }

        /**
         * Queue attachments with second 153 through 158 inclusive are published as OnCommonMsg.
         * Every other second under first 8 is published as a room queue message.
         */
        private void handleQueueMessage(RoomMessage roomMessage) {
            if (roomMessage.getAttachment().getSecond() == 154 || roomMessage.getAttachment().getSecond() == 153 || roomMessage.getAttachment().getSecond() == 155 || roomMessage.getAttachment().getSecond() == 156 || roomMessage.getAttachment().getSecond() == 157 || roomMessage.getAttachment().getSecond() == 158) {
                CoreUtils.send(new ConnectEvent.OnCommonMsg(roomMessage));
            } else {
                CoreUtils.send(new ConnectEvent.OnRoomQueueMsg(roomMessage));
            }
        }

        /**
         * Unlike onNotice, a member is required here. Any exception while reading or parsing
         * "member" drops the message, and on success the member set earlier is replaced.
         */
        private void handleTextReport(RoomMessage roomMessage, com.dalvenix.core.util.Json json) {
            IMChatRoomMember member;
            Gson gson = new Gson();
            try {
                member = gson.fromJson(json.getJson("member").toString(), IMChatRoomMember.class);
            } catch (Exception e) {
                e.printStackTrace();
                member = null;
            }
            if (member == null) {
                return;
            }
            roomMessage.setImChatRoomMember(member);
            roomMessage.setContent(json.getString("content"));
            // Talk type 2 marks plain text, distinct from the 1005, 1007 and 1011 types set in the
            // attachment cases above.
            roomMessage.setTalkType(2);
            CoreUtils.send(new RoomTalkEvent.OnChatMessageAccept(roomMessage));
        }

        /**
         * The exit event carries "errmsg" and is published before the shared socket is closed, so
         * listeners can react first. Both the kickoff route and onLoginError codes 100100 and
         * 100101 end here.
         */
        private void handleKickoff(com.dalvenix.core.util.Json json) {
            CoreUtils.send(new AuthEvent.OnErrorExitRoom(json.getString("errmsg")));
            ConnectManager.getInstance().closeSocket();
        }

        /**
         * Unlike a kickoff, this only publishes the kicked uid and reason_msg; the socket stays
         * open for further notices.
         */
        private void handleMemberKicked(com.dalvenix.core.util.Json json) {
            CoreUtils.send(new CommonEvent.OnMemberKicked(json.getLong("uid"), json.getString("reason_msg")));
        }

    }
}
