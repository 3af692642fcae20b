/*
 * Declares read access to room messages and to three gift lists: the gift list, the back gift list
 * and the sendable gifts.
 */
package com.jaldavia.service.api.gift;

import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_core.im.custom.bean.RoomMessage;

import java.util.List;

public interface IGiftSession {
    List<RoomMessage> getRoomMessages();
    List<GiftInfo> getGiftList();
    List<GiftInfo> getBackGiftList();
    List<GiftInfo> getSendableGifts();
}
