/*
 * Drives a guild search screen: pressing the keyboard's search action sends the typed text to the
 * user service, and results come back later as an EventBus event on the main thread that fills the
 * list adapter. Each row's apply button asks for confirmation, then stores that row's guild in
 * `item` and requests to join. Success or failure comes back as another event and shows a tip, and
 * on success the stored guild is marked as applied. Event registration starts when the view is
 * created, and the cancel button clears the screen and sets `suppressSearch` so that one later
 * search call is skipped.
 */
package com.jaldavia.user.main.data.info.gonghui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.jaldavia.mobile_gm.base.fragment.BaseFragment
import com.jaldavia.mobile_gm.common.dialog.DialogManager
import com.jaldavia.mobile_gm.ui.widget.TextWatcherListener
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.service.api.user.IUserService
import com.jaldavia.service.api.user.UserEvent
import com.jaldavia.service.api.user.gonghui.Gonghui
import com.jaldavia.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvenix.core.CoreUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ListUtils

import kotlinx.android.synthetic.main.layout_gonghui_search.*

import me.yokeyword.fragmentation.SupportHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 公会搜查fragemnt
 */
class GonghuiSearchFragment : BaseFragment() {

    // Guild the user last asked to join; marked as applied once the request succeeds
    private lateinit var item: Gonghui

    // Set when the search box is cleared so the next search request is skipped
    private var suppressSearch: Boolean = false

    override fun getRootLayoutId(): Int {
        return R.layout.layout_gonghui_search
    }

