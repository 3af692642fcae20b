/*
 * Callbacks through which CharmRecordPresenter hands loaded charm records, or a failure, to the
 * dialog.
 */
package com.jaldavia.room.chair.charm

import com.jaldavia.service.api.room.RoomEvent
import com.jaldavia.service.api.room.bean.CharmRecord

interface ICharmRecordView {
    fun showCharmRecords(charmRecords: List<CharmRecord>)
    fun showCharmFailed(fail: RoomEvent.OnCharmFailed)
}
