/*
 * Empty event class; MusicPlayerView slides its panel in when it receives OnShowMusicView.
 */
package com.jaldavia.mobile_gm.room.audio;

public class MusicAction {
    public static class OnShowMusicView {
    }
}
