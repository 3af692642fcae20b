/*
 * Starts a charm record load through the room service and passes the resulting success or failure
 * events to the attached ICharmRecordView. The events are received on the main thread.
 */
package com.jaldavia.room.chair.charm

import com.jaldavia.service.api.room.IRoomService
import com.jaldavia.service.api.room.RoomEvent
import com.jaldavia.ui.mvp.BasePresenter
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CharmRecordPresenter : BasePresenter<ICharmRecordView>() {

    fun getCharmRecord(roomId: Long) {
        // Nothing is returned here; the outcome arrives later as a RoomEvent, handled by the
        // subscribers below.
        CoreManager.getService(IRoomService::class.java).roomBasicMgr.charmRecordCtrl.loadCharmRecord(roomId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCharmRecordFailed(fail: RoomEvent.OnCharmFailed) {
        view?.showCharmFailed(fail)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCharmRecordSuccess(success: RoomEvent.OnCharmSuccess) {
        // With no view attached the event is ignored, the same as in the failure handler.
        view?.let {
            val records = success.records
            it.showCharmRecords(records)
        }
    }
}
