/*
 * Binds each manager entry to a row showing avatar, nick, signature, levels and a role badge, and
 * opens the member's profile when the avatar is tapped. The activity owns managerType and
 * cancelable and must call notifyDataSetChanged after changing them, because convert reads them
 * only while binding.
 */
package com.jaldavia.user.main.data.info.gonghui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jaldavia.core.service.SC
import com.jaldavia.mobile_gm.ui.widget.LevelView
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.service.api.user.gonghui.GonghuiMember
import com.jaldavia.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GonghuiSetUserMenageAdapter() :
    BaseQuickAdapter<GonghuiMember.ManageListBean, BaseViewHolder>(R.layout.item_gonghui_set_user_manage) {

    /**
     * Defaults to 3, under which the cancel marker never shows.
     */
    var managerType: Int = 3
    var cancelable: Boolean = false

    /**
     * Type 1 gets the president label, teal text and its own background. Every other type is
     * styled as manager, so any new type value falls into the manager look.
     */
    override fun convert(helper: BaseViewHolder, item: GonghuiMember.ManageListBean) {
        ImageLoadUtils.loadAvatar(mContext, item.avatar, helper.getView<ImageView>(R.id.iv), true)
        helper.setText(R.id.name, item.nick)
        helper.setText(R.id.signture, item.signture)
        helper.getView<LevelView>(R.id.level_name).setExperLevel(item.experLevel)
        helper.getView<LevelView>(R.id.level_name).setCharmLevel(item.charmLevel)
        helper.setText(
            R.id.tv_manager,
            if (item.type == 1) mContext.getString(R.string.president) else mContext.getString(R.string.manager)
        )
        helper.setTextColor(
            R.id.tv_manager,
            mContext.resources.getColor(if (item.type == 1) R.color.color_00e4d2 else R.color.color_ff8711)
        )
        helper.setBackgroundRes(
            R.id.tv_manager,
            if (item.type == 1) R.drawable.shape_e6fdfb_10dp else R.drawable.shape_ffecd3_10dp
        )
        helper.getView<ImageView>(R.id.iv).setOnClickListener {
            openProfile(item, it)
        }
        // Shown only for type 2 rows while managerType is 1 and edit mode is on, matching the
        // activity's demote click check.
        helper.getView<TextView>(R.id.cancel_menage).visibility =
            if (item.type == 2 && managerType == 1 && cancelable) View.VISIBLE else View.GONE
    }

    /**
     * The uid is converted with toLong for openUserInfo.
     */
    private fun openProfile(item: GonghuiMember.ManageListBean, it: View) {
        SC
            .get(IUserModuleSvr::class.java)
            .openUserInfo(mContext, item.uid.toLong())
    }
}
