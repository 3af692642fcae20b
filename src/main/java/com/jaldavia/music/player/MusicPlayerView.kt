/*
 * Frame layout for the music player that inflates its layout and creates its presenter. Its find,
 * listener and setup hooks do nothing.
 */
package com.jaldavia.music.player

import com.jaldavia.music.R
import com.jaldavia.ui.mvp.MVPBaseFrameLayout

class MusicPlayerView protected constructor() :
    MVPBaseFrameLayout<IMusicPlayerView, MusicPlayerPresenter>(null), IMusicPlayerView {


    override fun findView() {

    }

    override fun setListener() {

    }

    override fun setView() {

    }

    override fun createPresenter(): MusicPlayerPresenter {
        return MusicPlayerPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.music_view_player
    }
}
