/*
 * Plays a moment's voice clip through a MediaPlayer that exists only between play and stop, and
 * keeps a label of seconds in step with it. play releases any earlier player, prepares the url
 * asynchronously and starts playback once prepared; the countdown runnable then lowers remaining
 * once a second. stop is the single reset point: completion, a prepare failure, a new data source
 * and detaching from the window all route through it. It cancels the countdown, restores the full
 * duration label and releases the player.
 */
package com.jaldavia.mobile_gm.moment;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

/**
 * Voice clip of a moment: shows its length and plays it from its url; while playing it counts down
 * (when the animation is on).
 */
public class AudioView extends LinearLayout {

    private final TextView durationView;
    private String dataSource;
    private int duration;
    private boolean animEnabled = true;
    private MediaPlayer player;
    private int remaining;

    /**
     * Re-posts itself each second while remaining is above zero; with duration 3 the label goes
     * 3", 2", 1", 0" and then the posting ends even if the clip is still playing.
     */
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            if (remaining > 0) {
                remaining--;
                showSeconds(remaining);
                postDelayed(this, 1000);
            }
        }
    };

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        durationView = new TextView(context);
        durationView.setTextColor(Color.parseColor("#333333"));
        durationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(durationView);
    }

    public void setDataSource(String dataSource) {
        // Only a different, non-null earlier source stops playback; setting the same url again
        // keeps the current clip playing.
        if (this.dataSource != null && !this.dataSource.equals(dataSource)) {
            stop();
        }
        this.dataSource = dataSource;
    }

    /**
     * @param duration length in seconds
     */
    public void setDuration(int duration) {
        this.duration = duration;
        showSeconds(duration);
    }

    public void setAnimEnabled(boolean animEnabled) {
        this.animEnabled = animEnabled;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void togglePlay() {
        if (isPlaying()) {
            stop();
        } else {
            play();
        }
    }

    public void play() {
        if (dataSource == null) {
            return;
        }
        // Releases any running player first, so two clips never overlap within one view.
        stop();
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (animEnabled) {
                remaining = duration;
                postDelayed(countdown, 1000);
            }
        });
        player.setOnCompletionListener(mp -> stop());
        try {
            player.setDataSource(dataSource);
            player.prepareAsync();
        } catch (IOException e) {
            stop();
        }
    }

    public void stop() {
        removeCallbacks(countdown);
        showSeconds(duration);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void release() {
        stop();
    }

    private void showSeconds(int seconds) {
        durationView.setText(seconds + "\"");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
