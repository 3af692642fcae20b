/*
 * Bottom-sheet dialog that lists prize records under three tabs, types 1 to 3, with
 * pull-to-refresh and load-more. Every fetch goes through the presenter. The reply comes back
 * through showRecords or showError, and both end any running waiting dialog or refresh indicator.
 * Each tab keeps its own cached list and next-page number, and the shared refreshing flag decides
 * whether a reply replaces that cache or is appended to it. Switching to a tab that is already
 * loaded redraws from cache without a request.
 */
package com.jaldavia.prize.call.box.record

import android.content.Context
import android.os.Bundle
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldavia.mobile_gm.base.WrapContentLLManager
import com.jaldavia.mobile_gm.common.dialog.DialogManager
import com.jaldavia.prize.R
import com.jaldavia.service.api.prize.bean.PrizeCallRecord
import com.jaldavia.ui.mvp.MVPBaseDialog
import com.pelridor.xchat_framework.util.util.BellToast
import kotlinx.android.synthetic.main.prize_call_dialog_record.*

class PrizeCallRecordDialog(context: Context) : MVPBaseDialog<IRecordView, PrizeCallRecordPresenter>(context, R.style.ErbanBottomSheetDialog), IRecordView {
    // These are per-tab caches for types 1, 2 and 3. Each is created on its first reply and passed
    // straight to the adapter.
    private var callRecords: MutableList<PrizeCallRecord>? = null
    private var supportRecords: MutableList<PrizeCallRecord>? = null
    private var luckyRecords: MutableList<PrizeCallRecord>? = null
    private var adapter: CallRecordAdapter? = null
    // This stays 1 throughout this class, so refreshes and first tab loads always request page 1.
    private var page = 1
    // 每个标签下一次要加载的页码
    private val pageCounts = SparseIntArray()
    // True for refreshes and first loads, false for load-more. showRecords reads it to choose
    // between clearing and appending, so it must be set before each query.
    private var refreshing = true
    private var tabType = 1
    private var dialogManager: DialogManager? = null

    override fun getLayoutId(): Int = R.layout.prize_call_dialog_record


    override fun initListener() {
        prizeIvRecordClose.setOnClickListener { dismiss() }

        prizeRecordRefresh.setOnLoadMoreListener {
            refreshing = false
            // A tab with no successful reply yet reads 0 here. In that case load-more only closes
            // the indicators instead of requesting page 0.
            if (presenter != null && pageCounts[tabType] > 0) {
                presenter.queryRecord(pageCounts[tabType], tabType)
            } else {
                finishRefresh()
            }
        }
        prizeRecordRefresh.setOnRefreshListener {
            refreshing = true
            when (presenter) {
                is PrizeCallRecordPresenter -> (presenter as PrizeCallRecordPresenter).queryRecord(page, tabType)
                else -> {
                    finishRefresh()
                }
            }
        }
        prizeRgRecordCall.setOnClickListener {
            // Clicking the current tab does nothing. An unloaded tab is fetched from page 1 behind
            // the waiting dialog. A loaded tab is shown from cache, or as no data when its cache
            // is empty.
            if (tabType != 1) {
                tabType = 1
                if (pageCounts[1] == 0) {
                    refreshing = true
                    showLoading()
                    presenter.queryRecord(page, tabType)
                } else if (callRecords != null && !callRecords!!.isEmpty()) {
                    showList(callRecords!!)
                } else {
                    showNoData()
                }
            }
        }
        prizeRgRecordSupport.setOnClickListener {
            if (tabType != 2) {
                tabType = 2
                if (pageCounts[2] == 0) {
                    refreshing = true
                    showLoading()
                    presenter.queryRecord(page, tabType)
                } else if (supportRecords != null && !supportRecords!!.isEmpty()) {
                    showList(supportRecords!!)
                } else {
                    showNoData()
                }
            }
        }
        prizeRgRecordLucky.setOnClickListener {
            if (tabType != 3) {
                tabType = 3
                if (pageCounts[3] == 0) {
                    refreshing = true
                    showLoading()
                    presenter.queryRecord(page, tabType)
                } else if (luckyRecords != null && !luckyRecords!!.isEmpty()) {
                    showList(luckyRecords!!)
                } else {
                    showNoData()
                }
            }
        }
    }

