/*
 * Shows a dialog pinned to the bottom of the screen that lists prize items in a three-column grid.
 * Creating the dialog asks its presenter to query the items. The presenter's main-thread event
 * handler later calls showPrizeItems, which builds a fresh adapter over the delivered list and
 * attaches it to the RecyclerView. The dialog only renders what the presenter delivers, and the
 * close icon dismisses it.
 */
package com.jaldavia.prize.call.box.gift

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jaldavia.mobile_gm.BaseApp
import com.jaldavia.mobile_gm.base.GridWrapContentLLManager
import com.jaldavia.mobile_gm.ui.decoration.GridSpacingItemDecoration
import com.jaldavia.prize.R
import com.jaldavia.service.api.prize.bean.GetPrizeItem
import com.jaldavia.ui.mvp.MVPBaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvenix.core.util.DensityUtil

class PrizeCallGiftDialog(ctx: Context) :
    MVPBaseDialog<IPrizeCallGiftView, PrizeCallGiftPresenter>(ctx, R.style.PrizeCallGiftDialog),
    IPrizeCallGiftView {
    private var prizes: ArrayList<GetPrizeItem> = ArrayList()
    lateinit var mPrizeCallGiftDialogAdapter: BaseQuickAdapter<GetPrizeItem, BaseViewHolder>

    init {
        // The back key still dismisses the dialog, but a touch outside it does not.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        // Only starts the asynchronous query; the items arrive later through showPrizeItems, not
        // from this call.
        mPresenter.prizeCallGift()
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }

    override fun getContentViewId(): Int {
        return R.layout.prize_call_gift_dialog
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

    override fun createPresenter(): PrizeCallGiftPresenter {
        return PrizeCallGiftPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pins the dialog to the screen bottom at full width and content height; throws if the
        // dialog has no window.
        val window = window!!
        window.run {
            var lp = attributes
            lp.run {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // Assigning the attributes back is what applies the gravity and size edits to the
            // window.
            attributes = lp
        }


    }

    override fun showPrizeItems(data: MutableList<GetPrizeItem>) {
        // Expects an ArrayList, because any other MutableList implementation makes this cast
        // throw.
        prizes = data as ArrayList<GetPrizeItem>
        mPrizeCallGiftDialogAdapter = PrizeCallGiftDialogAdapter(prizes)
        val layoutManager =
            GridWrapContentLLManager(
                context, 3
            )
        // The 10 dp spacing is converted to pixels for the current screen density before it is
        // passed to the decoration.
        findViewById<RecyclerView>(R.id.prizeRvGift).addItemDecoration(
            GridSpacingItemDecoration(
                DensityUtil.dip2px(
                    BaseApp.appContext,
                    10f
                ), false
            )
        )
        findViewById<RecyclerView>(R.id.prizeRvGift).layoutManager = layoutManager
        (findViewById<RecyclerView>(R.id.prizeRvGift) as RecyclerView).adapter = mPrizeCallGiftDialogAdapter
        mPrizeCallGiftDialogAdapter.notifyDataSetChanged()
    }
}
