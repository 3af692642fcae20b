/*
 * Provides a listener factory that clears a view's animation once it ends, plus a two-value show
 * or hidden state enum.
 */
package com.dalvenix.core.util;

import android.view.View;
import android.view.animation.Animation;

public class AnimationUtils {
    public AnimationUtils() {
    }

    // clears the view's animation when it ends
    static Animation.AnimationListener clearOnEndListener(final View view) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The captured view is the one cleared, whichever view the animation was started
                // on.
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }

    /**
     * Two-value state with no behaviour of its own.
     */
    public enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }
}
