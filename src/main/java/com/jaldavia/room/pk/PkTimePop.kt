/*
 * Shows a focusable popup that lists six PK durations and reports the one the user taps. The
 * constructor's selectedTime index (1 to 6) decides which item gets the selected background and
 * which label fills the header text, and any other index highlights nothing. Each item's click
 * handler sends RoomAction.OnPkTimeSelected with that item's displayed text and a fixed index,
 * then closes the popup. The caller learns of the choice only through that action, which
 * RoomPkPresenter subscribes to.
 */
package com.jaldavia.room.pk

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jaldavia.room.R
import com.jaldavia.room.RoomAction
import com.jaldavia.ui.widget.RelativePopupWindow
import com.dalvenix.core.CoreUtils

/**
 * selectedTime is the index last stored by RoomPkDialog: index 1 pairs with the seconds30 label
 * and index 6 with minute20, in the item order used below.
 */
class PkTimePop(context: Context, private val selectedTime: Int) :
    RelativePopupWindow(context) {

    init {
        // setupView runs from init, so the content view and listeners are ready before the caller
        // shows the popup.
        setupView(context)
    }

    private fun setupView(context: Context) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.room_popup_pk_time, null)
        contentView = popupView
        isFocusable = true
        // A non-null background (here fully transparent, color 0) together with isFocusable lets
        // the PopupWindow close on touches outside it.
        setBackgroundDrawable(ColorDrawable(0))
        width = context.resources.getDimensionPixelOffset(R.dimen.qb_px_245)
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        val tvPkTime: TextView = popupView.findViewById(R.id.room_tv_pk_time)
        val tvPkTime1: TextView = popupView.findViewById(R.id.room_tv_pk_time_1)
        val tvPkTime2: TextView = popupView.findViewById(R.id.room_tv_pk_time_2)
        val tvPkTime3: TextView = popupView.findViewById(R.id.room_tv_pk_time_3)
        val tvPkTime4: TextView = popupView.findViewById(R.id.room_tv_pk_time_4)
        val tvPkTime5: TextView = popupView.findViewById(R.id.room_tv_pk_time_5)
        val tvPkTime6: TextView = popupView.findViewById(R.id.room_tv_pk_time_6)
        // For example, selectedTime 3 highlights the third item and sets the header to the minute3
        // string. No item is cleared first, so the other items keep the backgrounds defined in the
        // layout.
        when (selectedTime) {
            1 -> {
                tvPkTime1.setBackgroundResource(R.drawable.room_bg_pk_item_select)
                tvPkTime.text = context.getString(R.string.seconds30)
            }

            2 -> {
                tvPkTime2.setBackgroundResource(R.drawable.room_bg_pk_item_select)
                tvPkTime.text = context.getString(R.string.minute1)
            }

            3 -> {
                tvPkTime3.setBackgroundResource(R.drawable.room_bg_pk_item_select)
                tvPkTime.text = context.getString(R.string.minute3)
            }

            4 -> {
                tvPkTime4.setBackgroundResource(R.drawable.room_bg_pk_item_select)
                tvPkTime.text = context.getString(R.string.minute5)
            }

            5 -> {
                tvPkTime5.setBackgroundResource(R.drawable.room_bg_pk_item_select)
                tvPkTime.text = context.getString(R.string.minute10)
            }

            6 -> {
                tvPkTime6.setBackgroundResource(R.drawable.room_bg_pk_item_select)
                tvPkTime.text = context.getString(R.string.minute20)
            }

            else -> {}
        }
        // Each item passes its own TextView, so the sent text is whatever that item displays,
        // while the index is fixed in its handler. Both must stay in the same order as the when
        // above.
        tvPkTime1.setOnClickListener { selectSeconds30(tvPkTime1, this, it) }
        tvPkTime2.setOnClickListener { selectMinute1(tvPkTime2, this, it) }
        tvPkTime3.setOnClickListener { selectMinute3(tvPkTime3, this, it) }
        tvPkTime4.setOnClickListener { selectMinute5(tvPkTime4, this, it) }
        tvPkTime5.setOnClickListener { selectMinute10(tvPkTime5, this, it) }
        tvPkTime6.setOnClickListener { selectMinute20(tvPkTime6, this, it) }
    }

    /**
     * Sends index 1 with the first item's label and dismisses. The five handlers below differ only
     * in the index they send (2 to 6).
     */
    private fun selectSeconds30(item: TextView, pop: PkTimePop, view: View) {
        CoreUtils.send(
            RoomAction.OnPkTimeSelected(item.text.toString(), 1)
        )
        pop.dismiss()
    }

    private fun selectMinute1(item: TextView, pop: PkTimePop, view: View) {
        CoreUtils.send(
            RoomAction.OnPkTimeSelected(item.text.toString(), 2)
        )
        pop.dismiss()
    }

    private fun selectMinute3(item: TextView, pop: PkTimePop, view: View) {
        CoreUtils.send(
            RoomAction.OnPkTimeSelected(item.text.toString(), 3)
        )
        pop.dismiss()
    }

    private fun selectMinute5(item: TextView, pop: PkTimePop, view: View) {
        CoreUtils.send(
            RoomAction.OnPkTimeSelected(item.text.toString(), 4)
        )
        pop.dismiss()
    }

    private fun selectMinute10(item: TextView, pop: PkTimePop, view: View) {
        CoreUtils.send(
            RoomAction.OnPkTimeSelected(item.text.toString(), 5)
        )
        pop.dismiss()
    }

    private fun selectMinute20(item: TextView, pop: PkTimePop, view: View) {
        CoreUtils.send(
            RoomAction.OnPkTimeSelected(item.text.toString(), 6)
        )
        pop.dismiss()
    }
}
