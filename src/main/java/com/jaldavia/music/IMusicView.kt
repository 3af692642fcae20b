package com.jaldavia.music

import com.pelridor.xchat_core.player.bean.LocalMusicInfo

/**
 * 文件描述：音乐的View操作
 */
interface IMusicView {

    /**
     * 展示歌单
     */
    fun showSongs(musicPlayerListInfos: List<LocalMusicInfo>?)

    /**
     * 音乐状态改变
     *
     * @param state
     */
    fun onMusicStateChanged(state: Int)
}
