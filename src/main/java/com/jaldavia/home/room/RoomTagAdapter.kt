/*
 * Shows room tags as images. A row shows its optPic when its checkList flag is set and its defPic
 * otherwise, and the adapter records the id of the flagged tag. checkList holds one flag per item,
 * indexed by adapter position. A tap clears every flag, sets the tapped row's flag and refreshes
 * the whole list, so convert runs again for each row. getSelectedTagId reports the last id
 * recorded.
 */
package com.jaldavia.home.room

import android.view.View
import android.widget.ImageView
import com.jaldavia.home.R
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.service.api.room.bean.RoomTag
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RoomTagAdapter(data: List<RoomTag>?) : BaseQuickAdapter<RoomTag, BaseViewHolder>(R.layout.room_adapter_tag, data) {

    /**
     * Stays 0 until a flagged row is bound or a tag is tapped.
     */
    private var selectedTagId = 0
    /**
     * Indexed by adapter position, so it needs an entry for every row that gets bound.
     */
    private var checkList: MutableList<IsCheck> = ArrayList()

    init {
        // One flag per item; the first item starts selected
        checkList.clear()
        data?.let {
            // For three tags this builds [true, false, false]; null data leaves the list empty.
            for (i in 1..it.size){
                checkList.add(IsCheck().apply {
                    checked = i == 1
                })
            }
        }
    }

    private fun selectTag(tag: RoomTag?): Int {
        if(tag != null){
            this.selectedTagId = tag.id
            return selectedTagId
        }
        return 0
    }

    private fun updateChecks(position: Int, checked: Boolean){
        checkList.clear()
        // Rebuilds at data's current size with every flag false; position must be below that size
        // or the assignment throws.
        for (i in 1..data.size){
            checkList.add(IsCheck().apply {
                this.checked = false
            })
        }
        checkList[position] = IsCheck().apply {
            this.checked = checked
        }
    }

    override fun convert(helper: BaseViewHolder, item: RoomTag?) {
        val roomIvTag = helper.getView<ImageView>(R.id.roomIvTag)
        if (item == null){
            roomIvTag.visibility = View.INVISIBLE
            return
        }
        roomIvTag.visibility = View.VISIBLE
        // Binding a flagged row also records its id, so the stored id follows whichever row is
        // flagged when it is drawn.
        if (checkList[helper.adapterPosition].checked){
            ImageLoadUtils.loadImage(mContext, item.optPic, roomIvTag)
            selectedTagId = item.id
        }else{
            ImageLoadUtils.loadImage(mContext, item.defPic, roomIvTag)
        }
        helper.setOnClickListener(R.id.roomIvTag) {
            if (checkList[helper.adapterPosition].checked){
                ImageLoadUtils.loadImage(mContext, item.defPic, roomIvTag)
                updateChecks(helper.adapterPosition, true)
                selectedTagId = item.id
            }else{
                ImageLoadUtils.loadImage(mContext, item.optPic, roomIvTag)
                updateChecks(helper.adapterPosition, true)
            }
            selectTag(item)
            // Redraws every row from the new flags, so the tapped row shows its optPic.
            notifyDataSetChanged()
        }
    }

    fun getSelectedTagId(): Int {
        return selectedTagId
    }

    class IsCheck{
        var checked = false
    }
}
