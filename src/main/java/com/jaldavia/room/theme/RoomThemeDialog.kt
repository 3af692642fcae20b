/*
 * A full-screen dialog that lists room background themes and lets the user pick one. On creation
 * it sets up the window and asks the presenter to query themes. The presenter later calls
 * showThemes, which fills the recycler and wires item clicks. A click checks only that row, stores
 * its id and broadcasts its picture URL through CoreUtils. Confirm hands the stored id to
 * modifyTheme, cancel or a backdrop tap broadcasts a cancel action instead, and every button
 * dismisses the dialog.
 */
package com.jaldavia.room.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldavia.mobile_gm.BaseApp
import com.jaldavia.mobile_gm.base.WrapContentLLManager
import com.jaldavia.room.R
import com.jaldavia.room.RoomAction
import com.jaldavia.service.api.room.bean.RoomTheme
import com.jaldavia.ui.mvp.MVPBaseDialog
import com.dalvenix.core.CoreUtils

class RoomThemeDialog(context: Context) :
    MVPBaseDialog<IThemeView, RoomThemePresenter>(context, R.style.RoomGiftRecordDialog),
    IThemeView {

    private var themeAdapter: ThemeAdapter? = null
    /**
     * A value of -1 means no row has been clicked yet. The presenter's preselected theme does not
     * set it, so confirming without a click saves nothing.
     */
    private var selectedThemeId = -1

    private fun applyCutoutMode(win: Window?) {
        //版本大于等于9.0的机型，强制把内容绘制到刘海屏上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are read, edited and written back, because editing the returned
            // object alone is not applied to the window.
            val attributes = win?.attributes
            attributes?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            win?.attributes = attributes
        }
    }

    private fun setupWindow() {
        window?.setBackgroundDrawable(ColorDrawable())
        window?.setDimAmount(0f)
        // A match-parent size with zero dim lets the dialog cover the screen without darkening
        // what lies behind it.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val color = ContextCompat.getColor(BaseApp.context, android.R.color.transparent)
        window?.setBackgroundDrawable(ColorDrawable(color))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.setStatusBarColor(Color.WHITE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.setStatusBarColor(Color.WHITE)
        }
        applyCutoutMode(window)
    }

    override fun getLayoutId(): Int {
        return R.layout.room_dialog_theme
    }

    override fun bindClickListeners() {
        findViewById<TextView>(R.id.roomRvThemeCancel).setOnClickListener {
            CoreUtils.send(RoomAction.OnRoomThemeCancel())
            dismiss()
        }
        findViewById<TextView>(R.id.roomRvThemeConfig).setOnClickListener {
            // Only a clicked theme gives an id of 0 or more, so an untouched dialog just closes.
            if (selectedThemeId >= 0) {
                mPresenter.modifyTheme(selectedThemeId)
            }
            dismiss()
        }
        // A backdrop tap sends the same cancel action as the cancel button.
        findViewById<View>(R.id.roomViewThemeBg).setOnClickListener {
            CoreUtils.send(RoomAction.OnRoomThemeCancel())
            dismiss()
        }
    }

    override fun createPresenter(): RoomThemePresenter {
        return RoomThemePresenter()
    }

    override fun initData() {

    }

    override fun initExtras() {

    }

    /**
     * Each call builds a new layout manager and adapter, replacing any earlier list.
     */
    override fun showThemes(list: List<RoomTheme>) {
        val manager = WrapContentLLManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL

        findViewById<RecyclerView>(R.id.roomRvThemeRecycler).layoutManager = manager
        themeAdapter = ThemeAdapter(list)
        findViewById<RecyclerView>(R.id.roomRvThemeRecycler).adapter = themeAdapter
        themeAdapter?.setOnItemClickListener { _, _, position ->
            val data = themeAdapter!!.data[position]
            CoreUtils.send(RoomAction.OnRoomThemeChange(data.picUrl))
            selectedThemeId = data.id
            // Rewriting every flag leaves exactly one row checked. For example, clicking position
            // 2 of 4 leaves only item 2 checked before the full redraw.
            for (i in themeAdapter!!.data.indices) {
                themeAdapter!!.data[i].isChecked = position == i
            }
            themeAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setupWindow()
        // The query runs after window setup, and its result returns through the presenter's event
        // handler, which calls showThemes.
        mPresenter.queryTheme()
    }
}
