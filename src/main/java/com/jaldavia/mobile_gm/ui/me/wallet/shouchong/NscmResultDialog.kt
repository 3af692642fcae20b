/*
 * Shows a full-width dialog anchored at the bottom, whose one button asks the user service's
 * charge manager to request the gifts and then closes it.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.shouchong

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.jaldavia.app.R
import com.jaldavia.mobile_gm.BaseApp
import com.jaldavia.service.api.user.IUserService
import com.pelridor.xchat_framework.coremanager.CoreManager

class NscmResultDialog(ctx: Context) : AppCompatDialog(ctx) {

    init {
        setContentView(R.layout.dialog_nscm_result)
        // If the layout lacks get_final_gift, no click handler is attached.
        findViewById<TextView>(R.id.get_final_gift)
            ?.setOnClickListener {
                // The request is fired and the dialog dismissed at once. No result is awaited
                // here, so any outcome is reported elsewhere.
                CoreManager.getCore(IUserService::class.java).chargeMgr.requestNscmGifts()
                dismiss()
            }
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
