/*
 * A MomentView variant with the same fields and behaviour that inflates common_moment_item2, so
 * that layout must contain all the same view ids.
 */
package com.jaldavia.mobile_gm.moment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavia.app.R;

import org.jetbrains.annotations.NotNull;

public class MomentView2 extends MomentView {

    public MomentView2(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_moment_item2;
    }
}
