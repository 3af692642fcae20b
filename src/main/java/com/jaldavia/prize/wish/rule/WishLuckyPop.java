/*
 * A tip bubble whose only content is the fixed luck value explanation.
 */
package com.jaldavia.prize.wish.rule;

import android.content.Context;

/**
 * 幸运值说明
 */
public class WishLuckyPop extends WishTipPop {

    public WishLuckyPop(Context context) {
        super(context, "每次祈愿都会增加幸运值，幸运值满后下一次祈愿必得稀有礼物。");
    }
}
