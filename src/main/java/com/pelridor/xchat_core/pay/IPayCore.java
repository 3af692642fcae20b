package com.pelridor.xchat_core.pay;

import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * 钱包
 */
public interface IPayCore extends IBaseCore {

    WalletInfo getCurrentWalletInfo();

    void setCurrentWalletInfo(WalletInfo walletInfo);

    /**
     * 向服务器请求钱包，成功后发送 PayEvent.OnGetWalletSuccess
     */
    void getWalletInfo(long uid);

    /**
     * 花费金币后本地扣减余额
     */
    void minusGold(int price);
}
