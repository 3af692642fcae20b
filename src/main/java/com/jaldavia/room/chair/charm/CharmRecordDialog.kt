/*
 * Shows a room's charm records in a bottom-anchored dialog that closes on a touch outside it.
 * onCreate and pull-to-refresh ask CharmRecordPresenter to load the records for roomId, and the
 * presenter calls back showCharmRecords or showCharmFailed. Load-more is switched off in
 * initViews, so each request reloads the room's whole record list. isRefresh stays true unless the
 * load-more listener runs.
 */
package com.jaldavia.room.chair.charm

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jaldavia.mobile_gm.BaseApp
import com.jaldavia.room.R
import com.jaldavia.service.api.room.RoomEvent
import com.jaldavia.service.api.room.bean.CharmRecord
import com.jaldavia.ui.mvp.MVPBaseDialog
import kotlinx.android.synthetic.main.room_charm_record.*

class CharmRecordDialog(context: Context, private val roomId: Long) : MVPBaseDialog<ICharmRecordView, CharmRecordPresenter>(context, R.style.ErbanBottomSheetDialog), ICharmRecordView {

    // Chooses between replacing and appending in the callbacks; only the refresh and load-more
    // listeners change it.
    private var isRefresh = true
    private val adapter = CharmRecordAdapter()
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.room_charm_record
    }

    override fun bindEvents() {
        rvRecordRefreshLayout.setOnRefreshListener {
            isRefresh = true
            page = 1
            // The request carries only roomId, so a refresh reloads the whole list. page is reset
            // here but is never passed to the presenter.
            presenter.getCharmRecord(roomId)
        }
        rvRecordRefreshLayout.setOnLoadMoreListener {
            isRefresh = false
        }
    }

    override fun initViews() {
        setCanceledOnTouchOutside(true)
        adapter.bindToRecyclerView(rvRecord)
        adapter.setEmptyView(R.layout.room_charm_empty_view)
        // Only pull-to-refresh is offered, so results normally arrive with isRefresh true and
        // replace the list.
        rvRecordRefreshLayout.setEnableLoadMore(false)
    }

    override fun createPresenter(): CharmRecordPresenter {
        return CharmRecordPresenter()
    }

    override fun onDetachView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.getCharmRecord(roomId)
    }

    override fun onStart() {
        super.onStart()
        val mDialogWindow = window
        if (mDialogWindow != null) {
            val lp = mDialogWindow.attributes
            // Uses the same bottom-sheet window setup: bottom gravity, full width, content height
            // and a transparent background.
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mDialogWindow.attributes = lp

            val color = ContextCompat.getColor(BaseApp.context, android.R.color.transparent)
            val mColorDrawable = ColorDrawable(color)
            mDialogWindow.setBackgroundDrawable(mColorDrawable)
        }
    }

    override fun showCharmRecords(charmRecords: List<CharmRecord>) {
        // A refresh replaces the list and shows the empty layout only for an empty result; for
        // example, zero records show room_charm_empty_view.
        if (isRefresh) {
            if (charmRecords.isEmpty()) {
                adapter.isUseEmpty(true)
            } else {
                adapter.isUseEmpty(false)
            }
            rvRecordRefreshLayout.finishRefresh()
            adapter.setNewData(charmRecords)
        } else {
            if (charmRecords.isEmpty()) {
                rvRecordRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                rvRecordRefreshLayout.finishLoadMore()
                adapter.addData(charmRecords)
            }
        }
        page++
    }

    override fun showCharmFailed(fail: RoomEvent.OnCharmFailed) {
        // Stops whichever indicator is running; a failed refresh also turns on the empty view.
        if (isRefresh) {
            adapter.isUseEmpty(true)
            rvRecordRefreshLayout.finishRefresh()
        } else {
            rvRecordRefreshLayout.finishLoadMore()
        }
    }

}
