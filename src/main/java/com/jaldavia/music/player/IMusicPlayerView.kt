/*
 * Empty view contract that pairs the music player view with its presenter.
 */
package com.jaldavia.music.player

interface IMusicPlayerView
