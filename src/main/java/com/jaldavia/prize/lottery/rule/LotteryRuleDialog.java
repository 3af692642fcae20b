/*
 * Shows the fixed lottery rules in a scrolling text view under a titled panel, centered by
 * PrizeViews.centerWindow with 300, and closed by a touch outside.
 */
package com.jaldavia.prize.lottery.rule;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.jaldavia.prize.PrizeViews;

/**
 * 锦鲤抽奖规则
 */
public class LotteryRuleDialog extends AppCompatDialog {

    /**
     * Four numbered rules joined by newline characters; changing this string changes only the
     * displayed text.
     */
    private static final String RULE = "1. 使用金币购买彩票，每次抽奖消耗彩票；\n"
            + "2. 可单次抽奖或连续抽奖，抽中的礼物、座驾、头饰直接放入背包；\n"
            + "3. 抽奖获得的碎片可在兑换商城兑换道具；\n"
            + "4. 抽中高价值礼物时会在房间内广播。";

    public LotteryRuleDialog(@NonNull Context context) {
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