    companion object {

        fun newInstance(): GonghuiSearchFragment {
            val args = Bundle()
            val fragment = GonghuiSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs on the main thread when a join request fails, and does nothing if the activity is gone
     * or finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun guildApplyFail(fail: UserEvent.guildApplyFail) {
        activity?.let { act ->
            if (act.isFinishing) {
                return
            }
            dialogManager.showConfirmTip(act.getString(R.string.only_can_join_one_guild), null)
        }
    }

    /**
     * The join request is sent only from the row's confirm handler, which sets `item` first, so
     * `item` is set before this success event for that request arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun guildApplySuccess(success: UserEvent.guildApplySuccess) {
        activity?.let { act ->
            if (act.isFinishing) {
                return
            }
            dialogManager.showConfirmTip(act.getString(R.string.apply_success_wait_agree), object : DialogManager.OnDialogClickListener {
                override fun onConfirm() {
                    // This changes the guild object that sits in the adapter's list, so
                    // notifyDataSetChanged redraws that row with the disabled "applied" button.
                    item.isApplyStatus = true
                    gonghuiAdapter.notifyDataSetChanged()
                }

                override fun onCancel() {

                }

            })
        }
    }

    /**
     * The request gives no return value here; its outcome arrives only as the guildApplySuccess or
     * guildApplyFail event.
     */
    fun applyToGuild(gonghuiId: Int) {
        CoreManager.getService(IUserService::class.java).mgr.applyGuild(gonghuiId)
    }

    lateinit var searchContent: String
    fun search(searchContent: String) {
        // A suppression set by the cancel button is used up by exactly one call: the flag is
        // reset, nothing is sent, and no loading view appears.
        if (suppressSearch) {
            suppressSearch = false
            return
        }
        showLoading()
        // Spaces at either end are removed before sending, so "  abc " is sent as "abc".
        CoreManager.getService(IUserService::class.java).mgr.searchGuild(searchContent.trim())
    }

    fun hideLoading() {
        ll_loading_layout.isVisible = false
    }

    /**
     * showEmpty and showLoading each hide the other's view, so at most one of the two is visible.
     */
    fun showEmpty() {
        tv_empty.isVisible = true
        ll_loading_layout.isVisible = false
    }

    override fun showLoading() {
        ll_loading_layout.isVisible = true
        tv_empty.isVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreUtils.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in onViewCreated, so unregistering here lets a recreated view
        // register again; onDestroy unregisters as well.
        CoreUtils.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CoreUtils.register(this)
        toolbar.setOnBackBtnListener { _ ->
            activity?.finish()
        }
        search.addTextChangedListener(object : TextWatcherListener() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // The clear button is visible only while the box holds text.
                cancel.isVisible = !TextUtils.isEmpty(s)
            }

            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Each edit is cached so the search action can use the latest text, and any
                // non-empty text clears a pending suppression so the next search is sent.
                searchContent = s.toString()
                if (!TextUtils.isEmpty(s)) {
                    suppressSearch = false
                }
            }
        })
        cancel.setOnClickListener { _ ->
            suppressSearch = true
            // Setting the text to empty runs the watcher, which caches "" but leaves the
            // suppression flag set.
            search.setText("")
            cancel.isVisible = false
            search.clearFocus()
            // Clearing the list and both status views returns the screen to its blank starting
            // state.
            gonghuiAdapter.setNewData(listOf())

            tv_empty.isVisible = false
            ll_loading_layout.isVisible = false
        }
        // The adapter is built again on each view creation, and searchResult and guildApplySuccess
        // both use this lateinit field.
        gonghuiAdapter = object : BaseQuickAdapter<Gonghui, BaseViewHolder>(R.layout.item_gonghui_join) {
            // This `item` parameter hides the fragment's field, so the confirm handler uses the
            // qualified this to store the row's guild.
            override fun convert(helper: BaseViewHolder, item: Gonghui) {
                ImageLoadUtils.loadImage(context, item.picture, helper.getView<ImageView>(R.id.iv))
                helper.setText(R.id.name, item.name)
                helper.setText(R.id.gh_id, getString(R.string.user_gonghui_id, item.guildNumber))
                val tvApply = helper.getView<TextView>(R.id.apply_for)
                if (item.isApplyStatus) {
                    tvApply.text = getString(R.string.applied)
                    tvApply.setBackgroundResource(R.drawable.user_shape_btn_gonghui_sel)
                    tvApply.isEnabled = false
                    tvApply.setTextColor(resources.getColor(R.color.color_999999))
                } else {
                    tvApply.isEnabled = true
                    tvApply.setTextColor(resources.getColor(R.color.white))
                    tvApply.setBackgroundResource(R.drawable.user_shape_btn_gonghui)
                    tvApply.text = getString(R.string.apply_to_join)
                    tvApply.setOnClickListener { _ ->
                        dialogManager.showTipWithCallback(getString(R.string.deter_apply_to_join), object : DialogManager.OnDialogClickListener {
                            override fun onConfirm() {
                                this@GonghuiSearchFragment.item = item
                                applyToGuild(item.id)
                            }

                            override fun onCancel() {

                            }
                        })

                    }
                }
            }
        }
        gonghui_list.adapter = gonghuiAdapter
        // The listener returns false for the search action as well, so the editor's default
        // handling still runs.
        search.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Nothing has been typed yet when the text watcher never fired
                if (::searchContent.isInitialized) {
                    search(searchContent)
                }
                return@OnEditorActionListener false
            }
            false
        })
    }

    lateinit var gonghuiAdapter: BaseQuickAdapter<Gonghui, BaseViewHolder>

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchResult(success: UserEvent.guildSearchSuccess) {
        activity?.let { act ->
            if (act.isFinishing) {
                return
            }
            // The search box is looked up through the activity, not the fragment's view, before
            // focus is dropped and the keyboard is hidden.
            act.findViewById<EditText>(R.id.search).clearFocus()
            SupportHelper.hideSoftInput(act.findViewById<EditText>(R.id.search))
            hideLoading()
            // setNewData replaces the whole list, and an empty result then shows the empty message
            // in place of the loading view.
            gonghuiAdapter.setNewData(success.guilds)
            if (ListUtils.isEmpty(success.guilds)) {
                showEmpty()
            }
        }
    }
}
