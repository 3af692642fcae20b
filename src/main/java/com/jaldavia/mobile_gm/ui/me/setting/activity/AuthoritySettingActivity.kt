/*
 * Shows whether the system allows this app's notifications and routes three taps to system pages.
 * The switch opens the app's notification settings. One text asks for exemption from battery
 * optimization, or opens the app details page before Android 6.0. The other text opens a
 * brand-specific auto-start page through AuthorityUtil. The switch state is read from
 * NotificationManagerCompat in onCreate and again in onResume, so it follows what the user changed
 * in settings.
 */
package com.jaldavia.mobile_gm.ui.me.setting.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Switch
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import com.jaldavia.app.R
import com.jaldavia.mobile_gm.base.activity.BaseActivity
import com.jaldavia.ui.BaseToolBar

class AuthoritySettingActivity : BaseActivity() {

    lateinit var swAct: Switch

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authority_setting)

        val ownSetting: BaseToolBar = findViewById(R.id.toolbar)
        ownSetting.setOnBackBtnListener { finish() }

        swAct = findViewById(R.id.sw_activity_push)
        val push = NotificationManagerCompat.from(this)
        // Tapping the switch changes nothing by itself; the click only opens settings.
        swAct.isChecked = push.areNotificationsEnabled()
        // 去系统设置页设置是否允许通知
        swAct.setOnClickListener { AuthorityUtil.openAppNotificationSettings(this) }


        findViewById<TextView>(R.id.tv_baimingdan).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestIgnoreBatteryOptimization()
            } else {
                AuthorityUtil.openAppDetailsSettings(this)
            }
        }
        findViewById<TextView>(R.id.tv_houtaiyunxing).setOnClickListener {
            AuthorityUtil.openVendorAutoStartSettings(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (swAct != null) {
            // Runs after onCreate each time the screen comes back to the front. Any visual flip
            // from the tap is replaced by the real system value.
            swAct.isChecked = NotificationManagerCompat.from(this).areNotificationsEnabled();
        }
    }

    /**
     * 打开应用电池设置 电池白名单
     */
    fun requestIgnoreBatteryOptimization() {
        try {
            // This action shows a system dialog for this package only. Any exception is printed
            // and swallowed, and no fallback page is opened.
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
