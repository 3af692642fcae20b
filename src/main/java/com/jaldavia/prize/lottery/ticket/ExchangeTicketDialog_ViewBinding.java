/*
 * Connects ExchangeTicketDialog's annotated fields and click handlers to views found under a
 * source view, and undoes that. The constructor looks up each required view by id and casts it
 * into the target's field. For each clickable view it also keeps the view in a field of its own
 * and installs a DebouncingOnClickListener that calls the matching handler. unbind clears the
 * target's fields and removes those listeners, and it can succeed only once.
 */
package com.jaldavia.prize.lottery.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavia.prize.R;

public class ExchangeTicketDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    private ExchangeTicketDialog target;

    /**
     * Clickable views are kept so that unbind can remove their listeners. The buy view has no
     * field on the target, so this class holds the only reference to it.
     */
    private View viewTicketAdd;
    private View viewTicketMinus;
    private View viewGoldCharge;
    private View viewLotteryClose;
    private View viewLotteryBuy;

    @UiThread
    public ExchangeTicketDialog_ViewBinding(ExchangeTicketDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.prize_iv_lottery_close, "field 'prizeIvLotteryClose' and method 'onPrizeIvLotteryCloseClicked'");
        target.prizeIvLotteryClose = Utils.castView(view, R.id.prize_iv_lottery_close, "field 'prizeIvLotteryClose'", ImageView.class);
        viewLotteryClose = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so one fast double tap calls
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrizeIvLotteryCloseClicked();
            }
        });

        // Views without a click handler are found and cast in a single call.
        target.prizeRlTicket = Utils.findRequiredViewAsType(source, R.id.prize_rl_ticket, "field 'prizeRlTicket'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.prize_iv_ticket_minus, "field 'prizeIvTicketMinus' and method 'onPrizeIvTicketMinusClicked'");
        target.prizeIvTicketMinus = Utils.castView(view, R.id.prize_iv_ticket_minus, "field 'prizeIvTicketMinus'", ImageView.class);
        viewTicketMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrizeIvTicketMinusClicked();
            }
        });

        // The add and minus handlers both rewrite the count text, which in turn triggers the
        // dialog's text watcher.
        view = Utils.findRequiredView(source, R.id.prize_iv_ticket_add, "field 'prizeIvTicketAdd' and method 'onPrizeIvTicketAddClicked'");
        target.prizeIvTicketAdd = Utils.castView(view, R.id.prize_iv_ticket_add, "field 'prizeIvTicketAdd'", ImageView.class);
        viewTicketAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrizeIvTicketAddClicked();
            }
        });

        target.prizeTvLotteryGoldTicket = Utils.findRequiredViewAsType(source, R.id.prize_tv_lottery_gold_ticket, "field 'prizeTvLotteryGoldTicket'", TextView.class);
        target.prizeTvLotteryGold = Utils.findRequiredViewAsType(source, R.id.prize_tv_lottery_gold, "field 'prizeTvLotteryGold'", TextView.class);
        // The charge control is an ImageView even though its id and field name use the tv prefix;
        // the cast checks against ImageView.
        view = Utils.findRequiredView(source, R.id.prize_tv_lottery_gold_charge, "field 'prizeTvLotteryGoldCharge' and method 'onPrizeTvLotteryGoldChargeClicked'");
        target.prizeTvLotteryGoldCharge = Utils.castView(view, R.id.prize_tv_lottery_gold_charge, "field 'prizeTvLotteryGoldCharge'", ImageView.class);
        viewGoldCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrizeTvLotteryGoldChargeClicked();
            }
        });

        target.prizeEtCount = Utils.findRequiredViewAsType(source, R.id.prize_et_lottery_ticket_count, "field 'prizeEtCount'", EditText.class);
        target.prizeLlLotteryGold = Utils.findRequiredViewAsType(source, R.id.prize_ll_lottery_gold, "field 'prizeLlLotteryGold'", LinearLayout.class);
        // The buy control is bound only for its click handler, with no field, so its description
        // names only the method.
        view = Utils.findRequiredView(source, R.id.prize_fl_lottery_buy, "method 'onPrizeTvLotteryBuyClicked'");
        viewLotteryBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrizeTvLotteryBuyClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeTicketDialog target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat call hit the check above.
        this.target = null;

        // Nulling the fields drops the dialog's references to these views.
        target.prizeIvLotteryClose = null;
        target.prizeRlTicket = null;
        target.prizeIvTicketMinus = null;
        target.prizeIvTicketAdd = null;
        target.prizeTvLotteryGoldTicket = null;
        target.prizeTvLotteryGold = null;
        target.prizeTvLotteryGoldCharge = null;
        target.prizeEtCount = null;
        target.prizeLlLotteryGold = null;

        // Removing the listeners stops the views from keeping the dialog reachable through the
        // anonymous listeners that call back into it.
        viewLotteryClose.setOnClickListener(null);
        viewLotteryClose = null;
        viewTicketMinus.setOnClickListener(null);
        viewTicketMinus = null;
        viewTicketAdd.setOnClickListener(null);
        viewTicketAdd = null;
        viewGoldCharge.setOnClickListener(null);
        viewGoldCharge = null;
        viewLotteryBuy.setOnClickListener(null);
        viewLotteryBuy = null;
    }
}
