package com.jaldavia.service.api.user.charge;

public interface IChargeMgr {
    void payWithChannel(String channel, String amount, String goodId, String chargeInfo);

    void queryOrder(String orderId);

    void cancelPending();

    void reportCharge(String orderId, String goodId, String amount);

    void verifyCharge(String purchase, String amount, String price);

    void sendGiftCharge(String userId, int amount, int giftType, String extInfo);

    void refreshBalance();

    void clearCache();

    void startPolling();

    void bindAccount(String erbanNo, String cipherInfo);

    void unbindAccount(String orderId);

    void setChargeLevel(int level);

    void setAutoCharge(boolean isOpen);

    void setPayMode(Integer add);

    void updateOrder(String orderNo, String id);

    void dismissDialog();

    void checkOrderStatus(String orderNo, String channelId);
}
