/*
 * Callbacks the presenter uses to hand tier data and support success to the dialog.
 */
package com.jaldavia.prize.call

import com.jaldavia.service.api.prize.bean.CallPolymeric

interface ICallView {
    fun showSupportSuccess()

    fun showPolymeric(it: CallPolymeric)
}
