/*
 * The presenter uses these callbacks to hand record pages or error text to the dialog.
 */
package com.jaldavia.prize.call.box.record

import com.jaldavia.service.api.prize.bean.PrizeCallRecord

interface IRecordView {
    fun showError(error: String)
    fun showRecords(records: List<PrizeCallRecord>, type: Int)
}
