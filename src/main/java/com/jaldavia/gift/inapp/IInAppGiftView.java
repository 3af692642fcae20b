package com.jaldavia.gift.inapp;

import com.pelridor.xchat_core.im.custom.bean.message.GiftMessage;

/**
 * 跨界面礼物特效
 */
public interface IInAppGiftView {
    /**
     * 展示礼物特效
     */
    void showGift(GiftMessage message);
}
