/*
 * Backs the give-gift screen. requestAttention loads a page of followed users for a uid, and
 * requestGift sends a dress-up gift to the given target uids. Both answers arrive as EventBus
 * events on the main thread. The attention list and its total count go to showAttentionList, and
 * gift outcomes go to onSendSuccess or onSendFailure with the raw result.
 */
package com.jaldavia.gift.shop.presenter;

import com.jaldavia.gift.shop.IGiftShopGivenView;
import com.jaldavia.service.api.gift.GiftEvent;
import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_core.user.bean.AttentionInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：商店异步加载
 */
public class GiftShopGivenFrgPresenter extends BasePresenter<IGiftShopGivenView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAttentionSuccess(GiftEvent.getAttentionListSuccess success) {
        List<AttentionInfo> datas = success.getAttentionList();
        // totalCount is a boxed Integer passed on as is, so a null count from the event reaches
        // the view unchanged.
        Integer totalCount = success.getTotalCount();
        getView().showAttentionList(datas, totalCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giveGiftFail(GiftEvent.onGiveGiftFail fail) {
        getView().onSendFailure(fail.getResult());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giveGiftSuccess(GiftEvent.onGiveGift gift) {
        getView().onSendSuccess(gift.getResult());
    }

    public void requestAttention(long uid, int pageNumber, int pageListSize) {
        CoreManager.getCore(IGiftService.class).getShopManager().getAttentionList(uid, pageNumber, pageListSize);
    }

    public void requestGift(int giftId, String targetUids, String giftNum) {
        CoreManager.getCore(IGiftService.class).getShopManager().giveDressUp(giftId, targetUids, giftNum);
    }
}
