/*
 * Lists what the presenter can ask the gift view to show: the multi-gift dialog, flying gift
 * animations, big-gift effects and box-opening effects.
 */
package com.jaldavia.gift;

import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo;
import com.pelridor.xchat_core.im.custom.bean.message.GiftMessage;

import java.util.List;

public interface IGiftView {

    void showMultiGiftDialog(MultiGiftReceiveInfo multiGiftReceiveInfo);

    /**
     * 普通礼物飞url
     * @param multi 是否为多人赠送礼物
     */
    void showGiftAnimation(List<GiftMessage> messages, boolean multi);

    /**
     * Receives the message carried by a big-gift event unchanged.
     */
    void showBigGift(GiftMessage effectMsg);

    /**
     * 开出箱子
     */
    void showBoxGiftEffect(String url, String picUrl);

}
