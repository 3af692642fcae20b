/*
 * Shows a ranked member list from a Gonghui passed in serialized form through newInstance. It
 * sends no request: onViewCreated reads the object from the arguments and hands its rankVoList to
 * the adapter. Each row shows the avatar, nick, experience and charm levels, a colored rank and a
 * follow state. Tapping go_room enters that member's room, tapping the avatar opens their info
 * dialog, and tapping follow praises the member and marks the row followed.
 */
package com.jaldavia.user.main.data.info.gonghui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jaldavia.core.service.SC
import com.jaldavia.mobile_gm.base.fragment.BaseFragment
import com.jaldavia.mobile_gm.room.api.IRoomModulesSvr
import com.jaldavia.mobile_gm.ui.widget.LevelView
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.service.api.user.gonghui.Gonghui
import com.jaldavia.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvenix.core.CoreUtils
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.BellToast

class GonghuiMemberFragment : BaseFragment() {

    /**
     * Null until onViewCreated; the follow listener uses it with !!, which is safe only after the
     * view exists.
     */
    var adapter: BaseQuickAdapter<Gonghui.RankVoList, BaseViewHolder>? = null
        private set
    /**
     * The safe cast leaves this null when the argument is missing or is not a Gonghui.
     */
    private var rankData: Gonghui? = null

    /**
     * Read from IAuthCore on each access, so it always reflects the current login.
     */
    val currentUserId: Long
        get() = CoreManager.getCore(IAuthCore::class.java).currentUid

    override fun getRootLayoutId(): Int = R.layout.layout_gonghui_member

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreUtils.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CoreUtils.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        rankData = args!!.getSerializable(RANK_FRAGMENT_RANK_VO_LIST) as? Gonghui

        // convert rebinds every view and sets new listeners each time a recycled row gets an item.
        adapter = object : BaseQuickAdapter<Gonghui.RankVoList, BaseViewHolder>(R.layout.item_gonghui_user) {
            override fun convert(helper: BaseViewHolder, item: Gonghui.RankVoList) {
                ImageLoadUtils.loadAvatarImage(
                        this@GonghuiMemberFragment.context,
                        item.avatar,
                        helper.getView<View>(R.id.iv) as ImageView,
                        true
                )
                helper.setText(R.id.name, item.nick)
                helper.getView<LevelView>(R.id.level_name).setExperLevel(item.experLevel)
                helper.getView<LevelView>(R.id.level_name).setCharmLevel(item.charmLevel)
                // The lambdas capture this item, so a tap always acts on the uid bound last.
                helper.getView<TextView>(R.id.go_room).setOnClickListener { v ->
                    SC.get(IRoomModulesSvr::class.java).enterRoom(
                            this@GonghuiMemberFragment.context,
                            item.uid,
                            ""
                    )
                }
                helper.getView<ImageView>(R.id.iv).setOnClickListener { v ->
                    SC.get(IUserModuleSvr::class.java).showUserInfoDialog(this@GonghuiMemberFragment.context, item.uid)
                }
                helper.getView<ImageView>(R.id.iv_follow).setOnClickListener { v ->
                    CoreManager.getCore(IPraiseCore::class.java).praise(item.uid)
                    if (currentUserId == item.uid) {

                        BellToast.show(this@GonghuiMemberFragment.getString(R.string.can_not_focus_yourself))
                    } else {
                        // The flag is set locally without waiting for the praise result;
                        // notifyDataSetChanged rebinds all rows, so this row swaps iv_follow for
                        // followed.
                        item.fansFlag = true
                        this@GonghuiMemberFragment.adapter!!.notifyDataSetChanged()
                    }
                }
                helper.setText(R.id.rank, item.rank.toString())
                // Ranks 1, 2 and 3 each get their own color and every other rank gets a shared
                // grey; for example rank 4 falls through to the else branch.
                if (item.rank == 1) {
                    helper.setTextColor(R.id.rank, Color.parseColor("#FFB224"))
                } else if (item.rank == 2) {
                    helper.setTextColor(R.id.rank, Color.parseColor("#ABBECB"))
                } else if (item.rank == 3) {
                    helper.setTextColor(R.id.rank, Color.parseColor("#D9A993"))
                } else {
                    helper.setTextColor(R.id.rank, Color.parseColor("#999999"))
                }
                // The two views toggle on fansFlag, so only one of them is visible at a time.
                helper.setVisible(R.id.iv_follow, !item.fansFlag)
                helper.setVisible(R.id.followed, item.fansFlag)
            }
        }

        (view.findViewById<View>(R.id.gonghui_user_list) as RecyclerView).adapter = adapter

        adapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position -> this@GonghuiMemberFragment.onItemClick(adapter, view, position) }
        // BaseQuickAdapter treats a null list as empty, so a missing rankData shows no rows.
        adapter!!.setNewData(rankData?.rankVoList)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}

    companion object {

        private val RANK_FRAGMENT_RANK_VO_LIST = "GonghuiMemberFragment_rankVoList"

        /**
         * Puts the whole Gonghui into arguments, so it must be Serializable, and onViewCreated
         * reads it back under the same key.
         */
        fun newInstance(rankBean: Gonghui): GonghuiMemberFragment {
            val bundle = Bundle()
            bundle.putSerializable(RANK_FRAGMENT_RANK_VO_LIST, rankBean)
            val fragment = GonghuiMemberFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
