/*
 * Implements every SVGACallback method with an empty body, so subclasses override only the events
 * they need.
 */
package com.jaldavia.prize.travel.dialog.svga;

import com.opensource.svgaplayer.SVGACallback;

public class SvgaCallBackAdapter implements SVGACallback {
    @Override
    public void onStep(int frame, double percentage) {

    }

    @Override
    public void onRepeat() {

    }

    @Override
    public void onFinished() {

    }
}
