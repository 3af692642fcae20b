// Stand-in for SVGAPlayer (not served): only the members this app calls; no renderer.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
