/*
 * Binds each prize item to a grid cell that shows its gold cost, name and image, and draws the
 * first cell with a distinct frame and a visible badge.
 */
package com.jaldavia.prize.call.box.gift

import android.widget.ImageView
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.prize.R
import com.jaldavia.service.api.prize.bean.GetPrizeItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PrizeCallGiftDialogAdapter(list: MutableList<GetPrizeItem>?) :
    BaseQuickAdapter<GetPrizeItem, BaseViewHolder>(R.layout.prize_call_gift_dialog_item, list) {
    override fun convert(helper: BaseViewHolder, item: GetPrizeItem?) {
        // A null item is skipped, so the cell keeps whatever it showed before.
        if (item == null) {
            return
        }
        helper.run {
            // Concatenating with an empty string turns the cost into its text form.
            setText(R.id.prizeTvGold, "" + item.goldCost)
            setText(R.id.prizeTvTitle, item.itemName)
            // Both branches set the frame and the badge, so a recycled holder never keeps the
            // first cell's look.
            if (adapterPosition == 0) {
                setImageResource(R.id.prizeIvbackground, R.drawable.prize_call_gift_dialog_liwukuang)
                setVisible(R.id.prizeIvluck,true)
            } else {
                setImageResource(
                    R.id.prizeIvbackground,
                    R.drawable.prize_call_gift_dialog_liwukuang2
                )
                setVisible(R.id.prizeIvluck,false)
            }
            var imageView: ImageView = getView<ImageView>(R.id.prizeIvCommodity)
            ImageLoadUtils.loadImage(mContext, item.itemUrl, imageView)
        }
    }
}
