package com.jaldavia.service.impl.gift;

import com.jaldavia.service.api.gift.IGiftManager;
import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.service.api.gift.IGiftSession;
import com.jaldavia.service.api.gift.IShopManager;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;

/**
 * 礼物服务：礼物数据、送礼、装扮商城
 */
public class GiftService extends AbstractBaseCore implements IGiftService {

    private IGiftSession mGiftSession;
    private IGiftManager mGiftManager;
    private IShopManager mShopManager;

    @Override
    public IGiftSession getGiftSession() {
        return mGiftSession;
    }

    @Override
    public IGiftManager getGiftManager() {
        return mGiftManager;
    }

    @Override
    public IShopManager getShopManager() {
        return mShopManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGiftSession = new GiftSession();
        mGiftManager = new GiftManager(mGiftSession);
        mShopManager = new ShopManager();
    }
}
