/*
 * Walks the user through three guide steps in a bottom sheet that a back press or an outside touch
 * cannot close. Each step pairs a tappable image with an SVGA animation decoded from assets.
 * Tapping step one's image hides it, shows step two's image, stops animation one and starts
 * animation two. Step two moves on to step three the same way, and tapping step three stops its
 * animation and dismisses the dialog. The companion handlers receive the dialog and reach its
 * private views and helpers through it.
 */
package com.jaldavia.prize.call.guide

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDialog

import com.jaldavia.prize.R
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class PrizeCallGuideDialog(
    context: Context?
) : AppCompatDialog(context, R.style.RoomGiftRecordDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prize_call_dialog_guide)
        // Cancelling is blocked, so the guide ends only through the tap on step three.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        setupWindowLayout()
        initGuideClicks()

        // Only the first animation starts here; the second and third start from the click
        // handlers.
        val svgaImageView = findViewById<SVGAImageView>(R.id.prizeSvgaGuide1)!!
        startSvga(svgaImageView, "prize_call_guide_1.svga")
    }

    private fun setupWindowLayout() {
        val window = window
        if (window != null) {
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }
    }

    private fun initGuideClicks() {
        findViewById<ImageView>(R.id.prizeIvCallGuide1)!!.setOnClickListener { onGuideOneClick(this) }
        findViewById<ImageView>(R.id.prizeIvCallGuide2)!!.setOnClickListener { onGuideTwoClick(this) }
        findViewById<ImageView>(R.id.prizeIvCallGuide3)!!.setOnClickListener { onGuideThreeClick(this) }
    }

    /**
     * SVGAParser decodes the asset and reports back through the callback. The image view is made
     * visible only after decoding succeeds, so a missing or unreadable asset leaves the view as
     * the layout set it.
     */
    private fun startSvga(mImageView: SVGAImageView, assetsName: String) {
        SVGAParser(context).decodeFromAssets(
            assetsName,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    mImageView.visibility = View.VISIBLE
                    mImageView.setImageDrawable(drawable)
                    mImageView.startAnimation()
                }

                override fun onError() {

                }
            })
    }

    private fun stopSvga(mImageView: SVGAImageView) {
        // The view is hidden only while it is animating. If the user taps before decoding
        // finishes, the view is left as it is, and the pending callback can still show and start
        // it later.
        if (mImageView.isAnimating()) {
            mImageView.stopAnimation(true)
            mImageView.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Advances from step one to step two by swapping the visible image and handing the
         * animation over to the second SVGA view.
         */
        private fun onGuideOneClick(dialog: PrizeCallGuideDialog) {
            dialog.findViewById<ImageView>(R.id.prizeIvCallGuide1)!!.visibility = View.GONE
            dialog.findViewById<ImageView>(R.id.prizeIvCallGuide2)!!.visibility = View.VISIBLE
            val svgaImageView = dialog.findViewById<SVGAImageView>(R.id.prizeSvgaGuide1)!!
            dialog.stopSvga(svgaImageView)
            val svgaImageView2 = dialog.findViewById<SVGAImageView>(R.id.prizeSvgaGuide2)!!
            dialog.startSvga(svgaImageView2, "prize_call_guide_2.svga")
        }

        private fun onGuideTwoClick(dialog: PrizeCallGuideDialog) {
            dialog.findViewById<ImageView>(R.id.prizeIvCallGuide2)!!.visibility = View.GONE
            dialog.findViewById<ImageView>(R.id.prizeIvCallGuide3)!!.visibility = View.VISIBLE
            val svgaImageView = dialog.findViewById<SVGAImageView>(R.id.prizeSvgaGuide2)!!
            dialog.stopSvga(svgaImageView)
            val svgaImageView3 = dialog.findViewById<SVGAImageView>(R.id.prizeSvgaGuide3)!!
            dialog.startSvga(svgaImageView3, "prize_call_guide_3.svga")
        }

        private fun onGuideThreeClick(dialog: PrizeCallGuideDialog) {
            val svgaImageView = dialog.findViewById<SVGAImageView>(R.id.prizeSvgaGuide3)!!
            dialog.stopSvga(svgaImageView)
            dialog.dismiss()
        }
    }
}
