/*
 * Binds each leaderboard entry to a row with nickname, avatar and gender icon, and marks its place
 * by adapter position. The first three rows each get their own avatar frame and rank image. Later
 * rows hide both and show a numbered text label instead.
 */
package com.jaldavia.prize.call.box.rank

import android.widget.ImageView
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.prize.R
import com.jaldavia.service.api.prize.bean.Rank
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PrizeCallRankDialogAdapter(list: MutableList<Rank>?) :
    BaseQuickAdapter<Rank, BaseViewHolder>(R.layout.prize_call_rank_dialog_item, list) {
    override fun convert(helper: BaseViewHolder, rank: Rank?) {
        // A null entry is skipped, leaving whatever the holder showed before.
        if (rank == null) {
            return
        }
        helper.run {
            setText(R.id.prizeTvName, rank.nick)
            val ivHeadPortrait = getView<ImageView>(R.id.prizeCallRankDialogIvHeadPortrait)
            ImageLoadUtils.loadAvatar(mContext, rank.avatar, ivHeadPortrait)
            // Made visible on every bind because the fallback branch hides it and holders are
            // recycled.
            setVisible(R.id.prizeCallRankDialogIvHeadPortraitBox, true)
            when {
                // Each branch sets the visibility of both the rank image and the rank text, so a
                // recycled row never keeps another position's state.
                adapterPosition == 0 -> {
                    setBackgroundRes(
                        R.id.prizeCallRankDialogIvHeadPortraitBox,
                        R.drawable.prize_call_rank_jin
                    )
                    setVisible(R.id.prizeIvRank,true)
                    setVisible(R.id.prizeTvRank,false)
                    setBackgroundRes(R.id.prizeIvRank, R.drawable.prize_call_rank_paiming1)
                }
                adapterPosition == 1 -> {
                    setBackgroundRes(
                        R.id.prizeCallRankDialogIvHeadPortraitBox,
                        R.drawable.prize_call_rank_yin
                    )
                    setVisible(R.id.prizeIvRank,true)
                    setVisible(R.id.prizeTvRank,false)
                    setBackgroundRes(R.id.prizeIvRank, R.drawable.prize_call_rank_paiming2)
                }
                adapterPosition == 2 -> {
                    setBackgroundRes(
                        R.id.prizeCallRankDialogIvHeadPortraitBox,
                        R.drawable.prize_call_rank_tong
                    )
                    setVisible(R.id.prizeIvRank,true)
                    setVisible(R.id.prizeTvRank,false)
                    setBackgroundRes(R.id.prizeIvRank, R.drawable.prize_call_rank_paiming3)
                }
                else -> {
                    setVisible(R.id.prizeCallRankDialogIvHeadPortraitBox,false)
                    setVisible(R.id.prizeIvRank,false)
                    setVisible(R.id.prizeTvRank,true)
                    // Positions count from zero, so position 3 is labelled NO.4.
                    setText(R.id.prizeTvRank,"NO."+(adapterPosition+1))
                }
            }
            // A gender value of 2 picks the women icon; any other value, including unexpected
            // ones, falls back to the man icon.
            if (rank.gender == 2) {
                setImageResource(R.id.priceIvSex, R.drawable.common_gender_women)
            } else {
                setImageResource(R.id.priceIvSex, R.drawable.common_gender_man1)
            }
        }
    }

}
