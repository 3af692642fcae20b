/*
 * Lets the presenter push a local song list, possibly null, to the screen.
 */
package com.jaldavia.music.local

import com.pelridor.xchat_core.player.bean.LocalMusicInfo

interface ILocalView{
    fun showMusicList(musicList: List<LocalMusicInfo>?)
}
