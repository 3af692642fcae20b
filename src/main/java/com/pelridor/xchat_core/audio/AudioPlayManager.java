/*
 * Wraps one NIM AudioPlayer built for a file path and listener, and exposes play, stop, seek,
 * source change and release. Each call checks the player for null before using it. release stops
 * playback only if it is running, then clears the listener; it does not build a new player.
 */
package com.pelridor.xchat_core.audio;

import android.content.Context;
import android.media.AudioManager;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;

public class AudioPlayManager {
    private final AudioPlayer player;

    public AudioPlayManager(Context context, String filePath, OnPlayListener onPlayListener) {
        player = new AudioPlayer(context, filePath, onPlayListener);
    }

    public boolean isPlaying() {
        if (null != player) {
            return player.isPlaying();
        }
        return false;
    }

    public void play() {
        if (null != player) {
            // STREAM_MUSIC ties playback to the device's media volume rather than ringer or call
            // volume.
            player.start(AudioManager.STREAM_MUSIC);
        }
    }

    public void release() {
        // Stop first while audio runs, then drop the listener.
        if (isPlaying()) {
            stopPlay();
        }
        if (null != player) {
            player.setOnPlayListener(null);
        }
    }

    public void seekTo(int duration) {
        if (null != player) {
            player.seekTo(duration);
        }
    }

    public void setDataSource(String src) {
        if (null != player) {
            player.setDataSource(src);
        }
    }

    public void stopPlay() {
        if (null != player) {
            player.stop();
        }
    }
}
