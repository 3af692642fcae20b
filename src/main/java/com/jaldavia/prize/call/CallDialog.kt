/*
 * Bottom sheet for picking one of three support tiers (small, middle, big) and sending support
 * with the chosen one. On creation it asks the presenter for the tier data and, once per account,
 * shows a guide. The presenter answers through showPolymeric, which fills in the gold cost, the
 * count, and the tier names and icons. Tapping a tier sets selectedType and changes which tier
 * animation plays. Tapping the main animation sends the selected tier's item id through the
 * presenter, and the success event for that request ends in showSupportSuccess.
 */
package com.jaldavia.prize.call

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.jaldavia.mobile_gm.BaseApp
import com.jaldavia.mobile_gm.ui.common.widget.CircleImageView
import com.jaldavia.mobile_gm.ui.me.wallet.charge.ChargeAndWithDrawActivity
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.prize.R
import com.jaldavia.prize.call.box.CallBoxDialog
import com.jaldavia.prize.call.guide.PrizeCallGuideDialog
import com.jaldavia.service.api.prize.bean.CallPolymeric
import com.jaldavia.service.api.room.IRoomService
import com.jaldavia.ui.mvp.MVPBaseDialog
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.CoreUtils
import com.dalvenix.core.util.Config
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.BellToast

/**
 * <p> 助力call弹窗
 */
class CallDialog(ctx: Context) : MVPBaseDialog<ICallView, CallPresenter>(ctx, R.style.ErbanBottomSheetDialog), ICallView {

    /**
     * Tier list from the last response; it stays null unless that list had at least three entries,
     * and while it is null the support tap does nothing.
     */
    private var prizeItems: List<CallPolymeric.PrizeItems>? = null
    /**
     * Selected tier as an index into prizeItems: 0 is small, 1 is middle and 2 is big; it starts
     * on small.
     */
    private var selectedType = 0
    /**
     * Count from the last response, passed to the box dialog; it is 0 until the first response
     * arrives.
     */
    private var count: Int = 0
    init {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.prize_call_dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Docks the window to the bottom of the screen at full width and at the height of its
        // content.
        val lp = window!!.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        // The result arrives later as showPolymeric, through CallPresenter's event handler.
        mPresenter.queryCallPolymeric()

        // The guide flag key joins a fixed prefix with the current uid, so each account sees the
        // guide once; the flag is written before the guide is shown.
        val sharedPreferences = com.dalvenix.core.util.Config.get(BaseApp.application, "bells")
        if (!sharedPreferences.getBoolean(
                "PrizeCallGuideDialog" + CoreManager.getCore(IAuthCore::class.java).currentUid,
                false
            )
        ) {
            com.dalvenix.core.util.Config.get(BaseApp.application, "bells")
                .putBoolean("PrizeCallGuideDialog" + CoreManager.getCore(IAuthCore::class.java).currentUid, true)
            CoreUtils.runInMainThread {
                PrizeCallGuideDialog(context).show()
            }
        }
    }

    override fun setView() {
        // Both header animations start as soon as the views are set up; the avatar comes from the
        // current room session.
        playSvga(findViewById(R.id.prizeSvgaCall), "prize_call_support.svga")
        playSvga(findViewById(R.id.prizeCallTittle), "prize_call_tittle.svga")
        ImageLoadUtils.loadAvatar(
            context,
            CoreManager.getCore(IRoomService::class.java).roomSession.roomInfo.avatar,
            findViewById<CircleImageView>(R.id.prizeIvCallAvatar)
        )
        initSvgaViews()
    }

