/*
 * Presenter for the music player view; it adds no behaviour of its own.
 */
package com.jaldavia.music.player

import com.jaldavia.ui.mvp.BasePresenter

class MusicPlayerPresenter : BasePresenter<IMusicPlayerView>() {
}
