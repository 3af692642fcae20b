/*
 * Exposes the gift session, gift manager and shop manager from one service that extends IBaseCore.
 */
package com.jaldavia.service.api.gift;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IGiftService extends IBaseCore {
    IGiftSession getGiftSession();
    IGiftManager getGiftManager();
    IShopManager getShopManager();
}
