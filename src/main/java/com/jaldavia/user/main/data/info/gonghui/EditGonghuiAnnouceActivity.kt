/*
 * Lets the user edit an announcement text for the entry given by the id extra, and submit it
 * through the user service's mgr.editGuildNotice. start packs id and notice into the intent.
 * onCreate fills the editor, wires the toolbar and registers with CoreUtils, so
 * guildEditNoticeSuccess can receive the success event that closes the screen. Submitting does not
 * finish the activity by itself; the screen stays open until that event arrives.
 */
package com.jaldavia.user.main.data.info.gonghui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.jaldavia.mobile_gm.base.activity.BaseActivity
import com.jaldavia.service.api.user.IUserService
import com.jaldavia.service.api.user.UserEvent
import com.jaldavia.user.R
import com.dalvenix.core.CoreUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import kotlinx.android.synthetic.main.user_layout_gonghui_edit_announce.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditGonghuiAnnouceActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, id: Int, notice: String?) {
            val intent = Intent(context, EditGonghuiAnnouceActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("notice", notice)
            context.startActivity(intent)
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onSubmitClick(v: View) {
        // The id falls back to 0 if the extra is missing. The text is trimmed at both ends, and an
        // empty result is still sent.
        CoreManager.getService(IUserService::class.java).mgr.editGuildNotice(
            intent.getIntExtra("id", 0),
            content.text.toString().trim()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_layout_gonghui_edit_announce)
        CoreUtils.register(this)

        // A missing notice extra leaves the editor empty. The next line then puts the cursor at
        // the end of the text, which is index 0 for empty text.
        content.setText(intent.getStringExtra("notice"))
        content.setSelection(content.text.length)
        toolbar.setOnBackBtnListener { v -> onBackClick(v) }
        toolbar.setOnRightBtnClickListener { v -> onSubmitClick(v) }
        val textView = toolbar.tvRightTitle
        val lp = textView.layoutParams
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        textView.layoutParams = lp
        textView.textSize = 13f
        // Adding 0.5 before toInt rounds to the nearest pixel, so 10.6 becomes 11 rather than 10.
        val padding = (resources.getDimension(com.jaldavia.app.R.dimen.qb_px_10) + 0.5f).toInt()
        val paddingTopBottom = (resources.getDimension(com.jaldavia.app.R.dimen.qb_px_4) + 0.5f).toInt()
        textView.setPadding(padding, paddingTopBottom, padding, paddingTopBottom)
        textView.setBackgroundResource(R.drawable.user_shape_btn_gonghui)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so the destroyed activity no longer receives
        // the success event.
        CoreUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun guildEditNoticeSuccess(event: UserEvent.guildEditNoticeSuccess) {
        // Skips finish when the activity is already closing, for example when back was pressed
        // before the event came.
        if (!isFinishing) {
            finish()
        }
    }
}
