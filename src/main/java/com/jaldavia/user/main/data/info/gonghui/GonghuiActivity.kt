/*
 * Hosts one of two fragments in gonghui_layout, chosen by the hasGonghui extra.
 * GonghuiMineFragment is used when the extra is true, and GonghuiSearchFragment when it is false
 * or missing. Each fragment is tagged with its class's simple name.
 */
package com.jaldavia.user.main.data.info.gonghui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jaldavia.mobile_gm.base.activity.BaseActivity
import com.jaldavia.user.R

class GonghuiActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, hasGonghui: Boolean) {
            val intent = Intent(context, GonghuiActivity::class.java)
            intent.putExtra("hasGonghui", hasGonghui)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gonghui)
        // On recreation the fragment manager restores the fragment added earlier. Adding again
        // here would put a second fragment on top of it.
        if (savedInstanceState != null) return
        if (intent.getBooleanExtra("hasGonghui", false)) {
            // commitAllowingStateLoss lets the commit go through even if the activity state was
            // already saved.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.gonghui_layout,
                    GonghuiMineFragment.newInstance(),
                    GonghuiMineFragment::class.java.simpleName
                )
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.gonghui_layout,
                    GonghuiSearchFragment.newInstance(),
                    GonghuiSearchFragment::class.java.simpleName
                )
                .commitAllowingStateLoss()
        }
    }
}
