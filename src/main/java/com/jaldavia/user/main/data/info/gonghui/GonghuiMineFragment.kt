/*
 * Shows the current user's Gonghui page: a header filled from the guild detail reply, plus a
 * two-tab pager of member and license pages built on the first such reply. onViewCreated and every
 * onResume call requestGuildDetail, and the guildDetailSuccess handler then takes over. It stores
 * the result in data, builds the pages once, fills the header and calls requestGuildNewMembers,
 * whose reply decides whether the new-message marker shows. Tab taps move the pager through
 * selectPage, and swipes move the indicator through a page callback, so both stay on the same
 * index. Handlers that open other screens return early until data has been set.
 */
package com.jaldavia.user.main.data.info.gonghui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.jaldavia.mobile_gm.base.fragment.BaseFragment
import com.jaldavia.mobile_gm.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigatorWithMargin
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.service.api.user.IUserService
import com.jaldavia.service.api.user.UserEvent
import com.jaldavia.service.api.user.gonghui.Gonghui
import com.jaldavia.user.R
import com.jaldavia.user.main.data.info.MomentsIndicatorAdapter
import com.dalvenix.core.CoreUtils
import com.pelridor.xchat_core.home.TabInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ListUtils

import kotlinx.android.synthetic.main.layout_gonghui_mine.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GonghuiMineFragment : BaseFragment() {
    private var indicatorAdapter: MomentsIndicatorAdapter? = null

    /**
     * Page fragments in tab order; filled once by initPages and shared by reference with
     * pagerAdapter, so this list's size is the pager's item count.
     */
    var fragments: ArrayList<Fragment> = ArrayList()
        private set

    /**
     * Built lazily on the first initPages call, after fragments already holds its two entries.
     */
    val pagerAdapter by lazy {
        GonghuiMinePagerAdapter(this, fragments)
    }

    /**
     * Set only by searchResult; the click handlers check isInitialized before reading it.
     */
    lateinit var data:Gonghui;

    private fun setupTabs(){
        // Titles follow the order of the fragments added in initPages: index 0 is the member page
        // and index 1 the license page, so a tab index is also a pager position.
        val tabs = arrayOf(
            getString(R.string.member_ranking),
            getString(R.string.license_room),
        )

        val commonNavigator = CommonNavigatorWithMargin(
            context,
            resources.getDimensionPixelOffset(R.dimen.dp_4)
        )
        commonNavigator.adjustMode = false

        val list = mutableListOf<TabInfo>()
        // Each TabInfo carries its array index, e.g. TabInfo(1, license title) for the second tab.
        for (i in tabs.indices) {
            list.add(TabInfo(i, tabs[i]))
        }
        val adapter = MomentsIndicatorAdapter(context, list)
        this.indicatorAdapter = adapter
        adapter.setNormalColor(R.color.color_666666)
        adapter.setSelectedColor(R.color.color_333333)
        adapter.setRightTopDrawableRes(-1)
        adapter.setNormalSize(14)
        adapter.setSelectedSize(17f)
        adapter.setNormalDrawableRes(R.drawable.tab_indicator_gradient)
        // Tapping a tab moves the pager to the same position; the other direction, swipe to
        // indicator, is handled by the callback registered in initPages.
        adapter.setOnItemSelectListener {
            selectPage(it)
        }
        commonNavigator.adapter = adapter
        top_indicator.navigator = commonNavigator
    }

    private fun selectPage(pos: Int) {
        vp_pager.currentItem = pos
    }

    override fun getRootLayoutId(): Int = R.layout.layout_gonghui_mine

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchResult(success: UserEvent.guildDetailSuccess){
        // The views below are read through the host activity, so the handler stops if there is no
        // activity or it is finishing.
        var activity = activity;
        if (activity == null)
            return;
        if (activity.isFinishing)
            return;
        this.data= success.guild;
        // Runs on every detail reply, but initPages builds the pager only the first time.
        initPages();
        ImageLoadUtils.loadImage(this.context, this.data.getPicture(), activity.iv);
        // e.g. a count of 12 gives "12" followed by the people string.
        activity.user_count.text =""+this.data.getPeopleCount()+activity.getString(R.string.people)
        activity.name.text = this.data.getName()
        activity.gh_id.text = activity.getString(R.string.user_gonghui_id,this.data.getGuildNumber())
        activity.gonghui_announce.text = this.data.getNotice()
        // Type 1 or 2 shows both the toolbar's right button, which opens the new-member screen,
        // and the modify button; any other type hides them.
        activity.toolbar.setRightImageBtnVisibility(if (this.data.getType() == 1||this.data.getType()==2) View.VISIBLE else View.GONE)
        activity.modify.visibility = if (this.data.getType() == 1||this.data.getType()==2) View.VISIBLE else View.GONE

        // The reply lands in guildNewMemberSuccess, which reads data, so this request is sent only
        // after data is assigned above.
        CoreManager.getCore(IUserService::class.java).mgr.requestGuildNewMembers(this.data.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun guildEditNoticeSuccess(success: UserEvent.guildEditNoticeSuccess) {
        var activity = activity;
        if (activity == null)
            return;
        if (activity.isFinishing)
            return;
        // Updating data.notice as well keeps showAnnouncement and openAnnounceEditor in step with
        // the edited text without waiting for another detail reply.
        activity.gonghui_announce.text = success.notice;
        this.data.notice = success.notice;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        toolbar.setOnBackBtnListener {
            activity?.finish()
        }
        modify.setOnClickListener{
            openAnnounceEditor(it);
        }
        see_all.setOnClickListener{
            showAnnouncement(it);
        }
        toolbar.setOnBackBtnListener {
            activity?.finish()
        }
        toolbar.setOnRightImgBtnClickListener {
            openNewUsers();
        }
        user_count.setOnClickListener{
            openUserSettings(it);
        }
        // First detail request; onResume sends another, so the header is refreshed each time the
        // screen returns to the front.
        CoreManager.getCore(IUserService::class.java).mgr.requestGuildDetail();
    }

    private fun openAnnounceEditor(view:View){
        if (!this::data.isInitialized) return
        context?.let {
            EditGonghuiAnnouceActivity.start(it, data.id, data.notice);
        }
    }
    private fun showAnnouncement(view:View){
        if (!this::data.isInitialized) return
        context?.let {
            val notice = data.notice
            // A null notice shows no dialog.
            if (notice != null) {
                GonghuiAnnounceDialog(it, notice).show();
            }
        }
    }
    private fun openNewUsers(){
        if (!this::data.isInitialized) return
        context?.let {
            GonghuiNewUserActivity.start(
                it,
                data.getId()
            )
        }
    }
    private fun openUserSettings(view:View){
        if (!this::data.isInitialized) return
        context?.let {
            GonghuiSetUserActivity.start(it, data.id, data.type);
        }
    }
    private fun initPages() {
        // This guard keeps the list at two entries and registers the adapter and page callback
        // once, even though a detail reply arrives after each resume.
        if (fragments.size == 0) {
            fragments.add(GonghuiMemberFragment.newInstance(data))
            fragments.add(GonghuiLicenseFragment.newInstance(data.id))

            vp_pager.adapter = pagerAdapter
            // A limit equal to the page count (2) keeps both pages created while the user swipes
            // between them.
            vp_pager.offscreenPageLimit = fragments.size
            vp_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Keeps the indicator on the page reached by swiping.
                    top_indicator.onPageSelected(position)
                }
            })
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun guildNewMemberSuccess(success: UserEvent.guildNewMemberSuccess){
        var activity = activity;
        if (activity == null)
            return;
        if (activity.isFinishing)
            return;
        // An empty list returns and leaves the marker as it was.
        if (ListUtils.isEmpty(success.getRankList())) {
            return;
        } else {
            // Only the first entry's status is checked: status 1 with a type other than 3 shows
            // the marker, e.g. type 2 shows it and type 3 hides it.
            if (success.getRankList().get(0).status == 1&&this.data.getType()!=3) {
                activity.view_new_msg.visibility = View.VISIBLE;
            } else {
                activity.view_new_msg.visibility = View.GONE;
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so the @Subscribe handlers are in place before onViewCreated
        // sends the first detail request.
        CoreUtils.register(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreUtils.unregister(this);
    }

    override fun onResume() {
        super.onResume()
        CoreManager.getCore(IUserService::class.java).mgr.requestGuildDetail();
    }
    override fun onDestroyView() {
        super.onDestroyView()
        CoreUtils.unregister(this);
    }
    companion object {
        /**
         * The Bundle is empty; the fragment gets its data from requestGuildDetail, not from
         * arguments.
         */
        fun newInstance(): GonghuiMineFragment {
            val args = Bundle()
            val fragment = GonghuiMineFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
