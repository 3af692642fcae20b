/*
 * Shows the items won in one lottery draw as rows under a titled panel, each row with the item's
 * image, name and count. The prize may be set before or after onCreate: both paths call showPrize,
 * which does nothing until the panel and the prize both exist, so whichever arrives last fills the
 * rows.
 */
package com.jaldavia.prize.lottery.award;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.prize.PrizeViews;
import com.jaldavia.service.api.prize.bean.lottery.LotteryPrize;

/**
 * 锦鲤抽奖：本次抽中的物品
 */
public class LotteryAwardDialog extends AppCompatDialog {

    /**
     * Built in onCreate; its first child is kept when the rows are rebuilt.
     */
    private LinearLayout panel;
    private LotteryPrize prize;

    public LotteryAwardDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        panel = PrizeViews.panel(getContext(), "恭喜获得");
        setContentView(panel);
        PrizeViews.centerWindow(getWindow(), 300);
        setCanceledOnTouchOutside(true);
        showPrize();
    }

    public void setPrize(LotteryPrize prize) {
        this.prize = prize;
        showPrize();
    }

    private void showPrize() {
        if (panel == null || prize == null || prize.getItemRetVOS() == null) {
            return;
        }
        // Removes earlier rows while keeping the first child from PrizeViews.panel, so a second
        // setPrize replaces the rows rather than adding to them.
        while (panel.getChildCount() > 1) {
            panel.removeViewAt(1);
        }
        for (LotteryPrize.ItemRetVOSBean item : prize.getItemRetVOS()) {
            LinearLayout row = PrizeViews.row(getContext());
            ImageLoadUtils.loadImage(getContext(), item.getItemUrl(), PrizeViews.icon(row));
            PrizeViews.name(row).setText(item.getItemName());
            // The count reads as "x" plus the number, for example x3 for three of an item.
            PrizeViews.value(row).setText("x" + item.getItemNum());
            panel.addView(row);
        }
    }
}
