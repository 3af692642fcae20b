/*
 * Asks the home service for room types, then relays results to the attached view. Results arrive
 * as event-bus events delivered on the main thread: room types, room tags and an opened room.
 */
package com.jaldavia.home.room

import com.jaldavia.service.api.home.HomeEvent
import com.jaldavia.service.api.home.IHomeService
import com.jaldavia.ui.mvp.BasePresenter
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomCreateNewPresenter : BasePresenter<IRoomCreateNewView>() {

    /**
     * Only sends the query; the answer comes back later through the subscriber methods below, not
     * as a return value.
     */
    fun getRoomType(){
        CoreManager.getCore(IHomeService::class.java)
            .homeMgr.queryRoomType()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRoomTypeSuccess(success: HomeEvent.QueryGetRoomTypeSuccess) {
        // With no view attached, the safe call drops the result.
        getView()?.showRoomTypes(success.roomTypes)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRoomTypeByTagSuccess(success: HomeEvent.QueryGetRoomTypeByTagSuccess) {
        getView()?.showRoomTags(success.roomTags)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenRoomSuccess(success: HomeEvent.OpenRoomSuccess) {
        getView()?.showOpenRoom(success.openRoom)
    }
}
