/*
 * Binds each RoomTheme to a row, loading its picture and highlighting only checked items. The
 * checked flags live in the theme objects themselves, which the dialog toggles before refreshing.
 */
package com.jaldavia.room.theme

import android.widget.FrameLayout
import android.widget.ImageView
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.room.R
import com.jaldavia.service.api.room.bean.RoomTheme
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ThemeAdapter(data: List<RoomTheme>?) :
    BaseQuickAdapter<RoomTheme, BaseViewHolder>(R.layout.room_item_theme, data) {

    override fun convert(helper: BaseViewHolder, item: RoomTheme?) {
        val ivTheme = helper.getView<ImageView>(R.id.roomIvTheme)
        val flItem = helper.getView<FrameLayout>(R.id.roomFlThemeItem)
        ImageLoadUtils.load(mContext, item?.picUrl, ivTheme)
        if (item!!.isChecked) {
            flItem.setBackgroundResource(R.drawable.room_theme_item_shape)
        } else {
            // Resource 0 clears the background so a recycled row drops an earlier highlight.
            flItem.setBackgroundResource(0)
        }
    }
}
