/*
 * Shows a help sheet pinned to the bottom of the screen, full width and as tall as its content.
 * Two text views are filled from HTML string resources, and the sheet closes on the close icon, a
 * back press or a touch outside it.
 */
package com.jaldavia.prize.call.box.rule

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.jaldavia.prize.R

class CallHelpDialog(ctx: Context) : AppCompatDialog(
    ctx, R.style.ErbanBottomSheetDialog
) {

    init {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prize_call_dialog_help)

        // The window exists once the dialog is being created. The attributes are assigned back to
        // the window so the new gravity and size take effect.
        val window = window!!
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes

        initHelpContent()
        initCloseButton()
    }

    private fun initHelpContent() {
        val content1 = context.getString(R.string.prize_aidou_content1)
        // Html.fromHtml turns the markup in each string into styled text; only content views 1 and
        // 3 are filled here.
        findViewById<TextView>(R.id.prizeTvHelpContent1)!!.text = Html.fromHtml(content1)
        val content3 = context.getString(R.string.prize_aidou_content3)
        findViewById<TextView>(R.id.prizeTvHelpContent3)!!.text = Html.fromHtml(content3)
    }

    private fun initCloseButton() {
        findViewById<ImageView>(R.id.callIvClose)!!.setOnClickListener { v: View? ->
            dismiss()
        }
    }
}
