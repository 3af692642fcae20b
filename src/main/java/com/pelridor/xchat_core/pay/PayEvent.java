/*
 * Groups wallet events; OnGetWalletSuccess carries the fetched WalletInfo in a final field set
 * only by its constructor.
 */
package com.pelridor.xchat_core.pay;

import com.pelridor.xchat_core.pay.bean.WalletInfo;

/**
 * 钱包相关事件
 */
public class PayEvent {

    public static class OnGetWalletSuccess {
        private final WalletInfo mWalletInfo;

        public OnGetWalletSuccess(WalletInfo walletInfo) {
            mWalletInfo = walletInfo;
        }

        public WalletInfo getWalletInfo() {
            return mWalletInfo;
        }
    }
}
