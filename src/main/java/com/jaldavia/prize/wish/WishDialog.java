/*
 * Bottom-anchored dialog for a wish draw: it shows the user's gem count, a lucky-value bar and a
 * one-time intro panel, and sends draw, store and info requests through WishPresenter. Results
 * come back through the IWishView methods. showWishInfo fills the screen when the dialog opens.
 * showWishResult updates the counters and then either shows the prize dialog at once or, with the
 * switch on, first plays an SVGA animation from assets. The animating flag is set when that
 * animation starts and cleared in resetAnimation, and it blocks new draws in between; the other
 * buttons each open a separate dialog or popup.
 */
package com.jaldavia.prize.wish;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.prize.R;
import com.jaldavia.prize.R2;
import com.jaldavia.prize.wish.gem.WishGemDialog;
import com.jaldavia.prize.wish.gift.WishGiftDialog;
import com.jaldavia.prize.wish.prize.WishPrizeDialog;
import com.jaldavia.prize.wish.rank.WishRankDialog;
import com.jaldavia.prize.wish.record.WishRecordDialog;
import com.jaldavia.prize.wish.rule.WishGemPop;
import com.jaldavia.prize.wish.rule.WishLuckyPop;
import com.jaldavia.prize.wish.rule.WishRuleDialog;
import com.jaldavia.service.api.prize.bean.HeaddressItem;
import com.jaldavia.service.api.prize.bean.wish.WishInfo;
import com.jaldavia.service.api.prize.bean.wish.WishPrize;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Config;
import com.dalvenix.core.util.DensityUtil;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.pay.IPayCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.jetbrains.annotations.NotNull;

public class WishDialog extends MVPBaseDialog<IWishView, WishPresenter> implements IWishView {
    @BindView(R2.id.wish_star)
    View wishStar;
    @BindView(R2.id.wish_btn_switch)
    Button wishBtnSwitch;
    @BindView(R2.id.wish_tv_content)
    TextView wishTvContent;
    @BindView(R2.id.wish_cl_new_user)
    ConstraintLayout wishClNewUser;
    @BindView(R2.id.wish_tv_lucky)
    TextView wishTvLucky;
    @BindView(R2.id.wish_tv_gem_number)
    TextView wishTvGemNumber;
    @BindView(R2.id.wish_iv_gem_help)
    ImageView wishIvGemHelp;
    @BindView(R2.id.wish_svga_action)
    SVGAImageView wishSVGA;
    @BindView(R2.id.wish_view_process)
    View wishProcess;

    /**
     * Off by default, so a result goes straight to the prize dialog; each switch click flips it
     * and showWishResult reads it.
     */
    private boolean switchOn;
    /**
     * Both help popups are built on the first click of their help icon and reused on later clicks.
     */
    private WishGemPop gemPop;
    private WishLuckyPop luckyPop;
    /**
     * Prize kept for resetAnimation, which the SVGA callbacks call without an argument.
     */
    private WishPrize wishPrize;
    /**
     * Created on the first animated draw, which is also the only time wishSVGA's loop count,
     * clearing and callback are configured.
     */
    private SVGAParser svgaParser;
    /**
     * True from animation start until resetAnimation; the draw buttons and the star return early
     * while it is set.
     */
    private boolean animating;

    @Override
    protected void initData() {

    }

    @OnClick(R2.id.wish_cl_new_user)
    public void onWishNewUserClicked() {

    }

    @Override
    protected void bindViews() {
        // Assigns the @BindView fields and click handlers; the view fields stay null until this
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.prize_wish_dialog_view;
    }

    @Override
    public void showGemDialog(HeaddressItem headddress) {
        new WishGemDialog(getContext(), headddress).show();
    }

    @Override
    protected void setView() {
        L.info(TAG, "setView: " + wishProcess.getHeight());
    }

    @NonNull
    @Override
    protected WishPresenter createPresenter() {
        return new WishPresenter();
    }

