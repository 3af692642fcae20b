package com.dalvenix.core.util;

import android.view.View;
import android.view.animation.Animation;

final class AnimationUtils$1 implements Animation.AnimationListener {
    View view;

    AnimationUtils$1() {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
