/*
 * Runs the settings side of a live room: editing room info, the manager list and the blacklist,
 * theme and tag lists, pushing the room and clearing its charm. Most requests are posted to the
 * worker handler from BaseCtrl, sent through RetrofitManager, and their outcome is reported as
 * RoomEvent or BellsCommonEvent instances through CoreUtils.send. The shared state is roomSession:
 * its RoomInfo supplies the room id and the switch values, and its settings info holds the manager
 * and black lists. Those lists are filled in two ways: full reloads that replace them, and
 * EventBus handlers that add or remove one member at a time from ChairEvent payloads. A successful
 * room update compares the server's RoomInfo with switch values taken before the request, and
 * posts one room message for each switch that changed.
 */
package com.jaldavia.service.impl.room.basicmgr;

import android.text.TextUtils;

import com.jaldavia.core.im.IMCallBack;
import com.jaldavia.core.im.IMReportResult;
import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.connect.ChairEvent;
import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.RoomEvent;
import com.jaldavia.service.api.room.RoomUriProvider;
import com.jaldavia.service.api.room.bean.RoomSettingBean;
import com.jaldavia.service.api.room.bean.RoomTag;
import com.jaldavia.service.api.room.bean.RoomTheme;
import com.jaldavia.service.api.room.info.RoomIMInfo;
import com.jaldavia.service.api.room.info.RoomInfo;
import com.jaldavia.service.api.room.manager.ISettingCtrl;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.login.UserAccount;
import com.jaldavia.service.impl.R;
import com.jaldavia.service.impl.ServiceConstant;
import com.jaldavia.service.impl.connect.ConnectManager;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Json;
import com.dalvenix.core.util.JsonParserUtil;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.im.custom.bean.RoomRuleAttachment;
import com.pelridor.xchat_core.room.talk.RoomTalkEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：房间设置
 */
public class SettingCtrl extends BaseCtrl implements ISettingCtrl {

    /**
     * Builds the header map for the calls that need it: the common header params plus an
     * Authorization value made of the account's token head, a space and the token. For example,
     * head "Bearer" and token "abc" give "Bearer abc". Used by updateRoomInfo, queryRoomThemes and
     * queryRoomTags.
     */
    private Map<String, String> getAuthHeaders() {
        Map<String, String> params = CommonParamUtil.getHeaderParams(ServiceConstant.getContext());
        UserAccount account = CoreManager.getCore(IUserService.class).getProfile().getUserAccount();
        params.put("Authorization", account.getTokenHead() + " " + account.getToken());
        return params;
    }

    /**
     * 发送房间的开关信息消息
     */
    private void sendRoomSwitchMessages(final RoomInfo info, final long uid, int oldGiftEffectSwitch, int oldGiftCarSwitch, int oldContribution, int oldPublicChatSwitch) {
        // A negative old value means the switch was never known, so no message is sent. Otherwise
        // a message goes out only on a real change, and the new value picks the code: 1 sends 156,
        // anything else sends 155.
        if (oldGiftEffectSwitch >= 0 && info.getGiftEffectSwitch() != oldGiftEffectSwitch) {
            if (info.getGiftEffectSwitch() == 1) {
                sendQueueMessage(156, uid);
            } else {
                sendQueueMessage(155, uid);
            }
        }
        // Works like the gift effect check: a change to 1 sends 158, any other new value sends
        // 157.
        if (oldGiftCarSwitch >= 0 && info.getGiftCarSwitch() != oldGiftCarSwitch) {
            if (info.getGiftCarSwitch() == 1) {
                sendQueueMessage(158, uid);
            } else {
                sendQueueMessage(157, uid);
            }
        }
        // Unlike the other checks, this needs the old value to be above zero, so an old value of 0
        // also skips the message. The new value picks among three codes. For example, old 1 and
        // new 3 send 163, old 3 and new 2 send 162, and any other new value sends 161. These
        // messages carry the current uid rather than the uid argument.
        if (oldContribution > 0 && info.getContribution() != oldContribution) {
            if (info.getContribution() == 3) {
                sendQueueMessage(163, getCurrentUid());
            } else if (info.getContribution() == 2) {
                sendQueueMessage(162, getCurrentUid());
            } else {
                sendQueueMessage(161, getCurrentUid());
            }
        }
        L.debug(tag, "chat = "+oldPublicChatSwitch+", chat() = "+info.getPublicChatSwitch());
        // Here the code is chosen from the old value, not the new one: old 0 (so the value
        // changed) sends 154, and any other old value sends 153.
        if (oldPublicChatSwitch >= 0 && info.getPublicChatSwitch() != oldPublicChatSwitch) {
            if (oldPublicChatSwitch == 0) {
                sendQueueMessage(154, getCurrentUid());
            } else {
                sendQueueMessage(153, getCurrentUid());
            }
        }
    }

