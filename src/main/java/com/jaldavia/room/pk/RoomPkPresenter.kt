/*
 * Connects RoomPkDialog to the room service and to the selection actions. executedPK passes the
 * setup to the PK controller's savePk. The @Subscribe handlers run on the main thread and forward
 * each selection, or the save-success event, to the attached view. They do nothing when no view is
 * attached.
 */
package com.jaldavia.room.pk

import com.jaldavia.room.RoomAction
import com.jaldavia.room.RoomBasePresenter
import com.jaldavia.service.api.room.IRoomService
import com.jaldavia.service.api.room.RoomEvent
import com.pelridor.xchat_core.pk.bean.PkVoteInfo
import com.pelridor.xchat_framework.coremanager.CoreManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomPkPresenter : RoomBasePresenter<IPkView>() {

    /**
     * 发起pk
     */
    fun executedPK(info: PkVoteInfo) {
        CoreManager.getCore(IRoomService::class.java)
            .roomBasicMgr
            .pkCtrl
            .savePk(info)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkSaveSuccess(people: RoomEvent.OnPkSaveSuccess) {
        // The handler does not check which PkVoteInfo was saved, so any save-success event closes
        // the dialog.
        view?.dismissDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkVoteSelected(select: RoomAction.OnPkVoteSelected) {
        view?.setPkVoteType(select.isByPeople)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkTimeSelected(select: RoomAction.OnPkTimeSelected) {
        view?.updatePkTime(select.time, select.index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectPeople(people: RoomAction.OnSelectPeople) {
        view?.setSelectedPeople(people.isSideA, people.member)

    }
}
