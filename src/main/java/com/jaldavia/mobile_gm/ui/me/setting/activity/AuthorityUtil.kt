/*
 * Picks and opens system settings pages for the running app. openVendorAutoStartSettings tests the
 * device brand with the is...Brand checks in a fixed order and hands off to one private opener per
 * brand. Each opener tries one or more package or component targets. When every try throws, it
 * falls back to openAppDetailsSettings. The two private helpers at the end do the actual starting
 * and let exceptions propagate, so the openers' catch blocks can move to the next candidate.
 */
package com.jaldavia.mobile_gm.ui.me.setting.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Stateless object: every function reads only its arguments and Build.BRAND, so calls need no
 * setup or order.
 */
object AuthorityUtil {

    /**
     *　至各机型的系统设置页面
     */
    fun openVendorAutoStartSettings(context: Context) {
        //华为
        if (isHuaweiBrand()) {
            // The first matching brand wins and returns, so a device is handled by at most one
            // opener. If none of the eight checks matches, the function returns without opening
            // anything.
            openHuaweiStartupSettings(context)
            return
        }
        //小米
        if (isXiaomiBrand()) {
            openMiuiAutoStartSettings(context)
            return
        }
        //OPPO
        if (isOppoBrand()) {
            openOppoSafeSettings(context)
            return
        }
        //VIVO
        if (isVivoBrand()) {
            openIqooSecureSettings(context)
            return
        }
        //MEIZU
        if (isMeizuBrand()) {
            openMeizuSafeSettings(context)
            return
        }
        //LETV
        if (isLetvBrand()) {
            openLetvAutoBootSettings(context)
            return
        }
        //SAMSUNG
        if (isSamsungBrand()) {
            openSamsungSafeSettings(context)
            return
        }
        //SMARTISAN
        if (isSmartisanBrand()) {
            openSmartisanSafeSettings(context)
            return
        }
    }

    /**
     * 跳转到系统的应用通知设置页面，设置app是否允许接收通知
     */
    fun openAppNotificationSettings(context: Context) {
        try {
            val intent = Intent()
            intent.action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // The package goes under both the Settings extra and the plain "app_package" key, and
            // the uid under "app_uid". A settings screen reading either set of keys can then
            // identify this app.
            intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(intent)
        } catch (e: Exception) {
            // If no activity handles this action, startActivity throws and the user lands on the
            // app details page instead.
            e.printStackTrace()
            openAppDetailsSettings(context)
        }

    }

    /**
     * 打开到app的系统详情设置页
     */
    fun openAppDetailsSettings(context: Context) {
        // Has no catch of its own and is the last fallback of every opener here, so an exception
        // from it reaches the caller.
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }

    /**
     * 华为启动管理页面
     */
    private fun openHuaweiStartupSettings(context: Context) {
        try {
            // Tries the first component, then a second component in the same package, and only
            // then the app details page.
            startComponentActivity("com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity", context)
        } catch (e: Exception) {
            try {
                startComponentActivity("com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.bootstart.BootStartActivity", context)
            } catch (e2: Exception) {
                openAppDetailsSettings(context)
            }
        }

    }

    /**
     * 小米：自启动
     */
    private fun openMiuiAutoStartSettings(context: Context) {
        try {
            startComponentActivity("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity", context)
        } catch (e: Exception) {
            openAppDetailsSettings(context)
        }
    }

    /**
     * OPPO
     */
    private fun openOppoSafeSettings(context: Context) {
        try {
            // Four candidate packages are tried in order. A successful launch returns at once; a
            // failure is ignored and the next package is tried. Only a failure of the last one
            // leads to the app details page.
            launchAppByPackage("com.coloros.phonemanager", context)
            return
        } catch (ignored: Exception) {
        }

        try {
            launchAppByPackage("com.oppo.safe", context)
            return
        } catch (ignored: Exception) {
        }

        try {
            launchAppByPackage("com.coloros.oppoguardelf", context)
            return
        } catch (ignored: Exception) {
        }

        try {
            launchAppByPackage("com.coloros.safecenter", context)
        } catch (e: Exception) {
            openAppDetailsSettings(context)
        }
    }

    /**
     * vivo
     */
    private fun openIqooSecureSettings(context: Context) {
        try {
            launchAppByPackage("com.iqoo.secure", context)
        } catch (e: Exception) {
            openAppDetailsSettings(context)
        }
    }

    /**
     * 魅族
     */
    private fun openMeizuSafeSettings(context: Context) {
        try {
            launchAppByPackage("com.meizu.safe", context)
        } catch (e: Exception) {
            openAppDetailsSettings(context)
        }
    }

    /**
     * 乐视
     */
    private fun openLetvAutoBootSettings(context: Context) {
        try {
            startComponentActivity("com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity", context)
        } catch (e: Exception) {
            openAppDetailsSettings(context)
        }
    }

    /**
     * 三星
     */
    private fun openSamsungSafeSettings(context: Context) {
        try {
            // Same two-step pattern: the second package is tried only when the first launch
            // throws.
            launchAppByPackage("com.samsung.android.sm_cn", context)
        } catch (e: Exception) {
            try {
                launchAppByPackage("com.samsung.android.sm", context)
            } catch (e2: Exception) {
                openAppDetailsSettings(context)
            }
        }

    }

    /**
     * Smartisan
     */
    private fun openSmartisanSafeSettings(context: Context) {
        try {
            launchAppByPackage("com.smartisanos.security", context)
        } catch (e: Exception) {
            openAppDetailsSettings(context)
        }
    }

    // ----------------------------------------//

    private fun launchAppByPackage(packageName: String, context: Context) {
        // Starts the package's default launch activity. Any exception from starting it is left to
        // the caller.
        context.startActivity(context.packageManager.getLaunchIntentForPackage(packageName))
    }

    private fun startComponentActivity(packageName: String, activityName: String, context: Context) {
        val intent = Intent()
        intent.component = ComponentName(packageName, activityName)
        // The new-task flag lets this start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * isHuaweiBrand : 华为
     * @return
     */
    fun isHuaweiBrand(): Boolean {
        // Build.BRAND is lowercased before comparing, so "HONOR" still matches "honor". Unlike the
        // other checks, this one accepts two brand strings.
        return Build.BRAND?.toLowerCase() == "huawei" || Build.BRAND?.toLowerCase() == "honor"
    }

    /**
     * isXiaomiBrand : 小米
     * @return
     */
    fun isXiaomiBrand(): Boolean {
        return Build.BRAND?.toLowerCase() == "xiaomi"
    }

    /**
     * isOppoBrand : OPPO
     * @return
     */
    fun isOppoBrand(): Boolean {
        return Build.BRAND?.toLowerCase() == "oppo"
    }

    /**
     * isVivoBrand : VIVO
     * @return
     */
    fun isVivoBrand(): Boolean {
        return Build.BRAND?.toLowerCase() == "vivo"
    }

    /**
     * isMeizuBrand : 魅族
     * @return
     */
    fun isMeizuBrand(): Boolean {
        return Build.BRAND?.toLowerCase() == "meizu"
    }

    /**
     * isLetvBrand : 乐视
     * @return
     */
    fun isLetvBrand(): Boolean {
        return Build.BRAND?.toLowerCase() == "letv"
    }

    /**
     * isSamsungBrand : 三星
     * @return
     */
    fun isSamsungBrand(): Boolean {
        return Build.BRAND?.toLowerCase() == "samsung"
    }

    /**
     * isSmartisanBrand : Smartisan
     * @return
     */
    fun isSmartisanBrand(): Boolean {
        return Build.BRAND?.toLowerCase() == "smartisan"
    }

}
