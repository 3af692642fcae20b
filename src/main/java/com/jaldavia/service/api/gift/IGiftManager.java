/*
 * Declares ten gift operations: six take a GiftTicket and cover sending in several forms and
 * configuring magic, while the rest request limited gifts, backpack data or box info, or cancel
 * magic, without a ticket.
 */
package com.jaldavia.service.api.gift;

import com.jaldavia.service.api.gift.bean.GiftTicket;

public interface IGiftManager {
    void requestLimitedGifts();
    void sendGiftBox(GiftTicket ticket);
    void sendPersonalGift(GiftTicket ticket);
    void cancelMagic();
    void configMagic(GiftTicket ticket);
    /**
     * The only request here that takes an argument, a boolean named post.
     */
    void requestGiftBackpack(boolean post);
    void requestGiftBoxInfo();
    void sendMomentGift(GiftTicket ticket);
    void sendGift(GiftTicket ticket);
    void sendGiftToMany(GiftTicket ticket);
}
