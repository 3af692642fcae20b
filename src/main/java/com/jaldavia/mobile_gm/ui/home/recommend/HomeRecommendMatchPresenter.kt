/*
 * Asks the home service which room a user is in and forwards the answer to the match view. The
 * answer arrives as a main-thread event-bus event.
 */
package com.jaldavia.mobile_gm.ui.home.recommend

import com.jaldavia.service.api.home.HomeEvent
import com.jaldavia.service.api.home.IHomeService
import com.jaldavia.ui.mvp.BasePresenter
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeRecommendMatchPresenter : BasePresenter<IHomeRecommendMatchView>() {
    fun queryUserInRoom(uid:Long){
        // Sends the query only; the result arrives through onQueryInRoomSuccess.
        CoreManager.getCore(IHomeService::class.java).homeMgr.queryUserInRoom(uid, "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueryInRoomSuccess(success: HomeEvent.OnQueryInRoomSuccess) {
        // roomCode is passed as the view's name argument.
        getView()?.showUserInRoom(success.roomId, success.roomCode)
    }
}
