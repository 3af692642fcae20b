/*
 * Subclass of the auto-playing pager that adds nothing, so layouts can declare it with attributes.
 */
package com.jaldavia.mobile_gm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jude.rollviewpager.RollPagerView;

/**
 * Auto-playing banner of pictures.
 */
public class Banner extends RollPagerView {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
