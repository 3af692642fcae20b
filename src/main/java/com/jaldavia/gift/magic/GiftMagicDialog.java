/*
 * Dialog that lets the user pick one of three magic modes for a received multi-gift, with a
 * per-second countdown on the cancel button. The countdown is seeded from the receive info, shown
 * first by initView, then decremented by the timer started in initData until the dialog closes
 * itself. Each mode click records a numeric mode and swaps the three icons so only the chosen one
 * shows its selected drawable. Confirm sends the mode with the receive info through the presenter;
 * cancel asks the presenter to cancel. Both then dismiss.
 */
package com.jaldavia.gift.magic;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.gift.R;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.dalvenix.core.util.EasyTimer;
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo;
import com.pelridor.xchat_framework.util.util.BellToast;

public class GiftMagicDialog extends MVPBaseDialog<IMagicView, GiftMagicPresenter> implements IMagicView {

    @BindView(R.id.gift_ll_magic_interact)
    LinearLayout giftLlMagicInteract;
    @BindView(R.id.gift_ll_magic_punish)
    LinearLayout giftLlMagicPunish;
    @BindView(R.id.gift_ll_magic_random)
    LinearLayout giftLlMagicRandom;
    @BindView(R.id.gift_ll_magic)
    LinearLayout giftLlMagic;
    @BindView(R.id.gift_iv_interact)
    ImageView giftIvInteract;
    @BindView(R.id.gift_iv_punish)
    ImageView giftIvPunish;
    @BindView(R.id.gift_iv_random)
    ImageView giftIvRandom;
    @BindView(R.id.gift_tv_magic_cancel)
    TextView giftTvMagicCancel;
    @BindView(R.id.gift_tv_magic_config)
    TextView giftTvMagicConfig;

    private MultiGiftReceiveInfo receiveInfo;
    /**
     * -1 means nothing chosen; the click handlers set 1 for random, 2 for interact and 3 for
     * punish, and that number is sent as the play id.
     */
    private int selectedMode = -1;
    /**
     * Stopped and set to null on detach, so it is not restarted after that.
     */
    private EasyTimer countdownTimer = new EasyTimer();
    /**
     * 倒计时
     */
    private long countdown = 0;

    public GiftMagicDialog(@NonNull Context context, MultiGiftReceiveInfo receiveInfo) {
        super(context);
        this.receiveInfo = receiveInfo;
        countdown = receiveInfo.getCountdown();
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gift_dialog_magic_view;
    }

    @Override
    protected void initData() {
        countdownTimer.setInterval(1000);
        countdownTimer.setCallback(new Runnable() {
            @Override
            public void run() {
                // Post-decrement shows the current value, then lowers it. With countdown 3 the
                // ticks show 3, 2, 1 and 0; after the tick showing 0 the value is -1 and the
                // dialog dismisses itself in that same tick. This timeout path sends no cancel
                // request.
                giftTvMagicCancel.setText(getContext().getString(R.string.cancel) + "（" + (countdown--) + "s）");
                if (countdown < 0) {
                    dismiss();
                }
            }
        });
        countdownTimer.start();
    }

    @Override
    protected void initView() {
        String text = getContext().getString(R.string.cancel) + "（" + countdown + "s）";
        giftTvMagicCancel.setText(text);
    }

    @NonNull
    @Override
    protected GiftMagicPresenter createPresenter() {
        return new GiftMagicPresenter();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check lets a later detach skip the timer, which was cleared the first time.
        if (countdownTimer != null) {
            countdownTimer.stop();
            countdownTimer = null;
        }
    }

    @OnClick(R.id.gift_ll_magic_interact)
    public void onGiftLlInteractClicked() {
        // Clicking the already-selected mode returns early, leaving the icons untouched.
        if (selectedMode == 2) {
            return;
        }
        selectedMode = 2;
        giftIvInteract.setImageResource(R.drawable.gift_magic_interact_selected);
        giftIvPunish.setImageResource(R.drawable.gift_magic_punish);
        giftIvRandom.setImageResource(R.drawable.gift_magic_random);
    }

    @OnClick(R.id.gift_ll_magic_punish)
    public void onGiftLlMagicPunishClicked() {
        if (selectedMode == 3) {
            return;
        }
        selectedMode = 3;
        giftIvInteract.setImageResource(R.drawable.gift_magic_interact);
        giftIvPunish.setImageResource(R.drawable.gift_magic_punish_selected);
        giftIvRandom.setImageResource(R.drawable.gift_magic_random);
    }

    @OnClick(R.id.gift_ll_magic_random)
    public void onGiftLlMagicRandomClicked() {
        if (selectedMode == 1) {
            return;
        }
        selectedMode = 1;
        giftIvInteract.setImageResource(R.drawable.gift_magic_interact);
        giftIvPunish.setImageResource(R.drawable.gift_magic_punish);
        giftIvRandom.setImageResource(R.drawable.gift_magic_random_selected);
    }

    @OnClick(R.id.gift_tv_magic_cancel)
    public void onGiftTvMagicCancelClicked() {
        // Cancel is requested before dismiss, so the request goes out even though the dialog
        // closes immediately.
        mPresenter.requestMagicCancel();
        dismiss();
    }

    @OnClick(R.id.gift_tv_magic_config)
    public void onGiftTvMagicConfigClicked() {
        // Confirm without a chosen mode only shows a toast and leaves the dialog open.
        if (selectedMode == -1) {
            BellToast.show(getContext().getString(R.string.choose_a_paly_way));
            return;
        }
        mPresenter.requestMagicConfig(selectedMode, receiveInfo);
        dismiss();
    }
}