    override fun createPresenter(): PrizeCallRecordPresenter = PrizeCallRecordPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pins the sheet to the bottom edge at full width, with height following its content.
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        // Marks the first tab as checked, to match tabType 1 before the first query.
        prizeRgRecordBtn.check(prizeRgRecordCall.id)
        showLoading()
        presenter.queryRecord(page, tabType)
    }

    private fun showLoading() {
        // Created on first use and reused for every later wait.
        if (dialogManager == null) dialogManager = DialogManager(context)
        dialogManager!!.showWaiting(context)
    }

    private fun hideLoading() {
        dialogManager?.dismiss()
    }

    // Stops both the refresh and the load-more indicators, because the same reply path ends
    // whichever one started the query.
    private fun finishRefresh() {
        hideLoading()
        prizeRecordRefresh.finishRefresh()
        prizeRecordRefresh.finishLoadMore()
    }

    private fun showNoData() {
        prizeRecordRefresh.visibility = View.GONE
        prizeLlRecordNoData.visibility = View.VISIBLE
    }

    private fun showList(list: List<PrizeCallRecord>) {
        prizeRecordRefresh.visibility = View.VISIBLE
        prizeLlRecordNoData.visibility = View.GONE
        // The first list shown creates the adapter and layout manager. Later calls only switch the
        // mode and data, so the row format always follows the selected tab.
        if (adapter == null) {
            adapter = CallRecordAdapter(list)
            adapter!!.setMode(tabType)
            val llm = WrapContentLLManager(context)
            llm.orientation = RecyclerView.VERTICAL
            prizeRvRecordRecycler.layoutManager = llm
            prizeRvRecordRecycler.adapter = adapter
        } else {
            adapter!!.setMode(tabType)
            adapter!!.setNewData(list)
        }
    }


    // Page counts are left untouched, so a tab whose first load failed stays at 0 and is fetched
    // again when it is reselected.
    override fun showError(error: String) {
        finishRefresh()
        BellToast.show(error)
    }

    override fun showRecords(records: List<PrizeCallRecord>, type: Int) {
        finishRefresh()
        when (type) {
            1 -> {
                if (callRecords == null) {
                    callRecords = mutableListOf()
                }
                // A refresh empties the cache and resets the next page to 1, and a non-empty reply
                // then moves it to 2. Example: a refresh gives 20 rows and the next page becomes
                // 2. Load-more of page 2 adds 20 more and the next page becomes 3.
                if (refreshing) {
                    callRecords!!.clear()
                    pageCounts.put(type, 1)
                }
                if (!records.isEmpty()) {
                    callRecords!!.addAll(records)
                    showList(callRecords!!)
                    pageCounts.put(type, pageCounts[type] + 1)
                } else {
                    // An empty load-more reply keeps the current list and page. An empty refresh
                    // shows the no-data view and leaves the count at 1, so returning to this tab
                    // shows no data without a new request.
                    if (refreshing) showNoData()
                }
            }
            2 -> {
                if (supportRecords == null) {
                    supportRecords = mutableListOf()
                }
                if (refreshing) {
                    supportRecords!!.clear()
                    pageCounts.put(type, 1)
                }
                if (!records.isEmpty()) {
                    supportRecords!!.addAll(records)
                    showList(supportRecords!!)
                    pageCounts.put(type, pageCounts[type] + 1)
                } else {
                    if (refreshing) showNoData()
                }
            }
            else -> {
                // Any type other than 1 or 2 lands in the lucky cache, under the same
                // clear-or-append rules.
                if (luckyRecords == null) {
                    luckyRecords = mutableListOf()
                }
                if (refreshing) {
                    luckyRecords!!.clear()
                    pageCounts.put(type, 1)
                }
                if (!records.isEmpty()) {
                    luckyRecords!!.addAll(records)
                    showList(luckyRecords!!)
                    pageCounts.put(type, pageCounts[type] + 1)
                } else {
                    if (refreshing) showNoData()
                }
            }
        }
    }

    override fun initView() {

    }

    override fun initData() {

    }
}
