/*
 * ARouter provider contract whose four methods each open a dialog from a given Context.
 */
package com.jaldavia.mobile_gm.prize.api;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPrizeModuleSvr extends IProvider {
    void showCallDialog(Context context);

    void showGiftFactoryDialog(Context context);

    void showNscmDialog(Context context);

    void showShouChongDialog(Context context);
}
