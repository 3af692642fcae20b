/*
 * Sends gifts and loads the gift lists through server requests, and spreads each result to the
 * rest of the app through events and IM messages. Each public method builds a parameter map from
 * the common defaults plus the current uid and auth ticket, then sends it with RetrofitManager and
 * handles the ServiceResult in an anonymous callback. After a successful room send, the server
 * reply becomes a MultiGiftReceiveInfo that is broadcast into the room through ConnectManager.
 * Private and moment sends instead build a P2P custom IM message and hand it on in an event. The
 * list requests replace, in place, the lists held by the shared IGiftSession. The room-scoped
 * methods read the current room from the IRoomService session, so a room session must exist when
 * they run.
 */
package com.jaldavia.service.impl.gift;

import android.text.TextUtils;

import com.jaldavia.core.im.IMProCallBack;
import com.jaldavia.core.im.IMReportBean;
import com.jaldavia.service.api.BellsCommonEvent;
import com.jaldavia.service.api.app.IAppService;
import com.jaldavia.service.api.gift.GiftEvent;
import com.jaldavia.service.api.gift.IGiftManager;
import com.jaldavia.service.api.gift.IGiftSession;
import com.jaldavia.service.api.gift.bean.GiftTicket;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.impl.connect.ConnectManager;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_core.gift.GiftReceiveInfo;
import com.pelridor.xchat_core.gift.IGiftCore;
import com.pelridor.xchat_core.gift.IGiftCoreClient;
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo;
import com.pelridor.xchat_core.gift.OldGiftEvent;
import com.pelridor.xchat_core.gift.SendGiftInfo;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.MultiGiftAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.im.custom.bean.nim.NimGiftAttachment;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftManager implements IGiftManager {
    /**
     * Holds the list containers that the request methods clear and refill in place. Readers
     * holding the same list objects see new contents without being given a new reference.
     */
    private final IGiftSession session;

    public GiftManager(IGiftSession giftSession) {
        this.session = giftSession;
    }

    /**
     * Copies field by field into a new MultiGiftReceiveInfo. The server's picUrl becomes the gift
     * pic. doubleNum comes from the caller: sendGiftBox passes 0 and sendGift passes the ticket's
     * doubleNum. Members, type and target uids are not set here; callers fill them in afterwards.
     */
    private MultiGiftReceiveInfo toMultiGiftReceiveInfo(GiftReceiveInfo receiveInfo, int doubleNum) {
        MultiGiftReceiveInfo multiGiftReceiveInfo = new MultiGiftReceiveInfo();
        multiGiftReceiveInfo.setNick(receiveInfo.getNick());
        multiGiftReceiveInfo.setUid(receiveInfo.getUid());
        multiGiftReceiveInfo.setAvatar(receiveInfo.getAvatar());
        multiGiftReceiveInfo.setGiftId(receiveInfo.getGiftId());
        multiGiftReceiveInfo.setGiftName(receiveInfo.getGiftName());
        multiGiftReceiveInfo.setGiftNum(receiveInfo.getGiftNum());
        multiGiftReceiveInfo.setTargetNick(receiveInfo.getTargetNick());
        multiGiftReceiveInfo.setTargetUid(receiveInfo.getTargetUid());
        multiGiftReceiveInfo.setTargetAvatar(receiveInfo.getTargetAvatar());
        multiGiftReceiveInfo.setGiftSendTime(receiveInfo.getGiftSendTime());
        multiGiftReceiveInfo.setExperLevel(receiveInfo.getExperLevel());
        multiGiftReceiveInfo.setGoldPrice(receiveInfo.getGoldPrice());
        multiGiftReceiveInfo.setUserGiftPurseNum(receiveInfo.getUserGiftPurseNum());
        multiGiftReceiveInfo.setGiftBoxName(receiveInfo.getGiftBoxName());
        multiGiftReceiveInfo.setGiftBoxVggTime(receiveInfo.getGiftBoxVggTime());
        multiGiftReceiveInfo.setCountdown(receiveInfo.getCountdown());
        multiGiftReceiveInfo.setGiftPic(receiveInfo.getPicUrl());
        multiGiftReceiveInfo.setGiftVggUrl(receiveInfo.getGiftVggUrl());
        multiGiftReceiveInfo.setDoubleHit(receiveInfo.isDoubleHit());
        multiGiftReceiveInfo.setDoubleNum(doubleNum);
        return multiGiftReceiveInfo;
    }

    /**
     * Walks room service, then room session, then room info on every call. A room must be loaded
     * or the chain has nothing to read.
     */
    private long getCurrentRoomId() {
        return CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId();
    }
    private long getCurrentUid4() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    /**
     * Builds the string property map for the "Giftgiving" analytics event. gift_name carries the
     * gift id, not a name. Gold_number is the unit price times the count: goldPrice 10 and giftNum
     * 5 give "50". fail_reason is added only when failMsg is non-null, so success calls pass null.
     * sendGiftToMany passes the whole uid list as its string form, such as "[1, 2]".
     */
    private void trackGiftSensors(boolean isSuccess, String failMsg, String uid, GiftTicket ticket, String position) {
        Map<String, String> properties = new HashMap<>();
        properties.put("Giftgiving_receivedID", uid);
        properties.put("is_success", isSuccess + "");
        properties.put("gift_type", ticket.getGiftType() + "");
        properties.put("gift_scene", position);
        properties.put("gift_name", ticket.getGiftId() + "");
        properties.put("gift_number", ticket.getGiftNum() + "");
        properties.put("Gold_number", String.valueOf(ticket.getGoldPrice() * ticket.getGiftNum()));
        if (failMsg != null) {
            properties.put("fail_reason", failMsg);
        }
        CoreManager.getCore(IAppService.class).sensorsDataTrack("Giftgiving", properties);
    }

    /**
     * Notifies IGiftCoreClient listeners only when the attachment's first value is 3. The cast
     * means any attachment reaching this branch must be a NimGiftAttachment. The moment and
     * personal send paths build their attachment as NimGiftAttachment(3, 31) just before calling
     * this.
     */
    private void notifyPersonalGift(CustomAttachment customAttachment) {
        if (customAttachment.getFirst() == 3) {
            CoreManager.notifyClients(IGiftCoreClient.class, "onRecievePersonalGift", ((NimGiftAttachment) customAttachment).getGiftRecieveInfo());
        }
    }

    private void sendMultiGiftMessage(MultiGiftReceiveInfo multiGiftReceiveInfo, int giftSendType) {
        // Fixes the showDestinationType at 3. The caller supplies only the send type: 31, 32 or 33
        // in this class.
        sendMultiGiftRoomMessage(multiGiftReceiveInfo, 3, giftSendType);
    }


    /**
     * Uses the current auth uid as the sender and the info's experience level for the attachment.
     * The room id and chat member come from the live room session, not from the gift data. The
     * room message then goes to the room through sendRoomMessage.
     */
    private void sendMultiGiftRoomMessage(MultiGiftReceiveInfo multiGiftReceiveInfo, int showDestinationType, int giftSendType) {
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        MultiGiftAttachment attachment = new MultiGiftAttachment(showDestinationType, giftSendType);
        attachment.setUid(uid + "");
        attachment.setExperLevel(multiGiftReceiveInfo.getExperLevel());
        attachment.setMultiGiftAttachment(multiGiftReceiveInfo);
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setRoom_id(String.valueOf(getCurrentRoomId()));
        roomMessage.setAttachment(attachment);
        roomMessage.setImChatRoomMember(CoreManager.getCore(IRoomService.class).getRoomSession().getTalkInfo().getChatMember());
        sendRoomMessage(roomMessage);
    }

    @Override
    public void sendGiftBox(GiftTicket giftTicket) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", getCurrentUid4() + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("targetUid", giftTicket.getPlayerId() + "");
        params.put("boxId", String.valueOf(giftTicket.getGiftId()));
        params.put("roomId", String.valueOf(giftTicket.getRoomId()));
        params.put("type", "3");
        params.put("roomType",
                CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getType() + "");

        RetrofitManager.getInstance().postRequest(UriProvider.doGiftBox(), params, new RetrofitManager.MyCallBack<ServiceResult<GiftReceiveInfo>>() {
            @Override
            public void onError(Exception e) {
                L.warn("GiftService", "doGiftBox onError: %s", e.getMessage());
                CoreUtils.send(new BellsCommonEvent.CommonMessage(e.getMessage()));
            }

            @Override
            public void onResponse(ServiceResult<GiftReceiveInfo> response) {
                // A null response is treated as a failed send and shows the generic retry message.
                if (response == null) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("赠送失败, 请稍后再试"));
                    return;
                }
                L.warn("GiftService", "onResponse code: %d", response.getCode());
                GiftReceiveInfo data = response.getData();
                if (response.isSuccess() && data != null) {

                    // The box path passes doubleNum 0 because a box has no combo count.
                    MultiGiftReceiveInfo multiGiftReceiveInfo = toMultiGiftReceiveInfo(data, 0);
                    // Deducts data.getGiftBoxPrice() once, not goldPrice times giftNum as the
                    // plain send paths do.
                    CoreManager.getCore(IPayCore.class).minusGold(data.getGiftBoxPrice());
                    List<SendGiftInfo> members = new ArrayList<>();
                    SendGiftInfo memberVo = new SendGiftInfo();
                    memberVo.setTargetNick(data.getTargetNick());
                    memberVo.setTargetUid(data.getTargetUid());
                    memberVo.setTargetAvatar(data.getTargetAvatar());
                    members.add(memberVo);
                    // Overrides the copied target uid with the one from the server data, which
                    // matches the single member built just above.
                    multiGiftReceiveInfo.setTargetUid(data.getTargetUid());
                    multiGiftReceiveInfo.setMembers(members);
                    // Type 0 is set only on this path; sendGift leaves the type as created.
                    multiGiftReceiveInfo.setType(0);

                    sendMultiGiftRoomMessage(multiGiftReceiveInfo, 36, 31);

                    // The gift timer event is sent on every successful box send, while sendGift
                    // sends it only when the ticket is a double hit.
                    CoreUtils.send(new GiftEvent.onStartGiftTime(giftTicket));
                    GiftInfo info = CoreManager.getCore(IGiftCore.class).
                            findGiftInfoById(data.getGiftId());
                    // Prefers the gift URL from the locally cached catalog. When the gift id is
                    // not found it falls back to the server's picUrl, or to "" when that is empty.
                    if (info != null)
                        CoreUtils.send(new GiftEvent.OnGiftBoxSuccess(data.getVggUrl(),
                                info.getGiftUrl()));
                    else
                        CoreUtils.send(new GiftEvent.OnGiftBoxSuccess(data.getVggUrl(),
                                TextUtils.isEmpty(data.getPicUrl()) ? "" : data.getPicUrl()));
                } else if (response.getCode() == 2103) {
                    // Code 2103 splits by send kind. Micro gifts and send type 5 only show the
                    // server error text. Every other kind raises OnNeedRecharge so the UI can
                    // offer a top-up.
                    if (giftTicket.isMicroGift() || giftTicket.getSendGiftType() == 5) {
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(
                                response.getErrorMessage()));
                    } else {
                        CoreUtils.send(
                                new GiftEvent.OnNeedRecharge(response.getErrorMessage())
                        );
                    }
                } else if (response.getCode() == 8000) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("该礼物已过期"));
                    // Code 8000 also re-requests the gift catalog so the local list matches the
                    // server after the message.
                    CoreManager.getCore(IGiftCore.class).requestGiftInfos();
                } else if (response.getCode() == 8001) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("您的礼物数量不够哦！"));
                } else if (response.getCode() == 8002) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getMessage()));
                } else if (response.getCode() == 10410) {
                    // Code 10410 re-raises the send as OnReSendCpGift with the first target uid.
                    // The ticket must therefore carry a non-empty target list, or get(0) throws
                    // inside the callback.
                    CoreUtils.send(new GiftEvent.OnReSendCpGift(giftTicket.getGiftId(), giftTicket.getTargetUids().get(0)));
                } else {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getMessage()));
                }
                // Logs the response data after every branch, success or failure.
                L.debug("GiftService", "getGiftBoxInfo onResponse: " + String.valueOf(response.getData()));
            }
        });
    }

    @Override
    public void requestGiftBackpack(boolean post) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));

        RetrofitManager.getInstance().getRequest(UriProvider.getGiftBackpack(), params,
                new RetrofitManager.MyCallBack<ServiceResult<List<GiftInfo>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.warn("GiftService", "requestBackGift onError: %s", e.getMessage());
                    }

                    @Override
                    public void onResponse(ServiceResult<List<GiftInfo>> response) {
                        if (response == null) {
                            return;
                        }
                        if (response.isSuccess() && response.getData() != null) {
                            // The clear happens before the size check. An empty successful reply
                            // therefore leaves the list empty rather than stale.
                            session.getBackGiftList().clear();
                            if (response.getData() != null && response.getData().size() > 0) {
                                session.getBackGiftList().addAll(response.getData());
                                // OnRefreshGift(-1, -1) is posted only when the caller asked for
                                // it and the reply had at least one gift. An empty reply clears
                                // the list silently.
                                if (post) {
                                    CoreUtils.send(new OldGiftEvent.OnRefreshGift(-1, -1));
                                }
                            }

                        }
                    }
                });
    }

    @Override
    public void configMagic(GiftTicket giftTicket) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", getCurrentUid4() + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("magicId", giftTicket.getMagicId() + "");
        params.put("roomId", String.valueOf(giftTicket.getRoomId()));
        params.put("giftId", String.valueOf(giftTicket.getGiftId()));
        StringBuilder targetUids = new StringBuilder();
        // Joins the target uids with commas and drops the trailing comma: [7, 9] builds "7,9," and
        // then "7,9". A null or empty list triggers crashIfDebug and returns before any request,
        // so the request is never sent without targets.
        if (giftTicket.getTargetUids() != null && giftTicket.getTargetUids().size() > 0) {
            for (int i = 0, size = giftTicket.getTargetUids().size(); i < size; i++) {
                targetUids.append(giftTicket.getTargetUids().get(i));
                targetUids.append(",");
            }
            targetUids.deleteCharAt(targetUids.length() - 1);
            params.put("targetUids", targetUids.toString());
        } else {
            CoreUtils.crashIfDebug(new NullPointerException(), "targetUids is null");
            return;
        }
        RetrofitManager.getInstance().postRequest(UriProvider.configMagicConfig(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                L.warn("GiftService", "doGiftBox onError: %s", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult response) {

            }
        });
    }



    @Override
    public void requestGiftBoxInfo() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", getCurrentUid4() + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());

        RetrofitManager.getInstance().getRequest(UriProvider.getGiftBoxInfo(), params,
                new RetrofitManager.MyCallBack<ServiceResult<List<GiftInfo>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.warn("GiftService", "getGiftBoxInfo onError: %s", e.getMessage());
                    }

                    @Override
                    public void onResponse(ServiceResult<List<GiftInfo>> response) {
                        if (response == null) {
                            return;
                        }
                        if (response.isSuccess() && response.getData() != null) {
                            session.getGiftList().clear();
                            if (response.getData() != null && response.getData().size() > 0) {
                                // 判空的保护一下
                                for (int i = response.getData().size() - 1; i >= 0; i--) {
                                    if (response.getData().get(i) == null) {
                                        response.getData().remove(i);
                                    }
                                }
                                session.getGiftList().addAll(response.getData());
                            }

                        }
                        L.debug("GiftService", "getGiftBoxInfo onResponse: " + String.valueOf(response.getData()));
                    }
                });
    }


    @Override
    public void cancelMagic() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("uid", getCurrentUid4() + "");
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("roomId", getCurrentRoomId() + "");
        RetrofitManager.getInstance().postRequest(UriProvider.cancelMagicConfig(), params, new RetrofitManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                L.warn("GiftService", "doGiftBox onError: %s", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult response) {

            }
        });
    }

    @Override
    public void sendGift(GiftTicket giftTicket) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        String ticket = CoreManager.getCore(IAuthCore.class).getTicket();
        long targetUid = giftTicket.getTargetUids().get(0);
        params.put("targetUid", targetUid + "");
        params.put("giftId", String.valueOf(giftTicket.getGiftId()));
        params.put("uid", String.valueOf(uid));
        params.put("ticket", ticket);
        // Room id and owner id come first from the room session's ticket. Only when that room id
        // is 0 or negative are both read from the current room info instead, so the pair always
        // comes from the same source.
        long giftTicketId = CoreManager.getCore(IRoomService.class).getRoomSession().getTicket().getRoomId();
        long ownerId = CoreManager.getCore(IRoomService.class).getRoomSession().getTicket().getRoomUid();

        if (giftTicketId > 0) {
            params.put("roomId", giftTicketId + "");
        } else {
            giftTicketId = CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId();
            ownerId = CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getUid();
            params.put("roomId", giftTicketId + "");
        }
        // When the first member is marked as sent to the host but the target is not the owner
        // found above, a toast is shown and no request is sent.
        if (giftTicket.getMembers() != null && !giftTicket.getMembers().isEmpty()
                && giftTicket.getMembers().get(0).isSendToHost()
                && targetUid != ownerId) {
            BellToast.show("房主id不一致，请退出房间后重试");
            return;
        }
        String url;
        params.put("type", "3");
        params.put("giftNum", String.valueOf(giftTicket.getGiftNum()));
        L.info("GiftService", "sendGiftSingle targetUid = " + targetUid + ", " +
                "giftId = " + giftTicket.getGiftId() + ", roomId = " +
                CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId());
        L.info("GiftService", "sendGiftSingle roomId = " + giftTicketId);
        // Micro gifts and send type 5 use the whole-micro point endpoint, with the room owner and
        // the single target passed as targetUids. Other gifts pick the backpack, limited (with
        // infoId) or plain endpoint.
        if (giftTicket.isMicroGift() || giftTicket.getSendGiftType() == 5) {
            url = UriProvider.sendPointWholeMicro();
            params.put("roomUid", CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getUid() + "");
            params.put("targetUids", targetUid + "");
        } else {
            if (giftTicket.isBackGift()) {
                url = UriProvider.sendBackPackGift();
            } else if (giftTicket.isLimitGift()) {
                params.put("infoId", giftTicket.getInfoId());
                url = UriProvider.sendLimitedGift();
            } else {
                url = UriProvider.sendGift();
            }
        }

        RetrofitManager.getInstance().postRequest(url, params, new RetrofitManager.MyCallBack<ServiceResult<GiftReceiveInfo>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new BellsCommonEvent.CommonMessage("赠送失败, 请稍后再试"));
                L.warn("GiftService", "onError: %s", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<GiftReceiveInfo> response) {
                if (response == null) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("赠送失败, 请稍后再试"));
                    return;
                }

                GiftReceiveInfo data = response.getData();
                if (response.isSuccess() && data != null) {
                    List<GiftReceiveInfo.MagicGiftGameConfigsBean> magicGiftConfigs = data
                            .getMagicGiftGameConfigs();
                    MultiGiftReceiveInfo multiGiftReceiveInfo = toMultiGiftReceiveInfo(data,
                            giftTicket.getDoubleNum());
                    // The magic view event is sent only when the server returned at least one
                    // magic game config. The target uids are attached first so the view knows who
                    // received the gift.
                    if (magicGiftConfigs != null && magicGiftConfigs.size() > 0) {
                        multiGiftReceiveInfo.setTargetUids(giftTicket.getTargetUids());
                        CoreUtils.send(new GiftEvent.OnShowGiftMagicView(multiGiftReceiveInfo));
                    }

                    List<SendGiftInfo> members = new ArrayList<>();
                    SendGiftInfo memberVo = new SendGiftInfo();
                    memberVo.setTargetNick(data.getTargetNick());
                    // The member's nick always comes from the server. Its uid and avatar come from
                    // the ticket's first member when one exists, and otherwise from the server
                    // data.
                    if (giftTicket.getMembers() != null && !giftTicket.getMembers().isEmpty()) {
                        SendGiftInfo member = giftTicket.getMembers().get(0);
                        memberVo.setTargetUid(targetUid);
                        memberVo.setTargetAvatar(member.getTargetAvatar());
                    } else {
                        memberVo.setTargetUid(data.getTargetUid());
                        memberVo.setTargetAvatar(data.getTargetAvatar());
                    }
                    members.add(memberVo);

                    multiGiftReceiveInfo.setMembers(members);
                    multiGiftReceiveInfo.setTargetUid(targetUid);
                    // Broadcasts to the room as send type 31 before any local stock or balance
                    // update.
                    sendMultiGiftMessage(multiGiftReceiveInfo, 31);
                    trackGiftSensors(true, null, String.valueOf(targetUid), giftTicket, "直播间");
                    // The local state update depends on the gift kind. Micro gifts post
                    // OnRefreshGift(id, num). Backpack gifts reload the catalog and post num times
                    // the target count. Limited gifts reload the limited list. Plain gifts deduct
                    // goldPrice times num, so price 20 and count 3 deduct 60.
                    if (giftTicket.isMicroGift() || giftTicket.getSendGiftType() == 5) {
                        CoreUtils.send(new OldGiftEvent.OnRefreshGift(giftTicket.getGiftId(), giftTicket.getGiftNum()));
                    } else {
                        if (giftTicket.isBackGift()) {
                            CoreManager.getCore(IGiftCore.class).requestGiftInfos();
                            CoreUtils.send(new GiftEvent.OnRefreshGift(giftTicket.getGiftId(),
                                    giftTicket.getGiftNum() * giftTicket.getTargetUids().size()));
                        } else if (giftTicket.isLimitGift()) {
                            requestLimitedGifts();
                        } else {
                            CoreManager.getCore(IPayCore.class).minusGold(data.getGoldPrice() * giftTicket.getGiftNum());
                        }
                    }
                    // The gift timer event fires only for double-hit tickets.
                    if (giftTicket.isDoubleHit()) {
                        CoreUtils.send(new GiftEvent.onStartGiftTime(giftTicket));
                    }
                } else if (response.getCode() == 2103) {
                    if (giftTicket.isMicroGift() || giftTicket.getSendGiftType() == 5) {
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(
                                response.getErrorMessage()));
                    } else {
                        CoreUtils.send(
                                new GiftEvent.OnNeedRecharge(response.getErrorMessage())
                        );
                    }
                } else if (response.getCode() == 8000) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("该礼物已过期"));
                    CoreManager.getCore(IGiftCore.class).requestGiftInfos();
                } else if (response.getCode() == 8001) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("您的礼物数量不够哦！"));
                } else if (response.getCode() == 8002 || response.getCode() == 1444) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getMessage()));
                } else if (response.getCode() == 10410) {
                    CoreUtils.send(new GiftEvent.OnReSendCpGift(giftTicket.getGiftId(), giftTicket.getTargetUids().get(0)));
                } else {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getErrorMessage()));
                    trackGiftSensors(false, response.getErrorMessage(), String.valueOf(targetUid), giftTicket, "直播间");
                }
            }
        });
    }

    @Override
    public void sendMomentGift(GiftTicket giftTicket) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        String ticket = CoreManager.getCore(IAuthCore.class).getTicket();
        long targetUid = giftTicket.getTargetUids().get(0);
        L.info("GiftService", "sendGiftMulti targetUids = " + targetUid + ", roomId = " +
                giftTicket.getRoomId());
        params.put("targetUid", targetUid + "");
        params.put("giftId", String.valueOf(giftTicket.getGiftId()));
        params.put("uid", String.valueOf(uid));
        params.put("ticket", ticket);
        params.put("giftNum", String.valueOf(giftTicket.getGiftNum()));
        params.put("type", "2");
        String url;
        // The micro and type-5 case uses the point endpoint without the whole-micro parameters,
        // because there is no room context here.
        if (giftTicket.isMicroGift() || giftTicket.getSendGiftType() == 5) {
            url = UriProvider.sendPoint();
        } else {
            if (giftTicket.isBackGift()) {
                url = UriProvider.sendBackPackGift();
            } else if (giftTicket.isLimitGift()) {
                params.put("infoId", giftTicket.getInfoId());
                url = UriProvider.sendLimitedGift();
            } else {
                url = UriProvider.sendGift();
            }
        }
        RetrofitManager.getInstance().postRequest(url, params, new RetrofitManager.MyCallBack<ServiceResult<GiftReceiveInfo>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new BellsCommonEvent.CommonMessage("赠送失败, 请稍后再试"));
                L.warn("GiftService", "onError: %s", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<GiftReceiveInfo> response) {
                if (response == null) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("赠送失败, 请稍后再试"));
                    return;
                }
                GiftReceiveInfo data = response.getData();
                if (response.isSuccess() && data != null) {
                    L.debug("sendRoomGift", data + "");
                    long myUid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
                    UserInfo userInfo = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
                    // Builds the attachment with the values 3 and 31, which lets
                    // notifyPersonalGift below take its notify branch. The gift data is a mix:
                    // sender nick and avatar from the profile, id, type and count from the ticket,
                    // and level, name and picture from the server.
                    NimGiftAttachment nimAttachment = new NimGiftAttachment(3, 31);
                    nimAttachment.setUid(myUid + "");
                    GiftReceiveInfo giftReceiveInfo = new GiftReceiveInfo();
                    giftReceiveInfo.setNick(userInfo.getNick());
                    giftReceiveInfo.setTargetUid(targetUid);
                    giftReceiveInfo.setAvatar(userInfo.getAvatar());
                    giftReceiveInfo.setGiftId(giftTicket.getGiftId());
                    giftReceiveInfo.setUid(myUid);
                    giftReceiveInfo.setGiftType(giftTicket.getGiftType());
                    giftReceiveInfo.setLevelName(data.getLevelName());
                    giftReceiveInfo.setGiftNum(giftTicket.getGiftNum());
                    giftReceiveInfo.setGiftName(data.getGiftName());
                    giftReceiveInfo.setGiftUrl(data.getPicUrl());

                    nimAttachment.setGiftRecieveInfo(giftReceiveInfo);
                    CustomMessageConfig config = new CustomMessageConfig();
                    // Builds the P2P custom message with an empty text body and push turned off.
                    // This method does not deliver the message; it is handed on through
                    // OnSendGiftMessage with the flag true. sendPersonalGift raises the same event
                    // with false.
                    config.enablePush = false;
                    IMMessage imMessage = MessageBuilder.createCustomMessage(targetUid + "", SessionTypeEnum.P2P,
                            "", nimAttachment, config);
                    CoreUtils.send(new OldGiftEvent.OnSendGiftMessage(imMessage, true));
                    // Only micro/type-5 and backpack sends post OnRefreshGift. Every other send,
                    // limited gifts included, deducts goldPrice times giftNum from the local
                    // balance.
                    if (giftTicket.isMicroGift() || giftTicket.getSendGiftType() == 5) {
                        CoreUtils.send(new OldGiftEvent.OnRefreshGift(giftTicket.getGiftId(), giftTicket.getGiftNum()));
                    } else {
                        if (giftTicket.isBackGift()) {
                            CoreUtils.send(new OldGiftEvent.OnRefreshGift(giftTicket.getGiftId(), giftTicket.getGiftNum()));
                        } else {
                            CoreManager.getCore(IPayCore.class).minusGold(data.getGoldPrice() * giftTicket.getGiftNum());
                        }
                    }
                    CoreUtils.send(new GiftEvent.OnMomentSendGiftSuccess());
                    // Reads the attachment back from the built message, so the personal-gift
                    // listeners get the same GiftReceiveInfo that was placed in the message.
                    notifyPersonalGift((CustomAttachment) imMessage.getAttachment());
                    trackGiftSensors(true, null, String.valueOf(targetUid), giftTicket, "动态圈打赏");
                } else if (response.getCode() == 2103) {
                    if (giftTicket.isMicroGift() || giftTicket.getSendGiftType() == 5) {
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(
                                response.getErrorMessage()));
                    } else {
                        CoreUtils.send(
                                new GiftEvent.OnNeedRecharge(response.getErrorMessage())
                        );
                    }
                } else if (response.getCode() == 8000) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("该礼物已过期"));
                    CoreManager.getCore(IGiftCore.class).requestGiftInfos();
                } else if (response.getCode() == 8001) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("您的礼物数量不够哦！"));
                } else if (response.getCode() == 10410) {
                    CoreUtils.send(new GiftEvent.OnReSendCpGift(giftTicket.getGiftId(), giftTicket.getTargetUids().get(0)));
                } else if (response.getCode() == 1444) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getMessage()));
                } else {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getMessage()));
                    trackGiftSensors(false, response.getErrorMessage(), String.valueOf(targetUid), giftTicket, "动态圈打赏");
                }
            }
        });
    }

    @Override
    public void sendGiftToMany(GiftTicket giftTicket) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        String ticket = CoreManager.getCore(IAuthCore.class).getTicket();
        params.put("giftId", String.valueOf(giftTicket.getGiftId()));
        params.put("uid", String.valueOf(uid));
        params.put("ticket", ticket);
        long giftTicketId = CoreManager.getCore(IRoomService.class).getRoomSession().getTicket().getRoomId();
        // Room id follows the same rule as sendGift: the session ticket's room id when positive,
        // otherwise the room info's id. No owner check is made here.
        if (giftTicketId > 0) {
            params.put("roomId", giftTicketId + "");
        } else {
            params.put("roomId", CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId() + "");
        }
        params.put("giftNum", String.valueOf(giftTicket.getGiftNum()));
        List<Long> targetUids = giftTicket.getTargetUids();
        if (targetUids != null && targetUids.size() > 0) {
            StringBuilder targetUidStr = new StringBuilder();
            // Builds "a,b,c," and logs it with the trailing comma still present. The comma is
            // removed only just before the string is stored as targetUids.
            for (int i = 0, size = targetUids.size(); i < size; i++) {
                targetUidStr.append(targetUids.get(i));
                targetUidStr.append(",");
            }
            L.info("GiftService", "sendGiftMulti targetUids = " + targetUidStr.toString() + ", roomId = " +
                    CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getRoomId());
            L.info("GiftService", "sendGiftMulti roomId = " + giftTicketId);
            targetUidStr.deleteCharAt(targetUidStr.length() - 1);
            params.put("targetUids", targetUidStr.toString());
            params.put("hasWholeWheat", giftTicket.isAllMic() + "");
            String url;

            // Micro and type-5 gifts add the room owner for the whole-micro point endpoint. Other
            // kinds choose the whole-wheat backpack, limited (with infoId) or plain endpoint.
            if (giftTicket.isMicroGift() || giftTicket.getSendGiftType() == 5) {
                url = UriProvider.sendPointWholeMicro();
                params.put("roomUid", CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo().getUid() + "");
            } else {
                if (giftTicket.isBackGift()) {
                    url = UriProvider.sendBackPackGiftWholeWheat();
                } else if (giftTicket.isLimitGift()) {
                    params.put("infoId", giftTicket.getInfoId());
                    url = UriProvider.sendWholeLimitedGift();
                } else {
                    url = UriProvider.sendWholeWheat();
                }
            }
            RetrofitManager.getInstance().postRequest(url, params, new RetrofitManager.MyCallBack<ServiceResult<MultiGiftReceiveInfo>>() {
                @Override
                public void onError(Exception e) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("赠送失败, 请稍后再试"));
                    L.warn("GiftService", "onError: %s", e.getMessage());
                }

                @Override
                public void onResponse(ServiceResult<MultiGiftReceiveInfo> response) {
                    if (response == null) {
                        CoreUtils.send(new BellsCommonEvent.CommonMessage("赠送失败, 请稍后再试"));
                        return;
                    }
                    MultiGiftReceiveInfo data = response.getData();
                    // The server reply is already a MultiGiftReceiveInfo, so no conversion is
                    // needed. The ticket's doubleNum and member list are set on it before it is
                    // broadcast.
                    if (response.isSuccess() && data != null) {
                        data.setDoubleNum(giftTicket.getDoubleNum());
                        final List<GiftReceiveInfo.MagicGiftGameConfigsBean> magicGiftGameConfigs = data.getMagicGiftGameConfigs();
                        if (magicGiftGameConfigs != null && magicGiftGameConfigs.size() > 0) {
                            data.setTargetUids(giftTicket.getTargetUids());
                            CoreUtils.send(new GiftEvent.OnShowGiftMagicView(data));
                        }
                        data.setMembers(giftTicket.getMembers());
                        // All-mic sends broadcast as type 33 and chosen-target sends as type 32.
                        if (giftTicket.isAllMic()) {
                            L.info("GiftService", "sendGiftMulti roomId = " + giftTicketId + " allMic");
                            sendMultiGiftMessage(data, 33);
                        } else {
                            L.info("GiftService", "sendGiftMulti roomId = " + giftTicketId + " noAllMic");
                            sendMultiGiftMessage(data, 32);
                        }
                        trackGiftSensors(true, null, String.valueOf(targetUids), giftTicket, "直播间");
                        if (giftTicket.isMicroGift() || giftTicket.getSendGiftType() == 5) {
                            CoreUtils.send(new OldGiftEvent.OnRefreshGift(giftTicket.getGiftId(), giftTicket.getGiftNum()));
                        } else {
                            // Backpack stock is reduced by giftNum times the number of targets.
                            // Plain gifts deduct goldPrice × giftNum × targets: price 10, count 2
                            // and three targets deduct 60. Limited gifts take this plain-gift
                            // deduction branch here, unlike sendGift.
                            if (giftTicket.isBackGift()) {
                                CoreUtils.send(new GiftEvent.OnRefreshGift(giftTicket.getGiftId(),
                                        giftTicket.getGiftNum() * giftTicket.getTargetUids().size()));
                            } else {
                                CoreManager.getCore(IPayCore.class).minusGold(data.getGoldPrice() * giftTicket.getGiftNum() * giftTicket.getTargetUids().size());
                            }
                        }
                        if (giftTicket.isDoubleHit()) {
                            CoreUtils.send(new GiftEvent.onStartGiftTime(giftTicket));
                        }
                    } else if (response.getCode() == 2103) {
                        // On this path the 2103 message for micro and type-5 gifts uses
                        // getMessage, while the other send methods use getErrorMessage.
                        if (giftTicket.isMicroGift() || giftTicket.getSendGiftType() == 5) {
                            CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getMessage()));
                        } else {
                            CoreUtils.send(
                                    new GiftEvent.OnNeedRecharge(response.getErrorMessage())
                            );
                        }
                    } else if (response.getCode() == 8000) {
                        CoreUtils.send(new BellsCommonEvent.CommonMessage("该礼物已过期"));
                        CoreManager.getCore(IGiftCore.class).requestGiftInfos();
                    } else if (response.getCode() == 8001) {
                        CoreUtils.send(new BellsCommonEvent.CommonMessage("您的礼物数量不够哦！"));
                    } else if (response.getCode() == 10410) {
                        CoreUtils.send(new GiftEvent.OnReSendCpGift(giftTicket.getGiftId(), giftTicket.getTargetUids().get(0)));
                    } else {
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getMessage()));
                        trackGiftSensors(false, response.getErrorMessage(), String.valueOf(targetUids), giftTicket, "直播间");
                    }

                }
            });
        } else {
            CoreUtils.crashIfDebug(new NullPointerException(), "targetUids is null");
        }
    }

    @Override
    public void sendPersonalGift(GiftTicket giftTicket) {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        String ticket = CoreManager.getCore(IAuthCore.class).getTicket();
        long player = giftTicket.getTargetUids().get(0);
        L.info("GiftService", "doSendPersonalGiftToNIMNew targetUids = " + player + ", roomId = " +
                giftTicket.getRoomId());
        params.put("targetUid", player + "");
        params.put("giftId", String.valueOf(giftTicket.getGiftId()));
        params.put("uid", String.valueOf(uid));
        params.put("ticket", ticket);
        params.put("giftNum", String.valueOf(giftTicket.getGiftNum()));
        params.put("type", "2");
        String url;
        if (giftTicket.isMicroGift() || giftTicket.getSendGiftType() == 5) {
            url = UriProvider.sendPoint();
        } else {
            if (giftTicket.isBackGift()) {
                url = UriProvider.sendBackPackGift();
            } else if (giftTicket.isLimitGift()) {
                params.put("infoId", giftTicket.getInfoId());
                url = UriProvider.sendLimitedGift();
            } else {
                url = UriProvider.sendGift();
            }
        }
        RetrofitManager.getInstance().postRequest(url, params, new RetrofitManager.MyCallBack<ServiceResult<GiftReceiveInfo>>() {
            @Override
            public void onError(Exception e) {
                CoreUtils.send(new BellsCommonEvent.CommonMessage("赠送失败, 请稍后再试"));
                L.warn("GiftService", "onError: %s", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<GiftReceiveInfo> response) {
                if (response == null) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("赠送失败, 请稍后再试"));
                    return;
                }
                GiftReceiveInfo data = response.getData();
                if (response.isSuccess() && data != null) {
                    L.debug("sendRoomGift", data + "");

                    UserInfo userInfo = CoreManager.getCore(IUserService.class).getProfile().getUserInfo();
                    // The same attachment values 3 and 31 as the moment path, so
                    // notifyPersonalGift below fires for this message too.
                    NimGiftAttachment nimAttachment = new NimGiftAttachment(3, 31);
                    nimAttachment.setUid(userInfo.getUid() + "");
                    GiftReceiveInfo giftReceiveInfo = new GiftReceiveInfo();
                    giftReceiveInfo.setNick(userInfo.getNick());
                    giftReceiveInfo.setTargetUid(player);
                    giftReceiveInfo.setAvatar(userInfo.getAvatar());
                    giftReceiveInfo.setGiftId(giftTicket.getGiftId());
                    giftReceiveInfo.setUid(userInfo.getUid());
                    giftReceiveInfo.setGiftType(giftTicket.getGiftType());
                    giftReceiveInfo.setLevelName(data.getLevelName());
                    giftReceiveInfo.setGiftNum(giftTicket.getGiftNum());
                    giftReceiveInfo.setGiftName(data.getGiftName());
                    giftReceiveInfo.setGiftUrl(data.getPicUrl());

                    nimAttachment.setGiftRecieveInfo(giftReceiveInfo);

                    CustomMessageConfig config = new CustomMessageConfig();
                    config.enablePush = false;
                    IMMessage imMessage = MessageBuilder.createCustomMessage(player + "", SessionTypeEnum
                                    .P2P,
                            "", nimAttachment, config);
                    // The false flag separates this private-chat send from the moment send in the
                    // listeners of OnSendGiftMessage.
                    CoreUtils.send(new OldGiftEvent.OnSendGiftMessage(imMessage, false));
                    trackGiftSensors(true, null, String.valueOf(player), giftTicket, "私聊");
                    if (giftTicket.isMicroGift() || giftTicket.getSendGiftType() == 5) {
                        CoreUtils.send(new OldGiftEvent.OnRefreshGift(giftTicket.getGiftId(), giftTicket.getGiftNum()));
                    } else {
                        // Backpack sends refresh the count. Every other non-micro send, limited
                        // gifts included, deducts the unit price times the count.
                        if (giftTicket.isBackGift()) {
                            CoreUtils.send(new OldGiftEvent.OnRefreshGift(giftTicket.getGiftId(), giftTicket.getGiftNum()));
                        } else {
                            CoreManager.getCore(IPayCore.class).minusGold(data.getGoldPrice() * giftTicket.getGiftNum());
                        }
                    }
                    CoreUtils.send(new GiftEvent.OnMomentSendGiftSuccess());
                    notifyPersonalGift((CustomAttachment) imMessage.getAttachment());
                } else if (response.getCode() == 2103) {
                    if (giftTicket.isMicroGift() || giftTicket.getSendGiftType() == 5) {
                        CoreUtils.send(new BellsCommonEvent.CommonMessage(
                                response.getErrorMessage()));
                    } else {
                        CoreUtils.send(
                                new GiftEvent.OnNeedRecharge(response.getErrorMessage())
                        );
                    }
                } else if (response.getCode() == 8000) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("该礼物已过期"));
                    CoreManager.getCore(IGiftCore.class).requestGiftInfos();
                } else if (response.getCode() == 8001) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage("您的礼物数量不够哦！"));
                } else if (response.getCode() == 10410) {
                    CoreUtils.send(new GiftEvent.OnReSendCpGift(giftTicket.getGiftId(), giftTicket.getTargetUids().get(0)));
                } else if (response.getCode() == 1444) {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getMessage()));
                } else {
                    CoreUtils.send(new BellsCommonEvent.CommonMessage(response.getMessage()));
                    trackGiftSensors(false, response.getErrorMessage(), String.valueOf(player), giftTicket, "私聊");
                }
            }
        });
    }

    @Override
    public void requestLimitedGifts() {
        Map<String, String> params = CommonParamUtil.getDefaultParams();
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));

        RetrofitManager.getInstance().getRequest(UriProvider.getLimitedGifts(), params,
                new RetrofitManager.MyCallBack<ServiceResult<List<GiftInfo>>>() {
                    @Override
                    public void onError(Exception e) {
                        L.warn("GiftService", "requestBackGift onError: %s", e.getMessage());
                    }

                    @Override
                    public void onResponse(ServiceResult<List<GiftInfo>> response) {
                        if (response == null) {
                            return;
                        }
                        if (response.isSuccess() && response.getData() != null) {
                            session.getSendableGifts().clear();
                            if (response.getData() != null && response.getData().size() > 0) {
                                session.getSendableGifts().addAll(response.getData());
                                CoreUtils.send(new OldGiftEvent.OnGetGiftInfoSuccess());
                            }

                        }
                    }
                });
    }

    /**
     * Hands the room message to ConnectManager under its room id. Errors and reports are only
     * logged; there is no retry, and callers are not told the result.
     */
    public void sendRoomMessage(RoomMessage message) {
        ConnectManager.getInstance().sendRoomMessage(String.valueOf(message.getRoom_id()), message, new IMProCallBack() {
            @Override
            public void onError(int code, String error) {
                L.error("GiftService", "sendRoomMessage errorCode: %d, errorMsg: %s", code, error);
            }

            @Override
            public void onReport(IMReportBean imMessage) {
                L.info("GiftService", "sendRoomMessage ");
            }

        });
    }
}
