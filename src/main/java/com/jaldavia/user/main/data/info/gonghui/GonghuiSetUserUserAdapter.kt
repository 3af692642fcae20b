/*
 * Binds each member row: avatar, nick, signature and the experience and charm levels. When
 * cancelable is true, every row shows its tv_manager cell, which holds a check mark if the
 * member's isCheck is set.
 */
package com.jaldavia.user.main.data.info.gonghui

import android.view.View
import android.widget.ImageView

import com.jaldavia.mobile_gm.ui.widget.LevelView
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.service.api.user.gonghui.GonghuiMember
import com.jaldavia.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 公会设置里的普通成员列表；cancelable 时进入多选，勾选的成员可设为管理员或移出
 */
class GonghuiSetUserUserAdapter :
    BaseQuickAdapter<GonghuiMember.CommonListBean, BaseViewHolder>(R.layout.item_gonghui_set_user_manage) {

    /**
     * Read during each bind, so after a change the rows update only when they are rebound, for
     * example by notifyDataSetChanged.
     */
    var cancelable: Boolean = false

    override fun convert(helper: BaseViewHolder, item: GonghuiMember.CommonListBean) {
        ImageLoadUtils.loadAvatar(mContext, item.avatar, helper.getView<ImageView>(R.id.iv))
        helper.setText(R.id.name, item.nick)
        helper.setText(R.id.signture, item.signture)
        helper.getView<LevelView>(R.id.level_name).setExperLevel(item.experLevel)
        helper.getView<LevelView>(R.id.level_name).setCharmLevel(item.charmLevel)
        helper.setGone(R.id.cancel_menage, false)
        helper.getView<View>(R.id.tv_manager).visibility = if (cancelable) View.VISIBLE else View.GONE
        helper.setText(R.id.tv_manager, if (item.isCheck) "✓" else "")
    }
}
