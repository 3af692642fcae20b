/*
 * Adds a gift entry to the chat action panel. Tapping it opens the gift dialog aimed at the
 * current chat account.
 */
package com.jaldavia.mobile_gm.im.actions;

import android.content.Context;

import com.jaldavia.app.R;
import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.gift.api.GiftOptions;
import com.jaldavia.mobile_gm.gift.api.IGiftModuleSvr;
import com.pelridor.xchat_framework.common.BaseAction;

import java.lang.ref.WeakReference;

public class GiftAction extends BaseAction {

    public GiftAction() {
        super(R.drawable.icon_gift_action, R.string.gift_action);
    }

    @Override
    public void onClick() {
        GiftOptions options = new GiftOptions();
        // The account string is parsed as a number, so a non-numeric account throws
        // NumberFormatException before the dialog opens.
        options.setTargetUid(Long.valueOf(getAccount()));

        options.setType(1);
        SC.get(IGiftModuleSvr.class).showGiftDialog((Context) new WeakReference<>(getActivity()).get(), options);
    }

}
