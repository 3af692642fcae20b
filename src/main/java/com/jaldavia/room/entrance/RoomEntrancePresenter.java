/*
 * Connects the room entrance view to room data. It asks the entrance controller for banners, then
 * forwards banner and PK timer events to the view on the main thread. Events that arrive while no
 * view is attached are dropped.
 */
package com.jaldavia.room.entrance;

import com.jaldavia.room.RoomBasePresenter;
import com.jaldavia.service.api.room.RoomEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomEntrancePresenter extends RoomBasePresenter<IEntranceView> {


    public void loadRoomBannerData() {

        // The fixed argument 2 is passed unchanged. The banners come back through
        // onLoadBannerSuccess, not through a return value.
        mRoomBasicMgr.getEntranceCtrl().loadRoomBannerData(2);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBannerSuccess(RoomEvent.OnLoadBannerSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().showBanners(event.getBanners());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkTimeUpdate(RoomEvent.OnPkTimeUpdate event) {
        if (getView() == null) {
            return;
        }
        getView().updatePkTime(event.getRemainingTime());
    }

}
