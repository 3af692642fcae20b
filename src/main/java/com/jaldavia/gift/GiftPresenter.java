/*
 * Bridges room gift events to the gift view. Each of its four EventBus handlers runs on the main
 * thread, checks that a view is attached, and passes the event's payload to the matching IGiftView
 * method. When no view is attached, the event is dropped. It also answers position and room
 * lookups for the view, reading the current room session from IRoomService and screen points from
 * the IGiftModuleSvr service.
 */
package com.jaldavia.gift;

import android.graphics.Point;

import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.jaldavia.service.api.gift.GiftEvent;
import com.jaldavia.service.api.room.IRoomService;
import com.jaldavia.service.api.room.info.RoomInfo;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.im.custom.bean.message.GiftMessage;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftPresenter extends GiftBasePresenter<IGiftView> {

    private final String TAG = "GiftPresenter";

    /**
     * Maps a user id to a chair index in the current room session's chair info. GiftView passes
     * the result straight to getPlayerPoint to find that seat on screen.
     */
    public int getChairPlayerPosition(long uid) {
        return CoreManager.getCore(IRoomService.class).getRoomSession().getChairsInfo().findChairIdByPlayerId(uid);
    }

    /**
     * GiftView uses this one point for the room owner, whether the owner is the sender or the
     * receiver, instead of looking up a chair.
     */
    public Point getOwnerPoint() {
        return SC.get(IGiftModuleSvr.class).getGiftViewPosition();
    }

    public Point getPlayerPoint(int position) {
        return SC.get(IGiftModuleSvr.class).getPositionByIndex(position);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        L.info(TAG, "onCreate");
    }

    public RoomInfo getRoomInfo() {
        return CoreManager.getCore(IRoomService.class).getRoomSession().getRoomInfo();
    }

    /**
     * Main-thread delivery lets the handler touch views directly. The multi flag becomes the
     * view's all-mic switch, which decides whether effects play per message or once per batch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGiftMultiAnimation(GiftEvent.OnShowGiftMultiAnimation event) {
        L.infoFormat(TAG, "onShowGiftAnimation getView(): %s", getView());
        if (getView() != null) {
            getView().showGiftAnimation(event.getMessages(), event.isMulti());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBoxSuccess(GiftEvent.OnGiftBoxSuccess event) {
        L.infoFormat(TAG, "onShowGiftAnimation getView(): %s", getView());
        if (getView() != null) {
            getView().showBoxGiftEffect(event.getUrl(), event.getPicUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGiftMagicView(GiftEvent.OnShowGiftMagicView event) {
        L.infoFormat(TAG, "onShowGiftAnimation getView(): %s", getView());
        if (getView() != null) {
            getView().showMultiGiftDialog(event.getReceiveInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBigGift(GiftEvent.OnShowBigGift event) {
        // Without an attached view the big-gift message is discarded, not kept for later.
        if (null == getView()) {
            return;
        }
        GiftMessage giftMessage = event.getMessage();
        getView().showBigGift(giftMessage);
    }

}
