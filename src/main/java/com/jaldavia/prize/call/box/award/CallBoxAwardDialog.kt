/*
 * Shows the prizes won from opening a box and lets the user close the dialog or open again. The
 * presenter hands each success result to showPrize. showPrize picks a single-prize layout with a
 * fade-and-grow animation, or a three-column grid fed by CallBoxAwardAdapter, and stores the
 * result's open type. The "again" buttons send a type back through the presenter, so a later
 * result is shown in this same dialog. Because of that, the grid adapter is built once and
 * afterwards only given new data.
 */
package com.jaldavia.prize.call.box.award

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.jaldavia.mobile_gm.base.GridWrapContentLLManager
import com.jaldavia.mobile_gm.ui.decoration.GridSpacingItemDecoration
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.prize.R
import com.jaldavia.service.api.prize.bean.PrizeCall
import com.jaldavia.ui.mvp.MVPBaseDialog
import com.dalvenix.core.util.DensityUtil

/**
 *  展示抽盒子所得奖品的弹窗
 */
class CallBoxAwardDialog constructor(context: Context) : MVPBaseDialog<IAwardView, CallBoxAwardPresenter>(context), IAwardView {

    /**
     * Created on the first result with more than one item and reused afterwards, so the
     * RecyclerView is configured only once.
     */
    private var adapter: CallBoxAwardAdapter? = null
    /**
     * Open type of the last result shown; it starts at 1 and is what the multiple-layout again
     * button resends.
     */
    private var openType: Int = 1


    override fun getLayoutId(): Int {
        return R.layout.prize_call_dialog_award
    }

    override fun initView() {
    }

    protected override fun initListeners() {
        // Both confirm buttons only close the dialog, while the again buttons below keep it open
        // and request a new draw.
        findViewById<ImageView>(R.id.prizeIvSingleConfig).setOnClickListener { onSingleConfigClick(this, it) }
        findViewById<ImageView>(R.id.prizeIvMultipleConfig).setOnClickListener { onMultipleConfigClick(this, it) }

        findViewById<ImageView>(R.id.prizeIvSingleAgain).setOnClickListener { onSingleAgainClick(this, it) }
        findViewById<ImageView>(R.id.prizeIvMultipleAgain).setOnClickListener { onMultipleAgainClick(this, it) }
    }

    protected override fun initData() {
    }

    protected override fun createPresenter(): CallBoxAwardPresenter {
        return CallBoxAwardPresenter()
    }

    /**
     * The open type is stored before a layout is chosen so the again button repeats the last kind
     * of draw.
     */
    override fun showPrize(prizeCall: PrizeCall) {
        openType = prizeCall.openType
        // Exactly one item uses the single layout; any other count, including zero, uses the grid,
        // so a ten-item result shows the grid.
        if (prizeCall.items.size == 1) {
            findViewById<ConstraintLayout>(R.id.prizeRlBoxSingleBg).setVisibility(View.VISIBLE)
            findViewById<FrameLayout>(R.id.prizeFlBoxMultipleBg).setVisibility(View.GONE)
            ImageLoadUtils.loadImage(context, prizeCall.items[0].picUrl, findViewById<ImageView>(R.id.prizeIvBoxSingleGift))
            findViewById<TextView>(R.id.prizeTvSingleGiftName).setText(prizeCall.items[0].itemName+"x"+prizeCall.items[0].num)
            playGiftAnimation()
        } else {
            findViewById<ConstraintLayout>(R.id.prizeRlBoxSingleBg).setVisibility(View.GONE)
            findViewById<FrameLayout>(R.id.prizeFlBoxMultipleBg).setVisibility(View.VISIBLE)
            showItems(prizeCall.items)

            //根据类型显示不同的抽盒子按钮
            when (openType) {
                // Only open types 1 and 10 have their own button images; any other value, such as
                // 20, shows the open20 image.
                1 -> findViewById<ImageView>(R.id.prizeIvMultipleAgain).setImageResource(R.drawable.prize_award_open1)
                10 -> findViewById<ImageView>(R.id.prizeIvMultipleAgain).setImageResource(R.drawable.prize_award_open10)
                else -> findViewById<ImageView>(R.id.prizeIvMultipleAgain).setImageResource(R.drawable.prize_award_open20)
            }

        }
    }

    //点击设置展示，取消弹窗
    private fun onSingleConfigClick(dialog: CallBoxAwardDialog, view: View) {
        dialog.dismiss()
    }

    //点击设置展示，取消弹窗
    private fun onMultipleConfigClick(dialog: CallBoxAwardDialog, view: View) {
        dialog.dismiss()
    }

    //重新获取礼物
    private fun onSingleAgainClick(dialog: CallBoxAwardDialog, view: View) {
        // The single layout always redraws one box, whatever openType holds.
        dialog.presenter.doOpenBox(1)
    }

    //重新获取礼物
    private fun onMultipleAgainClick(dialog: CallBoxAwardDialog, view: View) {

        // Resends the stored open type, so a ten-box result offers another ten-box draw.
        dialog.presenter.doOpenBox(dialog.openType)
    }


    private fun playGiftAnimation() {


        // Alpha and both scales run from 0 to 1 together over 500 ms, so the gift fades in while
        // growing to full size.
        val anim1 = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.prizeIvBoxSingleGift), "alpha", 0f, 1f
        )
        val anim2 = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.prizeIvBoxSingleGift), "scaleX", 0f, 1f)
        val anim3 = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.prizeIvBoxSingleGift), "scaleY", 0f, 1f)


        val animatorSet = AnimatorSet()

        animatorSet.playTogether(anim1, anim2, anim3)
        animatorSet.duration = 500

        animatorSet.start()
    }


    private fun showItems(items: List<PrizeCall.ItemsBean>) {
        // The first call sets up a three-column grid with 15 dp, converted to pixels, between
        // cells; later calls skip this so the spacing decoration is not added twice.
        if (adapter == null) {
            adapter = CallBoxAwardAdapter(items)
            val gridWrapContentLLManager = GridWrapContentLLManager(context, 3)
            val spacing = DensityUtil.dip2px(context, 15f)
            findViewById<RecyclerView>(R.id.prizeRvBoxRecycler).addItemDecoration(GridSpacingItemDecoration(spacing, false))
            findViewById<RecyclerView>(R.id.prizeRvBoxRecycler).layoutManager = gridWrapContentLLManager
            findViewById<RecyclerView>(R.id.prizeRvBoxRecycler).adapter = adapter

        } else {
            // Replaces the adapter's list and refreshes the existing grid.
            adapter!!.setNewData(items)
        }
    }
}