    /**
     * Resets to the small tier: plays its animation, then stops and hides the other two.
     */
    private fun initSvgaViews() {
        playSvga(findViewById(R.id.prizeSvgaCallSmall), "prize_call_small.svga")
        stopSvga(findViewById(R.id.prizeSvgaCallMiddle))
        stopSvga(findViewById(R.id.prizeSvgaCallBig))
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.prizeCallClose).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.prizeCallOpenBox).setOnClickListener {
            // The box dialog gets the count from the last response, and this dialog then closes.
            CallBoxDialog(context, count).show()
            dismiss()
        }
        findViewById<RelativeLayout>(R.id.prizeRlCallSmall).setOnClickListener {
            // Tapping the tier that is already selected is ignored, so its running animation is
            // not restarted.
            if (selectedType != 0) {
                selectedType = 0
                initSvgaViews()
            }
        }
        findViewById<RelativeLayout>(R.id.prizeRlCallMiddle).setOnClickListener {
            if (selectedType != 1) {
                selectedType = 1
                playSvga(findViewById(R.id.prizeSvgaCallMiddle), "prize_call_middle.svga")
                stopSvga(findViewById(R.id.prizeSvgaCallSmall))
                stopSvga(findViewById(R.id.prizeSvgaCallBig))
            }
        }
        findViewById<RelativeLayout>(R.id.prizeRlCallBig).setOnClickListener {
            if (selectedType != 2) {
                selectedType = 2
                playSvga(findViewById(R.id.prizeSvgaCallBig), "prize_call_big.svga")
                stopSvga(findViewById(R.id.prizeSvgaCallSmall))
                stopSvga(findViewById(R.id.prizeSvgaCallMiddle))
            }
        }
        findViewById<ImageView>(R.id.prizeIvCallCharge).setOnClickListener {
            ChargeAndWithDrawActivity.start(context, "直播间")
        }
        // Sends support for the selected tier. For example, with selectedType 2 and three items,
        // size 3 > 2, so the id of item 2 is sent; with no tier data, nothing is sent.
        findViewById<SVGAImageView>(R.id.prizeSvgaCall).setOnClickListener {
            prizeItems?.run {
                if (size > selectedType) {
                    mPresenter.doSupportTa(get(selectedType).itemId)
                }
            }
        }
    }

    /**
     * Called by the presenter once the support request succeeds.
     */
    override fun showSupportSuccess() {
        BellToast.show(context.getString(R.string.assistance_success))
    }

    /**
     * Fills in the gold cost and the count first, then fills the tier rows only when the list has
     * at least three items. For example, a two-item list leaves prizeItems and the rows unchanged.
     */
    override fun showPolymeric(polymeric: CallPolymeric) {
        findViewById<TextView>(R.id.prizeTvCallGold).text = polymeric.goldCost.toString()
        findViewById<TextView>(R.id.prizeTvCallCount).text = polymeric.number.toString()
        count = polymeric.number
        polymeric.prizeItems?.run {
            if (size <= 2) return@run
            prizeItems = polymeric.prizeItems
            findViewById<TextView>(R.id.prizeTvSmallName).text = polymeric.prizeItems[0].itemName
            ImageLoadUtils.loadImage(
                context,
                polymeric.prizeItems[0].priceUrl,
                findViewById<ImageView>(R.id.prizeIvSmallGold)
            )
            if (polymeric.prizeItems.size > 1) {
                findViewById<TextView>(R.id.prizeTvMiddleName).text = polymeric.prizeItems[1].itemName
                ImageLoadUtils.loadImage(
                    context,
                    polymeric.prizeItems[1].priceUrl,
                    findViewById<ImageView>(R.id.prizeIvMiddleGold)
                )
            }
            if (polymeric.prizeItems.size > 2) {
                findViewById<TextView>(R.id.prizeTvBigName).text = polymeric.prizeItems[2].itemName
                ImageLoadUtils.loadImage(
                    context,
                    polymeric.prizeItems[2].priceUrl,
                    findViewById<ImageView>(R.id.prizeIvBigGold)
                )
            }
        }
    }

    override fun createPresenter(): CallPresenter {
        return CallPresenter()
    }

    override fun findView() {

    }

    /**
     * Skips a view that is already animating, so repeated calls do not restart playback. Decoding
     * from assets completes in the callback, which makes the view visible and starts the
     * animation.
     */
    private fun playSvga(svgaImageView: SVGAImageView, svgaFile: String) {
        if (svgaImageView.isAnimating()) return
        SVGAParser(context).decodeFromAssets(svgaFile, object : SVGAParser.ParseCompletion {
            override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                val svgaDrawable = SVGADrawable(svgaVideoEntity)
                svgaImageView.visibility = View.VISIBLE
                svgaImageView.setImageDrawable(svgaDrawable)
                svgaImageView.startAnimation()
            }

            // If decoding fails, the view is left unchanged.
            override fun onError() {

            }

        })
    }

    /**
     * Only a running animation is stopped and hidden; an idle view is left as it is.
     */
    private fun stopSvga(svgaImageView: SVGAImageView) {
        if (!svgaImageView.isAnimating()) return
        svgaImageView.stopAnimation(true)
        svgaImageView.visibility = View.GONE
    }

}
