/*
 * Compound LinearLayout that inflates a fixed reminder layout into itself as its children. The
 * one- and two-argument constructors chain to the three-argument one with null attributes and a
 * zero default style.
 */
package com.jaldavia.mobile_gm.ui.me.withdraw.wideget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jaldavia.app.R;

/**
 * <p> 提现温馨提示View </p>
 *
 */
public class ReminderView extends LinearLayout {

    public ReminderView(Context context) {
        this(context, null);
    }

    public ReminderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReminderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.ly_reminder_view, ReminderView.this);
    }
}
