/*
 * Callback contract, extending ICoreClient, for gift events: a received personal gift, a gift list
 * result, refresh requests and several send failures, two of which carry an error code.
 */
package com.pelridor.xchat_core.gift;

import java.util.List;
import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IGiftCoreClient extends ICoreClient {

    void onRecievePersonalGift(GiftReceiveInfo giftReceiveInfo);

    void refreshFreeGift();

    void onRequestGiftList(List<GiftInfo> giftInfos);

    void onSendPersonalGiftFail(int code);

    void onSendPersonalGiftByPublishDynamicSucceed();

    void onGiftPastDue();

    void onGiftMysteryNotEnough();

    /**
     * Unlike onSendPersonalGiftFail, this failure also carries a message text.
     */
    void onSendGiftFail(int code, String message);
}
