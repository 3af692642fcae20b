/*
 * Shows a two-column grid of rooms for the id given to newInstance, and enters a room when its
 * cell is tapped. onViewCreated reads the id, builds the grid and adapter, and asks the user
 * service's mgr for the room list. Every onResume sends that request again once the adapter
 * exists. Results come back to the EventBus subscriber searchResult on the main thread, which
 * replaces the adapter's rows. The fragment registers with CoreUtils in onCreate and unregisters
 * in onDestroyView and onDestroy.
 */
package com.jaldavia.user.main.data.info.gonghui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jaldavia.mobile_gm.BaseApp
import com.jaldavia.mobile_gm.CommonConstant
import com.jaldavia.mobile_gm.base.GridWrapContentLLManager
import com.jaldavia.mobile_gm.base.fragment.BaseFragment
import com.jaldavia.mobile_gm.ui.decoration.GridSpacingItemDecoration
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.service.api.user.IUserService
import com.jaldavia.service.api.user.UserEvent
import com.jaldavia.service.api.user.gonghui.GonghuiLicense
import com.jaldavia.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvenix.core.CoreUtils
import com.dalvenix.core.util.DensityUtil
import com.pelridor.xchat_framework.coremanager.CoreManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GonghuiLicenseFragment : BaseFragment() {

    /**
     * Stays null until onViewCreated builds it, so onResume and searchResult test it before use;
     * the setter is private, so only this fragment assigns it.
     */
    var adapter: BaseQuickAdapter<GonghuiLicense, BaseViewHolder>? = null
        private set
    /**
     * Read from the arguments in onViewCreated; it is 0 until then.
     */
    private var fragmentId: Int = 0
    /**
     * Assigned only in searchResult, so reading it before the first result arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: List<GonghuiLicense>

    override fun getRootLayoutId(): Int = R.layout.layout_gonghui_license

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

    /**
     * onViewCreated runs before onResume, so the first showing sends the request from both places;
     * later resumes send it once each.
     */
    override fun onResume() {
        super.onResume()
        if (adapter != null) {
            CoreManager.getCore(IUserService::class.java).mgr.requestGuildPermitRoomList(fragmentId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment was not built through newInstance, because arguments is then
        // null.
        fragmentId = arguments!!.getInt(LICENSE_FRAGMENT_ID)

        // The second argument gives two cells per row.
        val gridLayoutManager = GridWrapContentLLManager(context, 2)

        (view.findViewById<View>(R.id.gonghui_user_list) as RecyclerView)
                .addItemDecoration(GridSpacingItemDecoration(
                        DensityUtil.dip2px(BaseApp.appContext, 10f),
                        false))
        (view.findViewById<View>(R.id.gonghui_user_list) as RecyclerView).layoutManager = gridLayoutManager
        // convert binds one GonghuiLicense to one recycled item view each time a cell is shown.
        adapter = object : BaseQuickAdapter<GonghuiLicense, BaseViewHolder>(R.layout.item_gonghui_room) {
            override fun convert(helper: BaseViewHolder, item: GonghuiLicense) {
                val ivAvatar = helper.getView<ImageView>(R.id.home_iv_hall_avatar)
                val ivSort = helper.getView<ImageView>(R.id.home_iv_hall_sort)
                val ivLogo = helper.getView<ImageView>(R.id.home_iv_hall_tag)
                val erbanNo = helper.getView<TextView>(R.id.home_iv_hall_id)
                val title = helper.getView<TextView>(R.id.home_tv_hall_tittle)
                val ivLiveHint = helper.getView<ImageView>(R.id.home_iv_hall_lively)
                //加载直播间头像
                ImageLoadUtils.loadAvatar(ivLiveHint.context, item.avatar, ivAvatar, R.drawable.user_default_head_color)
                //加载直播间分类图标
                ImageLoadUtils.loadImage(ivLiveHint.context, item.tagPict, ivLogo)
                //加载直播间排序标志
                if (TextUtils.isEmpty(item.badge)) {
                    // Hides the badge view when badge is null or empty, so a recycled cell does
                    // not keep a badge from an earlier item.
                    ivSort.visibility = View.GONE
                } else {
                    ivSort.visibility = View.VISIBLE
                    ImageLoadUtils.loadImageWithPlaceholder(ivLiveHint.context, item.badge, ivSort, R.drawable.home_sort)
                }
                title.text = item.title
                // The prefix is joined to erbanNo; for erbanNo 123 the text is "ID：123".
                erbanNo.text = "ID：" + item.erbanNo

                val onlineNum = item.onlineNum
                // Appending "" makes the number a String for setText; onlineNum 25 shows as "25".
                helper.setText(R.id.home_tv_hall_lively, onlineNum.toString() + "")
            }

        }
        (view.findViewById<View>(R.id.gonghui_user_list) as RecyclerView).adapter = adapter
        // The list is passed as parent only for layout params and is not attached; the adapter
        // shows this view while it has no rows.
        val empty = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, view.findViewById<RecyclerView>(R.id.gonghui_user_list), false)
        adapter!!.setEmptyView(empty)

        // Taps go to onLicenseClick with the adapter and the tapped position.
        adapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position -> this@GonghuiLicenseFragment.onLicenseClick(adapter, view, position) }

        CoreManager.getCore(IUserService::class.java).mgr.requestGuildPermitRoomList(fragmentId)
    }

    private fun onLicenseClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position indexes the adapter's current data, which searchResult last set.
        val license = adapter.data[position] as GonghuiLicense
        CommonConstant.intoRoom(context, license.uid)
    }

    /**
     * Results that arrive after the activity is gone or finishing are dropped; otherwise data is
     * stored even when there is no adapter yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchResult(success: UserEvent.guildPermitRoomListSuccess) {

        if (activity == null || activity!!.isFinishing) return
        data = success.licenses
        if (adapter != null) {
            adapter!!.setNewData(data)
        }
    }


    companion object {

        private val LICENSE_FRAGMENT_ID = "GonghuiLicenseFragment_id"


        /**
         * Puts the id into arguments under LICENSE_FRAGMENT_ID, which onViewCreated reads back.
         */
        fun newInstance(id: Int): GonghuiLicenseFragment {
            val bundle = Bundle()
            val fragment = GonghuiLicenseFragment()
            bundle.putInt(LICENSE_FRAGMENT_ID, id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
