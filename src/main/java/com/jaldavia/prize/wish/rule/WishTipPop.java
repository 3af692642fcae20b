/*
 * A popup holding one padded text view on a rounded, mostly opaque black background, at most 220
 * (converted by PrizeViews.dp) wide and sized to its content. It takes focus and closes on an
 * outside touch; showAtAnchor places it relative to an anchor view through
 * RelativePopupWindow.showOnAnchor.
 */
package com.jaldavia.prize.wish.rule;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldavia.prize.PrizeViews;
import com.jaldavia.ui.widget.RelativePopupWindow;

/**
 * 祈愿面板上的说明气泡，按锚点的相对位置弹出（位置取值见 RelativePopupWindow.showOnAnchor）
 */
public class WishTipPop extends RelativePopupWindow {

    public WishTipPop(Context context, String tip) {
        super(context);
        TextView content = PrizeViews.text(context, tip, 12, Color.WHITE);
        int pad = PrizeViews.dp(context, 8);
        content.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // In this ARGB string the first byte is alpha: E6 is 230 of 255, about 90% opaque.
        bg.setColor(Color.parseColor("#E6000000"));
        bg.setCornerRadius(PrizeViews.dp(context, 6));
        content.setBackground(bg);
        // Long tips wrap to further lines instead of widening the bubble past this width.
        content.setMaxWidth(PrizeViews.dp(context, 220));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent window background leaves only the rounded text view visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * All five arguments go to showOnAnchor unchanged, so the gravity values must be
     * RelativePopupWindow's own.
     */
    public void showAtAnchor(View anchor, int vertGravity, int horizGravity, int x, int y) {
        showOnAnchor(anchor, vertGravity, horizGravity, x, y);
    }
}
