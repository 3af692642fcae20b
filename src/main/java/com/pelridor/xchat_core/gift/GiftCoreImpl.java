/*
 * Keeps the gift catalogue in memory and sends one-to-one gifts. It loads the catalogue from
 * DemoCache at construction and replaces it when requestGiftInfos gets a successful response. The
 * query methods filter that one shared list. When the cache is empty they start a fetch and return
 * an empty list, and callers get the data later through onRequestGiftList. Each send method posts
 * to the sendGiftV3 endpoint. On success it builds a P2P custom message that carries the sender's
 * profile and the gift, notifies local listeners, deducts gold, updates backpack counts and
 * reports any failure through IGiftCoreClient callbacks.
 */
package com.pelridor.xchat_core.gift;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.AppLog;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.DemoCache;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.common.ICommonClient;
import com.pelridor.xchat_core.data.CommonParams;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.nim.NimGiftAttachment;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GiftCoreImpl extends AbstractBaseCore implements IGiftCore {
    /**
     * Shared catalogue read by every query and by filterGift. It can be null if the cache was
     * empty. A successful response replaces it even when the response data is null.
     */
    private GiftListInfo giftListInfo;

    public GiftCoreImpl() {
        // Registers this instance with CoreManager before any request is made.
        CoreManager.addClient(this);
        // Gives the queries a catalogue from local storage so they can answer before any network
        // call. This may be null.
        giftListInfo = DemoCache.readGiftList();
    }

    /**
     * Takes an index into the cached list, not a GiftInfo, so the caller must already know
     * giftListInfo is non-null and i is in range. It accepts exactly six type values, two of them
     * written as bare literals.
     */
    private boolean filterGift(int i) {
        return giftListInfo.getGift().get(i).getGiftType() == GiftType.GIFT_TYPE_NORMAL
                || giftListInfo.getGift().get(i).getGiftType() == GiftType.GIFT_TYPE_BACKPACK
                || giftListInfo.getGift().get(i).getGiftType() == GiftType.GIFT_TYPE_BLESSING_DORAYAKI
                || giftListInfo.getGift().get(i).getGiftType() == 6
                || giftListInfo.getGift().get(i).getGiftType() == GiftType.GIFT_TYPE_MAGIC
                || giftListInfo.getGift().get(i).getGiftType() == 11;
    }

    /**
     * 过滤贵族礼物
     */
    private List<GiftInfo> filterNobleGifts(List<GiftInfo> giftInfos) {
        // Presized to the input, keeps the input order and drops every noble gift. A null input
        // list throws.
        List<GiftInfo> giftInfoList = new ArrayList<>(giftInfos.size());
        for (GiftInfo giftInfo : giftInfos) {
            if (giftInfo.isNobleGift()) {
                continue;
            }
            giftInfoList.add(giftInfo);
        }
        return giftInfoList;
    }

    /**
     * Only an attachment whose first value is 3 counts as a gift here. The cast assumes that such
     * an attachment is a NimGiftAttachment.
     */
    private void parsePersonalNimAttachMent(CustomAttachment customAttachment) {
        if (customAttachment.getFirst() == 3) {
            notifyClients(IGiftCoreClient.class, "onRecievePersonalGift", ((NimGiftAttachment) customAttachment).getGiftRecieveInfo());
        }
    }

    /**
     * The amount comes from the send response, so gold is deducted by the server-reported value,
     * not a local price.
     */
    private void updatePrice(int price) {
        IPayCore payCore = CoreManager.getCore(IPayCore.class);
        payCore.minusGold(price);
    }


    /**
     * Goes through CoreManager's IGiftCore and getSendableGiftInfos. Those elements are the same
     * objects as in giftListInfo, so the new count shows up in later queries but is not written
     * back to DemoCache. Every matching entry is updated, and refreshFreeGift fires once, only if
     * at least one matched. An empty cache means nothing is updated and a catalogue fetch starts.
     */
    private void updateUserGiftPurseNum(int giftId, int userGiftPurseNum) {
        //更新用户背包礼物数量
        IGiftCore giftCore = CoreManager.getCore(IGiftCore.class);
        List<GiftInfo> giftInfos = giftCore.getSendableGiftInfos();
        boolean isExist = false;
        if (!ListUtils.isEmpty(giftInfos)) {
            for (int j = 0; j < giftInfos.size(); j++) {
                GiftInfo giftInfo = giftInfos.get(j);
                if (giftInfo != null && giftInfo.getGiftId() == giftId) {
                    isExist = true;
                    giftInfo.setUserGiftPurseNum(userGiftPurseNum);
                }
            }
        }
        if (isExist) {
            notifyClients(IGiftCoreClient.class, "refreshFreeGift");
        }
    }

    /**
     * Linear scan that returns the first gift with this id. It returns null when the cache is
     * null, empty or has no match.
     */
    @Override
    public GiftInfo findGiftInfoById(int giftId) {
        if (giftListInfo != null && !ListUtils.isEmpty(giftListInfo.getGift())) {
            for (int i = 0; i < giftListInfo.getGift().size(); i++) {
                if (giftListInfo.getGift().get(i).getGiftId() == giftId) return giftListInfo.getGift().get(i);
            }
        }
        return null;
    }

    /**
     * Counts as backpack any gift with a positive purse count, whatever its type. Unlike the other
     * queries it does not skip noble gifts and does not start a fetch when the cache is empty.
     */
    @Override
    public List<GiftInfo> getBackGiftList() {
        List<GiftInfo> backpackGiftList = new ArrayList<>();
        if (giftListInfo == null || giftListInfo.getGift() == null) return backpackGiftList;
        for (int i = 0; i < giftListInfo.getGift().size(); i++) {
            GiftInfo giftInfo = giftListInfo.getGift().get(i);
            if (giftInfo.getUserGiftPurseNum() > 0)
                backpackGiftList.add(giftInfo);
        }
        return backpackGiftList;
    }

    /**
     * Matches on exact type. For the backpack type it also requires a positive purse count: for
     * example, a backpack gift with count 0 is left out, while a normal gift with count 0 is kept.
     * Noble gifts are removed last.
     */
    @Override
    public List<GiftInfo> getGiftInfosByType(int type) {
        if (giftListInfo != null && giftListInfo.getGift() != null && giftListInfo.getGift().size() > 0) {
            List<GiftInfo> giftInfos = new ArrayList<>();
            for (int i = 0; i < giftListInfo.getGift().size(); i++) {
                GiftInfo info = giftListInfo.getGift().get(i);
                if (info.getGiftType() == type) {
                    if (type == GiftType.GIFT_TYPE_BACKPACK) {//背包礼物
                        if (info.getUserGiftPurseNum() > 0)
                            giftInfos.add(info);
                    } else {
                        giftInfos.add(info);
                    }
                }
            }
            return filterNobleGifts(giftInfos);
        }
        // An empty or missing cache starts an asynchronous fetch. The caller gets an empty list
        // now and the data later through onRequestGiftList.
        requestGiftInfos();
        return new ArrayList<>();
    }

    @Override
    public List<GiftInfo> getSendableGiftInfos() {
        // Keeps only the types accepted by filterGift, then drops noble gifts. It falls back to a
        // fetch like getGiftInfosByType.
        if (giftListInfo != null && giftListInfo.getGift() != null && giftListInfo.getGift().size() > 0) {
            List<GiftInfo> giftInfos = new ArrayList<>();
            for (int i = 0; i < giftListInfo.getGift().size(); i++) {
                if (filterGift(i))
                    giftInfos.add(giftListInfo.getGift().get(i));
            }
            return filterNobleGifts(giftInfos);
        }
        requestGiftInfos();
        return new ArrayList<>();
    }

    @Override
    public void requestGiftInfos() {
        // The ticket and uid come from the auth core at call time, so a request made before login
        // carries whatever values it returns then.
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));

        RetrofitManager.getInstance().getRequest(UriProvider.getGiftList(), param, new RetrofitManager.MyCallBack<ServiceResult<GiftListInfo>>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(ServiceResult<GiftListInfo> response) {
                // A failed response or a network error leaves the current cache untouched. Only
                // success overwrites it and saves it to DemoCache.
                if (response.isSuccess()) {
                    giftListInfo = response.getData();
                    DemoCache.saveGiftList(giftListInfo);
                    // Listeners are notified only when the new list has at least one gift. An
                    // empty successful response still replaces the cache without any callback.
                    if (response.getData() != null && !ListUtils.isEmpty(response.getData().getGift())) {
                        notifyClients(IGiftCoreClient.class, "onRequestGiftList", response.getData().getGift());
                    }
                }
            }
        });
    }

    @Override
    public void sendPersonalGiftToNIM(int giftId, long targetUid, int wantSendGiftNum, int in, boolean isBackPack) {
        // The request sends the gift id, the target, the sender uid, the count, the ticket and
        // type "2". CommonParams.setRoomType then adds room-related parameters to the same map.
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        AppLog.infoMessage("sendPersonalGiftToNIM");
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        String token = CoreManager.getCore(IAuthCore.class).getTicket();
        param.put("giftId", giftId + "");
        param.put("targetUid", targetUid + "");
        param.put("uid", uid + "");
        param.put("giftNum", wantSendGiftNum + "");
        param.put("ticket", token);
        param.put("type", "2");
        CommonParams.setRoomType(param);
        RetrofitManager.getInstance().postRequest(UriProvider.sendGiftV3(), param, new RetrofitManager.MyCallBack<ServiceResult<GiftReceiveInfo>>() {
            @Override
            public void onError(Exception e) {
                // A network error is reported with code 0, so listeners can tell it apart from any
                // server code passed on the failure path below.
                notifyClients(IGiftCoreClient.class, "onSendPersonalGiftFail", 0);
            }

            @Override
            public void onResponse(ServiceResult<GiftReceiveInfo> response) {
                if (response.isSuccess()) {
                    GiftReceiveInfo giftReceiveInfo = response.getData();
                    AppLog.info("sendRoomGift", giftReceiveInfo + "");
                    long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();

                    UserInfo myUserInfo = CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(uid);

                    // Without a cached profile for the sender, it stops here after the server has
                    // already accepted the gift. No message is sent, gold and backpack counts are
                    // not updated, and no failure callback fires.
                    if (myUserInfo == null) {
                        AppLog.error("GiftCoreImpl", "onResponse: myUserInfo is null");
                        return;
                    }

                    // The attachment's first constructor argument is 3, the value
                    // parsePersonalNimAttachMent checks for below, so the local gift notification
                    // fires for this message.
                    NimGiftAttachment giftAttachment = new NimGiftAttachment(3, 31);
                    giftAttachment.setUid(uid + "");
                    // The gift id and count come from this call's arguments, while the gift name
                    // and picture come from the server response.
                    GiftReceiveInfo info = new GiftReceiveInfo();
                    info.setNick(myUserInfo.getNick());
                    info.setTargetUid(targetUid);
                    info.setAvatar(myUserInfo.getAvatar());
                    info.setGiftId(giftId);
                    info.setUid(uid);
                    info.setGiftNum(wantSendGiftNum);
                    info.setGiftName(giftReceiveInfo.getGiftName());
                    info.setGiftUrl(giftReceiveInfo.getPicUrl());
                    giftAttachment.setGiftRecieveInfo(info);
                    CustomMessageConfig config = new CustomMessageConfig();
                    config.enablePush = false;
                    // The session id is the target uid as a string, and the config turns off push
                    // for this message.
                    IMMessage imMessage = MessageBuilder.createCustomMessage(targetUid + "", SessionTypeEnum.P2P, "", giftAttachment, config);
                    // The message is handed off as an OnSendGiftMessage event instead of going
                    // through MsgService directly, as the publish-dynamic variant does.
                    CoreUtils.send(new OldGiftEvent.OnSendGiftMessage(imMessage));
                    if (isBackPack) {//背包礼物通知背包界面更新
                        CoreUtils.send(new OldGiftEvent.OnRefreshGift(giftId, wantSendGiftNum));
                    }
                    // Order after the hand-off: notify local listeners with the built receive
                    // info, deduct the server-reported gold, then sync the backpack count to the
                    // value the server returned.
                    parsePersonalNimAttachMent((CustomAttachment) imMessage.getAttachment());
                    //更新价格
                    updatePrice(giftReceiveInfo.getUseGiftPurseGold());
                    //更新用户背包礼物数量
                    updateUserGiftPurseNum(giftReceiveInfo.getGiftId(), giftReceiveInfo.getUserGiftPurseNum());
                } else {
                    // Each server code maps to its own callback, and code 8000 also reloads the
                    // catalogue. Every failure then also fires onSendPersonalGiftFail with the
                    // code, so a listener on both interfaces gets two callbacks for one failure.
                    if (response.getCode() == 2103) {
                        //金币不足,充值
                        notifyClients(ICommonClient.class, "onRecieveNeedRecharge");
                    } else if (response.getCode() == 8000) {
                        notifyClients(IGiftCoreClient.class, "onGiftPastDue");
                        requestGiftInfos();
                    } else if (response.getCode() == 8001) {//礼物不足
                        notifyClients(IGiftCoreClient.class, "onGiftMysteryNotEnough");
                    } else {
                        notifyClients(IGiftCoreClient.class, "onSendGiftFail", response.getCode(), response.getMessage());
                    }
                    notifyClients(IGiftCoreClient.class, "onSendPersonalGiftFail", response.getCode());
                }
            }
        });
    }

    @Override
    public void sendPersonalGiftToNIMByPublishDynamic(int giftId, long targetUid, int wantSendGiftNum, int in) {
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        AppLog.info("sendRoomGift", "3");
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        String token = CoreManager.getCore(IAuthCore.class).getTicket();
        param.put("giftId", giftId + "");
        param.put("targetUid", targetUid + "");
        param.put("uid", uid + "");
        param.put("giftNum", wantSendGiftNum + "");
        param.put("ticket", token);
        param.put("type", "2");
        CommonParams.setRoomType(param);
        RetrofitManager.getInstance().postRequest(UriProvider.sendGiftV3(), param, new RetrofitManager.MyCallBack<ServiceResult<GiftReceiveInfo>>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IGiftCoreClient.class, "onSendPersonalGiftFail", 0);
            }

            @Override
            public void onResponse(ServiceResult<GiftReceiveInfo> response) {
                if (response.isSuccess()) {
                    GiftReceiveInfo giftReceiveInfo = response.getData();
                    AppLog.info("sendRoomGift", giftReceiveInfo + "");
                    long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();

                    UserInfo myUserInfo = CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(uid);

                    if (myUserInfo == null) {
                        AppLog.error("GiftCoreImpl", "onResponse: myUserInfo is null");
                        return;
                    }

                    NimGiftAttachment giftAttachment = new NimGiftAttachment(3, 31);
                    giftAttachment.setUid(uid + "");
                    GiftReceiveInfo info = new GiftReceiveInfo();
                    info.setNick(myUserInfo.getNick());
                    info.setTargetUid(targetUid);
                    info.setAvatar(myUserInfo.getAvatar());
                    info.setGiftId(giftId);
                    info.setUid(uid);
                    info.setGiftNum(wantSendGiftNum);
                    info.setGiftName(giftReceiveInfo.getGiftName());
                    info.setGiftUrl(giftReceiveInfo.getPicUrl());
                    giftAttachment.setGiftRecieveInfo(info);
                    CustomMessageConfig config = new CustomMessageConfig();
                    config.enablePush = false;
                    IMMessage imMessage = MessageBuilder.createCustomMessage(targetUid + "", SessionTypeEnum.P2P, "", giftAttachment, config);
                    // Sends through the NIM message service directly. The false argument is the
                    // SDK's resend flag, marking this as a first send.
                    NIMClient.getService(MsgService.class).sendMessage(imMessage, false);
                    parsePersonalNimAttachMent((CustomAttachment) imMessage.getAttachment());
                    //更新价格
                    updatePrice(giftReceiveInfo.getUseGiftPurseGold());
                    //更新用户背包礼物数量
                    updateUserGiftPurseNum(giftReceiveInfo.getGiftId(), giftReceiveInfo.getUserGiftPurseNum());
                    // Fires only after gold and backpack counts are updated, so success listeners
                    // see the state after the send. The early return on a missing profile skips
                    // this callback too.
                    notifyClients(IGiftCoreClient.class, "onSendPersonalGiftByPublishDynamicSucceed");
                } else {
                    if (response.getCode() == 2103) {
                        //金币不足,充值
                        notifyClients(ICommonClient.class, "onRecieveNeedRecharge");
                    } else if (response.getCode() == 8000) {
                        notifyClients(IGiftCoreClient.class, "onGiftPastDue");
                        requestGiftInfos();
                    } else if (response.getCode() == 8001) {//礼物不足
                        notifyClients(IGiftCoreClient.class, "onGiftMysteryNotEnough");
                    } else {
                        notifyClients(IGiftCoreClient.class, "onSendGiftFail", response.getCode(), response.getMessage());
                    }
                    // As in the other send path, every failure also fires onSendPersonalGiftFail
                    // after the code-specific callback.
                    notifyClients(IGiftCoreClient.class, "onSendPersonalGiftFail", response.getCode());
                }
            }
        });
    }
}