    /**
     * 发送房间消息
     */
    private void sendQueueMessage(final int type, final long uid) {
        // The message is built and sent on the worker handler, so callers on any thread return at
        // once. The room id is read from the session when the runnable runs, not when it is
        // posted.
        getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {
                RoomMessage message = new RoomMessage();
                // Every switch notice uses talk type 1007 and an attachment built with first
                // argument 8. Only the second argument, the caller's code, differs between
                // notices.
                message.setTalkType(1007);
                RoomQueueMsgAttachment attachment = new RoomQueueMsgAttachment(8, type);
                attachment.setUid(String.valueOf(uid));
                message.setRoom_id(String.valueOf(getRoomSession().getRoomInfo().getRoomId()));
                message.setAttachment(attachment);
                // A failed send is only logged. There is no retry and no event, so the UI does not
                // learn that the notice was lost.
                ConnectManager.getInstance().sendRoomMessage(getRoomSession().getRoomInfo().getRoomId() + "", message, new IMCallBack() {
                    @Override
                    public void onError(int code, String error) {
                        L.warnFormat(tag, "sendMessage onError, errorCode: %d, errorMsg: %s", code, error);
                    }

                    @Override
                    public void onResponse(String response) {
                        L.debugFormat(tag, "sendMessage onSuccess, data: %s", response);
                    }
                });
            }
        });
    }

    /**
     * 请求设置管理员或加入黑名单
     */
    private void requestSetAdminOrBlack(final String account, final int type, final String url) {
        // Shared by addBlack, removeBlack, addManager and removeManager. The url selects the
        // manager or black endpoint, and type is sent as is_add: 1 adds, 0 removes.
        L.warnFormat(tag, "setPlayerAdminOrBlack: type: %d, url: %s", type, url);
        getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = CommonParamUtil.getDefaultParams();
                params.put("is_add", String.valueOf(type));
                params.put("account", String.valueOf(account));
                params.put("room_id", String.valueOf(roomSession.getRoomInfo().getRoomId()));
                // Auth is sent as form params taken from IAuthCore here, not from the
                // Authorization header used by the newer endpoints.
                params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
                params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
                RetrofitManager.getInstance().postRequest(url,
                        params, new RetrofitManager.MyCallBack<Json>() {
                            @Override
                            public void onError(Exception e) {
                                L.error(tag, "setPlayerAdminOrBlack exception: ", e);
                                CoreUtils.send(new RoomEvent.OnSetAdminFailed(e.getMessage()));
                            }

                            @Override
                            public void onResponse(Json response) {
                                // An errno of 0 is the only success. After success both lists are
                                // reloaded, whichever one the call changed, so the session lists
                                // match the server again. Both success and failure are reported as
                                // set-admin events, even for blacklist calls.
                                if (response.getInt("errno") == 0) {
                                    CoreUtils.send(new RoomEvent.OnSetAdminSuccess());
                                    requestRoomBlackList();
                                    requestRoomManagers();
                                } else {
                                    L.errorFormat(tag, "setPlayerAdminOrBlack errorNo: %d, errorMsg: %s", response.getInt("errno"), response.getString("errmsg"));
                                    CoreUtils.send(new RoomEvent.OnSetAdminFailed(response.getString("errmsg")));
                                }
                            }
                        });
            }
        });
    }

    /**
     * 加入黑名单
     *
     * @param account 待加入的用户账号
     */
    @Override
    public void addBlack(String account) {
        requestSetAdminOrBlack(account, 1, UriProvider.markBlackList());
    }

    /**
     * 更新房间信息
     */
    @Override
    public void updateRoomInfo(RoomSettingBean roomSettingBean) {
        // The whole request is built on the worker handler. roomSettingBean is captured by the
        // lambda, so the caller must not reuse or change it after this call.
        getWorkerHandler().post(() -> {
            Map<String, String> params = CommonParamUtil.getDefaultParams();
            params.put("roomId", "" + roomSession.getRoomInfo().getRoomId());
            L.info(tag, "updateRoomInfo roomId = "+roomSession.getRoomInfo().getRoomId());
            L.info(tag, "updateRoomInfo roomId = "+roomSession.getRoomInfo().getRoomId());
//        传递参数
//        传入需要修改的房间信息：title:房间名称roomDesc：房间描述
            if (!TextUtils.isEmpty(roomSettingBean.getTitle())) {
                params.put("title", roomSettingBean.getTitle());
            }
            if (!TextUtils.isEmpty(roomSettingBean.getRoomDesc())) {
                params.put("roomDesc", roomSettingBean.getRoomDesc());
            }
            if (roomSettingBean.getRoomPwd() != null) {
                params.put("roomPwd", roomSettingBean.getRoomPwd());
            }
            if (!TextUtils.isEmpty(roomSettingBean.getRoomTag())) {
                params.put("roomTag", roomSettingBean.getRoomTag());
            }
            if (!TextUtils.isEmpty(roomSettingBean.getPlayInfo())) {
                params.put("playInfo", roomSettingBean.getPlayInfo());
            }
            // For the numeric fields, a negative value means "leave unchanged" and the field is
            // left out of the request. For example, a bgId of -1 sends no bgId, while 0 is sent.
            if (roomSettingBean.getBgId() >= 0) {
                params.put("bgId", roomSettingBean.getBgId() + "");
            }
            if (roomSettingBean.getTagId() >= 0) {
                params.put("tagId", String.valueOf(roomSettingBean.getTagId()));
            }
            if (roomSettingBean.getGiftEffectSwitch() >= 0) {
                params.put("giftEffectSwitch", roomSettingBean.getGiftEffectSwitch() + "");
            }
            if (roomSettingBean.getGiftCarSwitch() >= 0) {
                params.put("giftCarSwitch", roomSettingBean.getGiftCarSwitch() + "");
            }
            if (roomSettingBean.getPublicChatSwitch() >= 0) {
                params.put("publicChatSwitch", roomSettingBean.getPublicChatSwitch() + "");

            }
            if (roomSettingBean.getContribution() >= 0) {
                params.put("contribution", roomSettingBean.getContribution() + "");

            }
            // The current switch values are saved before the request. The callback compares them
            // with the server's returned RoomInfo, and this is what lets sendRoomSwitchMessages
            // find which switches changed.
            int giftEffectSwitch = roomSession.getRoomInfo().getGiftEffectSwitch();
            int giftCarSwitch = roomSession.getRoomInfo().getGiftCarSwitch();
            int contribution = roomSession.getRoomInfo().getContribution();
            int publicChatSwitch = roomSession.getRoomInfo().getPublicChatSwitch();
            L.debugFormat(tag, "updateRoomInfo chat = %d, beanChat = %d", publicChatSwitch, roomSettingBean.getPublicChatSwitch());
            RetrofitManager.getInstance().postRequest(RoomUriProvider.getUpdateRoomUrl(),
                    getAuthHeaders(),
                    params,
                    new RetrofitManager.MyCallBack<ServiceResult<RoomInfo>>() {

                        @Override
                        public void onError(Exception e) {
                            L.error(tag, "updateByRoomOwner exception: ", e);
                            // A network failure reports a generic "system busy" text rather than
                            // the exception message. The friends-only flag is passed back with
                            // both success and failure, so listeners can tell which kind of save
                            // finished.
                            CoreUtils.send(new RoomEvent.OnUpdateRoomInfoFailed(BasicConfig.INSTANCE.getAppContext().getString(R.string.system_busy), roomSettingBean.isFriendsOnly()));
                        }

                        @Override
                        public void onResponse(ServiceResult<RoomInfo> response) {

                            L.debugFormat(tag, "onResponse response: %s", response.toString());

                            // Switch notices are sent only on success, and before the success
                            // event goes out. The session's RoomInfo is not replaced here. That
                            // happens when the server's RoomInfoUpdate arrives at roomInfoUpdate.
                            if (response.isSuccess()) {
                                //如果房间开关信息已做修改，需要发送IM消息
                                sendRoomSwitchMessages(response.getData(), getCurrentUid(), giftEffectSwitch, giftCarSwitch, contribution, publicChatSwitch);
                                CoreUtils.send(new RoomEvent.OnUpdateRoomInfoSuccess(roomSettingBean.isFriendsOnly()));
                            } else {
                                CoreUtils.send(new RoomEvent.OnUpdateRoomInfoFailed(response.getErrorMessage(), roomSettingBean.isFriendsOnly()));
                            }
                        }
                    });
        });
    }

    @Override
    public void dispatchIMMessage(RoomIMInfo messageEvent) {
        // Each incoming room IM message, after the base handling, starts a full reload of both the
        // manager and the black lists on the worker handler. This holds whatever the message type
        // is.
        super.dispatchIMMessage(messageEvent);
        getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {
                requestRoomManagers();
                requestRoomBlackList();
            }
        });
    }

    /**
     * 移除管理员
     *
     * @param account 待移除的用户id
     */
    @Override
    public void removeManager(String account) {
        requestSetAdminOrBlack(account, 0, UriProvider.markChatRoomManager());
    }

    /**
     * 房间黑名单查询
     */
    @Override
    public void requestRoomBlackList() {
        getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {
                // The map holds the default params plus uid, auth value and room_id. It is passed
                // as the request map of the two-argument postRequest; no separate auth header map
                // is sent.
                Map<String, String> headers = CommonParamUtil.getDefaultParams();
                headers.put("uid", getCurrentUidString());
                headers.put("ticket", getTicket());
                headers.put("room_id", String.valueOf(roomSession.getRoomInfo().getRoomId()));

                RetrofitManager.getInstance().postRequest(
                        UriProvider.fetchRoomBlackList(),
                        headers,
                        new RetrofitManager.MyCallBack<IMReportResult<List<IMChatRoomMember>>>() {
                            @Override
                            public void onResponse(IMReportResult<List<IMChatRoomMember>> response) {
                                // A null data list counts as failure and leaves the stored list as
                                // it was. A non-null list, even an empty one, replaces the session
                                // blacklist: it is cleared and then filled.
                                if (response.getData() != null) {
                                    roomSession.getSettingInfo().getBlackList().clear();
                                    roomSession.getSettingInfo().getBlackList().addAll(response.getData());
                                    CoreUtils.send(new RoomEvent.OnQueryBlackSuccess());
                                } else {
                                    L.warnFormat(tag, "requestRoomManager errorMsg: %s", response.getErrmsg());
                                    CoreUtils.send(new RoomEvent.OnQueryBlackFailed(response.getErrmsg()));
                                }
                            }

                            @Override
                            public void onError(Exception error) {
                                L.warnFormat(tag, "requestRoomManager onError: %s", error.getMessage());
                                CoreUtils.send(new RoomEvent.OnQueryBlackFailed(error.getMessage()));
                            }
                        }
                );
            }
        });
    }

    /**
     * 添加房间管理员
     *
     * @param account 待加入的用户账号
     */
    @Override
    public void addManager(String account) {
        requestSetAdminOrBlack(account, 1, UriProvider.markChatRoomManager());

    }

    @Override
    public void pushRoom() {
        // Unlike most calls here, this builds and sends the request on the calling thread, without
        // the worker handler.
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", getCurrentUidString());
        params.put("ticket", getTicket());
        params.put("roomId", String.valueOf(roomSession.getRoomInfo().getRoomId()));
        RetrofitManager.getInstance().postRequest(UriProvider.pushRoom(),
                params, new RetrofitManager.MyCallBack<ServiceResult>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(tag, "onError: ", e);
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(BasicConfig.INSTANCE.getAppContext().getString(R.string.push_failed)));
                    }

                    @Override
                    public void onResponse(ServiceResult response) {

                        // Success shows the localized push-success text. A server refusal shows
                        // the server's own message, and a network error shows the push-failed
                        // text. All three are sent as CommonMessage events.
                        if (response.isSuccess()) {
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(BasicConfig.INSTANCE.getAppContext().getString(R.string.push_success)));
                        } else {
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                        }
                        L.warnFormat(tag, "clearRoomCharm, code: %d, msg: %s", response.getCode(), response.getErrorMessage());
                    }
                });
    }

    /**
     * 查询房间主题
     */
    @Override
    public void queryRoomThemes() {
        getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {
                L.info(tag, "queryTheme");
                Map<String, String> params = CommonParamUtil.getDefaultParams();
                // Both branches send the current room id as roomId, whatever its sign.
                if (roomSession.getRoomInfo().getRoomId() > 0) {
                    params.put("roomId", "" + roomSession.getRoomInfo().getRoomId());
                } else {
                    params.put("roomId", "" + roomSession.getRoomInfo().getRoomId());
                }
                RetrofitManager.getInstance()
                        .postRequest(RoomUriProvider.getRoomBgListUrl(),
                                getAuthHeaders(),
                                params,
                                new RetrofitManager.MyCallBack<ServiceResult<List<RoomTheme>>>() {

                                    @Override
                                    public void onError(Exception e) {
                                        // Failures are only logged and no event is sent, so a
                                        // caller waiting for OnGetRoomBgSuccess gets nothing back.
                                        L.error(tag, "getRoomBackList Exception: ", e);
                                    }

                                    @Override
                                    public void onResponse(ServiceResult<List<RoomTheme>> response) {
                                        if (response.isSuccess()) {
                                            CoreUtils.send(new RoomEvent.OnGetRoomBgSuccess(response.getData()));
                                        } else {
                                            L.warnFormat(tag, "getRoomBackList errorMsg: %s", response.getErrorMessage());
                                        }
                                    }
                                });


            }
        });
    }

    /**
     * EventBus handler with the default posting thread. The "member" object of the payload is
     * turned back into JSON text and parsed. If the parse fails, it is logged and the handler does
     * nothing.
     */
    @Subscribe
    public void onAddAdmin(ChairEvent.OnAddAdmin onAddAdmin) {
        L.info(tag, "onAddAdmin");
        IMChatRoomMember member = null;
        try {
            member = JsonParserUtil.fromJson(onAddAdmin.getData().getObject("member").toString(), IMChatRoomMember.class);
        } catch (Exception e) {
            L.errorFormat(tag, "onAddAdmin exception: %s", e.getMessage());
        }

        if (member != null) {
            // The member is appended to the session manager list as it is. The list is not
            // searched for an entry with the same account first.
            roomSession.getSettingInfo().getManagerList().add(member);
            CoreUtils.send(new RoomEvent.OnAddAdminSuccess(member.getAccount()));
        }
    }

    /**
     * Same flow as onAddAdmin, but the parsed member goes into the session blacklist and an
     * add-black event is sent.
     */
    @Subscribe
    public void onAddBlack(ChairEvent.OnAddBlack onAddBlack) {
        L.info(tag, "onAddAdmin");
        IMChatRoomMember member = null;
        try {
            member = JsonParserUtil.fromJson(onAddBlack.getData().getObject("member").toString(), IMChatRoomMember.class);
        } catch (Exception e) {
            L.errorFormat(tag, "onAddAdmin exception: %s", e.getMessage());
        }

        if (member != null) {
            roomSession.getSettingInfo().getBlackList().add(member);
            CoreUtils.send(new RoomEvent.OnAddBlackSuccess(member.getAccount()));
        }
    }

    @Subscribe
    public void onRemoveAdmin(ChairEvent.OnRemoveAdmin onRemoveAdmin) {
        L.info(tag, "onRemoveAdmin");
        IMChatRoomMember member = null;
        try {
            member = JsonParserUtil.fromJson(onRemoveAdmin.getData().getObject("member").toString(), IMChatRoomMember.class);
        } catch (Exception e) {
            L.errorFormat(tag, "onAddAdmin exception: %s", e.getMessage());
        }

        if (member != null) {
            IMChatRoomMember remove = null;
            // Members are matched by account with Objects.equals, so null accounts compare without
            // throwing. The match is saved and removed after the loop, which avoids changing the
            // list while it is being iterated.
            for (IMChatRoomMember chatRoomMember : roomSession.getSettingInfo().getManagerList()) {
                if (Objects.equals(member.getAccount(), chatRoomMember.getAccount())) {
                    remove = chatRoomMember;
                    break;
                }
            }

            if (remove != null) {
                roomSession.getSettingInfo().getManagerList().remove(remove);
            } else {
                return;
            }

            CoreUtils.send(new RoomEvent.OnRemoveAdminSuccess(member.getAccount()));
        }
    }

    @Subscribe
    public void onRemoveBlack(ChairEvent.OnRemoveBlack onRemoveBlack) {
        L.info(tag, "onRemoveAdmin");
        IMChatRoomMember member = null;
        try {
            member = JsonParserUtil.fromJson(onRemoveBlack.getData().getObject("member").toString(), IMChatRoomMember.class);
        } catch (Exception e) {
            L.errorFormat(tag, "onAddAdmin exception: %s", e.getMessage());
        }

        if (member != null) {
            // The removal happens inside the for-each loop. The break right after it is needed,
            // because going on iterating after remove would throw ConcurrentModificationException.
            for (IMChatRoomMember chatRoomMember1 : roomSession.getSettingInfo().getBlackList()) {
                if (Objects.equals(member.getAccount(), chatRoomMember1.getAccount())) {
                    roomSession.getSettingInfo().getBlackList().remove(chatRoomMember1);
                    break;
                }
            }

            // Unlike onRemoveAdmin, the success event is sent even when no member with that
            // account was found.
            CoreUtils.send(new RoomEvent.OnRemoveBlackSuccess());
        }
    }

    /**
     * Runs on the main thread, so the session RoomInfo is replaced on the UI thread. A malformed
     * room_info payload is not caught here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomInfoUpdate(ConnectEvent.RoomInfoUpdate update) {
        RoomInfo roomInfo = JsonParserUtil.fromJson(update.getData().getObject("room_info").toString(), RoomInfo.class);
        String playInfo = roomInfo.getPlayInfo();
        L.debug(tag, "roomInfoUpdate: playInfo = " + playInfo);
        // These three switches and the room id are read from the current session before the
        // server's RoomInfo replaces it, and then written back onto the new object. Without this,
        // the values from the payload would overwrite them.
        boolean playPolymericSwitch = roomSession.getRoomInfo().isPlayPolymericSwitch();
        boolean playGachaSwitch = roomSession.getRoomInfo().isPlayGachaSwitch();
        boolean sweetTravelSwitch = roomSession.getRoomInfo().isSweetTravelSwitch();
        long roomId = roomSession.getRoomInfo().getRoomId();
        L.info(tag, "roomInfoUpdate uid: " + roomInfo.getUid() + ", roomId: " + roomInfo.getRoomId() + ", current roomId = " + roomId);
        // An update for a different room than the current session is not applied. The user sees a
        // toast and the room is left, and the method returns before any session state changes.
        if (roomId != roomInfo.getRoomId()) {
            BellToast.show(BasicConfig.INSTANCE.getAppContext().getString(R.string.room_parameters_inconsistent));
            CoreManager.getCore(IRoomService.class).getRoomBasicMgr().leaveRoom();
            return;
        }
        // The rule text is compared with the old session value before setRoomInfo, so the order
        // matters. A non-empty rule that has changed is added to the local chat as an accepted
        // message with a rule attachment and the current time; nothing is sent to the server.
        if (!TextUtils.isEmpty(playInfo)) {
            if (!playInfo.equals(roomSession.getRoomInfo().getPlayInfo())) {
                RoomMessage imMessage = new RoomMessage();
                RoomRuleAttachment roomRuleAttachment = new RoomRuleAttachment(4, 4);
                imMessage.setTalkType(1007);
                roomRuleAttachment.setRule(playInfo);
                roomRuleAttachment.setTime(System.currentTimeMillis());
                imMessage.setAttachment(roomRuleAttachment);
                CoreUtils.send(new RoomTalkEvent.OnChatMessageAccept(imMessage));
            }
        }

        // setRoomInfo swaps in the parsed object, and the following setters then change that new
        // instance.
        roomSession.setRoomInfo(roomInfo);
        roomSession.getRoomInfo().setPlayPolymericSwitch(playPolymericSwitch);
        roomSession.getRoomInfo().setSweetTravelSwitch(sweetTravelSwitch);
        roomSession.getRoomInfo().setPlayGachaSwitch(playGachaSwitch);
        roomSession.getRoomInfo().setRoomId(roomId);
        //通知房间信息更新
        CoreUtils.send(new RoomEvent.OnRoomInfoUpdate());
    }

    @Override
    public void clearRoomCharm() {
        // Runs on the calling thread. Besides the caller's uid and the room id, it sends the room
        // owner's uid from the session RoomInfo.
        L.warnFormat(tag, "clearRoomCharm: uid: %s", getCurrentUid());
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", getCurrentUidString());
        params.put("ticket", getTicket());
        params.put("roomId", String.valueOf(roomSession.getRoomInfo().getRoomId()));
        params.put("roomUid", String.valueOf(roomSession.getRoomInfo().getUid()));
        RetrofitManager.getInstance().postRequest(UriProvider.clearRoomCharm(),
                params, new RetrofitManager.MyCallBack<ServiceResult>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(tag, "onError: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult response) {

                        // Results are only logged. No event is sent on success, on failure, or on
                        // a null response.
                        if (response == null) {
                            return;
                        }

                        L.warnFormat(tag, "clearRoomCharm, code: %d, msg: %s", response.getCode(), response.getErrorMessage());
                    }
                });
    }

    @Override
    public void queryRoomTags(int TagId) {
        // The request always sends roomType 3 and the current room id, and uses the auth headers
        // from getAuthHeaders.
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("roomType", "3");
        params.put("roomId", "" + getRoomSession().getRoomInfo().getRoomId());
        RetrofitManager.getInstance().postRequest(RoomUriProvider.getRoomInfoTypeByTagUrl(),
                getAuthHeaders(),
                params,
                new RetrofitManager.MyCallBack<ServiceResult<List<RoomTag>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.error(tag, "doExecution onError: ", e);
                    }

                    @Override
                    public void onResponse(ServiceResult<List<RoomTag>> response) {
                        L.debug(tag, "onResponse: " + response);
                        // Only a successful response sends OnGetRoomTagSuccess. A server failure
                        // or a network error is only logged.
                        if (response.isSuccess()) {
                            L.debug(tag, "onResponse: " + response.getData());
                            CoreUtils.send(new RoomEvent.OnGetRoomTagSuccess(response.getData()));
                        }
                    }
                });
    }

    @Override
    public void removeBlack(String account) {
        requestSetAdminOrBlack(account, 0, UriProvider.markBlackList());
    }


    /**
     * 查询房间管理员请求
     */
    @Override
    public void requestRoomManagers() {
        // Mirrors requestRoomBlackList against the managers endpoint. It runs on the worker
        // handler and, when data is non-null, replaces the session manager list in full.
        L.info(tag, "requestRoomManager");
        getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {

                Map<String, String> headers = CommonParamUtil.getDefaultParams();
                headers.put("uid", getCurrentUidString());
                headers.put("ticket", getTicket());
                headers.put("room_id", String.valueOf(roomSession.getRoomInfo().getRoomId()));

                RetrofitManager.getInstance().postRequest(
                        UriProvider.fetchRoomManagers(),
                        headers,
                        new RetrofitManager.MyCallBack<IMReportResult<List<IMChatRoomMember>>>() {
                            @Override
                            public void onResponse(IMReportResult<List<IMChatRoomMember>> response) {
                                // A null data list is treated as failure, and the old manager list
                                // is kept. An empty list clears the managers.
                                if (response.getData() != null) {
                                    roomSession.getSettingInfo().getManagerList().clear();
                                    roomSession.getSettingInfo().getManagerList().addAll(response.getData());
                                    CoreUtils.send(new RoomEvent.OnQueryManagerSuccess());
                                } else {
                                    L.warnFormat(tag, "requestRoomManager errorMsg: %s", response.getErrmsg());
                                    CoreUtils.send(new RoomEvent.OnQueryManagerFailed(response.getErrmsg()));
                                }
                            }

                            @Override
                            public void onError(Exception error) {
                                L.warnFormat(tag, "requestRoomManager onError: %s", error.getMessage());
                                CoreUtils.send(new RoomEvent.OnQueryManagerFailed(error.getMessage()));
                            }
                        }
                );

            }
        });
    }
}
