/*
 * Plays gift effects one at a time on a GiftEffectView, queuing messages that arrive while an
 * effect is running. showGift drops two gift types and hands the rest to drawGiftEffect, which
 * appends to giftQueue and starts playback at once if the view is idle. The end-of-effect listener
 * registered in setListeners takes the head of the queue, so queued gifts play in arrival order.
 * The back key is routed to an optional external listener instead of normal dispatch.
 */
package com.jaldavia.gift.inapp;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.gift.GiftEffectView;
import com.jaldavia.gift.R;
import com.jaldavia.ui.baseview.BaseFrameLayout;
import com.jaldavia.ui.mvp.MVPBaseFrameLayout;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.gift.GiftType;
import com.pelridor.xchat_core.im.custom.bean.message.GiftMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 跨界面礼物特效
 */
public class InAppGiftView extends MVPBaseFrameLayout<IInAppGiftView, InAppGiftPresenter> implements IInAppGiftView {

    @BindView(R.id.gift_effect_view)
    GiftEffectView mGiftEffectView;
    private View.OnKeyListener keyListener;
    /**
     * FIFO of gifts waiting for the current effect to finish; index 0 is always the next to play.
     */
    private final List<GiftMessage> giftQueue = new ArrayList<>();

    public InAppGiftView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListeners() {
        // Fires after each effect ends: starts the oldest queued gift and removes it, so one end
        // event advances the queue by exactly one entry. When the queue is empty nothing starts
        // and the view stays idle until the next showGift.
        mGiftEffectView.setGiftEffectListener(() -> {
            L.infoFormat(BaseFrameLayout.TAG, "onGiftEffectEnd size: %d", giftQueue.size());
            if (giftQueue.size() > 0) {
                mGiftEffectView.startGiftEffect(giftQueue.get(0));
                giftQueue.remove(0);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.gift_view;
    }

    @Override
    @NonNull
    protected InAppGiftPresenter createPresenter() {
        return new InAppGiftPresenter();
    }

    /**
     * 画礼物特效
     */
    private void drawGiftEffect(GiftMessage giftMessage) {
        // The message is queued first even when it will play immediately. When the view is idle
        // the queue normally holds only this message, so removing index 0 below drops the entry
        // being started.
        giftQueue.add(giftMessage);
        L.infoFormat(BaseFrameLayout.TAG, "drawGiftEffect size: %d", giftQueue.size());
        if (!mGiftEffectView.isPlaying()) {
            mGiftEffectView.startGiftEffect(giftMessage);
            giftQueue.remove(0);
        }
    }

    @Override
    public void showGift(GiftMessage message) {
        // Gifts of type GIFT_TYPE_GIFT_FACTORY or GIFT_TYPE_GIFT_SUIPIAN are ignored and never
        // reach the queue.
        if (message.getGiftType() == GiftType.GIFT_TYPE_GIFT_FACTORY || message.getGiftType() == GiftType.GIFT_TYPE_GIFT_SUIPIAN) {
            return;
        }
        drawGiftEffect(message);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        L.debugFormat(BaseFrameLayout.TAG, "dispatchKeyEvent " + keyEvent.getKeyCode());
        // No action check is made, so the listener runs for both the key-down and key-up of one
        // back press, and both events are consumed. Without a listener, back goes through normal
        // dispatch.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyListener != null) {
            keyListener.onKey(this, KeyEvent.KEYCODE_BACK, keyEvent);
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    public void setKeyListener(OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }
}
