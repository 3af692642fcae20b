/*
 * Callbacks a room-creation screen implements so its presenter can hand it room tags, room types
 * and an opened room.
 */
package com.jaldavia.home.room

import com.jaldavia.service.api.room.bean.OpenRoom
import com.jaldavia.service.api.room.bean.RoomTag
import com.jaldavia.service.api.room.bean.RoomType

interface IRoomCreateNewView {
    fun showRoomTags(roomTags: List<RoomTag>)
    fun showRoomTypes(roomTypes: List<RoomType>)
    fun showOpenRoom(room: OpenRoom)
}
