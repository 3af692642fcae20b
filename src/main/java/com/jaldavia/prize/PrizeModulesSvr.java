/*
 * Prize module service reachable through the ARouter path /prize/service. It opens four dialogs on
 * request, and at init it registers PrizeFactory with the room module for message type 1011, one
 * second later on the main thread.
 */
package com.jaldavia.prize;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavia.core.service.AbsService;
import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.prize.api.IPrizeModuleSvr;
import com.jaldavia.mobile_gm.room.api.IRoomModulesSvr;
import com.jaldavia.mobile_gm.ui.me.wallet.shouchong.NscmDialog;
import com.jaldavia.mobile_gm.ui.me.wallet.shouchong.ShouChongDialog;
import com.jaldavia.prize.call.CallDialog;
import com.jaldavia.prize.travel.dialog.giftfactory.GiftFactoryDialog;
import com.dalvenix.core.CoreUtils;

import java.lang.ref.WeakReference;

@Route(path = "/prize/service")
public class PrizeModulesSvr extends AbsService implements IPrizeModuleSvr {
    @Override
    public void showCallDialog(Context context) {
        // The WeakReference is read back at once while the context parameter still holds it, so
        // get returns that same context and the dialog receives it directly; the three methods
        // below do the same.
        WeakReference<Context> weakReference = new WeakReference<>(context);
        CallDialog callDialog = new CallDialog(weakReference.get());
        callDialog.show();
    }

    @Override
    public void showGiftFactoryDialog(Context context) {
        WeakReference<Context> weakReference = new WeakReference<>(context);
        GiftFactoryDialog dialog = new GiftFactoryDialog(weakReference.get());
        dialog.show();
    }

    @Override
    public void showNscmDialog(Context context) {
        WeakReference<Context> weakReference = new WeakReference<>(context);
        NscmDialog dialog = new NscmDialog(weakReference.get());
        dialog.show();
    }

    @Override
    public void showShouChongDialog(Context context) {
        WeakReference<Context> weakReference = new WeakReference<>(context);
        ShouChongDialog dialog = new ShouChongDialog(weakReference.get());
        dialog.show();
    }

    @Override
    public void init(Context context) {
        // The room service lookup and the registration both run inside this runnable, 1000 ms
        // after init returns, not during init itself.
        CoreUtils.runInMainThreadDelay(new Runnable() {
            @Override
            public void run() {
                IRoomModulesSvr moduleSvr = SC.get(IRoomModulesSvr.class);
                // 1011: room message type handled by PrizeFactory
                moduleSvr.registerViewHolderFactory(1011, new PrizeFactory());
            }
        }, 1000L);
    }
}
