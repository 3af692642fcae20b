/*
 * Shows one linked third-party account and lets the user unlink it. onCreate picks the account
 * type from the "googleName" extra, and the unbind tap sends that type to the user service. The
 * result comes back as an event on the main thread. Success shows a toast and closes the screen;
 * failure shows the error message and leaves the screen open.
 */
package com.jaldavia.mobile_gm.ui.me.setting.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.jaldavia.app.R
import com.jaldavia.mobile_gm.base.activity.BaseActivity
import com.jaldavia.service.api.user.IUserService
import com.jaldavia.service.api.user.UserEvent
import com.jaldavia.ui.BaseToolBar
import com.dalvenix.core.CoreUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.BellToast
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindInfoActivity : BaseActivity() {
    //2谷歌，3脸书
    private var bindType = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_info)
        CoreUtils.register(this)
        // A non-empty "googleName" selects type 2 and shows that name. A missing or empty extra
        // selects type 3 with a fixed label.
        if (!TextUtils.isEmpty(intent.getStringExtra("googleName"))) {
            findViewById<TextView>(R.id.nick).text = intent.getStringExtra("googleName")
            findViewById<ImageView>(R.id.iv_logo).setImageResource(R.drawable.user_account_google)
            bindType = 2
        } else {
            findViewById<TextView>(R.id.nick).text = "FACEBOOK"
            findViewById<ImageView>(R.id.iv_logo).setImageResource(R.drawable.user_account_fb)
            bindType = 3
        }


        findViewById<TextView>(R.id.unbind).setOnClickListener {
            //点击解绑
            CoreManager.getCore(IUserService::class.java).mgr.unbindThirdAccount(bindType);
        }
        findViewById<BaseToolBar>(R.id.toolbar).setOnBackBtnListener { finish() }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, pairing with the register in onCreate, so the
        // subscribers below stop getting events once the screen is gone.
        CoreUtils.unregister(this)
        super.onDestroy()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnbindThirdSuccess(success: UserEvent.OnUnbindThirdSuccess?) {
        BellToast.show(getString(R.string.unbinding_succeeded))
        finish()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnindThirdFailed(failed: UserEvent.OnUnbindThirdFailed) {
        BellToast.show(failed.errorMessage)
    }

}
