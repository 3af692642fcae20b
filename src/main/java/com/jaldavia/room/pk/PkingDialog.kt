/*
 * Displays a PK in progress between two members from a PkBean: both avatars and nicknames, each
 * camp's score and a time text. onCreate sets the layout, makes the window background transparent,
 * binds the header views and shows the initial scores. updateProcess and updateTime can then be
 * called to refresh the scores and the time. Close only dismisses the dialog. The finish button is
 * visible only to the room owner or to an admin seated on a chair, and it asks the room service's
 * PK controller to cancel the PK before dismissing.
 */
package com.jaldavia.room.pk

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat

import com.jaldavia.mobile_gm.BaseApp
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.room.R
import com.jaldavia.service.api.room.IRoomService
import com.pelridor.xchat_core.pk.bean.PkBean
import com.pelridor.xchat_framework.coremanager.CoreManager

class PkingDialog : AppCompatDialog {

    /**
     * Set once by the constructor and read only in onCreate, for the header and the initial
     * scores.
     */
    private var pkBean: PkBean? = null

    constructor(context: Context, info: PkBean) : super(context) {
        this.pkBean = info
    }

    private fun bindViews() {
        findViewById<ImageView>(R.id.roomIvPkClose)!!.setOnClickListener { onCloseClick(this, it) }
        findViewById<ImageView>(R.id.roomIvPkFinish)!!.setOnClickListener { onFinishClick(this, it) }
        ImageLoadUtils.loadAvatar(
            context,
            pkBean?.initiateAvatar,
            findViewById<CircleImageView>(R.id.roomIvPkAvatarA)
        )
        ImageLoadUtils.loadAvatar(
            context,
            pkBean?.receiveAvatar,
            findViewById<CircleImageView>(R.id.roomIvPkAvatarB)
        )
        findViewById<TextView>(R.id.roomTvPkNameA)!!.text = pkBean?.initiateNick
        findViewById<TextView>(R.id.roomTvPkNameB)!!.text = pkBean?.receiveNick
    }

    private fun onCloseClick(dialog: PkingDialog, view: View) {
        dialog.dismiss()
    }

    private fun onFinishClick(dialog: PkingDialog, view: View) {
        CoreManager.getCore(IRoomService::class.java).roomBasicMgr.pkCtrl.cancelPk()
        dialog.dismiss()
    }

    /**
     * Uses the bean passed in, not pkBean, so a refresh leaves the stored bean unchanged. It must
     * run after onCreate, because findViewById returns null before setContentView and the !! would
     * then throw.
     */
    fun updateProcess(bean: PkBean?) {
        findViewById<TextView>(R.id.roomTvPkProcessA)!!.text = bean?.redCamp.toString()
        findViewById<TextView>(R.id.roomTvPkProcessB)!!.text = bean?.blueCamp.toString()
    }

    fun updateTime(time: String) {
        findViewById<TextView>(R.id.roomTvPkProcessTime)!!.text = time
    }

    /**
     * Visibility is decided on each attach from the current room session, so a change of role
     * takes effect the next time the dialog is shown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val roomSession = CoreManager.getCore(IRoomService::class.java).roomSession
        if (roomSession.masterInfo.isRoomOwner || (roomSession.settingInfo.isSelfAdmin && roomSession.chairsInfo.isSelfOnChair)) {
            findViewById<ImageView>(R.id.roomIvPkFinish)!!.visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.roomIvPkFinish)!!.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.room_dialog_pking)

        val window = window
        if (window != null) {
            val background = ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent)
            window.setBackgroundDrawable(ColorDrawable(background))
        }
        bindViews()
        updateProcess(pkBean)
    }
}
