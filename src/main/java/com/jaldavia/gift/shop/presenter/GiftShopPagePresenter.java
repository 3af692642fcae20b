/*
 * Presenter for the shop page. Its request methods forward calls to the shop manager of the gift
 * service found through CoreManager. Its event handlers run on the main thread and pass each
 * GiftEvent result to the view from getView(): the item lists (bubbles, cars, head wears,
 * taillights) and the dress-up outcome.
 */
package com.jaldavia.gift.shop.presenter;

import com.jaldavia.gift.shop.IGiftPageView;
import com.jaldavia.service.api.gift.GiftEvent;
import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：商店异步加载
 */
public class GiftShopPagePresenter extends BasePresenter<IGiftPageView> {


    /**
     * Each list handler follows one pattern: it logs the whole result, then casts its data to a
     * raw List for the view, with no check on the element type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBubbleBeanSuccess(GiftEvent.OnBubbleBeanSuccess success) {
        L.errorMessage(success.getResult().toString());
        getView().showBubbles((List) success.getResult().getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftCarDataSuccess(GiftEvent.OnGiftCarDataSuccess car) {
        L.errorMessage(car.getResult().toString());
        getView().showCars((List) car.getResult().getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftHeadWearDataSuccess(GiftEvent.OnGiftHeadWearDataSuccess list) {
        L.errorMessage(list.getResult().toString());
        getView().showHeadWears((List) list.getResult().getData());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurseDressUpFail(GiftEvent.OnPurseDressUpFailed fail) {
        // On failure only the result's message text reaches the view.
        getView().onPurseDressUpFailed(fail.getResult().getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurseDressUpSuccess(GiftEvent.OnPurseDressUpSuccess success) {
        // The result data is cast to String, so any other payload type throws ClassCastException
        // here.
        getView().onPurseDressUpSuccess((String) success.getResult().getData());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaillightSuccess(GiftEvent.OnTaillightSuccess success) {
        L.errorMessage(success.getResult().toString());
        getView().showTaillights((List) success.getResult().getData());
    }

    /**
     * 请求数据
     */
    public void requestData(boolean isLoadMore, int type, int pageSize, int uid) {
        L.debugMessage("发送请求type" + type);
        // The call returns nothing here, so page data can reach the view only through the handlers
        // above.
        CoreManager.getCore(IGiftService.class).getShopManager().loadItemPage(isLoadMore, type, pageSize, uid);
    }

    public void requestPurseDressUp(int wearId, int state, int dressType,int sourceType) {
        CoreManager.getCore(IGiftService.class).getShopManager().purseDressUp(wearId, state, dressType,sourceType);
    }

    public void requestSendGift(int giftId, String giftNum, String targetUid) {
        // The shop manager's argument order differs from this method's: targetUid comes before
        // giftNum.
        CoreManager.getCore(IGiftService.class).getShopManager().giveDressUp(giftId, targetUid, giftNum);
    }
}
