/*
 * Routed at "/music/service": openMusic starts MusicActivity from the given context, and init does
 * nothing.
 */
package com.jaldavia.music

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.jaldavia.core.service.AbsService
import com.jaldavia.mobile_gm.music.api.IMusicModulesSvr

@Route(path = "/music/service")
class MusicModulesService: AbsService(), IMusicModulesSvr {

    override fun openMusic(context: Context) {
        context.startActivity(Intent(context, MusicActivity::class.java))
    }

    override fun init(context: Context?) {
    }
}
