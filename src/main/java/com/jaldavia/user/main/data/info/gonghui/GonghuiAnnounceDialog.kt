/*
 * Shows a given announcement text in a centered dialog with a close button. createPresenter
 * returns a plain BasePresenterImpl, and loadData does nothing, so the dialog only displays the
 * content passed to the constructor.
 */
package com.jaldavia.user.main.data.info.gonghui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jaldavia.mobile_gm.BaseApp
import com.jaldavia.mobile_gm.base.BasePresenterImpl
import com.jaldavia.mobile_gm.base.BaseView
import com.jaldavia.ui.mvp.MVPBaseDialog
import com.jaldavia.user.R

class GonghuiAnnounceDialog(context: Context, private val content: String?) :
    MVPBaseDialog<BaseView, BasePresenterImpl>(context, R.style.ErbanUserInfoDialog) {
    override fun initView() {}

    private fun onCloseClick(v: View) {
        dismiss()
    }


    override fun initListener() {
        // A null content keeps whatever text the layout defines, while an empty string clears it.
        if (content != null) {
            findViewById<TextView>(R.id.content).text = content
        }
        findViewById<ImageView>(R.id.close).setOnClickListener { v -> onCloseClick(v) }
    }


    override fun loadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_gonghui_announce_detail
    }

    override fun createPresenter(): BasePresenterImpl {
        return BasePresenterImpl()
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            val params = attributes
            // Centers a wrap-content window with a transparent background, so only the layout's
            // own shape is visible. The default dim is left unchanged.
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent)))
        }
    }
}
