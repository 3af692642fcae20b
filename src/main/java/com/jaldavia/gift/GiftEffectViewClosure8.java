/*
 * Task that loads an avatar bitmap through the view, then posts a step to the main thread that
 * sets it on the SVGA entity under the given key.
 */
package com.jaldavia.gift;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGADynamicEntity;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.thread.WorkRunnable;

/**
 * 后台加载头像，并在主线程设置到SVGA动态实体上
 */
class GiftEffectViewClosure8 extends WorkRunnable {
    final GiftEffectView giftEffectView;
    final String avatarUrl;
    final SVGADynamicEntity entity;
    final String key;

    GiftEffectViewClosure8(GiftEffectView giftEffectView, String avatarUrl, SVGADynamicEntity entity, String key) {
        this.giftEffectView = giftEffectView;
        this.avatarUrl = avatarUrl;
        this.entity = entity;
        this.key = key;
    }

    @Override
    public void run() {
        // Failures while loading or posting are logged and swallowed; the entity then gets no
        // image from this task.
        try {
            // Runs on whichever thread executes the task; only setDynamicImage is moved to the
            // main thread.
            final Bitmap bitmap = giftEffectView.loadAvatarBitmap(avatarUrl);
            CoreUtils.runInMainThread(new Runnable() {
                @Override
                public void run() {
                    entity.setDynamicImage(bitmap, key);
                }
            });
        } catch (Exception e) {
            L.error("GiftEffectView", "setAvatar run: ", e);
        }
    }

    @NonNull
    @Override
    public String getTag() {
        return "GiftEffectView";
    }
}
