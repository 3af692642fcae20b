/*
 * Shows the user's gift merge records in a bottom-anchored dialog with pull-to-refresh and
 * load-more paging. The dialog asks GiftMergeRecordPresenter for a page of records, and the
 * results come back through showGiftMergeRecords or onGiftMergeRecordFailed. The isRefresh flag
 * and the page counter are shared between the listeners and those callbacks. Each request sets
 * isRefresh before it is sent, so the callback knows whether to replace the list or append to it.
 */
package com.jaldavia.prize.travel.dialog.giftfactory

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jaldavia.mobile_gm.BaseApp
import com.jaldavia.mobile_gm.ui.decoration.GridSpacingItemDecoration
import com.jaldavia.prize.R
import com.jaldavia.service.api.prize.PrizeEvent
import com.jaldavia.service.api.prize.bean.travel.GiftMergeRecord
import com.jaldavia.ui.mvp.MVPBaseDialog
import com.dalvenix.core.util.DensityUtil
import kotlinx.android.synthetic.main.prize_dialog_travel_merge_record_layout.*

class MergeRecordDialog(context: Context) : MVPBaseDialog<IGiftMergeRecordView, GiftMergeRecordPresenter>(context, R.style.ErbanBottomSheetDialog), IGiftMergeRecordView {

    private val adapter = GfitMergeRecordAdapter()
    // True when the pending request should replace the list rather than append to it; it starts
    // true so the first load from onCreate is handled as a refresh.
    private var isRefresh: Boolean = true
    private val pageSize = 20
    // The next page to request, counted from 1. It is reset to 1 on refresh and advanced only
    // after a successful response, so a failed page is requested again on the next load-more.
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.prize_dialog_travel_merge_record_layout
    }

    override fun bindEvents() {
        backBtn.setOnClickListener {
            dismiss()
        }
        rvRecordRefreshLayout.setOnRefreshListener {
            isRefresh = true
            page = 1
            presenter.getMergeRecords(page, pageSize)
        }
        // Load-more reuses page as last advanced: after the first page succeeds, page is 2, so
        // this requests page 2 with 20 items.
        rvRecordRefreshLayout.setOnLoadMoreListener {
            isRefresh = false
            presenter.getMergeRecords(page, pageSize)
        }
    }

    override fun initViews() {
        rvRecord.addItemDecoration(GridSpacingItemDecoration(DensityUtil.dpToPx(BaseApp.context, 10f), false))
        adapter.bindToRecyclerView(rvRecord)
        adapter.setEmptyView(R.layout.prize_layout_merge_record_empty_view)
    }

    override fun createPresenter(): GiftMergeRecordPresenter {
        return GiftMergeRecordPresenter()
    }

    override fun showGiftMergeRecords(giftMergeRecords: List<GiftMergeRecord>) {
        // On refresh the empty layout is enabled only for an empty result, and the new list
        // replaces everything shown.
        if (isRefresh) {
            if (giftMergeRecords.isEmpty()) {
                adapter.isUseEmpty(true)
            } else {
                adapter.isUseEmpty(false)
            }
            rvRecordRefreshLayout.finishRefresh()
            adapter.setNewData(giftMergeRecords)
        } else {
            // An empty page while loading more marks the list as having no more data instead of
            // appending nothing.
            if (giftMergeRecords.isEmpty()) {
                rvRecordRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                rvRecordRefreshLayout.finishLoadMore()
                adapter.addData(giftMergeRecords)
            }
        }
        // This runs after both a refresh and an append, so page always points at the page after
        // the one just shown.
        page++
    }

    override fun onDetachView() {
    }

    override fun onGiftMergeRecordFailed(fail: PrizeEvent.OnGiftMergeRecordFailed) {
        // A failed refresh switches on the empty view. Either way the running indicator is
        // stopped, and page is left unchanged.
        if (isRefresh) {
            adapter.isUseEmpty(true)
            rvRecordRefreshLayout.finishRefresh()
        } else {
            rvRecordRefreshLayout.finishLoadMore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.getMergeRecords(page, pageSize)
    }

    override fun onStart() {
        super.onStart()
        val mDialogWindow = window
        if (mDialogWindow != null) {
            val lp = mDialogWindow.attributes
            // Pins the window to the bottom at full width and content height; the transparent
            // drawable below replaces the theme's window background.
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mDialogWindow.attributes = lp

            val color = ContextCompat.getColor(BaseApp.context, android.R.color.transparent)
            val mColorDrawable = ColorDrawable(color)
            mDialogWindow.setBackgroundDrawable(mColorDrawable)
        }
    }

}
