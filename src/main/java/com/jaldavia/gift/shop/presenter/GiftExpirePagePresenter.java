/*
 * Loads expired dress-up items one category at a time and passes the results to an
 * IGiftExpirePageView. requestExpireList asks the shop manager for the first page of up to 100
 * items. The answer comes back later as an EventBus event, and the matching handler runs on the
 * main thread, casts the result data to a raw List and hands it to the view. Renewal success and
 * failure events and a generic message event are forwarded in the same way.
 */
package com.jaldavia.gift.shop.presenter;

import com.jaldavia.gift.shop.IGiftExpirePageView;
import com.jaldavia.service.api.gift.GiftEvent;
import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：过期商店异步加载
 */
public class GiftExpirePagePresenter extends BasePresenter<IGiftExpirePageView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBubbleBeanSuccess(GiftEvent.onBubbleExpireBackpack backpack) {
        // The raw List cast is unchecked, so any mismatch in element type shows up only where the
        // view reads the items.
        getView().showBubbles((List) backpack.getResult().getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCarBackPackSuccess(GiftEvent.onGetCarBackExpirepack backpack) {
        getView().showCars((List) backpack.getResult().getData());//座驾
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCommonMsgFail(GiftEvent.OnGiftCommomMsg msg) {
        getView().showLoadError(msg.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHeadwearExpire(GiftEvent.onGetHeadwearExpire list) {
        getView().showHeadWears((List) list.getResult().getData());//头饰
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatScreenExpireList(GiftEvent.onFloatScreenExpireList list) {
        getView().showFloatScreens((List) list.getResult().getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurseDressUpFailed(GiftEvent.OnPurseDressUpFailed fail) {
        // Renewal outcomes carry a String in the result data, which is cast directly before it
        // reaches the view.
        getView().onRenewFailed((String) fail.getResult().getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurseDressUpSuccess(GiftEvent.OnPurseDressUpSuccess success) {
        getView().onRenewSuccess((String) success.getResult().getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarLightExpire(GiftEvent.onCarLightExpireBackpack expire) {
        getView().showTaillights((List) expire.getResult().getData());//尾灯
    }

    /**
     * Type codes map as follows: 0 headwear, 1 car, 3 bubble, 4 car light and 5 float screen. Any
     * other value sends no request, so no event follows. For example, type 3 calls
     * requestBubbleExpireList(1, 100), and its answer lands in getBubbleBeanSuccess.
     */
    public void requestExpireList(int type) {
        switch (type) {
            case 0:
                CoreManager.getCore(IGiftService.class).getShopManager().requestHeadwearExpireList(1, 100);
                break;
            case 1:
                CoreManager.getCore(IGiftService.class).getShopManager().requestCarExpireList(1, 100);
                break;
            case 3:
                CoreManager.getCore(IGiftService.class).getShopManager().requestBubbleExpireList(1, 100);
                break;
            case 4:
                CoreManager.getCore(IGiftService.class).getShopManager().requestCarLightExpireList(1, 100);
                break;
            case 5:
                CoreManager.getCore(IGiftService.class).getShopManager().requestFloatScreenExpireList(1, 100);
                break;
            default:
                break;
        }
    }
}
