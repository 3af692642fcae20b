/*
 * Contract through which RoomPkPresenter pushes PK setup choices and dismissal back to
 * RoomPkDialog.
 */
package com.jaldavia.room.pk

import com.pelridor.xchat_core.bean.IMChatRoomMember

interface IPkView {
    fun setPkVoteType(byPeople: Boolean)
    fun setSelectedPeople(isA: Boolean, member: IMChatRoomMember?)
    fun dismissDialog()
    fun updatePkTime(time: String, index: Int)
}
