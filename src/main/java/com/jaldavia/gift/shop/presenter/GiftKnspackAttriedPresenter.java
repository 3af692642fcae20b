/*
 * Drives the owned dress-up screen. Each request method forwards to the shop manager, and the
 * results come back as EventBus events handled on the main thread. The category events for cars,
 * headwear, bubbles, car lights and float screens hand their data lists to the view. Dress-up
 * state changes are reported only through toasts, while purchase outcomes go to the view. The
 * presenter keeps no state between calls.
 */
package com.jaldavia.gift.shop.presenter;

import com.jaldavia.gift.R;
import com.jaldavia.gift.shop.IKnapsackAttiredView;
import com.jaldavia.service.api.gift.GiftEvent;
import com.jaldavia.service.api.gift.IGiftService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.BellToast;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：背包装扮
 */
public class GiftKnspackAttriedPresenter extends BasePresenter<IKnapsackAttiredView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCarBackpackSuccess(GiftEvent.onGetCarBackpack backpack) {
        getView().showCars((List) backpack.getResult().getData());//座驾
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHeadWearBackPackSuccess(GiftEvent.onGetHeadwearBackpack backpack) {
        getView().showHeadWears((List) backpack.getResult().getData());//头饰
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBubbleBackpack(GiftEvent.onBubbleBackpack backpack) {
        getView().showBubbles((List) backpack.getResult().getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarLightBackpack(GiftEvent.onCarLightBackpack backpack) {
        getView().showTaillights((List) backpack.getResult().getData());//尾灯
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeDressUpStateFail(GiftEvent.onChangeDressUpStateFail fail) {

        // The toast text is read from the application context, so this handler never touches the
        // view.
        BellToast.showToast(BasicConfig.INSTANCE.getAppContext().getString(R.string.equipment_modified_error));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeDressUpStateSuccess(GiftEvent.onChangeDressUpStateSuccess success) {

        BellToast.showToast(BasicConfig.INSTANCE.getAppContext().getString(R.string.equipment_modified_successfully));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatScreenList(GiftEvent.onFloatScreenList list) {
        getView().showFloatScreens((List) list.getResult().getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurseDressUpFail(GiftEvent.OnPurseDressUpFailed fail) {
        // Only the result's message reaches the view, and the success handler below passes nothing
        // to the view.
        getView().showError(fail.getResult().getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurseDressUpSuccess(GiftEvent.OnPurseDressUpSuccess success) {
        getView().onPurseDressUpSuccess();
    }

    /**
     * Arguments are forwarded unchanged. Bubble, car and car-light requests take type and state,
     * while the headwear and float-screen requests take page number and page size.
     */
    public void requestBubbleBackpack(int type, int state) {
        CoreManager.getCore(IGiftService.class).getShopManager().requestBubbleBackpack(type, state);
    }

    public void requestCarBackpack(int type, int state) {
        CoreManager.getCore(IGiftService.class).getShopManager().requestCarBackpack(type, state);
    }

    public void requestCarLightBackpack(int type, int state) {
        CoreManager.getCore(IGiftService.class).getShopManager().requestCarLightBackpack(type, state);
    }

    public void requestChangeDressUpState(int wearId, int state) {
        CoreManager.getCore(IGiftService.class).getShopManager().changeDressUpState(wearId, state);
    }

    public void requestFloatSceenBackpack(int pageNumber, int pageSize) {
        CoreManager.getCore(IGiftService.class).getShopManager().requestFloatScreenBackpack(pageNumber, pageSize);
    }

    /**
     * This uses the same shop-manager call as GiftKnapackPresentPresenter, but this class has no
     * handler for the gift-backpack event.
     */
    public void requestGiftBackpack() {
        CoreManager.getCore(IGiftService.class).getShopManager().requestGiftBackpack();
    }


    public void requestHeadwearBackpack(int pageNumber, int pageSize) {
        CoreManager.getCore(IGiftService.class).getShopManager().requestHeadwearBackpack(pageNumber, pageSize);
    }

    /**
     * The shop manager receives wearId, then the fixed value 2, then state and dressType.
     * GiftShopPagePresenter instead passes its own four parameters straight through in their
     * received order.
     */
    public void requestPurseDressUp(int wearId, int state, int dressType) {
        CoreManager.getCore(IGiftService.class).getShopManager().purseDressUp(wearId, 2, state, dressType);
    }


}
