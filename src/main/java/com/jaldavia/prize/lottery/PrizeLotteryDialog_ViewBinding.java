/*
 * Connects a PrizeLotteryDialog to the views inside its inflated layout and routes taps on those
 * views to the dialog's handler methods. The constructor looks up each required view by resource
 * id, stores it in the dialog's fields, and attaches a debouncing click listener that calls one
 * handler. Views that take clicks are also kept in this object's own fields, so unbind can detach
 * their listeners after the dialog's fields are cleared. The constructor must run before the
 * dialog touches any bound field, and unbind may run only once per instance.
 */
package com.jaldavia.prize.lottery;

import android.view.View;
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

/**
 * Holds one binding session for a single dialog and its root view; a new instance is needed after
 * unbind for the dialog to be bound again.
 */
public class PrizeLotteryDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private PrizeLotteryDialog target;

    /**
     * Each of these fields keeps a clicked view so unbind can remove its listener, because the
     * dialog's own references are already null by then. The close, one, ten and twenty views are
     * held only here, since the dialog has no field for them.
     */
    private View titleNormalView;
    private View titleLuxuryView;
    private View drawNormalView;
    private View drawLuxuryView;
    private View ruleView;
    private View recordView;
    private View exchangeView;
    private View ticketView;
    private View goldView;
    private View switchView;
    private View broadcastView;
    private View closeView;
    private View oneView;
    private View tenView;
    private View twentyView;

    /**
     * Must run on the UI thread because it reads the view tree and sets listeners. It fails at the
     * first id that is missing or has the wrong type, which leaves the dialog with only the fields
     * bound so far.
     */
    @UiThread
    public PrizeLotteryDialog_ViewBinding(PrizeLotteryDialog target, View source) {
        this.target = target;

        // A single local is reused for every lookup that needs both a typed field and a click
        // listener.
        View view;
        // findRequiredView throws IllegalStateException when the id is not under source, and the
        // description string names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.prize_tv_lottery_title_normal, "field 'prizeTvTitleNormal' and method 'onPrizeTvLotteryTitleNormalClicked'");
        // castView checks the view's class and throws if it is not a TextView, so a layout change
        // to another widget type fails here rather than later at a cast.
        target.prizeTvTitleNormal = Utils.castView(view, R.id.prize_tv_lottery_title_normal, "field 'prizeTvTitleNormal'", TextView.class);
        // Kept separately because unbind nulls target.prizeTvTitleNormal before it clears
        // listeners.
        titleNormalView = view;
        // DebouncingOnClickListener turns rapid repeat taps into a single doClick, so a double tap
        // on this tab calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrizeTvLotteryTitleNormalClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.prize_tv_lottery_title_luxury, "field 'prizeTvTitleLuxury' and method 'onPrizeTvLotteryTitleLuxuryClicked'");
        target.prizeTvTitleLuxury = Utils.castView(view, R.id.prize_tv_lottery_title_luxury, "field 'prizeTvTitleLuxury'", TextView.class);
        titleLuxuryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrizeTvLotteryTitleLuxuryClicked();
            }
        });
        // Bound as a plain View with no cast and no listener, so any widget type with this id is
        // accepted.
        target.prizeViewBorder = Utils.findRequiredView(source, R.id.prize_view_lottery_border, "field 'prizeViewBorder'");
        view = Utils.findRequiredView(source, R.id.prize_iv_lottery_draw_normal, "field 'prizeIvDrawNormal' and method 'onPrizeIvLotteryDrawNormalClicked'");
        target.prizeIvDrawNormal = Utils.castView(view, R.id.prize_iv_lottery_draw_normal, "field 'prizeIvDrawNormal'", ImageView.class);
        drawNormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrizeIvLotteryDrawNormalClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.prize_iv_lottery_draw_luxury, "field 'prizeIvDrawLuxury' and method 'onPrizeIvLotteryDrawLuxuryClicked'");
        target.prizeIvDrawLuxury = Utils.castView(view, R.id.prize_iv_lottery_draw_luxury, "field 'prizeIvDrawLuxury'", ImageView.class);
        drawLuxuryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrizeIvLotteryDrawLuxuryClicked();
            }
        });
        // findRequiredViewAsType combines the lookup and the type check for views that need no
        // click listener, which is why no separate View field is kept for them.
        target.prizeRlTurntable = Utils.findRequiredViewAsType(source, R.id.prize_rl_lottery_turntable, "field 'prizeRlTurntable'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.prize_iv_lottery_rule, "field 'prizeIvRule' and method 'onPrizeIvLotteryRuleClicked'");
        target.prizeIvRule = Utils.castView(view, R.id.prize_iv_lottery_rule, "field 'prizeIvRule'", ImageView.class);
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrizeIvLotteryRuleClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.prize_iv_lottery_record, "field 'prizeIvRecord' and method 'onPrizeIvLotteryRecordClicked'");
        target.prizeIvRecord = Utils.castView(view, R.id.prize_iv_lottery_record, "field 'prizeIvRecord'", ImageView.class);
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrizeIvLotteryRecordClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.prize_iv_lottery_exchange, "field 'prizeIvExchange' and method 'onPrizeIvLotteryExchangeClicked'");
        target.prizeIvExchange = Utils.castView(view, R.id.prize_iv_lottery_exchange, "field 'prizeIvExchange'", ImageView.class);
        exchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrizeIvLotteryExchangeClicked();
            }
        });
        // The debris and ticket text views are display-only; the clickable area for tickets is the
        // enclosing LinearLayout bound next.
        target.prizeTvDebris = Utils.findRequiredViewAsType(source, R.id.prize_tv_lottery_debris, "field 'prizeTvDebris'", TextView.class);
        target.prizeTvTicket = Utils.findRequiredViewAsType(source, R.id.prize_tv_lottery_ticket, "field 'prizeTvTicket'", TextView.class);
        // Clicks are attached to the whole ticket row, not to its text, so a tap anywhere in the
        // row reaches onPrizeLlLotteryTicketClicked.
        view = Utils.findRequiredView(source, R.id.prize_ll_lottery_ticket, "field 'prizeLlTicket' and method 'onPrizeLlLotteryTicketClicked'");
        target.prizeLlTicket = Utils.castView(view, R.id.prize_ll_lottery_ticket, "field 'prizeLlTicket'", LinearLayout.class);
        ticketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrizeLlLotteryTicketClicked();
            }
        });
        target.prizeTvGold = Utils.findRequiredViewAsType(source, R.id.prize_tv_lottery_gold, "field 'prizeTvGold'", TextView.class);
        // As with tickets, the gold row is clickable while prizeTvGold only shows text.
        view = Utils.findRequiredView(source, R.id.prize_ll_lottery_gold, "field 'prizeLlGold' and method 'onPrizeLlLotteryGoldClicked'");
        target.prizeLlGold = Utils.castView(view, R.id.prize_ll_lottery_gold, "field 'prizeLlGold'", LinearLayout.class);
        goldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrizeLlLotteryGoldClicked();
            }
        });
        // The switch ImageView is the clickable part, and its handler is
        // onPrizeTvLotterySwitchClicked; the prizeLlSwitch container bound after it has no
        // listener.
        view = Utils.findRequiredView(source, R.id.prize_iv_lottery_switch, "field 'prizeIvSwitch' and method 'onPrizeTvLotterySwitchClicked'");
        target.prizeIvSwitch = Utils.castView(view, R.id.prize_iv_lottery_switch, "field 'prizeIvSwitch'", ImageView.class);
        switchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrizeTvLotterySwitchClicked();
            }
        });
        target.prizeLlSwitch = Utils.findRequiredViewAsType(source, R.id.prize_ll_lottery_switch, "field 'prizeLlSwitch'", LinearLayout.class);
        target.prizeIvPitch = Utils.findRequiredViewAsType(source, R.id.prize_iv_lottery_pitch, "field 'prizeIvPitch'", ImageView.class);
        // The broadcast container takes the click, and the text inside it is bound separately as
        // prizeTvBroadcast.
        view = Utils.findRequiredView(source, R.id.prize_ll_lottery_broadcast, "field 'prizeLlBroadcast' and method 'onPrizeIvBroadcastClicked'");
        target.prizeLlBroadcast = Utils.castView(view, R.id.prize_ll_lottery_broadcast, "field 'prizeLlBroadcast'", LinearLayout.class);
        broadcastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrizeIvBroadcastClicked();
            }
        });
        // The eight award images are bound one by one, with no listeners, to fixed ids numbered 1
        // to 8; adding a ninth slot needs a new dialog field, a new lookup here and a new line in
        // unbind.
        target.prizeIvAward1 = Utils.findRequiredViewAsType(source, R.id.prize_iv_lottery_award_1, "field 'prizeIvAward1'", ImageView.class);
        target.prizeIvAward2 = Utils.findRequiredViewAsType(source, R.id.prize_iv_lottery_award_2, "field 'prizeIvAward2'", ImageView.class);
        target.prizeIvAward3 = Utils.findRequiredViewAsType(source, R.id.prize_iv_lottery_award_3, "field 'prizeIvAward3'", ImageView.class);
        target.prizeIvAward4 = Utils.findRequiredViewAsType(source, R.id.prize_iv_lottery_award_4, "field 'prizeIvAward4'", ImageView.class);
        target.prizeIvAward5 = Utils.findRequiredViewAsType(source, R.id.prize_iv_lottery_award_5, "field 'prizeIvAward5'", ImageView.class);
        target.prizeIvAward6 = Utils.findRequiredViewAsType(source, R.id.prize_iv_lottery_award_6, "field 'prizeIvAward6'", ImageView.class);
        target.prizeIvAward7 = Utils.findRequiredViewAsType(source, R.id.prize_iv_lottery_award_7, "field 'prizeIvAward7'", ImageView.class);
        target.prizeIvAward8 = Utils.findRequiredViewAsType(source, R.id.prize_iv_lottery_award_8, "field 'prizeIvAward8'", ImageView.class);
        target.prizeTvBroadcast = Utils.findRequiredViewAsType(source, R.id.prize_tv_lottery_broadcast, "field 'prizeTvBroadcast'", TextView.class);
        // The description names only the method because the dialog has no field for this view, so
        // only the listener is attached and no cast is done.
        view = Utils.findRequiredView(source, R.id.prize_iv_lottery_close, "method 'onPrizeIvLotteryCloseClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrizeIvLotteryCloseClicked();
            }
        });
        // The one, ten and twenty buttons are bound the same way as close: each gets a listener
        // only, and its view is kept solely in this object.
        view = Utils.findRequiredView(source, R.id.prize_iv_lottery_one, "method 'onPrizeIvLotteryOneClicked'");
        oneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrizeIvLotteryOneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.prize_iv_lottery_ten, "method 'onPrizeIvLotteryTenClicked'");
        tenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrizeIvLotteryTenClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.prize_iv_lottery_twenty, "method 'onPrizeIvLotteryTwentyClicked'");
        twentyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrizeIvLotteryTwentyClicked();
            }
        });
    }

    /**
     * Subclasses that override this must call super so that the dialog's fields and the listeners
     * are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the field can be nulled at once, while the local
        // still allows the dialog's references to be cleared.
        PrizeLotteryDialog target = this.target;
        // A second call finds target null and throws, so each binding can be released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling here, before any other step, is what makes a later call fail the check above.
        this.target = null;

        // Clears every view field the constructor assigned on the dialog, so the dialog no longer
        // holds views of a layout that may be gone. Any handler or code that runs after this and
        // reads these fields will see null.
        target.prizeTvTitleNormal = null;
        target.prizeTvTitleLuxury = null;
        target.prizeViewBorder = null;
        target.prizeIvDrawNormal = null;
        target.prizeIvDrawLuxury = null;
        target.prizeRlTurntable = null;
        target.prizeIvRule = null;
        target.prizeIvRecord = null;
        target.prizeIvExchange = null;
        target.prizeTvDebris = null;
        target.prizeTvTicket = null;
        target.prizeLlTicket = null;
        target.prizeTvGold = null;
        target.prizeLlGold = null;
        target.prizeIvSwitch = null;
        target.prizeLlSwitch = null;
        target.prizeIvPitch = null;
        target.prizeLlBroadcast = null;
        target.prizeIvAward1 = null;
        target.prizeIvAward2 = null;
        target.prizeIvAward3 = null;
        target.prizeIvAward4 = null;
        target.prizeIvAward5 = null;
        target.prizeIvAward6 = null;
        target.prizeIvAward7 = null;
        target.prizeIvAward8 = null;
        target.prizeTvBroadcast = null;

        // Each listener is removed so the view no longer refers to a listener that calls back into
        // the dialog. The field is then nulled so this object no longer keeps the view either.
        titleNormalView.setOnClickListener(null);
        titleNormalView = null;
        titleLuxuryView.setOnClickListener(null);
        titleLuxuryView = null;
        drawNormalView.setOnClickListener(null);
        drawNormalView = null;
        drawLuxuryView.setOnClickListener(null);
        drawLuxuryView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        exchangeView.setOnClickListener(null);
        exchangeView = null;
        ticketView.setOnClickListener(null);
        ticketView = null;
        goldView.setOnClickListener(null);
        goldView = null;
        switchView.setOnClickListener(null);
        switchView = null;
        broadcastView.setOnClickListener(null);
        broadcastView = null;
        // These last four views were never stored on the dialog, so clearing them here is the only
        // release they get.
        closeView.setOnClickListener(null);
        closeView = null;
        oneView.setOnClickListener(null);
        oneView = null;
        tenView.setOnClickListener(null);
        tenView = null;
        twentyView.setOnClickListener(null);
        twentyView = null;
    }
}
