/*
 * Shows a full-width leaderboard dialog pinned to the bottom of the screen, with a vertical list
 * of ranked users. Construction asks the presenter to query the ranking. When the presenter's
 * success handler later calls showRank, the dialog toggles an empty-state image and text, then
 * attaches a new adapter over the received list. The close icon dismisses the dialog.
 */
package com.jaldavia.prize.call.box.rank

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldavia.prize.R
import com.jaldavia.service.api.prize.bean.GetRank
import com.jaldavia.service.api.prize.bean.Rank
import com.jaldavia.ui.mvp.MVPBaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PrizeCallRankDialog(ctx: Context) :
    MVPBaseDialog<IPrizeCallRankView, PrizeCallRankPresenter>(ctx, R.style.PrizeCallRankDialog),
    IPrizeCallRankView {
    private var ranks: ArrayList<Rank> = ArrayList()
    lateinit var mPrizeCallRankDialogAdapter: BaseQuickAdapter<Rank, BaseViewHolder>


    init {
        // Only starts the query; the data arrives later through showRank.
        mPresenter.prizeCallRank()
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }

    override fun getContentViewId(): Int {
        return R.layout.prize_call_rank_dialog
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.prizeIvClose).setOnClickListener {
            onCloseClick(it)
        }


    }

    override fun findView() {
    }

    override fun setView() {
    }

    override fun createPresenter(): PrizeCallRankPresenter {
        return PrizeCallRankPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the dialog has no window. The attributes must be assigned back for the bottom
        // gravity and the size to apply.
        val window = window!!
        window.run {
            var lp = attributes
            lp.run {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            attributes = lp
        }

    }

    override fun showRank(data: GetRank) {
        // rankList must be a non-null ArrayList, otherwise this cast throws.
        ranks = data.rankList as ArrayList<Rank>
        // An empty list shows the placeholder. INVISIBLE rather than GONE keeps the placeholder's
        // space in the layout when it is hidden.
        if (ranks.size == 0) {
            findViewById<ImageView>(R.id.prizeIvNull).visibility = View.VISIBLE
            findViewById<TextView>(R.id.prizeTvNull).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.prizeIvNull).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.prizeTvNull).visibility = View.INVISIBLE
        }
        mPrizeCallRankDialogAdapter = PrizeCallRankDialogAdapter(ranks)
        findViewById<RecyclerView>(R.id.prizeRvRank).layoutManager = LinearLayoutManager(context)
        (findViewById<RecyclerView>(R.id.prizeRvRank) as RecyclerView).adapter = mPrizeCallRankDialogAdapter
        mPrizeCallRankDialogAdapter.notifyDataSetChanged()
    }
}
