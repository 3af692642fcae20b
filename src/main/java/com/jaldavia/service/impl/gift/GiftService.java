/*
 * Turns room gift messages from ConnectEvent into GiftMessage records, chat lines and animation
 * events, and owns the gift session, gift manager and shop manager created in onStart. Multi-gift
 * messages are expanded into one GiftMessage per receiver, stored in the session's room message
 * list, animated, and passed to accept, which sets talk type 1003 and posts them to the chat. Box
 * and magic messages only get their first GiftMessage set before reaching the chat. Server-wide
 * big gifts become a single GiftMessage for the big-gift effect unless the user is inside the
 * sending room.
 */
package com.jaldavia.service.impl.gift;

import com.dalvenix.core.CoreUtils;
import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.gift.GiftEvent;
import com.jaldavia.service.api.gift.IGiftManager;
import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.service.api.gift.IGiftSession;
import com.jaldavia.service.api.gift.IShopManager;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.session.IRoomSession;
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo;
import com.pelridor.xchat_core.gift.SendGiftInfo;
import com.pelridor.xchat_core.im.custom.bean.MultiGiftAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.im.custom.bean.message.BroadcastBean;
import com.pelridor.xchat_core.im.custom.bean.message.GiftMessage;
import com.pelridor.xchat_core.room.talk.RoomTalkEvent;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物服务：礼物数据、送礼、装扮商城，以及房间里收到的礼物消息（记入礼物记录，交给礼物栏播放）
 */
public class GiftService extends AbstractBaseCore implements IGiftService {

    /**
     * Null until onStart runs; the getters below hand these out as they are.
     */
    private IGiftSession mGiftSession;
    private IGiftManager mGiftManager;
    private IShopManager mShopManager;

    @Override
    public IGiftSession getGiftSession() {
        return mGiftSession;
    }

    @Override
    public IGiftManager getGiftManager() {
        return mGiftManager;
    }

    @Override
    public IShopManager getShopManager() {
        return mShopManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGiftSession = new GiftSession();
        // The manager is built on the session, so the session must exist first.
        mGiftManager = new GiftManager(mGiftSession);
        mShopManager = new ShopManager();
        // Registration comes last so that no subscribed event reaches this object while its fields
        // are still null.
        CoreUtils.register(this);
    }

