/*
 * Binds each won prize into a grid cell of the award dialog: the item's picture goes into the
 * image view, and its name, an "x" and its count fill the text view.
 */
package com.jaldavia.prize.call.box.award

import android.widget.ImageView
import android.widget.TextView

import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.prize.R
import com.jaldavia.service.api.prize.bean.PrizeCall
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CallBoxAwardAdapter(list: List<PrizeCall.ItemsBean>) : BaseQuickAdapter<PrizeCall.ItemsBean, BaseViewHolder>(R.layout.prize_call_item_award, list) {

    override fun convert(helper: BaseViewHolder, bean: PrizeCall.ItemsBean?) {
        val giftIV = helper.getView<ImageView>(R.id.prizeIvBoxGift)
        val giftContentTV = helper.getView<TextView>(R.id.prizeTvBoxGiftName)
        ImageLoadUtils.loadImage(mContext, bean!!.picUrl, giftIV)
        // For an item named Rose with num 3 the label reads "Rosex3", with no spaces added.
        val content = bean.itemName+"x"+bean.num
        giftContentTV.text = content
    }
}
