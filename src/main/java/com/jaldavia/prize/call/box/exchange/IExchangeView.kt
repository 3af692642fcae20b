/*
 * Callback the exchange presenter uses to tell its dialog that an exchange succeeded.
 */
package com.jaldavia.prize.call.box.exchange

/**
 *  兑换金币
 */
interface IExchangeView {
    fun showExchangeSuccess()
}
