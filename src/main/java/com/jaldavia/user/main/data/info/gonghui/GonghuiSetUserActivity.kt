/*
 * Shows the members for the "id" extra in two lists, managers and ordinary users, and lets the
 * user pick ordinary members to promote or remove, or demote managers. Data arrives through
 * EventBus @Subscribe handlers: loadMembers asks the user service for members, and
 * guildMemberSuccess fills both adapters. Each set, remove or cancel success event calls
 * loadMembers again. Edit mode is not a flag but the toolbar right-title text: while it reads the
 * cancel string, taps toggle checks and the bottom bar is visible. Selection lives in each item's
 * isCheck, and getSelectedList rebuilds the shared uidArrList from it.
 */
package com.jaldavia.user.main.data.info.gonghui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.jaldavia.mobile_gm.base.activity.BaseActivity
import com.jaldavia.mobile_gm.common.dialog.DialogManager
import com.jaldavia.service.api.user.IUserService
import com.jaldavia.service.api.user.UserEvent
import com.jaldavia.service.api.user.gonghui.GonghuiMember
import com.jaldavia.user.R
import com.dalvenix.core.CoreUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.TextViewDrawableUtils

import kotlinx.android.synthetic.main.layout_gonghui_set_user_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GonghuiSetUserActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, id: Int, managerType: Int) {
            val intent = Intent(context, GonghuiSetUserActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("managerType", managerType)
            context.startActivity(intent)
        }
    }

    /**
     * Set from each member response as the manager list size minus one, e.g. three entries give 2,
     * and shown in the tv_manage label.
     */
    private var managerCount: Int = 0

    val managerAdapter: GonghuiSetUserMenageAdapter by lazy { GonghuiSetUserMenageAdapter() }

    val userAdapter: GonghuiSetUserUserAdapter by lazy { GonghuiSetUserUserAdapter() }

    /**
     * Shared result buffer of getSelectedList. Every call clears and refills this same instance,
     * so a reference held elsewhere changes along with it.
     */
    val uidArrList: ArrayList<GonghuiMember.CommonListBean> by lazy { ArrayList<GonghuiMember.CommonListBean>() }

    /**
     * Reused by joinUids, which clears it before each build.
     */
    val uidArrStringBuilder: StringBuilder by lazy { StringBuilder() }

    /**
     * Copied from the intent in onCreate and pushed into managerAdapter. Only the value 1 lets
     * managers be demoted.
     */
    var managerType: Int = 3
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_gonghui_set_user_list)
        // Paired with CoreUtils.unregister in onDestroy. The @Subscribe handlers below depend on
        // this registration to receive member results.
        CoreUtils.register(this)
        managerType = intent.getIntExtra("managerType", 3)
        managerAdapter.managerType = managerType
        // Value 1 shows both the edit toggle and the set-manager button, and 2 shows only the
        // toggle. Any other value hides both, so edit mode can never be entered and the screen is
        // read-only.
        when (managerType) {
            1 -> {
                toolbar.tvRightTitle.visibility = View.VISIBLE
                tv_manage.visibility = View.VISIBLE
            }

            2 -> {
                toolbar.tvRightTitle.visibility = View.VISIBLE
                tv_manage.visibility = View.GONE
            }

            else -> {
                toolbar.tvRightTitle.visibility = View.GONE
                tv_manage.visibility = View.GONE
            }
        }
        initListeners()
        findViewById<RecyclerView>(R.id.gonghui_manage_list).adapter = managerAdapter
        findViewById<RecyclerView>(R.id.gonghui_user_list).adapter = userAdapter
        // Runs after both adapters are attached, so the result handler can fill them directly.
        loadMembers()
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreUtils.unregister(this)
    }

    fun initListeners() {
        back(toolbar)
        // Toggles edit mode by flipping the title between the manage and cancel strings. Both
        // adapters get the new cancelable flag and are redrawn, and the bottom action bar follows.
        // Selection is cleared on every switch, so checks never carry over between modes.
        toolbar.setOnRightTitleClickListener {
            if (toolbar.tvRightTitle.text.toString() == getString(R.string.manage)) {
                toolbar.tvRightTitle.text = getString(R.string.cancel)
                userAdapter.cancelable = true
                userAdapter.notifyDataSetChanged()

                managerAdapter.cancelable = true
                managerAdapter.notifyDataSetChanged()
                rel_bottom.visibility = View.VISIBLE
            } else {
                toolbar.tvRightTitle.text = getString(R.string.manage)
                userAdapter.cancelable = false
                userAdapter.notifyDataSetChanged()

                managerAdapter.cancelable = false
                managerAdapter.notifyDataSetChanged()
                rel_bottom.visibility = View.GONE
            }
            selectAll(getString(R.string.cancel_choose_all))
        }
        tv_sel.setOnClickListener {
            selectAll(tv_sel.text.toString())
        }
        // Checks toggle only in edit mode, and taps outside it do nothing. getSelectedList then
        // refreshes the delete count and the select-all label.
        userAdapter.setOnItemClickListener { adapter, view, position ->
            if (userAdapter.data[position] != null && toolbar.tvRightTitle.text.toString()
                == getString(R.string.cancel)
            ) {
                userAdapter.data[position].isCheck = !userAdapter.data[position].isCheck
                userAdapter.notifyDataSetChanged()
                getSelectedList()
            }
        }
        tv_manage.setOnClickListener {
            // Same instance as the field uidArrList, so the dialog callback below reads the
            // field's contents at the moment confirm is tapped.
            val uidArrList = getSelectedList()
            //多于五个人 不能加入管理员
            if (uidArrList.size > 5) {
                uidArrList.subList(0, 5)
                dialogManager.showTipWithCallback(
                    getString(R.string.only_can_set_5_manager),
                    object : DialogManager.OnDialogClickListener {
                        override fun onCancel() {

                        }

                        override fun onConfirm() {

                        }
                    })


            } else if (uidArrList.size > 0) {
                // One selection names that member. Several use the first member's nick plus the
                // total count, e.g. three picks format the first nick and 3.
                val message: String
                if (uidArrList.size == 1) {
                    message = String.format(
                        getString(R.string.deter_set_x_manager),
                        uidArrList[0].nick
                    )
                } else {
                    message =
                        String.format(
                            getString(R.string.deter_set_x_people_manager),
                            uidArrList[0].nick, uidArrList.size
                        )
                }
                dialogManager.showTipWithCallback(message,
                    object : DialogManager.OnDialogClickListener {
                        override fun onCancel() {

                        }

                        override fun onConfirm() {

                            // The selected uids are sent as one comma-joined string. The screen
                            // refreshes only when guildSetManageSuccess arrives.
                            CoreManager.getService(IUserService::class.java).mgr
                                .setGuildManagers(joinUids(uidArrList))
                        }
                    })
            } else {
                toast(getString(R.string.add_first))
            }
        }
        // Mirrors the set-manager flow without the five-person check. Confirm sends the joined
        // uids to removeGuildUsers, and guildRemoveUserSuccess reloads the lists.
        tv_del.setOnClickListener {
            val uidArrList = getSelectedList()
            if (uidArrList.size > 0) {
                val message: String
                if (uidArrList.size == 1) {
                    message = getString(R.string.delete_this_people)
                } else {
                    message =
                        String.format(
                            getString(R.string.delete_this_x_people_people),
                            uidArrList.size
                        )
                }
                dialogManager.showTipWithCallback(message,
                    object : DialogManager.OnDialogClickListener {
                        override fun onCancel() {

                        }

                        override fun onConfirm() {
                            CoreManager.getService(IUserService::class.java).mgr
                                .removeGuildUsers(joinUids(uidArrList))
                        }
                    })
            } else {
                toast(getString(R.string.add_first))
            }
        }
        // Demoting needs a type 2 entry, managerType 1 and edit mode. These are the same three
        // conditions under which the adapter shows the cancel_menage marker.
        managerAdapter.setOnItemClickListener { adapter, view, position ->
            val item = managerAdapter.data[position]
            if (item != null && item.type == 2 && managerType == 1 &&
                toolbar.tvRightTitle.text.toString() == getString(R.string.cancel)
            ) {
                dialogManager.showTipWithCallback(getString(R.string.delete_this_manager),
                    object : DialogManager.OnDialogClickListener {
                        override fun onConfirm() {
                            CoreManager.getService(IUserService::class.java).mgr.cancelGuildManager(item.uid)
                        }

                        override fun onCancel() {

                        }
                    })

            }
        }
    }

    /**
     * Scans the user list in order, so the result keeps display order. Besides returning the
     * checked members, it rewrites the select-all label and the delete button text, e.g. 2 of 5
     * checked formats delete_x_people with 2. With an empty list, 0 equals 0, so the label treats
     * everything as selected.
     */
    fun getSelectedList(): ArrayList<GonghuiMember.CommonListBean> {
        uidArrList.clear()
        val size = userAdapter.data.size
        var i = 0
        while (i < size) {
            if (userAdapter.data[i].isCheck) {
                uidArrList.add(userAdapter.data[i])
            }
            i++
        }
        if (uidArrList.size == userAdapter.data.size) {
            updateSelectAllText(getString(R.string.choose_all))
        } else {
            updateSelectAllText(getString(R.string.cancel_choose_all))
        }
        tv_del.text = String.format(getString(R.string.delete_x_people), uidArrList.size)
        return uidArrList
    }

    /**
     * The argument is the action text, not a state. cancel_choose_all unchecks every item,
     * choose_all checks every item, and any other text leaves checks as they are. getSelectedList
     * then sets the final label from the actual counts.
     */
    fun selectAll(selAllText: String) {
        val size = userAdapter.data.size
        var i = 0
        while (i < size) {
            if (selAllText == getString(R.string.cancel_choose_all)) {
                userAdapter.data[i].setCheck(false)
                updateSelectAllText(getString(R.string.choose_all))
            } else if (selAllText == getString(R.string.choose_all)) {
                userAdapter.data[i].setCheck(true)
                updateSelectAllText(getString(R.string.cancel_choose_all))
            }
            i++
        }
        userAdapter.notifyDataSetChanged()
        getSelectedList()
    }

    /**
     * The label shows the opposite of the argument. Passing choose_all means everything is
     * selected, so the button offers cancel_choose_all with the selected icon. Any other string
     * makes it offer choose_all with the normal icon. Tapping tv_sel sends the shown text back
     * into selectAll, which closes the loop.
     */
    fun updateSelectAllText(str: String) {
        if (str == getString(R.string.choose_all)) {
            tv_sel.text = getString(R.string.cancel_choose_all)
            val drawable =
                TextViewDrawableUtils.getDrawable(this, R.drawable.user_gonghui_sel)
            tv_sel.setCompoundDrawables(
                drawable, null, null, null
            )
        } else {
            tv_sel.text = getString(R.string.choose_all)
            val drawable =
                TextViewDrawableUtils.getDrawable(this, R.drawable.user_gonghui_nor)
            tv_sel.setCompoundDrawables(
                drawable, null, null, null
            )
        }
    }

    /**
     * Builds a comma-separated uid list in selection order, e.g. uids 11, 22, 33 give "11,22,33".
     */
    fun joinUids(uidArrList: ArrayList<GonghuiMember.CommonListBean>): String {
        uidArrStringBuilder.clear()
        val size = uidArrList.size
        for (i in 0 until size) {
            if (i == 0) {
                uidArrStringBuilder.append(uidArrList[i].uid)
            } else {
                uidArrStringBuilder.append(",${uidArrList[i].uid}")
            }
        }
        return uidArrStringBuilder.toString()
    }

    /**
     * Every refresh reads the "id" extra again, so all reloads send the same request value.
     */
    fun loadMembers() {
        CoreManager.getService(IUserService::class.java).mgr
            .requestGuildMembers(intent.getIntExtra("id", 0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun guildMemberSuccess(event: UserEvent.guildMemberSuccess) {
        // Results can arrive after the activity starts closing, and are dropped then.
        if (isFinishing) {
            return;
        }
        // Both lists are replaced before selectAll, so the cleared checks, the select-all label
        // and the delete count apply to the new user data.
        managerAdapter.setNewData(event.member.manageList)
        userAdapter.setNewData(event.member.commonList)
        selectAll(getString(R.string.cancel_choose_all))
        managerCount = event.member.manageList.size - 1
        tv_manage.text = String.format(getString(R.string.set_manager_5), managerCount)
    }

    /**
     * Removal ends in a full reload rather than a local edit of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun guildRemoveUserSuccess(event: UserEvent.guildRemoveUserSuccess) {
        if (isFinishing) {
            return;
        }
        loadMembers()
    }

    /**
     * Demotion also reloads, so the manager list and managerCount are rebuilt from the server
     * response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun guildCancelManageSuccess(event: UserEvent.guildCancelManageSuccess) {
        if (isFinishing) {
            return;
        }
        loadMembers()
    }

    /**
     * Promotion reloads as well, which refreshes the tv_manage count text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun guildSetManageSuccess(event: UserEvent.guildSetManageSuccess) {
        if (isFinishing) {
            return;
        }
        loadMembers()
    }
}
