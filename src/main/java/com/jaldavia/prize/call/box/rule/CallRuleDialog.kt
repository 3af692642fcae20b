/*
 * Shows a full-screen dialog whose body is a web view loading the page at
 * WebUrl.YINGYUAN_RULE_URL. onCreate sets the layout first, because the web view setup and the
 * close button both look up views in it. The window is given a transparent background, fills the
 * screen and draws a white status bar. A back press or the close icon dismisses it.
 */
package com.jaldavia.prize.call.box.rule

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDialog

import com.jaldavia.mobile_gm.ui.web.LollipopFixedWebView
import com.jaldavia.prize.R
import com.pelridor.xchat_core.WebUrl

class CallRuleDialog(ctx: Context) : AppCompatDialog(ctx) {
    init {
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prize_call_dialog_rule)

        setupWebView()
        setupWindow()
        initCloseButton()
    }

    private fun setupWebView() {
        // The web view is created in code and added to the layout's container frame, which it
        // fills. Its transparent background lets the dialog layout behind it show through.
        val mWebView = LollipopFixedWebView(context)
        mWebView.setBackgroundColor(Color.TRANSPARENT)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        val frameLayout = findViewById<FrameLayout>(R.id.container)!!
        frameLayout.addView(mWebView, layoutParams)

        val webSettings = mWebView.settings
        // JavaScript is enabled and may open windows on its own, and text with no declared charset
        // is read as UTF-8.
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        mWebView.webChromeClient = WebChromeClient()
        mWebView.loadUrl(WebUrl.YINGYUAN_RULE_URL)
    }

    private fun setupWindow() {
        val window = window
        if (window != null) {
            // A ColorDrawable made with no color is transparent, which replaces the default dialog
            // background before the layout is stretched to fill the screen.
            window.setBackgroundDrawable(ColorDrawable())
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            //覆盖状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.WHITE

            //android 6.0执行  状态栏设置为白色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.WHITE //状态栏白底
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

    private fun initCloseButton() {
        findViewById<ImageView>(R.id.callIvClose)!!
            .setOnClickListener { v: View? -> dismiss() }
    }
}
