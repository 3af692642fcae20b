/*
 * Binds each online chat room member to a list row that shows the nick, a gender icon, a rounded
 * avatar, and badges for room owner, on-mic and admin. The badge states are read from the room
 * service at bind time. The member's account, read as a number, is matched against the room owner
 * uid, the chair state and the admin settings. Tapping a row posts RoomAction.OnAdminUserClicked
 * with that account.
 */
package com.jaldavia.room.exhibition.online

import android.view.View
import android.widget.ImageView
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.room.R
import com.jaldavia.room.RoomAction
import com.jaldavia.service.api.room.IRoomService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvenix.core.CoreUtils
import com.pelridor.xchat_core.bean.IMChatRoomMember
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.JavaUtil

class OnlineDialogAdapter(list: List<IMChatRoomMember>?) : BaseQuickAdapter<IMChatRoomMember, BaseViewHolder>(R.layout.room_dialog_online_item, list) {

    override fun convert(helper: BaseViewHolder, item: IMChatRoomMember?) {
        // A null item leaves the row unbound and without a click listener.
        if (item == null) return
        try {
            helper.setText(R.id.roomTvName, item.nick)
            // Gender 2 gets the women icon; any other value gets the man icon.
            if (item.gender == 2) {
                helper.setImageResource(R.id.roomIvSex, R.drawable.common_gender_women3)
            } else {
                helper.setImageResource(R.id.roomIvSex, R.drawable.common_gender_man3)
            }

            //头像圆角
            val imageView = helper.getView<ImageView>(R.id.roomIvHeadPortrait)
            ImageLoadUtils.loadRoundedImage(mContext, item.avatar, imageView, R.dimen.qb_px_10)
            // Badges are set only for a non-empty account. Each badge is shown or set to GONE
            // explicitly, because rows are recycled and could otherwise keep a previous member's
            // badge.
            if (item.account.isNotEmpty()) {
                val isHomeowner = CoreManager.getService(IRoomService::class.java).roomSession.roomInfo.uid == JavaUtil.parseLong(item.account)
                //麦上用户
                val isOnMic = CoreManager.getService(IRoomService::class.java).roomBasicMgr.chairCtrl.isOnChair(JavaUtil.parseLong(item.account))
                //管理员
                val isAdmin = CoreManager.getService(IRoomService::class.java).roomSession.settingInfo.isAdmin(item.account)

                val iv_mic = helper.getView<ImageView>(R.id.roomIvMicrophone)
                val iv_homeowner = helper.getView<ImageView>(R.id.roomIvHomeowner)
                val iv_admin = helper.getView<ImageView>(R.id.roomIvAdmin)
                if (isAdmin) {
                    helper.setVisible(R.id.roomIvAdmin, true)
                } else {
                    iv_admin.visibility = View.GONE
                }
                if (isOnMic) {
                    helper.setVisible(R.id.roomIvMicrophone, true)
                } else {
                    iv_mic.visibility = View.GONE
                }
                if (isHomeowner) {
                    helper.setVisible(R.id.roomIvHomeowner, true)
                } else {
                    iv_homeowner.visibility = View.GONE
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is set outside the try, so the row still gets its click listener when binding threw
        // and the exception was only printed.
        helper.setOnClickListener(R.id.itemRlOnline) {
            CoreUtils.send(RoomAction.OnAdminUserClicked(JavaUtil.parseLong(item.account)))
        }
    }

}
