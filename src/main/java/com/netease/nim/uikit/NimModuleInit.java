/*
 * Subscribes to events on construction; when an IM login succeeds it stores the account in
 * NimUIKit and builds the image cache; release unsubscribes.
 */
package com.netease.nim.uikit;

import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_framework.event.ImEvent;

import org.greenrobot.eventbus.Subscribe;

public class NimModuleInit {
    public NimModuleInit() {
        CoreUtils.register(this);
    }

    @Subscribe
    public void onImLoginSuccess(ImEvent.OnImLoginSuccess loginSuccess) {
        String account = loginSuccess.getAccount();
        NimUIKit.setAccount(account);
        NimUIKit.getImageLoaderKit().buildImageCache();
    }

    public void release() {
        CoreUtils.unregister(this);
    }

}
