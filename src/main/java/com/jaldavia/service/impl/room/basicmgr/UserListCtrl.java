/*
 * Keeps the room's member list in the room session and reports online counts. A full fetch,
 * started from dispatchIMMessage, replaces the whole list with the server's answer. Player-change
 * events append single members, update the chair view when the member is the room owner, and after
 * a delay hand the arrival message to the talk controller through the room service. Reconnect
 * events only update the online count, and clearUserCharm posts a charm-clear request whose result
 * is only logged.
 */
package com.jaldavia.service.impl.room.basicmgr;

import com.jaldavia.service.api.connect.PlayerEvent;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.info.RoomIMInfo;
import com.jaldavia.service.api.room.manager.IUserListCtrl;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Json;
import com.dalvenix.core.util.JsonParserUtil;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.util.JavaUtil;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class UserListCtrl extends BaseCtrl implements IUserListCtrl {

    @Override
    public void clearUserCharm(long clearUid) {
        // The request sends the room id, the caller's uid and ticket, and the target uid, on top
        // of the default parameters.
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("roomId", String.valueOf(roomSession.getRoomInfo().getRoomId()));
        params.put("uid", getCurrentUidString());
        params.put("ticket", getTicket());
        params.put("clearUid", clearUid + "");
        RetrofitManager.getInstance().postRequest(UriProvider.clearSingleCharm(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                L.error("UserListCtrl", "onError:", e);
            }

            @Override
            public void onResponse(ServiceResult response) {
                // A null response is ignored; a non-null one is only logged, so callers learn
                // nothing of the outcome here.
                if (response == null) {
                    return;
                }
                L.infoFormat("UserListCtrl", "clearUserRoomCharm, code: %d, msg: %s", response.getCode(), response.getErrorMessage());
            }
        });
    }

    @Override
    public void dispatchIMMessage(RoomIMInfo roomIMInfo) {
        super.dispatchIMMessage(roomIMInfo);
        // Each IM dispatch restarts the member fetch from offset 0.
        requestPlayerList(0, 100);
    }


    @Subscribe
    public void onPlayerChange(PlayerEvent.OnPlayerChange onPlayerChange) {
        L.info("UserListCtrl", "onPlayerChange");
        RoomMessage roomMessage = onPlayerChange.getMessage();
        // Talk type 8 marks this message as a member arrival for the chat feed.
        roomMessage.setTalkType(8);
        try {
            Json data = onPlayerChange.getData();
            // 获取该消息来源
            String source = data.optString("source");
            roomMessage.setSource(source);

            String member = data.getString("member");
            IMChatRoomMember imChatRoomMember = JsonParserUtil.parseObject(member, IMChatRoomMember.class);
            int online_num = data.getInt("online_num");
            // A missing timestamp defaults to 0, while member and online_num are read without
            // defaults.
            long timestamp = data.getLong("timestamp", 0);
            // The count event goes out before the member is checked, so it fires even when the
            // member JSON fails to parse.
            CoreUtils.send(new RoomEvent.OnRoomOnlineNumberChange(online_num));


            if (imChatRoomMember != null) {
                imChatRoomMember.setOnline_num(online_num);
                imChatRoomMember.setTimestamp(timestamp);
                roomMessage.setImChatRoomMember(imChatRoomMember);
                // The member is appended to the session list, which the next full fetch replaces.
                roomSession.getUserListInfo().getUserList().add(imChatRoomMember);
                if (isRoomOwner(JavaUtil.str2long(imChatRoomMember.getAccount()))) {
                    //如果是房主类型
                    roomSession.getChairsInfo().setChairPlayer(imChatRoomMember, -1);
                    CoreUtils.send(new RoomEvent.OnUpdateChairView());
                }

                // The arrival is announced unless the member is the current user on a rejoin. For
                // example, another user's arrival is always queued, and the current user's own
                // arrival is queued only on a first join.
                if (!Objects.equals(imChatRoomMember.getAccount(), getCurrentUidString()) || !roomSession.getEnterInfo().isRejoin()) {
                    roomSession.getUserListInfo().getMemberComeMsgQueue().offer(imChatRoomMember);
                    // After 800 the arrival event is posted and the same message is passed to
                    // TalkCtrl.receiveMessage, which adds it to the chat feed.
                    getWorkerHandler().postDelay(new Runnable() {
                        @Override
                        public void run() {
                            CoreUtils.send(new RoomEvent.OnRoomPlayerComeIn(imChatRoomMember.getAccount()));

                            CoreManager.getCore(IRoomService.class).getRoomBasicMgr().getTalkCtrl().receiveMessage(roomMessage);
                        }
                    }, 800);
                }
            }
        } catch (Exception e) {
            // Any failure while reading the data is logged as a warning; steps already done, such
            // as the count event, stay in effect.
            L.warn("UserListCtrl", "onPlayerChange：", e);
        }
    }

    @Subscribe
    public void onReconnectPlayerChange(PlayerEvent.OnReconnectPlayerChange onReconnectPlayerChange) {
        L.info("UserListCtrl", "onReconnectPlayerChange");
        try {
            Json data = onReconnectPlayerChange.getData();
            int online_num = data.getInt("online_num");
            // Only the online count is refreshed on reconnect; the member list is left as is.
            CoreUtils.send(new RoomEvent.OnRoomOnlineNumberChange(online_num));
        } catch (Exception e) {
            L.warn("UserListCtrl", "onReconnectPlayerChange：", e);
        }
    }

    @Override
    public void requestPlayerList(final int start, final int pageCount) {
        L.infoFormat("UserListCtrl", "requestPlayerList start: %d, pageCount: %d", start, pageCount);
        // The request is built and sent on the worker handler, not on the caller's thread.
        getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> paramsTab = CommonParamUtil.getDefaultParams();
                paramsTab.put("room_id", String.valueOf(roomSession.getRoomInfo().getRoomId()));
                paramsTab.put("uid", getCurrentUidString());
                paramsTab.put("ticket", getTicket());
                // Each request asks for up to 500 members, starting at the given offset.
                paramsTab.put("limit", "500");
                paramsTab.put("start", String.valueOf(start));
                RetrofitManager.getInstance().postRequest(UriProvider.fetchRoomMembers(),
                        paramsTab, new RetrofitManager.MyCallBack<Json>() {
                            @Override
                            public void onError(Exception e) {
                                L.error("UserListCtrl", "onError:", e);
                                CoreUtils.send(new RoomEvent.OnGetUserListFailed("fetch room members fail"));
                            }

                            @Override
                            public void onResponse(Json response) {
                                try {
                                    String data = response.getString("data");
                                    List<IMChatRoomMember> imChatRoomMembers = JsonParserUtil.parseList(data, IMChatRoomMember.class);
                                    // A parsed list replaces the session list wholesale before the
                                    // success event, so members appended by player-change events
                                    // are dropped.
                                    if (imChatRoomMembers != null) {
                                        roomSession.getUserListInfo().getUserList().clear();
                                        roomSession.getUserListInfo().getUserList().addAll(imChatRoomMembers);
                                        CoreUtils.send(new RoomEvent.OnGetUserListSuccess(imChatRoomMembers));
                                    } else {
                                        // A null parse result is reported as a failure with a
                                        // Chinese "no data" text.
                                        CoreUtils.send(new RoomEvent.OnGetUserListFailed("没有数据"));
                                    }

                                } catch (Exception e) {
                                    // An exception, such as a missing data field, is reported as a
                                    // failure with the exception's message, and the raw response
                                    // is logged.
                                    CoreUtils.send(new RoomEvent.OnGetUserListFailed(e.getMessage()));
                                    L.infoFormat("UserListCtrl", "response: %s", response.toString());
                                }
                            }
                        });
            }
        });
    }


}
