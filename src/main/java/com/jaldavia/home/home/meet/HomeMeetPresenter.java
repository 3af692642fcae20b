/*
 * Asks the home manager for new users and hot rooms, then forwards results delivered as HomeEvent
 * messages on the main thread to IHomeMeetView. It also forwards banner results, which the
 * fragment requests itself. Each handler returns early when no view is attached.
 */
package com.jaldavia.home.home.meet;

import com.jaldavia.service.api.home.HomeEvent;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMeetPresenter extends BasePresenter<IHomeMeetView> {


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetBannerSuccess(HomeEvent.OnGetBannerSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().setRecommendView(event.getBannerInfo().getRecommendRooms());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHomeHotRoomSuccess(HomeEvent.OnGetHomeHotRoomSuccess event) {
        if (getView() == null) {
            return;
        }
        // Only hot-room results with tag id 4 reach the view; other tags are dropped.
        if (4 == event.getTagId()) {
            getView().showHotRooms(event.getHotRooms());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewUserSuccess(HomeEvent.OnGetNewUserSuccess event) {
        if (getView() == null) {
            return;
        }
        getView().showNewUsers(event.getNewUsers());
    }

    public void requestNewUserData() {
        CoreManager.getCore(IHomeService.class).getHomeMgr().requestMeetUsers();
    }


    public void requestRoomData() {
        // Passes 1 and 4 unchanged to the home manager; the answer arrives through
        // onGetHomeHotRoomSuccess.
        CoreManager.getCore(IHomeService.class).getHomeMgr().requestHomeHotRooms(1, 4);
    }

}
