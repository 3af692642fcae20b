/*
 * A tip bubble whose only content is the fixed wish stone explanation.
 */
package com.jaldavia.prize.wish.rule;

import android.content.Context;

/**
 * 祈愿石说明
 */
public class WishGemPop extends WishTipPop {

    public WishGemPop(Context context) {
        super(context, "祈愿石用于祈愿，每次祈愿消耗对应数量的祈愿石，可点击购买获得。");
    }
}
