/*
 * Core-client callbacks with no arguments: one asks for a web view refresh, the other for a
 * recharge.
 */
package com.pelridor.xchat_core.common;

import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface ICommonClient extends ICoreClient {

    void onRecieveNeedRefreshWebView();

    void onRecieveNeedRecharge();
}