    /**
     * 房间礼物消息（31 单人、32 多人、33 全麦）：每个收礼人一条 GiftMessage，公屏一条礼物行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftMultiMsg(ConnectEvent.OnGiftMultiMsg event) {
        RoomMessage message = event.getMessage();
        // Messages without a multi-gift attachment are dropped here, with no chat line, record or
        // animation.
        if (!(message.getAttachment() instanceof MultiGiftAttachment)) {
            return;
        }
        MultiGiftReceiveInfo info = ((MultiGiftAttachment) message.getAttachment()).getMultiGiftRecieveInfo();
        if (info == null) {
            return;
        }
        List<GiftMessage> gifts = giftMessages(info);
        // get(0) cannot fail because giftMessages returns at least one entry; the message keeps
        // only the first receiver, while the animation gets all of them.
        message.setGiftMessage(gifts.get(0));
        mGiftSession.getRoomMessages().add(message);
        // The flag is true only when the attachment's second type is 33; 31 and 32 both pass
        // false.
        CoreUtils.send(new GiftEvent.OnShowGiftMultiAnimation(gifts, message.getAttachment().getSecond() == 33));
        accept(message);
    }

    /**
     * 礼物盒（36 送出、37 全屏开出）和魔法礼物（38）：房间公屏的礼物行（1003，GiftFactory 读 GiftMessage）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBoxMsg(ConnectEvent.OnGiftBoxMsg event) {
        showInTalk(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftAllBoxMsg(ConnectEvent.OnGiftAllBoxMsg event) {
        showInTalk(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftMagic(ConnectEvent.OnGiftMagic event) {
        showInTalk(event.getMessage());
    }

    private void showInTalk(RoomMessage message) {
        // Other attachments skip this block and reach the chat unchanged apart from the talk type;
        // a multi-gift attachment with null info is dropped entirely.
        if (message.getAttachment() instanceof MultiGiftAttachment) {
            MultiGiftReceiveInfo info = ((MultiGiftAttachment) message.getAttachment()).getMultiGiftRecieveInfo();
            if (info == null) {
                return;
            }
            message.setGiftMessage(giftMessages(info).get(0));
        }
        accept(message);
    }

    private static void accept(RoomMessage message) {
        // Every chat message from this class goes through here, so all of them carry talk type
        // 1003.
        message.setTalkType(1003);
        CoreUtils.send(new RoomTalkEvent.OnChatMessageAccept(message));
    }

    /**
     * 每个收礼人一条 GiftMessage
     */
    private static List<GiftMessage> giftMessages(MultiGiftReceiveInfo info) {
        List<SendGiftInfo> members = info.getMembers();
        // With no member list, a single receiver is built from the target fields on info, so the
        // result always has at least one entry; a one-to-one gift with members null yields one
        // GiftMessage for info's target.
        if (members == null || members.isEmpty()) {
            SendGiftInfo target = new SendGiftInfo();
            target.setTargetUid(info.getTargetUid());
            target.setTargetNick(info.getTargetNick());
            target.setTargetAvatar(info.getTargetAvatar());
            members = new ArrayList<>();
            members.add(target);
        }
        List<GiftMessage> gifts = new ArrayList<>();
        for (SendGiftInfo member : members) {
            // Sender, gift and combo fields are the same on every entry; only the three target
            // fields vary by member.
            GiftMessage gift = new GiftMessage();
            gift.setUid(info.getUid());
            gift.setNick(info.getNick());
            gift.setAvatar(info.getAvatar());
            gift.setTargetUid(member.getTargetUid());
            gift.setTargetNick(member.getTargetNick());
            gift.setTargetAvatar(member.getTargetAvatar());
            gift.setGiftId(info.getGiftId());
            gift.setGiftName(info.getGiftName());
            gift.setGiftNum(info.getGiftNum());
            gift.setGiftType(info.getGiftType());
            gift.setGoldPrice(info.getGoldPrice());
            gift.setGiftUrl(info.getGiftPic());
            gift.setGiftVggUrl(info.getGiftVggUrl());
            gift.setDoubleHit(info.isDoubleHit());
            gift.setDoubleNum(info.getDoubleNum());
            gift.setGiftBoxName(info.getGiftBoxName());
            gifts.add(gift);
        }
        return gifts;
    }

    /**
     * 全服大礼物（广播 45/1、45/2，价值达到 Constants.BELL_SERVER_APP_AMOUNT）：房间的礼物栏和房间外的跨界面礼物特效播放；
     * 送出它的房间已由房间礼物消息播放
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftAllMsg(ConnectEvent.OnGiftAllMsg event) {
        BroadcastBean bean = event.getMessage().getBroadcastBean();
        if (bean == null) {
            return;
        }
        IRoomSession room = CoreManager.getCore(IRoomService.class).getRoomSession();
        // Returns early only when the user has entered a room and that room's uid equals the
        // broadcast's roomUid; in any other room, or outside rooms, the effect is shown.
        if (room.getEnterInfo().isEnterRoom() && room.getRoomInfo().getUid() == bean.getRoomUid()) {
            return;
        }
        GiftMessage gift = new GiftMessage();
        gift.setUid(bean.getSendUid());
        gift.setNick(bean.getSendNick());
        gift.setAvatar(bean.getSendAvatar());
        gift.setTargetUid(bean.getReceiveUid());
        gift.setTargetNick(bean.getReceiveNick());
        gift.setTargetAvatar(bean.getReceiveAvatar());
        gift.setGiftName(bean.getGiftName());
        gift.setGiftUrl(bean.getGiftUrl());
        gift.setGiftNum(bean.getGiftNumber());
        // The gold amount is narrowed to int by this cast before it is stored.
        gift.setGoldPrice((int) bean.getGoldNum());
        gift.setRoomUid(bean.getRoomUid());
        // The room uid fills both roomUid and roomId on the message.
        gift.setRoomId(bean.getRoomUid());
        gift.setUserNo(bean.getErbanNo());
        gift.setAllEffect(true);
        CoreUtils.send(new GiftEvent.OnShowBigGift(gift));
    }
}
