/*
 * Owns the four prize controllers and relays incoming call box, travel gift and wish messages from
 * the connection layer into the room chat stream. onStart registers this instance on the event bus
 * through CoreUtils and then builds one controller of each kind. The getters hand out those
 * instances and return null if called before onStart. Each subscribed handler takes the event
 * message's attachment, stamps it with the local clock, wraps it in a RoomMessage with talk type
 * 1011 and posts an OnChatMessageAccept event, so room chat listeners receive it like any accepted
 * chat message.
 */
package com.jaldavia.service.impl.prize;

import com.jaldavia.service.api.connect.ConnectEvent;
import com.jaldavia.service.api.prize.ICallCtrl;
import com.jaldavia.service.api.prize.ILotteryCtrl;
import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.service.api.prize.ITravelCtrl;
import com.jaldavia.service.api.prize.IWishCtrl;
import com.jaldavia.service.impl.prize.call.CallCtrl;
import com.jaldavia.service.impl.prize.lottery.LotteryCtrl;
import com.jaldavia.service.impl.prize.travel.TravelCtrl;
import com.jaldavia.service.impl.prize.wish.WishCtrl;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_core.im.custom.bean.CallBoxAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;
import com.pelridor.xchat_core.im.custom.bean.SweetTravelAttachment;
import com.pelridor.xchat_core.im.custom.bean.WishAttachment;
import com.pelridor.xchat_core.room.talk.RoomTalkEvent;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;

import org.greenrobot.eventbus.Subscribe;

public class PrizeService extends AbstractBaseCore implements IPrizeService {

    /**
     * These four controller fields stay null until onStart assigns them, and nothing reassigns
     * them afterwards.
     */
    private IWishCtrl mWishCtrl;
    private ICallCtrl mCallCtrl;
    private ILotteryCtrl mLotteryCtrl;
    private ITravelCtrl mTravelCtrl;

    @Override
    public ICallCtrl getCallCtrl() {
        return mCallCtrl;
    }

    @Override
    public ILotteryCtrl getLotteryCtrl() {
        return mLotteryCtrl;
    }

    @Override
    public ITravelCtrl getTravelCtrl() {
        return mTravelCtrl;
    }

    @Override
    public IWishCtrl getWishCtrl() {
        return mWishCtrl;
    }

    @Subscribe
    public void onCallBoxMsg(ConnectEvent.OnCallBoxMsg event) {
        // The cast assumes the connection layer only raises OnCallBoxMsg for call box attachments.
        // A different attachment type would throw ClassCastException here.
        CallBoxAttachment attachment = (CallBoxAttachment) event.getMessage().getAttachment();
        RoomMessage message = new RoomMessage();
        message.setTalkType(1011);
        // Overwrites the time on the received attachment object itself, using the receiving
        // device's clock, before it is shown in chat.
        attachment.setTime(System.currentTimeMillis());
        message.setAttachment(attachment);
        CoreUtils.send(new RoomTalkEvent.OnChatMessageAccept(message));
    }

    @Override
    protected void onStart() {
        // Registration happens before the controllers are built, but the three handlers never
        // touch the controllers, so an early event still works.
        super.onStart();
        CoreUtils.register(this);
        mWishCtrl = new WishCtrl();
        mCallCtrl = new CallCtrl();
        mLotteryCtrl = new LotteryCtrl();
        mTravelCtrl = new TravelCtrl();
    }

    @Subscribe
    public void onTravelGiftMsg(ConnectEvent.OnTravelGiftMsg event) {
        SweetTravelAttachment attachment = (SweetTravelAttachment) event.getMessage().getAttachment();
        RoomMessage message = new RoomMessage();
        message.setTalkType(1011);
        // Same relay as onCallBoxMsg, applied to a travel gift attachment.
        attachment.setTime(System.currentTimeMillis());
        message.setAttachment(attachment);
        CoreUtils.send(new RoomTalkEvent.OnChatMessageAccept(message));
    }

    @Subscribe
    public void onWishMsg(ConnectEvent.OnWishMsg event) {
        WishAttachment attachment = (WishAttachment) event.getMessage().getAttachment();
        RoomMessage message = new RoomMessage();
        message.setTalkType(1011);
        // Same relay as onCallBoxMsg, applied to a wish attachment.
        attachment.setTime(System.currentTimeMillis());
        message.setAttachment(attachment);
        CoreUtils.send(new RoomTalkEvent.OnChatMessageAccept(message));
    }
}
