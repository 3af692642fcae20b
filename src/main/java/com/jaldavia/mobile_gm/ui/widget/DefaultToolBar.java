/*
 * Subclass of the shared base title bar that adds nothing; layouts inflate it through the
 * two-argument constructor.
 */
package com.jaldavia.mobile_gm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jaldavia.ui.BaseToolBar;

/**
 * The app's default title bar.
 */
public class DefaultToolBar extends BaseToolBar {

    public DefaultToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
