/*
 * Contract, extending IBaseCore, for requesting gift data, looking up GiftInfo by type or id,
 * listing backpack and sendable gifts, and sending a gift to a uid. It declares behaviour only and
 * holds no state.
 */
package com.pelridor.xchat_core.gift;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

import java.util.List;

public interface IGiftCore extends IBaseCore {
    void requestGiftInfos();

    List<GiftInfo> getGiftInfosByType(int giftype);

    void sendPersonalGiftToNIM(int giftId, long uid, int giftNum, int giftType, boolean isBag);

    /**
     * 动态发送礼物
     *
     * @param uid      动态uid
     */
    void sendPersonalGiftToNIMByPublishDynamic(int giftId, long uid, int giftNum, int giftType);

    GiftInfo findGiftInfoById(int giftId);

    /**
     * 取出背包中的礼物
     */
    List<GiftInfo> getBackGiftList();

    List<GiftInfo> getSendableGiftInfos();

}
