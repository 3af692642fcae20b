/*
 * Holds the four lists the gift code shares: room gift messages and three GiftInfo lists. Each
 * getter returns the live list itself, so whatever a caller adds or clears is seen by every other
 * holder; GiftService adds each multi-gift room message here.
 */
package com.jaldavia.service.impl.gift;

import com.jaldavia.service.api.gift.IGiftSession;
import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 礼物数据：礼物面板列表、背包礼物、宝箱可送礼物，以及房间里的礼物消息
 */
public class GiftSession implements IGiftSession {

    /**
     * Copy-on-write lists let one thread iterate a snapshot while another writes.
     */
    private final List<RoomMessage> roomMessages = new CopyOnWriteArrayList<>();
    private final List<GiftInfo> giftList = new CopyOnWriteArrayList<>();
    private final List<GiftInfo> backGiftList = new CopyOnWriteArrayList<>();
    private final List<GiftInfo> sendableGifts = new CopyOnWriteArrayList<>();

    @Override
    public List<RoomMessage> getRoomMessages() {
        return roomMessages;
    }

    @Override
    public List<GiftInfo> getGiftList() {
        return giftList;
    }

    @Override
    public List<GiftInfo> getBackGiftList() {
        return backGiftList;
    }

    @Override
    public List<GiftInfo> getSendableGifts() {
        return sendableGifts;
    }
}
