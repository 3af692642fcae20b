/*
 * Shows drawable resource IDs one after another as an ImageView's background. Each frame is a
 * runnable posted on the view that sets its frame and posts the next, wrapping to 0 when looping.
 * pause only sets a flag. The next runnable to fire records its mode and frame and ends the chain,
 * and resume restarts that mode at that frame. The four modes differ only in where the delay comes
 * from; start uses the fixed frameDelay mode.
 */
package com.jaldavia.room.chair;

import android.widget.ImageView;

public class FrameAnimation {

    // which play loop was interrupted by pause(), so resume() can continue it
    private static final int STATE_PLAY_DELAY = 0x04;
    private static final int STATE_PLAY_CUSTOM_DELAY = 0x02;
    private static final int STATE_PLAY_WITH_DURATIONS = 0x03;
    private static final int STATE_PLAY_CUSTOM_OR_DURATIONS = 0x01;
    private final ImageView imageView;
    private final int[] frames;
    /**
     * frames must hold at least one entry, since frames[0] is read on the first tick.
     */
    private final int lastIndex;
    private boolean paused;
    private int frameDelay;
    private boolean hasCustomDelay;
    private int customDelay;
    private boolean loop;
    private int[] frameDurations;
    /**
     * 0 means nothing is pending; no mode constant equals 0, so resume's switch then starts
     * nothing.
     */
    private int pendingState;
    private int pendingFrame;
    private AnimationListener listener;


    public FrameAnimation(ImageView imageView, int[] frames, int frameDelay, boolean loop) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDelay = frameDelay;
        this.lastIndex = frames.length - 1;
        this.loop = loop;
    }

    /**
     * With three frames and frameDelay 100, frame 0 shows at 100 ms, frame 1 at 200 and frame 2 at
     * 300. Looping then reports a repeat and shows frame 0 at 400 ms; otherwise onAnimationEnd
     * fires and no runnable is posted.
     */
    private void playFrameDelay(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Returning without posting ends the chain; the frame at index has not been shown
                // yet and appears one delay after resume.
                if (paused) {
                    if (paused) {
                        pendingState = STATE_PLAY_DELAY;
                        pendingFrame = index;
                    }
                    return;
                }

                if (index == 0 && listener != null) {
                    listener.onAnimationStart();
                }
                imageView.setBackgroundResource(frames[index]);
                if (index == lastIndex) {
                    if (loop) {
                        if (listener != null) {
                            listener.onAnimationRepeat();
                        }
                        playFrameDelay(0);
                    } else {
                        if (listener != null) {
                            listener.onAnimationEnd();
                        }
                    }
                } else {
                    playFrameDelay(index + 1);
                }
            }
        }, frameDelay);
    }

    /**
     * Loops whatever loop says. With frameDelay 100 and customDelay 1000, frame 0 comes 1000 ms
     * after the last frame, and later frames come every 100 ms because the flag is cleared once a
     * frame runs.
     */
    private void playFrameWithCustomDelay(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    if (paused) {
                        pendingState = STATE_PLAY_CUSTOM_DELAY;
                        pendingFrame = index;
                    }
                    return;
                }

                hasCustomDelay = false;
                if (index == 0 && listener != null) {
                    listener.onAnimationStart();
                }
                imageView.setBackgroundResource(frames[index]);
                if (index == lastIndex) {
                    if (listener != null) {
                        listener.onAnimationRepeat();
                    }
                    hasCustomDelay = true;
                    playFrameWithCustomDelay(0);
                } else {
                    playFrameWithCustomDelay(index + 1);
                }
            }
        }, hasCustomDelay && customDelay > 0 ? customDelay : frameDelay);
    }

    /**
     * frameDurations[index] is the wait before frame index, so it needs an entry for every frame.
     */
    private void playFrameWithDurations(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    if (paused) {
                        pendingState = STATE_PLAY_WITH_DURATIONS;
                        pendingFrame = index;
                    }
                    return;
                }
                if (index == 0 && listener != null) {
                    listener.onAnimationStart();
                }
                imageView.setBackgroundResource(frames[index]);
                if (index == lastIndex) {
                    if (loop) {
                        if (listener != null) {
                            listener.onAnimationRepeat();
                        }
                        playFrameWithDurations(0);
                    } else {
                        if (listener != null) {
                            listener.onAnimationEnd();
                        }
                    }
                } else {
                    playFrameWithDurations(index + 1);
                }
            }
        }, frameDurations[index]);
    }

    /**
     * Always loops. The delay is customDelay while hasCustomDelay is set and customDelay is
     * positive; otherwise it is the per-frame duration.
     */
    private void playFrameCustomOrDurations(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    pendingState = STATE_PLAY_CUSTOM_OR_DURATIONS;
                    pendingFrame = index;
                    return;
                }
                if (index == 0 && listener != null) {
                    listener.onAnimationStart();
                }
                imageView.setBackgroundResource(frames[index]);
                if (index == lastIndex) {
                    if (listener != null) {
                        listener.onAnimationRepeat();
                    }
                    hasCustomDelay = true;
                    playFrameCustomOrDurations(0);
                } else {
                    playFrameCustomOrDurations(index + 1);
                }
            }
        }, hasCustomDelay && customDelay > 0 ? customDelay : frameDurations[index]);
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Runnables already posted stay queued, so the pause takes effect when the next one fires.
     */
    public void pause() {
        this.paused = true;
    }

    public void release() {
        pause();
    }

    /**
     * If resume comes before the pending runnable has fired, pendingState is 0, nothing new is
     * posted, and the queued runnable simply continues the chain.
     */
    public void resume() {
        if (paused) {
            paused = false;
            switch (pendingState) {
                case STATE_PLAY_CUSTOM_DELAY:
                    playFrameWithCustomDelay(pendingFrame);
                    break;
                case STATE_PLAY_DELAY:
                    playFrameDelay(pendingFrame);
                    break;
                case STATE_PLAY_WITH_DURATIONS:
                    playFrameWithDurations(pendingFrame);
                    break;
                case STATE_PLAY_CUSTOM_OR_DURATIONS:
                    playFrameCustomOrDurations(pendingFrame);
                    break;
            }
            // Cleared so that a later resume, after a pause that no runnable has recorded yet,
            // does not start a second chain from a stale frame.
            pendingState = 0;
        }
    }

    public void start() {
        playFrameDelay(0);
    }

    /**
     * onAnimationStart fires each time frame 0 shows, onAnimationRepeat fires at the last frame
     * when looping, and onAnimationEnd fires only when a non-looping mode reaches the last frame.
     */
    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();
    }

}
