/*
 * Asks the user to confirm an exchange, showing the same amount beside two labels. Confirm goes
 * through the presenter to the prize service. When the exchange-success event arrives, the
 * presenter calls showExchangeSuccess, which shows a toast and closes the dialog. Cancel, back or
 * a tap outside only closes it.
 */
package com.jaldavia.prize.call.box.exchange

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jaldavia.prize.R
import com.jaldavia.ui.mvp.MVPBaseDialog
import com.pelridor.xchat_framework.util.util.BellToast

/**
 *  兑换金币
 */
class CallExchangeDialog(ctx: Context, private var amount: Int) : MVPBaseDialog<IExchangeView, CallExchangePresenter>(ctx), IExchangeView {


    /**
     * Tapping outside or pressing back closes the dialog just as the cancel button does.
     */
    init {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.prize_call_dialog_exchange
    }

    override fun initView() {
        // Both labels append the same amount to their string resource; with amount 5, each label
        // ends in 5.
        findViewById<TextView>(R.id.prizeTvWishCount).text = context.getString(R.string.wishing_stone) + amount
        findViewById<TextView>(R.id.prizeTvEnergyCount).text = context.getString(R.string.support_energy) + amount
    }

    protected override fun initListeners() {
        findViewById<ImageView>(R.id.prizeIvEnergyCancel).setOnClickListener { onCancelClick(this, it) }
        findViewById<ImageView>(R.id.prizeIvEnergyConfig).setOnClickListener { onConfirmClick(this, it) }
    }

    protected override fun initData() {}

    private fun onCancelClick(dialog: CallExchangeDialog, view: View) {
        dialog.dismiss()
    }

    private fun onConfirmClick(dialog: CallExchangeDialog, view: View) {
        // The dialog stays open until the success event arrives; the amount is not passed to the
        // exchange call.
        dialog.presenter.exchangeEnergy()
    }

    protected override fun createPresenter(): CallExchangePresenter {
        return CallExchangePresenter()
    }

    override fun showExchangeSuccess() {
        BellToast.show(context.getString(R.string.exchange_gold_success))
        dismiss()
    }
}
