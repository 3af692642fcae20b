/*
 * Plays SVGA animations in an SVGAImageView, loaded either from an app asset or from a network
 * URL, and stops them. Both start paths skip a view that is already animating. They then decode
 * with a new SVGAParser bound to the view's context. When decoding completes, they wrap the result
 * in an SVGADrawable, make the view visible and start it. Stopping hides the view only if it was
 * animating.
 */
package com.jaldavia.mobile_gm.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

object SvgaUtil {
    fun startSvga(svga: SVGAImageView, name: String) {
        // A second call while an animation runs is ignored; it does not swap in the new asset.
        if(svga.isAnimating()) {
            return
        }

        val parser = SVGAParser(svga.context)
        parser.decodeFromAssets(name, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                svga.setVisibility(View.VISIBLE)
                svga.setImageDrawable(drawable)
                svga.startAnimation()
            }
            // On a failed decode the view keeps its current visibility and drawable.
            override fun onError() {

            }
        })
    }

    /**
     * 播放网络地址的动画
     * @param svga
     * @param url
     */
    fun startSvgaFromNet(svga: SVGAImageView, url: String) {
        if(svga.isAnimating()) {
            return
        }

        val parser = SVGAParser(svga.context)
        // The java.net.URL constructor throws MalformedURLException for a malformed string, before
        // any decoding starts.
        val netUrl = URL(url)
        parser.decodeFromURL(netUrl, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                svga.setVisibility(View.VISIBLE)
                svga.setImageDrawable(drawable)
                svga.startAnimation()
            }
            override fun onError() {

            }
        })
    }

    fun stopSvga(svga: SVGAImageView) {
        // A view that is not animating keeps its visibility, so a hidden or idle view is left
        // untouched.
        if(svga.isAnimating()) {
            svga.stopAnimation(true)
            svga.setVisibility(View.GONE)
        }
    }
}
