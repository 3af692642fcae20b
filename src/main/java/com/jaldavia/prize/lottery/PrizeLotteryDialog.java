/*
 * Shows a bottom-anchored lottery dialog with an eight-slot turntable for two prize pools, type 1
 * (the normal tab) and type 2 (the luxury tab), and acts as the view for LotteryPresenter. Clicks
 * call presenter.queryAward(type) to load a pool and presenter.drawLottery(count, type) to draw.
 * The presenter answers through the ILotteryView callbacks, which cache each pool, refresh the
 * ticket, gold and fragment counters, and keep the latest prize. With auto-draw on, a draw result
 * runs a fast pointer spin, then a short turn to the winning slot, then the result dialog. With
 * auto-draw off, the result dialog opens at once.
 */
package com.jaldavia.prize.lottery;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.ui.me.wallet.charge.ChargeAndWithDrawActivity;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.mobile_gm.utils.TextViewUtils;
import com.jaldavia.prize.R;
import com.jaldavia.prize.lottery.award.LotteryAwardDialog;
import com.jaldavia.prize.lottery.record.LotteryRecordDialog;
import com.jaldavia.prize.lottery.rule.LotteryRuleDialog;
import com.jaldavia.prize.lottery.ticket.ExchangeTicketDialog;
import com.jaldavia.prize.lottery.tool.LotteryToolDialog;
import com.jaldavia.service.api.prize.bean.lottery.LotteryAward;
import com.jaldavia.service.api.prize.bean.lottery.LotteryPrize;
import com.jaldavia.service.api.prize.bean.lottery.LotteryPushInfo;
import com.jaldavia.service.api.prize.bean.lottery.LotteryTicket;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.dalvenix.core.log.L;

import java.util.List;
import java.util.Random;

public class PrizeLotteryDialog extends MVPBaseDialog<ILotteryView, LotteryPresenter> implements ILotteryView {

    @BindView(R.id.prize_iv_award1)
    ImageView prizeIvAward1;
    @BindView(R.id.prize_iv_award2)
    ImageView prizeIvAward2;
    @BindView(R.id.prize_iv_award3)
    ImageView prizeIvAward3;
    @BindView(R.id.prize_iv_award4)
    ImageView prizeIvAward4;
    @BindView(R.id.prize_iv_award5)
    ImageView prizeIvAward5;
    @BindView(R.id.prize_iv_award6)
    ImageView prizeIvAward6;
    @BindView(R.id.prize_iv_award7)
    ImageView prizeIvAward7;
    @BindView(R.id.prize_iv_award8)
    ImageView prizeIvAward8;
    @BindView(R.id.prize_iv_draw_luxury)
    ImageView prizeIvDrawLuxury;
    @BindView(R.id.prize_iv_draw_normal)
    ImageView prizeIvDrawNormal;
    @BindView(R.id.prize_iv_exchange)
    ImageView prizeIvExchange;
    @BindView(R.id.prize_iv_pitch)
    ImageView prizeIvPitch;
    @BindView(R.id.prize_iv_record)
    ImageView prizeIvRecord;
    @BindView(R.id.prize_iv_rule)
    ImageView prizeIvRule;
    @BindView(R.id.prize_iv_switch)
    ImageView prizeIvSwitch;
    @BindView(R.id.prize_ll_broadcast)
    LinearLayout prizeLlBroadcast;
    @BindView(R.id.prize_ll_gold)
    LinearLayout prizeLlGold;
    @BindView(R.id.prize_ll_switch)
    LinearLayout prizeLlSwitch;
    @BindView(R.id.prize_ll_ticket)
    LinearLayout prizeLlTicket;
    @BindView(R.id.prize_rl_turntable)
    RelativeLayout prizeRlTurntable;
    @BindView(R.id.prize_tv_broadcast)
    TextView prizeTvBroadcast;
    @BindView(R.id.prize_tv_debris)
    TextView prizeTvDebris;
    @BindView(R.id.prize_tv_gold)
    TextView prizeTvGold;
    @BindView(R.id.prize_tv_ticket)
    TextView prizeTvTicket;
    @BindView(R.id.prize_tv_title_luxury)
    TextView prizeTvTitleLuxury;
    @BindView(R.id.prize_tv_title_normal)
    TextView prizeTvTitleNormal;
    @BindView(R.id.prize_view_border)
    View prizeViewBorder;

