/*
 * Logs the user in to NetEase IM after app login. init registers CustomAttachParser with
 * MsgService, creates a NimModuleInit and registers this instance with CoreUtils. On each
 * OnLoginSuccess event it logs in with the uid as account and the event's NetEase token. It posts
 * ImEvent.OnImLoginSuccess on success and only logs a warning on failure or exception.
 */
package com.jaldavia.service.impl.chat;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.jaldavia.core.service.AbsService;
import com.jaldavia.service.api.chat.IChatSvr;
import com.netease.nim.uikit.NimModuleInit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.pelridor.xchat_core.auth.AccountInfo;
import com.pelridor.xchat_core.auth.OldLoginEvent;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachParser;
import com.pelridor.xchat_framework.event.ImEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 聊天信息功能.
 */
@Route(path = "/service/chat")
public class ChatSvr extends AbsService implements IChatSvr {
    private NimModuleInit nimModuleInit;

    @Override
    public void init(Context context) {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        nimModuleInit = new NimModuleInit();
        CoreUtils.register(this);
    }

    // 登录成功后用云信 token 登录云信
    @Subscribe
    public void onLoginSuccess(OldLoginEvent.OnLoginSuccess event) {
        AccountInfo info = event.getInfo();
        // The IM account is the uid as decimal text, e.g. uid 1024 logs in as "1024", and the same
        // string is posted in the success event.
        String account = String.valueOf(info.getUid());
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, info.getNetEaseToken())).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo result) {
                CoreUtils.send(new ImEvent.OnImLoginSuccess(account));
            }

            @Override
            public void onFailed(int code) {
                // Failures post no event and nothing here retries, so listeners for
                // OnImLoginSuccess receive nothing.
                L.warn(TAG, "im login failed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                L.warn(TAG, "im login failed: " + exception);
            }
        });
    }
}
