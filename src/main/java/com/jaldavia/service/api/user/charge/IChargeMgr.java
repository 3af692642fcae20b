/*
 * Declares the charge-manager operations as sixteen methods that all return void, so any outcome
 * must reach callers by some route other than a return value. The interface fixes no call order,
 * and it takes every password and code as a plain String.
 */
package com.jaldavia.service.api.user.charge;

public interface IChargeMgr {

    void refreshWalletInfo(boolean needNewData);

    void requestCharge(String ip, String platformKey, String channelId);

    void requestHuiJuPay(String clientIp, String chargeProdId);

    void getJoinPayData(String chargeProdId, String payChannel, String type);

    void refreshShowCharge();

    void googleVerify(String id, String outTradeNo);

    void checkPay();

    void requestChargeList(int showCharge);

    void requestWithdrawUserInfo();

    /**
     * pid is a boxed Integer, unlike the int ids elsewhere in this interface, so callers may pass
     * null; what null means is left to the implementation.
     */
    void requestFirstChargeGifts(Integer pid);

    void requestNscmGifts();

    void requestChargeTaskList();

    void setSitePayPwd(String newPayPassword);

    void requestWithdraw(String password, int pid, int receiptType, String smsCode);

    void forgetPayPassword(String fullName, String certificateNumber, String phone, String code);

    void modifyPayPassword(String oldPayPassword, String newPayPassword);

    void googleOrderPlace(String platformKey);
}
