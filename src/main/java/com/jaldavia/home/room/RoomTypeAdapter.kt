/*
 * Lists room types as labelled rows, marks the row whose checkList flag is set as selected, and
 * records that type's roomType. Whenever the flagged row is bound or a row is tapped, it asks the
 * home service for that type's tags. The presenter later hands those tags to the view as a list.
 * Taps reset every flag, set the tapped row's flag and refresh the whole list.
 */
package com.jaldavia.home.room

import android.view.View
import android.widget.LinearLayout
import com.jaldavia.home.R
import com.jaldavia.service.api.home.IHomeService
import com.jaldavia.service.api.room.bean.RoomType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_framework.coremanager.CoreManager

class RoomTypeAdapter(data: MutableList<RoomType>?) : BaseQuickAdapter<RoomType, BaseViewHolder>(R.layout.room_adapter_type, data) {

    /**
     * Holds a roomType value, not a position; 0 until a flagged row is bound or tapped.
     */
    private var selectedRoomType = 0
    private var checkList: MutableList<IsCheck> = ArrayList()

    init {
        // One flag per item; the first item starts selected
        checkList.clear()
        data?.let {
            for (i in 1..it.size){
                checkList.add(IsCheck().apply {
                    checked = i == 1
                })
            }
        }
    }

    private fun selectType(type: RoomType?): Int {
        if(type != null){
            this.selectedRoomType = type.roomType
            return type.roomType
        }
        return 0
    }

    private fun updateChecks(position: Int, checked: Boolean){
        checkList.clear()
        // Every flag ends false except the one at position, which must be below data.size or the
        // assignment throws.
        for (i in 1..data.size){
            checkList.add(IsCheck().apply {
                this.checked = false
            })
        }
        checkList[position] = IsCheck().apply {
            this.checked = checked
        }
    }

    override fun convert(helper: BaseViewHolder, item: RoomType?) {
        val coomLlEntertainment = helper.getView<LinearLayout>(R.id.coom_ll_entertainment)
        if (item == null){
            coomLlEntertainment.visibility = View.INVISIBLE
            return
        }
        coomLlEntertainment.visibility = View.VISIBLE
        helper.setText(R.id.roomTvType, item.name)
        if (checkList[helper.adapterPosition].checked){
            coomLlEntertainment.isSelected = true
            selectedRoomType = item.roomType
            // Runs on each bind of the flagged row, so every full refresh sends another tag query
            // for that type.
            CoreManager.getCore(IHomeService::class.java).homeMgr.queryRoomTagByType(item.roomType)
        }else{
            coomLlEntertainment.isSelected = false
        }
        helper.setOnClickListener(R.id.coom_ll_entertainment) {
            if (checkList[helper.adapterPosition].checked){
                coomLlEntertainment.isSelected = true
                updateChecks(helper.adapterPosition, true)
                selectedRoomType = item.roomType
            }else{
                coomLlEntertainment.isSelected = true
                updateChecks(helper.adapterPosition, true)
            }
            selectType(item)
            // A tap queries tags for the tapped type; the refresh below then binds that row as
            // flagged, which queries once more.
            CoreManager.getCore(IHomeService::class.java).homeMgr.queryRoomTagByType(item.roomType)
            notifyDataSetChanged()
        }
    }

    fun getSelectedRoomType(): Int {
        return selectedRoomType
    }

    class IsCheck{
        var checked = false
    }
}
