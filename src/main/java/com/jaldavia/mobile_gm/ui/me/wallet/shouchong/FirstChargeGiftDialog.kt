/*
 * Shows a dialog that fills up to three fixed layout slots from giftList, one per index, with
 * image, count and name. A third entry also swaps the titles, button text and background, reveals
 * group_3, and rewires confirm. Close and confirm otherwise only dismiss. onStart makes the window
 * background transparent so the layout's own background shows.
 */
package com.jaldavia.mobile_gm.ui.me.wallet.shouchong

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.jaldavia.app.R
import com.jaldavia.mobile_gm.BaseApp
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.service.api.user.charge.GiftList

/**
 * runnable is only invoked when giftList has a third element. With one or two gifts it never runs.
 */
class FirstChargeGiftDialog(ctx: Context, giftList: List<GiftList>, runnable: Runnable) :
    AppCompatDialog(ctx) {


    init {
        setContentView(R.layout.activity_charge_first_charge_get_gift)
        findViewById<TextView>(R.id.tv_confirm)!!.run {
            setOnClickListener {
                dismiss()
            }
        }
        findViewById<ImageView>(R.id.iv_close)!!.run {
            setOnClickListener {
                dismiss()
            }
        }

        // Indices past 2 match no branch and are ignored. An empty list leaves every slot at its
        // layout defaults.
        giftList.forEachIndexed { i, gift ->
            when (i) {
                0 -> {
                    ImageLoadUtils.loadImage(
                        getContext(),
                        gift.giftUrl,
                        findViewById(R.id.iv_1_gift)
                    )
                    // The count gets an x prefix, so number 5 is shown as "x5".
                    findViewById<TextView>(R.id.tv_1_count)!!.text = "x${gift.number}"
                    findViewById<TextView>(R.id.tv_1_gift)!!.text = gift.giftName
                }

                1 -> {
                    ImageLoadUtils.loadImage(
                        getContext(),
                        gift.giftUrl,
                        findViewById(R.id.iv_2_gift)
                    )
                    findViewById<TextView>(R.id.tv_2_count)!!.text = "x${gift.number}"
                    findViewById<TextView>(R.id.tv_2_gift)!!.text = gift.giftName

                }

                2 -> {
                    findViewById<TextView>(R.id.title)!!.text = ctx.getString(R.string.user_task_nscm)
                    findViewById<TextView>(R.id.tv_title)!!.text =
                        ctx.getString(R.string.user_task_nscm_start_tips)
                    findViewById<TextView>(R.id.tv_confirm)!!.text =
                        ctx.getString(R.string.user_task_start)
                    findViewById<ImageView>(R.id.bg)!!.setBackgroundResource(R.drawable.img_wallet_first_charge_bg1)
                    findViewById<Group>(R.id.group_3)!!.visibility = View.VISIBLE
                    ImageLoadUtils.loadImage(
                        getContext(),
                        gift.giftUrl,
                        findViewById(R.id.iv_3_gift)
                    )
                    findViewById<TextView>(R.id.tv_3_count)!!.text = "x${gift.number}"
                    findViewById<TextView>(R.id.tv_3_gift)!!.text = gift.giftName

                    // This replaces the dismiss-only listener set above. Confirm now dismisses
                    // first and then runs runnable, while the close icon still only dismisses.
                    findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener {
                        dismiss()
                        runnable.run()
                    }
                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            // The colour is resolved through the application context rather than the dialog's
            // context.
            val color = ContextCompat.getColor(BaseApp.application, android.R.color.transparent)
            window.setBackgroundDrawable(ColorDrawable(color))
        }
    }
}
