package com.jaldavia.service.api.gift;

import com.jaldavia.service.api.gift.bean.GiftTicket;

public interface IGiftManager {
    void loadGiftList();
    void sendGift(GiftTicket ticket);
    void playGiftAnimation(GiftTicket ticket);
    void stopGiftAnimation();
    void refundGift(GiftTicket ticket);
    void setGiftEnabled(boolean enabled);
    void clearGiftQueue();
    void queueGift(GiftTicket ticket);
    void dispatchGift(GiftTicket ticket);
    void showGiftMessage(GiftTicket ticket);
}
