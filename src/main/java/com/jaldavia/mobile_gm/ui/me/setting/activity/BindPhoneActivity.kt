/*
 * Binds a phone number to the account in two steps: request an SMS code, then submit the number
 * with that code. The user service answers with events handled by the @Subscribe methods on the
 * main thread. A sent code starts a 60-second timer; its ticks are sent as OnSmsTimerUpdate events
 * and fed back into the send button. A bind success replaces a view stub with a result panel, and
 * a failure dismisses the waiting dialog with a message. A picked country comes back the same way
 * through onCountryCode.
 */
package com.jaldavia.mobile_gm.ui.me.setting.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.ViewStub
import android.widget.EditText
import android.widget.TextView
import com.jaldavia.app.R
import com.jaldavia.core.service.SC
import com.jaldavia.mobile_gm.base.activity.BaseActivity
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr
import com.jaldavia.service.api.user.IUserService
import com.jaldavia.service.api.user.LoginAction
import com.jaldavia.service.api.user.UserEvent
import com.jaldavia.ui.BaseToolBar
import com.dalvenix.core.CoreUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.BellToast
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 绑定手机号页面
 */
class BindPhoneActivity : BaseActivity() {
    /**
     * Holds the resend timer started on each successful SMS request; onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone)
        findViewById<BaseToolBar>(R.id.toolbar).setOnBackBtnListener { finish() }
        //选择国家地区代码
        findViewById<TextView>(R.id.countries_value).setOnClickListener {
            // Opening the country picker returns no value here; the choice arrives later through
            // onCountryCode.
            val iUserModuleSvr = SC.get(IUserModuleSvr::class.java)
            iUserModuleSvr.openCountryCode(this@BindPhoneActivity)
        }

        findViewById<TextView>(R.id.send_validate_code).setOnClickListener {
            //发送验证码先验证输入的手机号是否有效
            val phone = findViewById<EditText>(R.id.phone_value).text.toString()
            // The send path checks only for emptiness and passes the text as typed.
            if (checkPhoneNotEmpty(phone)) {
                CoreManager.getCore(IUserService::class.java).mgr.loginCtrl.requestSmsCode(phone);
            }
        }
        //绑定手机号
        findViewById<TextView>(R.id.bind_phone).setOnClickListener {
            // Spaces are removed before checking, so "12 34 56" is sent as "123456". An input of
            // only spaces becomes empty and is rejected.
            val phone = findViewById<EditText>(R.id.phone_value).text.toString().replace(" ", "")
            if (!checkPhoneNotEmpty(phone)) {
                return@setOnClickListener
            }
            val code = findViewById<EditText>(R.id.validate_code_value).text.toString().replace(" ", "")
            if (TextUtils.isEmpty(code)) {
                BellToast.showIn(this@BindPhoneActivity, getString(R.string.verification_code_cannot_be_empty))
                return@setOnClickListener
            }
            // The waiting dialog stays up until onBindPhoneSuccess or onLoginCommonFailed
            // dismisses it.
            dialogManager.showWaiting(this@BindPhoneActivity)
            CoreManager.getCore(IUserService::class.java).mgr.loginCtrl.bindMobile(phone, code);
        }

        CoreUtils.register(this)
    }

    override fun onDestroy() {
        CoreUtils.unregister(this)
        // Cancelling here stops ticks from sending updates after the screen is destroyed.
        cancelCountdown()
        super.onDestroy()
    }

    //手机号不能为空
    private fun checkPhoneNotEmpty(phone: String): Boolean {
        if (TextUtils.isEmpty(phone)) {
            BellToast.showIn(this@BindPhoneActivity, getString(R.string.phone_number_not_null))
            return false
        }
        return true
    }

    //验证码60秒重发计时
    fun cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }

    fun startCountdown() {
        // Runs 60,000 ms with a tick every 1,000 ms. Seconds left come from integer division, so
        // 59,400 ms left gives 59. onFinish sends 0.
        countDownTimer = object : CountDownTimer((1 * 60 * 1000).toLong(), 1000) {

            override fun onFinish() {
                CoreUtils.send(LoginAction.OnSmsTimerUpdate(0))
            }

            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = (millisUntilFinished / 1000).toInt()
                CoreUtils.send(LoginAction.OnSmsTimerUpdate(totalSeconds))
            }
        }.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetSmsSuccess(success: UserEvent.OnGetSmsSuccess?) {
        // The isFinishing checks in these handlers skip UI work once the screen is closing.
        if (isFinishing) {
            return
        }
        BellToast.show(getString(R.string.sms_sent_successfully))
        startCountdown()
    }

    fun updateSendCodeButton(seconds: Int) {
        // Zero re-enables the button with the resend text. Any other value disables it and shows
        // the seconds left, so no second request can be sent while counting.
        if (seconds == 0) {
            findViewById<TextView>(R.id.send_validate_code).isEnabled = true
            findViewById<TextView>(R.id.send_validate_code).setText(R.string.resend_code)
        } else {
            findViewById<TextView>(R.id.send_validate_code).isEnabled = false
            findViewById<TextView>(R.id.send_validate_code).text = getString(R.string.again_code, seconds)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneSuccess(success: UserEvent.OnBindPhoneSuccess?) {
        if (isFinishing) {
            return
        }
        dialogManager.dismiss()
        //绑定成功隐藏软键盘
        hideIME()
        val viewStub = findViewById<ViewStub>(R.id.vs_setResult)
        // Inflating swaps the stub in the layout for the result panel, whose confirm button closes
        // the screen.
        val inflate = viewStub.inflate()
        val settingTip = inflate.findViewById<TextView>(R.id.setting_tip)
        settingTip.text = getString(R.string.user_setting_bind_success)
        val confirm = inflate.findViewById<TextView>(R.id.confirm)
        confirm.setOnClickListener { finish() }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountryCode(countryCode: LoginAction.OnCountryCode) {
        if (isFinishing) {
            return
        }
        findViewById<TextView>(R.id.area_code).text = "+" + countryCode.countryName
        findViewById<TextView>(R.id.countries_value).text = countryCode.countryCode
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSmsTimerUpdate(update: LoginAction.OnSmsTimerUpdate) {
        if (isFinishing) {
            return
        }
        updateSendCodeButton(update.seconds)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCommonFailed(failed: UserEvent.OnLoginFailed) {
        if (isFinishing) {
            return
        }
        dialogManager.dismiss()
        BellToast.showIn(this@BindPhoneActivity, failed.failMessage)
    }
}