    @Override
    public void showWishInfo(WishInfo wishInfo) {
        // A null info leaves the screen as it is.
        if (wishInfo == null) {
            return;
        }
        wishTvContent.setText(wishInfo.getContent());
        setGemNumber(wishInfo.getNumber());
        // The lucky value is narrowed to int by the cast before it sizes the bar.
        updateProcess((int) wishInfo.getLuckyValue());
    }

    @Override
    public void updateProcess(int process) {
        L.info(TAG, "updateProcessView: " + process);
        // Posting queues the sizing on the view's message queue, so it runs on the UI thread after
        // the work already queued there.
        wishProcess.post(new Runnable() {
            @Override
            public void run() {
                // Zero or below hides the bar; values above 10 match neither branch and leave the
                // bar as it was.
                if (process <= 0) {
                    wishProcess.setVisibility(View.GONE);
                } else if (process <= 10) {
                    wishProcess.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    lp.width = DensityUtil.dp2px(getContext(), 12);
                    // Height grows 10dp per point: process 4 gives 40dp and the top value 10 gives
                    // 100dp, each converted to pixels.
                    lp.height = DensityUtil.dp2px(getContext(), process * 10);
                    // Anchors the bar to the bottom, start and end of wish_cl_process with a 16dp
                    // bottom margin, so its bottom edge stays fixed and a larger value makes it
                    // taller upward.
                    lp.bottomToBottom = lp.startToStart = lp.endToEnd = R.id.wish_cl_process;
                    lp.bottomMargin = DensityUtil.dp2px(getContext(), 16);
                    wishProcess.setLayoutParams(lp);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The reply arrives later as an event that the presenter forwards to showWishInfo.
        presenter.requestWishInfo();
        setCanceledOnTouchOutside(false);
        // Requests wallet data for the current user; nothing in this class reads the result.
        CoreManager.getCore(IPayCore.class).getWalletInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());
        // The intro panel stays visible until onWishKnowClicked stores true under "wish" plus the
        // user id in the "bells" config, so each user sees it until they acknowledge it.
        boolean known = Config.get(getContext(), "bells").getBoolean("wish" + CoreManager.getCore(IAuthCore.class).getCurrentUid(), false);
        wishClNewUser.setVisibility(known ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Pins the window to the screen bottom at full width, with its height following the
            // content.
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;


            window.setAttributes(attributes);
            int color = ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    @OnClick(R2.id.wish_btn_one)
    public void onWishBtnOneClicked() {
        // Ignored while an animation plays, so a second draw can't overwrite wishPrize before
        // resetAnimation shows it.
        if (animating) return;
        // This button sends type 1; the ten and twenty buttons send 2 and 3.
        presenter.doWish(1);
    }

    @OnClick(R2.id.wish_btn_prize)
    public void onWishBtnPrizeClicked() {
        new WishGiftDialog(getContext()).show();
    }

    @OnClick(R2.id.wish_btn_rank)
    public void onWishBtnRankClicked() {
        new WishRankDialog(getContext()).show();
    }

    @OnClick(R2.id.wish_btn_record)
    public void onWishBtnRecordClicked() {
        new WishRecordDialog(getContext()).show();
    }

    @OnClick(R2.id.wish_btn_rule)
    public void onWishBtnRuleClicked() {
        new WishRuleDialog(getContext()).show();
    }

    @OnClick(R2.id.wish_btn_store)
    public void onWishBtnStoreClicked() {
        // The presenter fetches a headdress item, and when its event returns it calls
        // showGemDialog with that item.
        presenter.requestStore();
    }

    @OnClick(R2.id.wish_btn_switch)
    public void onWishBtnSwitchClicked() {
        switchOn = !switchOn;
        wishBtnSwitch.setBackgroundResource(switchOn ? R.drawable.wish_switch_on : R.drawable.wish_switch_off);
    }

    @OnClick(R2.id.wish_btn_ten)
    public void onWishBtnTenClicked() {
        if (animating) return;
        presenter.doWish(2);

    }

    @OnClick(R2.id.wish_btn_twenty)
    public void onWishBtnTwentyClicked() {
        if (animating) return;
        presenter.doWish(3);
    }

    @OnClick(R2.id.wish_btn_close)
    public void onWishCloseClicked() {
        dismiss();
    }

    @OnClick(R2.id.wish_iv_gem_help)
    public void onWishIvGemHelpClicked() {
        if (gemPop == null) {
            gemPop = new WishGemPop(getContext());
        }
        gemPop.showAtAnchor(wishIvGemHelp, 1, 0, -DensityUtil.dp2px(BaseApp.appContext, 10), 0);
    }

    @OnClick(R2.id.wish_iv_lucky_help)
    public void onWishIvLuckyHelpClicked() {
        if (luckyPop == null) {
            luckyPop = new WishLuckyPop(getContext());
        }
        luckyPop.showAtAnchor(wishTvLucky, 2, 3, 0, DensityUtil.dp2px(BaseApp.appContext, 6));
    }

    @OnClick(R2.id.wish_iv_new_know)
    public void onWishKnowClicked() {
        // Stores the per-user flag that onCreate reads to hide the intro panel next time.
        Config.get(getContext(), "bells").putBoolean("wish" + CoreManager.getCore(IAuthCore.class).getCurrentUid(), true);
        wishClNewUser.setVisibility(View.GONE);
    }

    @OnClick(R2.id.wish_view_star)
    public void onWishStarClicked() {
        // Tapping the star works exactly like a single draw, including the animating guard.
        onWishBtnOneClicked();
    }

    @Override
    public void showWishResult(WishPrize wishPrize) {
        // Counters update first, so they change before any animation or prize dialog appears.
        setGemNumber(wishPrize.getNumber());
        updateProcess(wishPrize.getLuckyValue());
        if (switchOn) {
            playWishAnimation(wishPrize);
        } else {
            showPrizeDialog(wishPrize);
        }
    }

    @Override
    public void setGemNumber(int number) {
        // Appending an empty string renders the int as decimal text, because setText(int) would
        // treat the number as a resource id.
        wishTvGemNumber.setText(number + "");
    }

    private void playWishAnimation(WishPrize wishPrize) {
        this.wishPrize = wishPrize;
        if (svgaParser == null) {
            svgaParser = new SVGAParser(getContext());
            // With one loop and clearing after stop, the animation plays once, leaves no last
            // frame, and then fires onFinished.
            wishSVGA.setClearsAfterStop(true);
            wishSVGA.setLoops(1);
            wishSVGA.setCallback(new SVGACallback() {

                @Override
                public void onFinished() {
                    resetAnimation();
                }

                @Override
                public void onStep(int frame, double percentage) {
                }

                @Override
                public void onRepeat() {
                }
            });
        }
        // Set before decoding starts, so clicks that arrive during the asynchronous parse are
        // already ignored.
        animating = true;
        // The star is hidden 300 ms after the draw starts, not at once.
        CoreUtils.runInMainThreadDelay(new Runnable() {
            @Override
            public void run() {
                wishStar.setVisibility(View.INVISIBLE);
            }
        }, 300);
        // Parsing is asynchronous; the animation starts only in onComplete.
        svgaParser.decodeFromAssets("wish_animation.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                // wishSVGA is null once the bindings are cleared, so a parse that finishes after
                // that does nothing.
                if (wishSVGA != null) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    wishSVGA.setImageDrawable(drawable);
                    wishSVGA.setVisibility(View.VISIBLE);
                    wishSVGA.startAnimation();
                }
            }

            @Override
            public void onError() {
                // A failed parse still shows the prize and clears the animating flag through the
                // same reset path.
                resetAnimation();
            }
        });
    }

    private void resetAnimation() {
        // Both finishing and failing run this, so either way the prize dialog appears and the draw
        // buttons work again.
        showPrizeDialog(wishPrize);
        wishStar.setVisibility(View.VISIBLE);
        wishSVGA.setVisibility(View.GONE);
        animating = false;
    }

    private void showPrizeDialog(WishPrize wishPrize) {
        // Each call creates a new prize dialog and passes the prize after show().
        WishPrizeDialog dialog = new WishPrizeDialog(getContext());
        dialog.show();
        dialog.showWishPrize(wishPrize);
    }

    public WishDialog(Context context) {
        super(context, R.style.ErbanBottomSheetDialog);
    }

}
