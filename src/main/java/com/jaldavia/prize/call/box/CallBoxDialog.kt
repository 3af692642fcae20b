/*
 * Bottom-sheet dialog for opening a prize box. The open buttons send a count of 1, 10 or 20 to the
 * presenter, which calls back with the prize, the wish count or an exchange result. The energy
 * total passed in is kept locally: each prize's open type is subtracted from it, the wish count is
 * added after an exchange, and the result is shown in the energy label. While the opening
 * animation runs, isOpening blocks every button. When that animation ends or fails to load, the
 * idle box comes back and the award dialog shows the last stored prize.
 */
package com.jaldavia.prize.call.box

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jaldavia.prize.R
import com.jaldavia.prize.call.box.award.CallBoxAwardDialog
import com.jaldavia.prize.call.box.exchange.CallExchangeDialog
import com.jaldavia.prize.call.box.gift.PrizeCallGiftDialog
import com.jaldavia.prize.call.box.rank.PrizeCallRankDialog
import com.jaldavia.prize.call.box.record.PrizeCallRecordDialog
import com.jaldavia.prize.call.box.rule.CallHelpDialog
import com.jaldavia.prize.call.box.rule.CallRuleDialog
import com.jaldavia.service.api.prize.bean.PrizeCall
import com.jaldavia.ui.mvp.MVPBaseDialog
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * energyCount is changed only in this dialog after creation, so the label can drift from any
 * server-side total until the dialog is rebuilt.
 */
