/*
 * Shows a bottom dialog with the profile and follow state of the user given by userId. loadData
 * asks the presenter to check the follow state and fetch the user info. The presenter answers
 * through setAttentionState and showUserInfo, which fill the views and cache isAttention and
 * erbanNo. The click handlers set up in initView read those two cached fields. Both callbacks drop
 * answers whose uid is not userId.
 */
package com.jaldavia.user.follow

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jaldavia.mobile_gm.BaseApp
import com.jaldavia.mobile_gm.CommonConstant
import com.jaldavia.mobile_gm.ui.widget.HeadFrameView
import com.jaldavia.mobile_gm.ui.widget.LevelView
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.service.api.user.bean.GloryBean
import com.jaldavia.ui.mvp.MVPBaseDialog
import com.jaldavia.user.R
import com.jaldavia.user.info.IUserInfoDialogView
import com.jaldavia.user.info.UserInfoPresenter
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.util.util.BellToast

class RoomFollowDialog(context: Context, private val userId: Long) :
    MVPBaseDialog<IUserInfoDialogView, UserInfoPresenter>(context), IUserInfoDialogView {

    /**
     * Set only in showUserInfo. It stays 0 until matching user info arrives, and copyUserId treats
     * 0 or below as not yet known.
     */
    private var erbanNo: Long = 0
    /**
     * Holds the last state reported through setAttentionState for userId, and is false until that
     * callback runs.
     */
    private var isAttention: Boolean = false

    private fun handleAttentionClick(view: View) {
        // Passes the cached current state, not a wanted new state. The button's look changes only
        // when setAttentionState is called back.
        mPresenter.attention(userId, isAttention)
    }

    private fun copyUserId(view: View) {
        // Covers info that has not arrived yet and non-positive numbers. For example, erbanNo 0
        // shows the failure toast and leaves the clipboard untouched.
        if (erbanNo <= 0) {
            BellToast.show(context.getString(R.string.user_id_copy_failed))
            return
        }
        // The success string is also used as the clip label. The clip text is the decimal number,
        // so 12345 becomes "12345".
        val clipData =
            ClipData.newPlainText(context.getString(R.string.user_id_copy_success), erbanNo.toString())
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(clipData)
        BellToast.show(context.getString(R.string.user_id_copy_success))
    }

    private fun openUserInfoOnHeadClick(view: View) {
        CommonConstant.gotoUserInfo(context, userId)
        // Closes this dialog after asking CommonConstant to open the user info page.
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.room_dialog_follow
    }

    override fun initView() {
        findViewById<TextView>(R.id.user_btn_dialog_attention)
            .setOnClickListener { v -> handleAttentionClick(v) }
        findViewById<TextView>(R.id.user_tv_dialog_id).setOnClickListener { v -> copyUserId(v) }
        findViewById<HeadFrameView>(R.id.user_iv_dialog_head)
            .setOnClickListener { v -> openUserInfoOnHeadClick(v) }
    }

    override fun loadData() {
        // Each result comes back through its own callback, setAttentionState or showUserInfo, and
        // each callback touches separate views and fields.
        mPresenter.checkAttention(userId)
        mPresenter.requestUserInfo(userId)
    }

    override fun initListener() {

    }

    override fun createPresenter(): UserInfoPresenter {
        return UserInfoPresenter()
    }

    override fun showUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) return
        // Ignores info whose uid is not userId, so the dialog only ever shows its own user.
        if (userInfo.uid != userId) return
        findViewById<HeadFrameView>(R.id.user_iv_dialog_head)
            .setAvatar(
                userInfo.avatar, userInfo.headwearVggUrl, userInfo.headwearUrl, 1
            )
        findViewById<TextView>(R.id.user_tv_dialog_name).text = userInfo.nick
        // Any gender value other than 1, including 0, gets the woman icon.
        findViewById<ImageView>(R.id.user_iv_dialog_gender).setImageResource(
            if (userInfo.gender == 1) R.drawable.common_gender_man1 else R.drawable.icon_woman
        )
        findViewById<LevelView>(R.id.user_lv_dialog_level).setExperLevel(userInfo.experLevel)
        findViewById<LevelView>(R.id.user_lv_dialog_level).setCharmLevel(userInfo.charmLevel)

        // A null or empty labelUrl hides the medal view instead of loading nothing into it.
        if (!TextUtils.isEmpty(userInfo.labelUrl)) {
            findViewById<ImageView>(R.id.user_iv_dialog_medal).visibility = View.VISIBLE
            ImageLoadUtils.loadImage(
                context,
                userInfo.labelUrl,
                findViewById<ImageView>(R.id.user_iv_dialog_medal)
            )
        } else {
            findViewById<ImageView>(R.id.user_iv_dialog_medal).visibility = View.GONE
        }

        // Cached before the ID text is built, so the copy handler and the shown text use the same
        // number.
        erbanNo = userInfo.erbanNo
        if (userInfo.isHasAuthentication) {
            findViewById<ImageView>(R.id.user_iv_dialog_auth).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.user_iv_dialog_auth).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.user_iv_nice_num).isSelected = userInfo.isHasPretty
        // Renders, for example, "ID:12345" followed by the id_copy string. This same text view is
        // the copy button wired in initView.
        findViewById<TextView>(R.id.user_tv_dialog_id).text =
            "ID:$erbanNo" + context.getString(R.string.id_copy)
    }

    override fun setAttentionState(uid: Long, attention: Boolean) {
        // Answers for any other uid are ignored, so isAttention always refers to userId.
        if (uid != userId)
            return
        isAttention = attention
        // Each branch sets text, text color and background together, so the button never mixes the
        // looks of the two states.
        if (attention) {
            findViewById<TextView>(R.id.user_btn_dialog_attention).text =
                context.getString(R.string.main_attentioned)
            findViewById<TextView>(R.id.user_btn_dialog_attention).setTextColor(
                context.resources.getColor(
                    R.color.color_666666
                )
            )
            findViewById<TextView>(R.id.user_btn_dialog_attention).setBackgroundResource(
                R.drawable.shape_efefef_20dp
            )
        } else {
            findViewById<TextView>(R.id.user_btn_dialog_attention).text =
                context.getString(R.string.main_attention)
            findViewById<TextView>(R.id.user_btn_dialog_attention).setTextColor(
                context.resources.getColor(R.color.white)
            )
            findViewById<TextView>(R.id.user_btn_dialog_attention).setBackgroundResource(R.drawable.tab_indicator_gradient20)
        }
    }

    override fun showGiftWall(gloryBean: GloryBean?, giftCount: Long) {}

    override fun onStart() {
        super.onStart()
        window?.run {
            val params = attributes
            // Anchors the window to the bottom edge at full width, with height following the
            // content. Dimming is turned off and the window background made transparent, so only
            // the layout's own drawing shows.
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            setDimAmount(0f)
            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        BaseApp.appContext,
                        android.R.color.transparent
                    )
                )
            )
        }
    }
}
