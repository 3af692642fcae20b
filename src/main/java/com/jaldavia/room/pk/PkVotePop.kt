/*
 * Shows a popup with two PK win rules, by number of people or by charm value, and reports the
 * choice. byPeopleCount picks which row is highlighted and which label the header shows. Tapping a
 * row sends RoomAction.OnPkVoteSelected, with true for people or false for charm, and then
 * dismisses the popup.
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

class PkVotePop(context: Context, private val byPeopleCount: Boolean) : RelativePopupWindow(context) {

    init {
        setupView(context)
    }

    private fun setupView(context: Context) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.room_popup_pk_vote, null)
        contentView = popupView
        isFocusable = true
        // The transparent background, together with focus, lets outside touches close the popup,
        // as in PkTimePop.
        setBackgroundDrawable(ColorDrawable(0))
        width = context.resources.getDimensionPixelOffset(R.dimen.qb_px_245)
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        val llPkPeople: View = popupView.findViewById(R.id.room_ll_pk_people)
        val llPkCharm: View = popupView.findViewById(R.id.room_ll_pk_charm)
        val tvPkVote: TextView = popupView.findViewById(R.id.room_tv_pk_vote)
        // Both rows are set explicitly, and 0 clears the other row's background, so exactly one
        // row appears selected.
        if (byPeopleCount) {
            llPkPeople.setBackgroundResource(R.drawable.room_bg_pk_item_select)
            llPkCharm.setBackgroundResource(0)
            tvPkVote.text = context.getString(R.string.pk_by_number_of_people)
        } else {
            llPkPeople.setBackgroundResource(0)
            llPkCharm.setBackgroundResource(R.drawable.room_bg_pk_item_select)
            tvPkVote.text = context.getString(R.string.pk_by_charm_value)
        }
        // The rows send fixed values rather than the current state, so tapping the row that is
        // already selected still sends the action.
        llPkPeople.setOnClickListener { selectByPeople(this, it) }
        llPkCharm.setOnClickListener { selectByCharm(this, it) }
    }

    private fun selectByPeople(pop: PkVotePop, view: View) {
        CoreUtils.send(RoomAction.OnPkVoteSelected(true))
        pop.dismiss()
    }

    private fun selectByCharm(pop: PkVotePop, view: View) {
        CoreUtils.send(RoomAction.OnPkVoteSelected(false))
        pop.dismiss()
    }
}
