package com.jaldavia.mobile_gm.moment;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The voice clip of a forwarded moment, in its rectangular frame.
 */
public class RectAudioView extends AudioView {

    public RectAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