    /**
     * Flipped by the switch button; read only in showDrawResult, where true sends the result
     * through the spin animations before the award dialog.
     */
    private boolean autoDraw = false;

    /**
     * True while the normal tab (pool type 1) is active; it starts true to match the type 1 query
     * in onCreate and the normal styling in setupTabs, and picks the pool used by the one, ten and
     * twenty buttons.
     */
    private boolean normalTabSelected = true;

    /**
     * Latest draw result whose isShow flag was false; landOnPrize reads it to choose the slot and
     * showAwardDialog passes it on.
     */
    private LotteryPrize currentPrize;

    /**
     * Per-pool caches filled by showLotteryAward; a null value makes a tab switch query the
     * presenter again, and a null response resets the cache to null.
     */
    private LotteryAward normalAward;
    private LotteryAward luxuryAward;

    /**
     * Stops a second spin from starting while one is running; it is cleared when the spin ends,
     * before landOnPrize runs.
     */
    private boolean spinning = false;

    /**
     * Shared by setupTabs and the normal tab click; the luxury tab click applies the mirror
     * styling inline instead.
     */
    private void applyNormalTabStyle() {
        prizeTvTitleNormal.setTextColor(getContext().getResources().getColor(R.color.white));
        prizeTvTitleNormal.setBackgroundResource(R.drawable.prize_btn_lottery_selected_normal);
        prizeTvTitleLuxury.setTextColor(getContext().getResources().getColor(R.color.color_894DFF));
        prizeTvTitleLuxury.setBackgroundResource(R.color.transparent);
    }

    /**
     * Requires exactly eight items; a null list or any other size clears all eight slots rather
     * than leaving images from the other pool. Items do not map to views in numeric order: indices
     * 0 to 7 go to views 1, 2, 4, 6, 8, 7, 5, 3. Because landOnPrize turns the pointer 45 degrees
     * per list index, this mapping is what ties each index to its slot on screen.
     */
    private void loadAwardImages(List<LotteryAward.ItemVOListBean> itemVOList) {
        if (itemVOList == null || itemVOList.size() != 8) {
            prizeIvAward1.setImageResource(0);
            prizeIvAward2.setImageResource(0);
            prizeIvAward3.setImageResource(0);
            prizeIvAward4.setImageResource(0);
            prizeIvAward5.setImageResource(0);
            prizeIvAward6.setImageResource(0);
            prizeIvAward7.setImageResource(0);
            prizeIvAward8.setImageResource(0);
            return;
        }
        ImageLoadUtils.loadImage(getContext(), itemVOList.get(0).getItemUrl(), prizeIvAward1);
        ImageLoadUtils.loadImage(getContext(), itemVOList.get(1).getItemUrl(), prizeIvAward2);
        ImageLoadUtils.loadImage(getContext(), itemVOList.get(2).getItemUrl(), prizeIvAward4);
        ImageLoadUtils.loadImage(getContext(), itemVOList.get(3).getItemUrl(), prizeIvAward6);
        ImageLoadUtils.loadImage(getContext(), itemVOList.get(4).getItemUrl(), prizeIvAward8);
        ImageLoadUtils.loadImage(getContext(), itemVOList.get(5).getItemUrl(), prizeIvAward7);
        ImageLoadUtils.loadImage(getContext(), itemVOList.get(6).getItemUrl(), prizeIvAward5);
        ImageLoadUtils.loadImage(getContext(), itemVOList.get(7).getItemUrl(), prizeIvAward3);
    }