class CallBoxDialog(ctx: Context, private var energyCount: Int) :
    MVPBaseDialog<IBoxView, CallBoxPresenter>(ctx, R.style.ErbanBottomSheetDialog), IBoxView {

    private var wishCount = 0
    /**
     * Set by both result callbacks before anything reads it; showAwardDialog depends on it being
     * non-null.
     */
    private var lastPrize: PrizeCall? = null
    /**
     * True from the start of playOpenAnimation until onOpenAnimationEnd, so the button guards
     * below reject every tap during that span.
     */
    private var isOpening = false
    /**
     * Chooses between playing the open animation and showing the award dialog at once; the anim
     * button flips it and swaps its icon.
     */
    private var isAnimationOn = true

    init {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun getLayoutId(): Int = R.layout.prize_call_dialog_box

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.attributes?.also { params ->
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = params
        }
        // The reply arrives later through the presenter's onQueryWishSuccess and sets the exchange
        // button's visibility.
        presenter.queryWishCount()
    }

    override fun initWindow() {}

    override fun bindListeners() {
        findViewById<ImageView>(R.id.prizeCallBoxRule)?.setOnClickListener { if (!isOpening) CallRuleDialog(context).show() }
        findViewById<ImageView>(R.id.prizeIvCallExchange)?.setOnClickListener {
            // The exchange dialog opens only when there are wishes to exchange; with zero, the
            // button is hidden anyway by setWishCount.
            if (wishCount > 0 && !isOpening) CallExchangeDialog(context, wishCount).show()
        }
        findViewById<ImageView>(R.id.prizeCallBoxHelp)?.setOnClickListener { if (!isOpening) CallHelpDialog(context).show() }
        findViewById<ImageView>(R.id.prizeCallBoxClose)?.setOnClickListener { if (!isOpening) dismiss() }
        findViewById<ImageView>(R.id.prizeCallBoxOpen1)?.setOnClickListener { if (!isOpening) presenter.openBox(1) }
        findViewById<ImageView>(R.id.prizeCallBoxOpen10)?.setOnClickListener { if (!isOpening) presenter.openBox(10) }
        findViewById<ImageView>(R.id.prizeCallBoxOpen20)?.setOnClickListener { if (!isOpening) presenter.openBox(20) }
        findViewById<ImageView>(R.id.prizeCallBoxRank)?.setOnClickListener { if (!isOpening) PrizeCallRankDialog(context).show() }
        findViewById<ImageView>(R.id.prizeCallBoxGift)?.setOnClickListener { if (!isOpening) PrizeCallGiftDialog(context).show() }
        findViewById<ImageView>(R.id.prizeCallBoxRecord)?.setOnClickListener { if (!isOpening) PrizeCallRecordDialog(context).show() }
        findViewById<ImageView>(R.id.prizeCallBoxAnim)?.setOnClickListener {
            if (!isOpening) {
                isAnimationOn = !isAnimationOn
                if (isAnimationOn) findViewById<ImageView>(R.id.prizeCallBoxAnim)?.setImageResource(R.drawable.prize_call_box_gift_anim_on)
                else findViewById<ImageView>(R.id.prizeCallBoxAnim)?.setImageResource(R.drawable.prize_call_box_gift_anim_off)
            }
        }
        // onFinished is the only way the animated path reaches the award dialog, so this callback
        // must stay registered before any open starts.
        findViewById<SVGAImageView>(R.id.prizeSvgaCallOpenBox)?.setCallback(object : SVGACallback {
            override fun onFinished() { onOpenAnimationEnd() }
            override fun onStep(frame: Int, percentage: Double) {}
            override fun onRepeat() {}
        })
    }

    override fun initData() {
        findViewById<SVGAImageView>(R.id.prizeSvgaCallOpenBox)?.stopAnimation(true)
        // A single loop makes onFinished fire once per open instead of the animation repeating.
        findViewById<SVGAImageView>(R.id.prizeSvgaCallOpenBox)?.setLoops(1)
        playDefaultBoxAnimation()
        updateEnergyCount()
    }

    override fun createPresenter(): CallBoxPresenter = CallBoxPresenter()

    override fun showPrizeResult(prizeCall: PrizeCall) {
        lastPrize = prizeCall
        // The prize is stored first, because both branches end in showAwardDialog, which reads
        // lastPrize.
        if (isAnimationOn) playOpenAnimation() else showAwardDialog()
        // Example: energy 25 and an open type of 10 leave 15, which updateEnergyCount writes to
        // the label.
        energyCount -= prizeCall.getOpenType()
        updateEnergyCount()
    }

    /**
     * Silent path: it stores the prize and subtracts the energy with no animation and no award
     * dialog.
     */
    override fun showPrizeAward(prize: PrizeCall) {
        lastPrize = prize
        energyCount -= prize.getOpenType()
        updateEnergyCount()
    }

    override fun onExchangeDone() {
        // Adds the current wishCount; wishCount itself stays as it was, and only the button is
        // hidden.
        energyCount += wishCount
        findViewById<ImageView>(R.id.prizeIvCallExchange)?.visibility = View.GONE
        updateEnergyCount()
    }

    override fun setWishCount(count: Int) {
        this.wishCount = count
        if (count > 0) {
            findViewById<ImageView>(R.id.prizeIvCallExchange)?.visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.prizeIvCallExchange)?.visibility = View.GONE
        }
    }

    private fun playDefaultBoxAnimation() {
        SVGAParser(context).decodeFromAssets("prize_call_box_default.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                findViewById<SVGAImageView>(R.id.prizeSvgaCallBox)?.setImageDrawable(drawable)
                findViewById<SVGAImageView>(R.id.prizeSvgaCallBox)?.startAnimation()
            }
            override fun onError() {}
        })
    }

    private fun playOpenAnimation() {
        // Set before the asynchronous decode so that taps made while the asset loads are already
        // blocked.
        isOpening = true
        SVGAParser(context).decodeFromAssets("prize_call_open_box.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                findViewById<SVGAImageView>(R.id.prizeSvgaCallOpenBox)?.setImageDrawable(drawable)
                findViewById<SVGAImageView>(R.id.prizeSvgaCallOpenBox)?.visibility = View.VISIBLE
                findViewById<SVGAImageView>(R.id.prizeSvgaCallBox)?.visibility = View.GONE
                findViewById<SVGAImageView>(R.id.prizeSvgaCallOpenBox)?.startAnimation()
            }
            // A failed decode still clears isOpening and shows the award, so the dialog never
            // stays locked.
            override fun onError() { onOpenAnimationEnd() }
        })
    }

    private fun onOpenAnimationEnd() {
        isOpening = false
        findViewById<SVGAImageView>(R.id.prizeSvgaCallOpenBox)?.visibility = View.GONE
        findViewById<SVGAImageView>(R.id.prizeSvgaCallBox)?.visibility = View.VISIBLE
        showAwardDialog()
    }

    private fun showAwardDialog() {
        // Show comes before showPrize, so the prize is bound to a dialog that is already showing.
        CallBoxAwardDialog(context).also { it.show(); it.showPrize(lastPrize!!) }
    }

    private fun updateEnergyCount() {
        // A negative total leaves the label at its last non-negative value, e.g. 3 minus an open
        // type of 10 gives -7 and the label keeps showing 3.
        if (energyCount >= 0) findViewById<TextView>(R.id.prizeTvEnergyCount)?.text = energyCount.toString()
    }
}
