/*
 * Connects the local music screen to the music service: it reads the cached list, starts rescans
 * and forwards scan results to the view.
 */
package com.jaldavia.music.local

import com.jaldavia.service.api.music.IMusicService
import com.jaldavia.service.api.music.MusicEvent
import com.jaldavia.ui.mvp.BasePresenter
import com.pelridor.xchat_core.player.bean.LocalMusicInfo
import com.pelridor.xchat_framework.coremanager.CoreManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MusicLocalPresenter : BasePresenter<ILocalView>() {
    fun getLocalMusic(): MutableList<LocalMusicInfo>? = CoreManager.getCore(IMusicService::class.java).requestLocalMusicInfos()


    fun loadMusic() {
        CoreManager.getCore(IMusicService::class.java).refreshLocalMusic(null)
    }

    /**
     * Runs on the main thread when a scan finishes; if the view is null because it has detached,
     * nothing is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadMusicSuccess(success: MusicEvent.OnLoadMusicSuccess) {
        view?.showMusicList(success.musicList)
    }

}
