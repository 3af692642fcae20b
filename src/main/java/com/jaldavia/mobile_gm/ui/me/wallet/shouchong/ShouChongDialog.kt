/*
 * Presents the first-charge task list as a bottom dialog built on MVPBaseDialog with a
 * ShouChongPresenter. initData asks the presenter for the list, and showChargeList rebuilds one
 * ShouChongItemView row per item. A row click either routes to ChargeAndWithDrawActivity or asks
 * the presenter to claim the gift. onGiftReceived then shows FirstChargeGiftDialog with the gifts
 * of the clicked row, kept in giftList between the two calls, and reloads the list.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.shouchong

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jaldavia.app.R
import com.jaldavia.mobile_gm.BaseApp
import com.jaldavia.mobile_gm.ui.me.wallet.charge.ChargeAndWithDrawActivity
import com.jaldavia.service.api.user.IUserService
import com.jaldavia.service.api.user.charge.ChargeListItem
import com.jaldavia.service.api.user.charge.GiftList
import com.jaldavia.ui.mvp.MVPBaseDialog
import com.pelridor.xchat_framework.coremanager.CoreManager

class ShouChongDialog(ctx: Context) :
    MVPBaseDialog<IShouChongView, ShouChongPresenter>(
        ctx,
        R.style.ErbanBottomSheetDialog
    ), IShouChongView {
    /**
     * Only a row click sets this. If onGiftReceived ran before any click, reading it would throw.
     */
    private lateinit var giftList: List<GiftList>
    /**
     * Kept so getHostContext can give each item view the context the dialog was built with.
     */
    private val context: Context = ctx
    override fun getLayoutId(): Int {
        return R.layout.prize_dialog_recharge_gift
    }

    override fun initData() {
        setCanceledOnTouchOutside(true)
        presenter.chargeTaskList()
    }

    override fun createPresenter(): ShouChongPresenter {
        return ShouChongPresenter()
    }

    override fun initListener() {

    }

    override fun initView() {

    }


    override fun showChargeList(data: List<ChargeListItem>) {
        // Clearing first stops rows from piling up when the list is reloaded after a claim.
        findViewById<LinearLayout>(R.id.ll_gifts)!!.removeAllViews()
        data.forEach {
            val shouChongItemView = ShouChongItemView(getHostContext())
            findViewById<LinearLayout>(R.id.ll_gifts)!!.addView(
                shouChongItemView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            shouChongItemView.bindItem(it, object :
                ShouChongItemView.OnItemClickListener<ChargeListItem> {
                override fun onItemClick(data: ChargeListItem) {
                    giftList = data.giftList
                    // STATUS_NO opens the charge screen unless it is already current, then closes.
                    // STATUS_WAIT claims the gift for that row's type. Any other status only
                    // records giftList.
                    if (data.status == ChargeListItem.STATUS_NO) {
                        if (BaseApp.instance.currentActivity is ChargeAndWithDrawActivity) {
                            dismiss()
                        } else {
                            ChargeAndWithDrawActivity.start(getContext(), "首充有礼")
                            dismiss()
                        }
                    } else if (data.status == ChargeListItem.STATUS_WAIT) {
                        presenter.getFirstChargeGift(data.type)
                    }
                }

            })
        }
    }

    fun getHostContext(): Context {
        return context
    }

    override fun onStart() {
        super.onStart()
        val window = window
        window?.let {
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
            val color = ContextCompat.getColor(BaseApp.application, android.R.color.transparent)
            window.setBackgroundDrawable(ColorDrawable(color))
        }
    }

    override fun onGiftReceived() {
        // The lambda only runs if giftList has a third entry. It then opens the charge screen if
        // needed, refreshes the charge flag and closes this dialog.
        FirstChargeGiftDialog(getContext(), giftList) {
            if (BaseApp.instance.currentActivity !is ChargeAndWithDrawActivity) {
                ChargeAndWithDrawActivity.start(getContext(), "首充有礼")
            }
            CoreManager.getCore(IUserService::class.java).chargeMgr.refreshShowCharge()
            dismiss()
        }.show()
        // Reloads the list right away, so the claimed row's new status is fetched while the gift
        // dialog is open.
        presenter.chargeTaskList()
    }
}
