/*
 * Lists the Gonghui's new-member entries and lets the user agree to or reject each one. onCreate
 * builds the list adapter and calls requestGuildNewMembers with the id extra that start put in the
 * Intent. The guildNewMemberSuccess reply either fills the adapter or shows the empty text. Agree
 * and reject taps call auditMember and change the item's status in place, and the
 * guildAuditSuccess event redraws the rows from those statuses.
 */
package com.jaldavia.user.main.data.info.gonghui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jaldavia.core.service.SC
import com.jaldavia.mobile_gm.base.activity.BaseActivity
import com.jaldavia.mobile_gm.ui.widget.LevelView
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr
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

import kotlinx.android.synthetic.main.layout_gonghui_new_user_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GonghuiNewUserActivity :BaseActivity(){
    /**
     * Created in onCreate before any request is sent, so the event handlers can use it.
     */
    lateinit var gonghuiUserAdapter:BaseQuickAdapter<Gonghui.RankVoList,BaseViewHolder>;


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun guildAuditSuccess(success: UserEvent.guildAuditSuccess){
        // Redraws rows from the statuses already set locally by the agree or reject tap; the
        // event's contents are not read.
        gonghuiUserAdapter.notifyDataSetChanged()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun guildNewMemberSuccess(success: UserEvent.guildNewMemberSuccess){
        if (isFinishing)
            return;
        // An empty list shows tv_empty; nothing here hides it again if a later reply has entries.
        if (ListUtils.isEmpty(success.getRankList())) {
            showEmptyView();
        } else {
            gonghuiUserAdapter.setNewData(success.getRankList());
        }
    }
    fun showEmptyView(){
        tv_empty.visibility = View.VISIBLE;
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_gonghui_new_user_list);
        // Registered before the request at the end of onCreate so that request's reply reaches
        // guildNewMemberSuccess.
        CoreUtils.register(this)
        toolbar.setOnBackBtnListener {
            onBackClicked(it);
        }
        gonghuiUserAdapter =object :BaseQuickAdapter<Gonghui.RankVoList,BaseViewHolder>(R.layout.item_gonghui_new_user){
            override fun convert(helper: BaseViewHolder, item: Gonghui.RankVoList) {
                ImageLoadUtils.loadAvatar(this@GonghuiNewUserActivity, item.getAvatar(), helper.getView(
                    R.id.iv), true);
                helper.setText(R.id.name, item.getNick());
                helper.getView<LevelView>(R.id.level_name).setExperLevel(item.getExperLevel());
                helper.getView<LevelView>(R.id.level_name).setCharmLevel(item.getCharmLevel());
                helper.setText(R.id.time, item.getCreateTimeStr());
                // Status 1 shows the agree and reject buttons and hides the state label; any other
                // status hides the buttons and shows the label, which is worded below for statuses
                // 2 and 3.
                helper.setVisible(R.id.agree_state, item.getStatus() != 1);
                if (item.getStatus() == 2) {
                    helper.setTextColor(R.id.agree_state, Color.parseColor("#00E4D2"));
                    helper.setText(R.id.agree_state, getString(R.string.agreed));
                }
                if (item.getStatus() == 3) {
                    helper.setTextColor(
                        R.id.agree_state,
                        resources.getColor(R.color.color_CCCCCC)
                    );
                    helper.setText(R.id.agree_state, getString(R.string.rejected));
                }
                helper.setVisible(R.id.agree, item.getStatus() == 1);
                helper.setVisible(R.id.reject, item.getStatus() == 1);
                // Sends audit value 2 and marks the item 2 at once; the row shows its new state
                // when guildAuditSuccess triggers notifyDataSetChanged.
                helper.getView<TextView>(R.id.agree).setOnClickListener{
                    CoreManager.getCore(IUserService::class.java).mgr.auditMember(item.getId(),2);
                    item.setStatus(2);
                }
                helper.getView<ImageView>(R.id.iv).setOnClickListener{
                    // Tapping the avatar opens that member's profile by uid.
                    SC.get(IUserModuleSvr::class.java).openUserInfo(this@GonghuiNewUserActivity,item.getUid())
                }
                helper.getView<TextView>(R.id.reject).setOnClickListener{
                    // Works like agree but with audit value 3, which the label shows as rejected.
                    CoreManager.getCore(IUserService::class.java).mgr.auditMember(item.getId(),3);
                    item.setStatus(3);
                }
            }
        }
        gonghui_new_user_list.adapter = gonghuiUserAdapter;
        // A missing id extra falls back to 0.
        CoreManager.getCore(IUserService::class.java).mgr.requestGuildNewMembers(intent.getIntExtra("id", 0));
    }
    private fun onBackClicked(view:View){
        finish();
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreUtils.unregister(this)
    }


    companion object {
        @JvmStatic
        fun start(context: Context, id: Int) {
            val intent = Intent(context, GonghuiNewUserActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

}
