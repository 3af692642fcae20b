package com.dalvenix.core.util;

public class AnimationUtils {
    public AnimationUtils() {
    }

    public enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }
}
