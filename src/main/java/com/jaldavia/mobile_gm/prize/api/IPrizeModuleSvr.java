package com.jaldavia.mobile_gm.prize.api;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPrizeModuleSvr extends IProvider {
    void showPrizeDraw(Context context);

    void showPrizeEntry(Context context);

    void showPrizeHistory(Context context);

    void showPrizeRecord(Context context);
}
