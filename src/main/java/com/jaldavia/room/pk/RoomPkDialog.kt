/*
 * Bottom sheet where a user sets up a PK: they pick a side A and a side B member, a win rule and a
 * duration, and then start it. Taps open helper UIs, while RoomPkPresenter subscribes to the
 * selection actions (OnSelectPeople, OnPkVoteSelected, OnPkTimeSelected) and calls the IPkView
 * methods here to update the stored choices and labels. Start builds a PkVoteInfo from those
 * choices and hands it to the presenter. The presenter asks the room service to save the PK and
 * dismisses this dialog when the save-success event arrives.
 */
package com.jaldavia.room.pk

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jaldavia.mobile_gm.BaseApp
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.room.R
import com.jaldavia.room.pk.people.PkPeopleDialog
import com.jaldavia.room.pk.record.PkRecordDialog
import com.jaldavia.ui.mvp.MVPBaseDialog
import com.pelridor.xchat_core.bean.IMChatRoomMember
import com.pelridor.xchat_core.pk.bean.PkVoteInfo

class RoomPkDialog(context: Context) :
    MVPBaseDialog<IPkView, RoomPkPresenter>(context, R.style.GiftBottomSheetDialog), IPkView {


    /**
     * Choice state fed back by the presenter. The defaults are the people rule and index 1, the
     * first duration, so starting needs only the two members to be picked.
     */
    private var byPeopleVote = true
    private var memberA: IMChatRoomMember? = null
    private var memberB: IMChatRoomMember? = null
    private var pkTimeIndex = 1

    override fun getLayoutId(): Int {
        return R.layout.room_dialog_pk
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.roomIvPkClose).setOnClickListener { onCloseClick(this, it) }
        findViewById<ImageView>(R.id.roomIvPkRecord).setOnClickListener { onRecordClick(this, it) }
        findViewById<RelativeLayout>(R.id.roomRlPkSelectA).setOnClickListener {
            onSelectPeopleAClick(
                this,
                it
            )
        }
        findViewById<RelativeLayout>(R.id.roomRlPkSelectB).setOnClickListener {
            onSelectPeopleBClick(
                this,
                it
            )
        }
        findViewById<FrameLayout>(R.id.roomFlPkVote).setOnClickListener { onVoteClick(this, it) }
        findViewById<FrameLayout>(R.id.roomFlPkTime).setOnClickListener { onTimeClick(this, it) }
        findViewById<ImageView>(R.id.roomIvPkStart).setOnClickListener { onStartClick(this, it) }
    }

    private fun onCloseClick(dialog: RoomPkDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * 对战记录
     */
    private fun onRecordClick(dialog: RoomPkDialog, view: View) {
        PkRecordDialog(dialog.context).show()
    }

    /**
     * 选择A方PK用户
     */
    private fun onSelectPeopleAClick(dialog: RoomPkDialog, view: View) {
        PkPeopleDialog(dialog.context, true).show()
    }

    /**
     * 选择B方PK用户
     */
    private fun onSelectPeopleBClick(dialog: RoomPkDialog, view: View) {
        PkPeopleDialog(dialog.context, false).show()
    }

    /**
     * 获胜方式选项
     */
    private fun onVoteClick(dialog: RoomPkDialog, view: View) {
        // Passes the current rule so the popup highlights it. The result comes back through
        // setPkVoteType, not from this call.
        PkVotePop(dialog.context, dialog.byPeopleVote)
            .showOnAnchor(dialog.findViewById<FrameLayout>(R.id.roomFlPkVote), 4, 0, 0, 0)
    }

    /**
     * 时长选项
     */
    private fun onTimeClick(dialog: RoomPkDialog, view: View) {
        PkTimePop(dialog.context, dialog.pkTimeIndex)
            .showOnAnchor(dialog.findViewById<FrameLayout>(R.id.roomFlPkTime), 4, 0, 0, 0)
    }

    /**
     * 开始战斗
     */
    private fun onStartClick(dialog: RoomPkDialog, view: View) {
        // Returns silently until both sides have been chosen.
        if (dialog.memberA == null || dialog.memberB == null) {
            return
        }
        val vote = PkVoteInfo()
        // Accounts are parsed as numbers, and a non-numeric account makes toLong throw.
        vote.initiateUid = dialog.memberA?.account!!.toLong()
        vote.receiveUid = dialog.memberB?.account!!.toLong()
        // pkType 1 means the people rule and 2 the charm rule.
        vote.pkType = if (dialog.byPeopleVote) 1 else 2
        // Maps the popup index to timing. For example, index 4, the minute5 label, gives 300. This
        // table must follow the same item order as PkTimePop.
        when (dialog.pkTimeIndex) {
            1 -> vote.timing = 30
            2 -> vote.timing = 60
            3 -> vote.timing = 180
            4 -> vote.timing = 300
            5 -> vote.timing = 600
            6 -> vote.timing = 1200
        }
        dialog.presenter.executedPK(vote)
    }

    /**
     * Stores the index so the next PkTimePop highlights it and onStartClick maps it to a timing.
     */
    override fun updatePkTime(time: String, index: Int) {
        findViewById<TextView>(R.id.roomTvPkTime).text = time
        pkTimeIndex = index
    }

    override fun releaseResources() {

    }

    override fun setupDialog() {
        setCanceledOnTouchOutside(true)
    }

    override fun createPresenter(): RoomPkPresenter = RoomPkPresenter()
    override fun setPkVoteType(byPeople: Boolean) {
        byPeopleVote = byPeople
        if (byPeople) {
            findViewById<TextView>(R.id.roomTvPkVote).text = context.getString(R.string.pk_by_number_of_people)
        } else {
            findViewById<TextView>(R.id.roomTvPkVote).text = context.getString(R.string.pk_by_charm_value)
        }
    }

    override fun setSelectedPeople(isA: Boolean, member: IMChatRoomMember?) {
        if (isA) {
            // Example: B already holds account 1001 and A is then picked as 1001. The
            // case-sensitive equals matches, so the call returns and A keeps its previous member
            // and display.
            if (memberB != null && memberB?.account
                    .equals(member?.account, ignoreCase = false)
            ) {
                // 同一个人不能pk
                return
            } else {
                memberA = member
                ImageLoadUtils.loadAvatar(
                    context,
                    member?.avatar,
                    findViewById<CircleImageView>(R.id.roomIvPkAddA)
                )
                findViewById<TextView>(R.id.roomTvPkNameA).text = member?.nick
            }
        } else {
            if (memberA != null && memberA?.account
                    .equals(member?.account, ignoreCase = false)
            ) {
                // 同一个人不能pk
                return
            } else {
                ImageLoadUtils.loadAvatar(
                    context,
                    member?.avatar,
                    findViewById<CircleImageView>(R.id.roomIvPkAddB)
                )
                findViewById<TextView>(R.id.roomTvPkNameB).text = member?.nick
                memberB = member
            }
        }
        // This only swaps the start button image. Starting is actually gated by the null checks in
        // onStartClick.
        if (memberA != null && memberB != null) {
            // 双方必须都选好人了才能开始
            findViewById<ImageView>(R.id.roomIvPkStart).setImageResource(R.drawable.room_btn_pk_start)
        }
    }

    /**
     * Reapplied on every start: anchors the window to the bottom at full width, with content
     * height and a transparent background.
     */
    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent)))
        }
    }

    /**
     * Called by the presenter when the PK save succeeds.
     */
    override fun dismissDialog() {
        dismiss()
    }
}
