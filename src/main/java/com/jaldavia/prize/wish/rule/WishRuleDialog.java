/*
 * Shows the fixed wish rules in a scrolling text view under a titled panel, centered by
 * PrizeViews.centerWindow with 300, and closed by a touch outside.
 */
package com.jaldavia.prize.wish.rule;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.jaldavia.prize.PrizeViews;

/**
 * 祈愿规则
 */
public class WishRuleDialog extends AppCompatDialog {

    /**
     * Four numbered rules joined by newline characters; changing this string changes only the
     * displayed text.
     */
    private static final String RULE = "1. 每次祈愿消耗祈愿石，祈愿石可用金币购买；\n"
            + "2. 单次、十连、二十连祈愿均可获得礼物，礼物直接放入背包；\n"
            + "3. 每次祈愿都会积累幸运值，幸运值满时必得稀有礼物；\n"
            + "4. 获得高价值礼物时会在房间内广播。";

    public WishRuleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout panel = PrizeViews.panel(getContext(), "规则说明");
        // Width matches the panel and height wraps the text; scrolling is left to the view that
        // PrizeViews.scrollText returns.
        panel.addView(PrizeViews.scrollText(getContext(), RULE),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(panel);
        PrizeViews.centerWindow(getWindow(), 300);
        setCanceledOnTouchOutside(true);
    }
}
