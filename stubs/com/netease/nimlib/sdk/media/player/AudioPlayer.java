// Stand-in for NetEase NIM SDK AudioPlayer (NIM basesdk is native and too old here): plays a local file with android.media.MediaPlayer.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayer {
    private static final long PROGRESS_INTERVAL = 500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String filePath;
    private OnPlayListener listener;
    private MediaPlayer player;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                if (listener != null) {
                    listener.onPlaying(player.getCurrentPosition());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AudioPlayer(Context context) {
        this(context, null, null);
    }

    public AudioPlayer(Context context, String filePath, OnPlayListener listener) {
        this.context = context;
        this.filePath = filePath;
        this.listener = listener;
    }

    public void setDataSource(String filePath) {
        if (filePath != null && !filePath.equals(this.filePath)) {
            stop();
        }
        this.filePath = filePath;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public OnPlayListener getOnPlayListener() {
        return listener;
    }

    public void start(int audioStreamType) {
        if (player != null) {
            release(true);
        }
        if (filePath == null) {
            if (listener != null) {
                listener.onError("no data source");
            }
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setAudioAttributes(new AudioAttributes.Builder()
                    .setLegacyStreamType(audioStreamType)
                    .build());
            mp.setDataSource(filePath);
            mp.setOnCompletionListener(m -> {
                release(false);
                if (listener != null) {
                    listener.onCompletion();
                }
            });
            mp.setOnErrorListener((m, what, extra) -> {
                release(false);
                if (listener != null) {
                    listener.onError("MediaPlayer error " + what + "/" + extra);
                }
                return true;
            });
            mp.prepare();
            if (listener != null) {
                listener.onPrepared();
            }
            mp.start();
            handler.post(progress);
        } catch (Exception e) {
            release(false);
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }
    }

    public void stop() {
        if (player != null) {
            release(true);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void seekTo(int msec) {
        if (player != null) {
            player.seekTo(msec);
        }
    }

    private void release(boolean interrupted) {
        handler.removeCallbacks(progress);
        MediaPlayer mp = player;
        player = null;
        if (mp != null) {
            try {
                mp.stop();
            } catch (IllegalStateException ignored) {
            }
            mp.release();
            if (interrupted && listener != null) {
                listener.onInterrupt();
            }
        }
    }
}
