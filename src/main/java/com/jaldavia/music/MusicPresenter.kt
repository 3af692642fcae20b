/*
 * Forwards play, pause, next-song and query calls to the IMusicService core and returns its result
 * codes unchanged. Its EventBus subscribers run on the main thread. They pass loaded song lists to
 * showSongs and playback state changes to onMusicStateChanged on the attached view.
 */
package com.jaldavia.music

import com.jaldavia.service.api.music.IMusicService
import com.jaldavia.service.api.music.MusicEvent
import com.jaldavia.ui.mvp.BasePresenter
import com.pelridor.xchat_core.player.bean.LocalMusicInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 文件描述：音乐的基础操作
 */
class MusicPresenter : BasePresenter<IMusicView>() {

    /**
     * 播放指定音乐或者继续播放音乐
     */
    fun playSong(musicInfo: LocalMusicInfo?): Int {
        // A null musicInfo passes no specific track. The activity treats negative results as
        // failures, with -3 meaning no songs.
        return CoreManager.getCore(IMusicService::class.java).play(musicInfo)
    }

    /**
     * 查询本地音乐
     */
    fun queryLocalMusic() {
        CoreManager.getCore(IMusicService::class.java).queryLocalMusic()
    }

    /**
     * 暂停音乐
     */
    fun pauseMusic() {
        CoreManager.getCore(IMusicService::class.java).pause()
    }

    /**
     * 播放下一首
     */
    fun playNextMusic(): Int {
        return CoreManager.getCore(IMusicService::class.java).playNext()
    }


    //==========================eventbus=====================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMusicSuccess(event: MusicEvent.OnGetMusicSuccess) {
        // If no view is attached, getView() is null and the event is dropped.
        getView()?.showSongs(event.musicList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicPlayChange(event: MusicEvent.OnMusicPlayChange) {
        // The state value goes through unchanged. The view treats 1 as playing.
        getView()?.onMusicStateChanged(event.state)
    }

}