    /**
     * True gives luxury mode and false gives normal mode: the selected state is pushed to every
     * themed view, and only the draw image of the active mode stays visible.
     */
    private void setModeSelected(boolean selected) {
        prizeLlSwitch.setSelected(selected);
        prizeIvRule.setSelected(selected);
        prizeIvRecord.setSelected(selected);
        prizeIvExchange.setSelected(selected);
        prizeTvDebris.setSelected(selected);
        prizeLlTicket.setSelected(selected);
        prizeLlGold.setSelected(selected);
        prizeViewBorder.setSelected(selected);
        prizeRlTurntable.setSelected(selected);
        prizeIvDrawNormal.setVisibility(selected ? View.GONE : View.VISIBLE);
        prizeIvDrawLuxury.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens a fresh result dialog for currentPrize each time; the dialog is shown first and
     * receives the prize afterwards.
     */
    private void showAwardDialog() {
        LotteryAwardDialog awardDialog = new LotteryAwardDialog(getContext());
        awardDialog.show();
        awardDialog.setPrize(currentPrize);
    }

    /**
     * Returns at once if a spin is already running.
     */
    private void startSpinAnimation() {
        if (spinning) return;
        spinning = true;
        // Both pivot values are 1.0 relative to the view itself, so the pointer image turns about
        // its own bottom-right corner.
        RotateAnimation myAnimation_Rotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        // 100 ms per turn with repeat count 8 gives 9 full turns, about 900 ms in total; fillAfter
        // keeps the last frame instead of snapping back.
        myAnimation_Rotate.setDuration(100);
        myAnimation_Rotate.setInterpolator(new LinearInterpolator());
        myAnimation_Rotate.setRepeatCount(8);
        myAnimation_Rotate.setFillAfter(true);
        myAnimation_Rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                spinning = false;
                landOnPrize();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        prizeIvPitch.startAnimation(myAnimation_Rotate);
    }

    /**
     * Returns without rotating or showing a dialog when there is no prize, when the prize lists no
     * items, or when the cache for the prize's pool is still null. Type 1 selects normalAward and
     * any other type selects luxuryAward.
     */
    private void landOnPrize() {
        if (currentPrize == null || currentPrize.getItemRetVOS().size() <= 0) {
            return;
        }

        LotteryAward lotteryAward;
        if (currentPrize.getType() == 1) {
            if (normalAward == null) return;
            lotteryAward = normalAward;
        } else {
            if (luxuryAward == null) return;
            lotteryAward = luxuryAward;
        }

        // Finds the first pool item whose non-empty name equals the name of the prize's first
        // returned item; index stays -1 when nothing matches.
        int index = -1;
        for (int i = 0; i < lotteryAward.getItemVOList().size(); i++) {
            String itemName = lotteryAward.getItemVOList().get(i).getItemName();
            if (!TextUtils.isEmpty(itemName) && itemName.equals(currentPrize.getItemRetVOS().get(0).getItemName())) {
                index = i;
                break;
            }
        }
        L.info(TAG, "startAwardAnimation degrees = " + index);
        // Unknown prize: land on a random one of the 8 slots
        int baseDegrees = (index < 0 ? 45 * new Random().nextInt(8) : 45 * index);

        // Uses the same corner pivot as the spin and starts from 0. The previous spin ended at
        // 360, which looks the same, so the pointer only appears to move to baseDegrees. The 10 ms
        // duration with repeat count 1 runs twice, about 20 ms in total, and fillAfter leaves the
        // pointer on the slot.
        RotateAnimation myAnimation_Rotate = new RotateAnimation(0.0f, baseDegrees, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        myAnimation_Rotate.setDuration(10);
        myAnimation_Rotate.setInterpolator(new LinearInterpolator());
        myAnimation_Rotate.setRepeatCount(1);
        myAnimation_Rotate.setFillAfter(true);
        myAnimation_Rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 转动结束,出现抽奖结果窗口
                showAwardDialog();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        prizeIvPitch.startAnimation(myAnimation_Rotate);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setupTabs() {
        applyNormalTabStyle();
    }

    @Override
    protected void setupListeners() {
        // no-op
    }

    @Override
    @NonNull
    protected LotteryPresenter createPresenter() {
        return new LotteryPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.prize_dialog_lottery;
    }

    /**
     * Caches the response under type 1 (normal) or any other type (luxury). A null response clears
     * the turntable but leaves the counters unchanged. Otherwise the counters and slot images are
     * refreshed.
     */
    @Override
    public void showLotteryAward(LotteryAward lotteryArrade, int type) {
        if (type == 1) {
            normalAward = lotteryArrade;
        } else {
            luxuryAward = lotteryArrade;
        }
        if (lotteryArrade == null) {
            loadAwardImages(null);
        } else {
            prizeTvTicket.setText(lotteryArrade.getTurntableCount() + "");
            prizeTvGold.setText(lotteryArrade.getGoldCost() + "");
            prizeTvDebris.setText(lotteryArrade.getFragmentCount() + "");
            loadAwardImages(lotteryArrade.getItemVOList());
        }
    }

    /**
     * Only refreshes the three counters; a null ticket changes nothing.
     */
    @Override
    public void showBuyTicketResult(LotteryTicket ticket) {
        if (ticket != null) {
            prizeTvTicket.setText(ticket.getTurntableCount() + "");
            prizeTvGold.setText(ticket.getGoldCost() + "");
            prizeTvDebris.setText(ticket.getFragmentCount() + "");
        }
    }

    /**
     * Counters are refreshed for every result, including those flagged isShow; only results with
     * isShow false are stored and shown. The gold text here comes from getGoldNum, whereas the
     * other callbacks use getGoldCost.
     */
    @Override
    public void showDrawResult(LotteryPrize lotteryPrize) {
        prizeTvTicket.setText(lotteryPrize.getTurntableCount() + "");
        prizeTvGold.setText(lotteryPrize.getGoldNum() + "");
        prizeTvDebris.setText(lotteryPrize.getFragmentsCount() + "");

        if (!lotteryPrize.isShow()) {
            currentPrize = lotteryPrize;
            if (autoDraw) {
                startSpinAnimation();
            } else {
                showAwardDialog();
            }
        }
    }

    /**
     * Builds one styled line: the congratulation text, the nickname highlighted, the value text,
     * the worth, the gold-coin text, and the item name highlighted. A null push leaves the banner
     * as it was.
     */
    @Override
    public void showPushInfo(LotteryPushInfo lotteryPushInfo) {
        if (lotteryPushInfo != null) {
            prizeLlBroadcast.setVisibility(View.VISIBLE);
            SpannableStringBuilder ssb = new SpannableStringBuilder("");
            ssb.append(getContext().getString(R.string.congratulations_));
            TextViewUtils.appendColorText(ssb, lotteryPushInfo.getNick(), "#FFEE99");
            ssb.append(getContext().getString(R.string.draw_value));
            ssb.append(String.valueOf(lotteryPushInfo.getWorth()));
            ssb.append(getContext().getString(R.string.gold_coin));
            TextViewUtils.appendColorText(ssb, lotteryPushInfo.getItemName(), "#FFEE99");
            prizeTvBroadcast.setText(ssb);
        }
    }

    /**
     * The initial query loads pool type 1 because the dialog opens on the normal tab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init data
        presenter.queryAward(1);
    }

    /**
     * Dismisses the dialog only when the broadcast row is INVISIBLE; in any other visibility state
     * the click does nothing.
     */
    @OnClick({
        R.id.prize_iv_broadcast
    })
    public void onPrizeIvBroadcastClicked() {
        if (prizeLlBroadcast.getVisibility() == View.INVISIBLE) {
            dismiss();
        }
    }

    @OnClick({
        R.id.prize_iv_lottery_close
    })
    public void onPrizeIvLotteryCloseClicked() {
        dismiss();
    }

    /**
     * The first argument is the draw count and the second is the pool type, as the one, ten and
     * twenty handlers show. This button always draws once from pool 2, whichever tab is active.
     */
    @OnClick({
        R.id.prize_iv_lottery_draw_luxury
    })
    public void onPrizeIvLotteryDrawLuxuryClicked() {
        presenter.drawLottery(1, 2);
    }

    /**
     * Always draws once from pool 1, whichever tab is active.
     */
    @OnClick({
        R.id.prize_iv_lottery_draw_normal
    })
    public void onPrizeIvLotteryDrawNormalClicked() {
        presenter.drawLottery(1, 1);
    }

    @OnClick({
        R.id.prize_iv_lottery_exchange
    })
    public void onPrizeIvLotteryExchangeClicked() {
        new LotteryToolDialog(getContext()).show();
    }

    /**
     * Draws once from the pool of the active tab.
     */
    @OnClick({
        R.id.prize_iv_lottery_one
    })
    public void onPrizeIvLotteryOneClicked() {
        if (normalTabSelected) {
            presenter.drawLottery(1, 1);
        } else {
            presenter.drawLottery(1, 2);
        }
    }

    @OnClick({
        R.id.prize_iv_lottery_record
    })
    public void onPrizeIvLotteryRecordClicked() {
        new LotteryRecordDialog(getContext()).show();
    }

    @OnClick({
        R.id.prize_iv_lottery_rule
    })
    public void onPrizeIvLotteryRuleClicked() {
        new LotteryRuleDialog(getContext()).show();
    }

    /**
     * Draws ten times from the pool of the active tab.
     */
    @OnClick({
        R.id.prize_iv_lottery_ten
    })
    public void onPrizeIvLotteryTenClicked() {
        if (normalTabSelected) {
            presenter.drawLottery(10, 1);
        } else {
            presenter.drawLottery(10, 2);
        }
    }

    /**
     * Draws twenty times from the pool of the active tab.
     */
    @OnClick({
        R.id.prize_iv_lottery_twenty
    })
    public void onPrizeIvLotteryTwentyClicked() {
        if (normalTabSelected) {
            presenter.drawLottery(20, 1);
        } else {
            presenter.drawLottery(20, 2);
        }
    }

    /**
     * Opens the charge screen and passes a fixed label string as its second argument.
     */
    @OnClick({
        R.id.prize_ll_lottery_gold
    })
    public void onPrizeLlLotteryGoldClicked() {
        ChargeAndWithDrawActivity.start(getContext(), "直播间");
    }

    /**
     * Hands the exchange dialog the gold value as last displayed here, so it sees whatever the
     * most recent callback wrote.
     */
    @OnClick({
        R.id.prize_ll_lottery_ticket
    })
    public void onPrizeLlLotteryTicketClicked() {
        new ExchangeTicketDialog(getContext(), prizeTvGold.getText().toString()).show();
    }

    /**
     * Only affects draw results that arrive after the toggle; a spin that is already running still
     * finishes.
     */
    @OnClick({
        R.id.prize_tv_lottery_switch
    })
    public void onPrizeTvLotterySwitchClicked() {
        autoDraw = !autoDraw;
        prizeIvSwitch.setImageResource(autoDraw ? R.drawable.prize_btn_lottery_on : R.drawable.prize_btn_lottery_off);
    }

    /**
     * Ignored when the luxury tab is already active. A cached luxury pool only reloads the slot
     * images, so the counters keep their last values until the next callback. An empty cache
     * triggers a type 2 query.
     */
    @OnClick({
        R.id.prize_tv_lottery_title_luxury
    })
    public void onPrizeTvLotteryTitleLuxuryClicked() {
        if (!normalTabSelected) return;
        normalTabSelected = false;
        prizeTvTitleNormal.setSelected(false);

        prizeTvTitleNormal.setTextColor(getContext().getResources().getColor(R.color.color_F595FF));
        prizeTvTitleNormal.setBackgroundResource(R.color.transparent);
        prizeTvTitleLuxury.setTextColor(getContext().getResources().getColor(R.color.white));
        prizeTvTitleLuxury.setBackgroundResource(R.drawable.prize_btn_lottery_selected_luxury);
        setModeSelected(true);
        if (luxuryAward == null) {
            // 请求gift
            presenter.queryAward(2);
        } else {
            loadAwardImages(luxuryAward.getItemVOList());
        }
    }

    /**
     * Mirror of the luxury click: ignored when already on normal, reuses the cached type 1 pool or
     * queries it.
     */
    @OnClick({
        R.id.prize_tv_lottery_title_normal
    })
    public void onPrizeTvLotteryTitleNormalClicked() {
        if (normalTabSelected) return;
        normalTabSelected = true;
        applyNormalTabStyle();
        setModeSelected(false);
        if (normalAward == null) {
            presenter.queryAward(1);
        } else {
            loadAwardImages(normalAward.getItemVOList());
        }
    }

    /**
     * Runs each time the dialog starts. It pins the window to the bottom at full width and content
     * height and gives it a transparent background, so only the layout's own drawing is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            int colorId = ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent);
            ColorDrawable colorDrawable = new ColorDrawable(colorId);
            window.setBackgroundDrawable(colorDrawable);
        }
    }

    /**
     * Passes a bottom-sheet dialog style to the base dialog; no pool data is loaded until
     * onCreate.
     */
    public PrizeLotteryDialog(Context context) {
        super(context, R.style.ErbanBottomSheetDialog);
    }
}
