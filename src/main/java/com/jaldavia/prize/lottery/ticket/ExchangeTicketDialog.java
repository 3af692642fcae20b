/*
 * Dialog that lets the user pick a ticket count from 1 to 99 and send a purchase request through
 * the prize service's lottery controller. The count is held only in the EditText. The add and
 * minus buttons rewrite that text, and a text watcher recomputes the shown total as count times 20
 * on every change, including the changes those buttons make. The dialog registers with CoreUtils
 * in onCreate and unregisters in onDetachedFromWindow. While it is registered, a purchase-success
 * event replaces the gold label with the ticket's gold cost.
 */
package com.jaldavia.prize.lottery.ticket;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.ui.me.wallet.charge.ChargeAndWithDrawActivity;
import com.jaldavia.prize.R;
import com.jaldavia.prize.R2;
import com.jaldavia.service.api.prize.IPrizeService;
import com.jaldavia.service.api.prize.PrizeEvent;
import com.jaldavia.service.api.prize.bean.lottery.LotteryTicket;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.BellToast;
import com.pelridor.xchat_framework.util.util.JavaUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 兑换抽奖券
 */
public class ExchangeTicketDialog extends AppCompatDialog {

    /**
     * Gold text passed in at construction and shown once in onCreate; when it is null, the
     * layout's own text stays in place.
     */
    private final String goldText;
    @BindView(R2.id.prize_iv_lottery_close)
    ImageView prizeIvLotteryClose;
    @BindView(R2.id.prize_rl_ticket)
    RelativeLayout prizeRlTicket;
    @BindView(R2.id.prize_iv_ticket_minus)
    ImageView prizeIvTicketMinus;
    @BindView(R2.id.prize_iv_ticket_add)
    ImageView prizeIvTicketAdd;
    @BindView(R2.id.prize_tv_lottery_gold_ticket)
    TextView prizeTvLotteryGoldTicket;
    @BindView(R2.id.prize_tv_lottery_gold)
    TextView prizeTvLotteryGold;
    @BindView(R2.id.prize_tv_lottery_gold_charge)
    ImageView prizeTvLotteryGoldCharge;
    @BindView(R2.id.prize_et_lottery_ticket_count)
    EditText prizeEtCount;
    @BindView(R2.id.prize_ll_lottery_gold)
    LinearLayout prizeLlLotteryGold;

    public ExchangeTicketDialog(Context context, String goldText) {
        super(context);
        this.goldText = goldText;
    }

    /**
     * Every reader of the count goes through here, so surrounding spaces never reach the integer
     * parse.
     */
    private String getInputCount() {
        return prizeEtCount.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prize_dialog_exchange_ticket);
        ButterKnife.bind(this);
        // Registration comes after binding because the event handler writes to bound views; it is
        // matched by the unregister in onDetachedFromWindow.
        CoreUtils.register(this);

        prizeEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int number = JavaUtil.toInt(getInputCount());
                // Worked example: an input of "3" shows 60. This runs for typed input and also for
                // the setText calls made by the add and minus handlers.
                prizeTvLotteryGoldTicket.setText(String.valueOf(number * 20));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        if (goldText != null) {
            prizeTvLotteryGold.setText(goldText);
        }
    }

    /**
     * Runs on the main thread, so the TextView can be set directly, and it only fires between
     * register and unregister. The purchase result arrives here rather than as a return value from
     * buyTicket.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyTicketSuccess(PrizeEvent.OnBuyTicketSuccess event) {
        LotteryTicket lotteryTicket = event.getTicket();
        prizeTvLotteryGold.setText(lotteryTicket.getGoldCost() + "");
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreUtils.unregister(this);
    }

    @OnClick(R2.id.prize_iv_lottery_close)
    public void onPrizeIvLotteryCloseClicked() {
        dismiss();
    }

    @OnClick(R2.id.prize_iv_ticket_add)
    public void onPrizeIvTicketAddClicked() {
        int number = JavaUtil.toInt(getInputCount());
        // Caps the stepper at 99. From 98 it writes 99; at 99 it shows the maximum toast and
        // leaves the text unchanged.
        if (number < 99) {
            prizeEtCount.setText(String.valueOf(number + 1));
        } else {
            BellToast.show(getContext().getString(R.string.number_has_reached_the_maximum));
        }

    }

    @OnClick(R2.id.prize_iv_ticket_minus)
    public void onPrizeIvTicketMinusClicked() {
        int number = JavaUtil.toInt(getInputCount());
        // Floor of 0: pressing minus at 0 leaves the text as it is.
        if (number > 0) {
            prizeEtCount.setText(String.valueOf(number - 1));
        }
    }

    @OnClick(R2.id.prize_fl_lottery_buy)
    public void onPrizeTvLotteryBuyClicked() {
        // The count is re-read from the field because typed text can bypass the stepper's limits.
        int ticketCount = JavaUtil.toInt(getInputCount());
        // Only 1 through 99 pass, the same range the stepper keeps; anything else shows an error
        // toast and sends no request.
        if (ticketCount <= 0 || ticketCount >= 100) {
            BellToast.show(getContext().getString(R.string.enter_number_error));
            return;
        }

        //购买彩票
        CoreManager.get(IPrizeService.class).getLotteryCtrl().buyTicket(ticketCount);
    }

    @OnClick(R2.id.prize_tv_lottery_gold_charge)
    public void onPrizeTvLotteryGoldChargeClicked() {
        // Opens the charge screen with a fixed source label.
        ChargeAndWithDrawActivity.start(getContext(), "直播间");
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            // A transparent window background means only the layout's own drawn area is visible.
            int color = ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(color));
        }
    }
}
