package com.jaldavia.mobile_gm.music.api

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * ARouter provider, so callers get it by lookup rather than by constructing it.
 */
interface IMusicModulesSvr : IProvider {
    fun openMusic(ctx: Context)
}
