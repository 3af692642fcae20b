/*
 * Binds each prize record into one list row with its formatted creation time and gift image, then
 * picks the row text by mode. Mode 1 shows a fixed x1 count and a highlighted nickname. Any other
 * value shows the item name with its count. The dialog calls setMode before each data swap, so one
 * adapter serves every tab.
 */
package com.jaldavia.prize.call.box.record

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.prize.R
import com.jaldavia.service.api.prize.bean.PrizeCallRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_framework.util.util.TimeUtils

class CallRecordAdapter(list: List<PrizeCallRecord>?) : BaseQuickAdapter<PrizeCallRecord, BaseViewHolder>(R.layout.prize_call_item_record, list) {

    /**
     * This is read on every bind, so a change only affects rows bound afterwards.
     */
    private var mode = 1

    override fun convert(helper: BaseViewHolder, item: PrizeCallRecord) {
        val tvName = helper.getView<TextView>(R.id.prizeTvRecordName)
        val ivGift = helper.getView<ImageView>(R.id.prizeIvRecordGift)
        helper.setText(R.id.prizeTvRecordTime, TimeUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm:ss"))
        ImageLoadUtils.loadImage(mContext, item.picUrl, ivGift)
        if (mode == 1) {
            helper.setText(R.id.prizeTvRecordNum, "x1")
            // A null nick is written back onto the record itself as an empty string, so the length
            // check below can run.
            item.nick = item.nick?:""
            val supportStr = item.nick.run {
                // Names over five characters keep four: abcdefg becomes abcd..., while a
                // five-letter name shows whole.
                if (length > 5) "${item.nick.substring(0, 4)}..."
                else item.nick
            }
            tvName.text = Html.fromHtml(mContext.getString(R.string.by) + "<font color='#FFEE99'>" +
                    supportStr + "</font>" + mContext.getString(R.string.assistance))
        } else {
            helper.setText(R.id.prizeTvRecordNum, "x" + item.num)
            tvName.text = Html.fromHtml(mContext.getString(R.string.open_the_rescue_box_to_obtain) + "<font color='#FFEE99'>" + item.itemName + "x" + item.num + "</font>")
        }
    }

    fun setMode(value: Int) {
        this.mode = value
    }
}
