package com.jaldavia.gift.inapp;

import com.jaldavia.gift.GiftBasePresenter;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.service.api.gift.GiftEvent;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.im.custom.bean.message.GiftMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Forwards big-gift events to the cross-screen gift view, except while the room page is in front.
 */
public class InAppGiftPresenter extends GiftBasePresenter<IInAppGiftView> {

    private final String TAG = "GiftPresenter";

    @Override
    public void onCreate() {
        super.onCreate();
        L.info(TAG, "onCreate");
    }

    /**
     * Runs on the main thread because it drives the view. Events that arrive while no view is
     * attached are dropped, not kept for later. The room check compares a class-name string, so
     * renaming that activity disables it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBigGift(GiftEvent.OnShowBigGift event) {
        if (getView() == null) {
            return;
        }
        GiftMessage message = event.getMessage();
        // 房间页自己展示礼物特效，这里不再重复展示
        if (BaseApp.instance.getCurrentActivity().getClass().getName().equals("com.jaldavia.room.RoomActivity")) {
            return;
        }
        getView().showGift(message);
    }
}
