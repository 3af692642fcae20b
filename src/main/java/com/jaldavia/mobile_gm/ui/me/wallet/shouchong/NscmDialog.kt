/*
 * Shows a dialog hosting a web view with JavaScript enabled, created in code and added to the
 * layout's container at match-parent size. onStart pins the window to the bottom edge at full
 * width with a transparent background, so only the page and layout are visible.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.shouchong

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.jaldavia.app.R
import com.jaldavia.mobile_gm.BaseApp
import com.jaldavia.mobile_gm.ui.web.LollipopFixedWebView
import com.pelridor.xchat_core.WebUrl

class NscmDialog(ctx: Context) : AppCompatDialog(ctx) {

    init {
        setContentView(R.layout.dialog_nscm)

        // 初始化 WebView
        val webView = LollipopFixedWebView(context).apply {
            settings.apply {
                javaScriptEnabled = true
                defaultTextEncodingName = "UTF-8"
                javaScriptCanOpenWindowsAutomatically = true
            }
            webChromeClient = WebChromeClient()
            loadUrl(WebUrl.YINGYUAN_RULE_URL)
            // A transparent view background lets the transparent window show through wherever the
            // page paints nothing.
            setBackgroundColor(Color.TRANSPARENT)
        }
        val container = findViewById<FrameLayout>(R.id.container)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // If the layout has no container view, the web view is never attached and no page appears.
        container?.addView(webView, layoutParams)
        // This load is issued after the view is attached, as a second navigation following the one
        // started in apply.
        webView.loadUrl(WebUrl.YOUNGRULE_RULE_URL)
    }

    override fun onStart() {
        super.onStart()
        val window = window
        window?.let {
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
            val color = ContextCompat.getColor(BaseApp.application, android.R.color.transparent)
            window.setBackgroundDrawable(ColorDrawable(color))
        }
    }
}
