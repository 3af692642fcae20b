/*
 * Connects each of ChairItem's twelve view fields to the view with the matching id under source,
 * and clears them again on unbind. findRequiredViewAsType throws when a view is missing or has the
 * wrong type. unbind may run only once: a second call finds target null and throws.
 */
package com.jaldavia.room.chair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavia.room.R;
import com.opensource.svgaplayer.SVGAImageView;

public class ChairItem_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private ChairItem target;


    @UiThread
    public ChairItem_ViewBinding(ChairItem target, View source) {
        this.target = target;


        // The quoted string only names the field in the exception message if the lookup fails.
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.room_chair_iv_bg, "field 'mIvBg'", ImageView.class);
        target.mIvLock = Utils.findRequiredViewAsType(source, R.id.room_chair_iv_lock, "field 'mIvLock'", ImageView.class);
        target.mIvChairPos = Utils.findRequiredViewAsType(source, R.id.room_iv_chair_pos, "field 'mIvChairPos'", ImageView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.room_chair_iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mIvHeadwear = Utils.findRequiredViewAsType(source, R.id.room_chair_iv_headwear, "field 'mIvHeadwear'", ImageView.class);
        target.mIvMute = Utils.findRequiredViewAsType(source, R.id.room_chair_iv_mute, "field 'mIvMute'", ImageView.class);
        target.mIvCharmHat = Utils.findRequiredViewAsType(source, R.id.room_chair_iv_charm_hat, "field 'mIvCharmHat'", ImageView.class);
        target.mTvNick = Utils.findRequiredViewAsType(source, R.id.room_chair_tv_nick, "field 'mTvNick'", TextView.class);
        target.mTvGlamour = Utils.findRequiredViewAsType(source, R.id.room_chair_tv_glamour, "field 'mTvGlamour'", TextView.class);
        target.mBreathe = Utils.findRequiredViewAsType(source, R.id.room_svga_breathe, "field 'mBreathe'", SVGAImageView.class);
        target.mChairHead = Utils.findRequiredViewAsType(source, R.id.room_svga_chair_head, "field 'mChairHead'", SVGAImageView.class);
        target.mChairVoice = Utils.findRequiredViewAsType(source, R.id.room_iv_chair_voice, "field 'mChairVoice'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChairItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // After this, the null checks in ChairItem's hideBreathe, hideChairHead and voice methods
        // keep its cleanup from failing.
        target.mIvBg = null;
        target.mIvLock = null;
        target.mIvChairPos = null;
        target.mIvAvatar = null;
        target.mIvHeadwear = null;
        target.mIvMute = null;
        target.mIvCharmHat = null;
        target.mTvNick = null;
        target.mTvGlamour = null;
        target.mBreathe = null;
        target.mChairHead = null;
        target.mChairVoice = null;

    }
}
